/*
 * On tap, posts a TutorialScreen with the bound position and the item's value. Taps on an item
 * whose value is null do nothing.
 */
package f.a.j.i.viewholder

import android.view.View
import app.qr.result.QrResultInfo
import app.wallet.ui.TutorialScreen
import com.zenmelin.walletmodule.wallet.WalletViewModel

class TutorialItemClickListener(val item: QrResultInfo, val viewModel: WalletViewModel, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (item.value != null) {
            viewModel.uiState.postValue(TutorialScreen(position, item.value!!))
        }
    }

}
