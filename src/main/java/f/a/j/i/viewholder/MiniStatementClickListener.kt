/*
 * On tap, posts an OnClickMiniTransaction holding the entry this listener was built with to the
 * view model's uiState.
 */
package f.a.j.i.viewholder

import android.view.View
import app.wallet.ui.OnClickMiniTransaction
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.walletmodule.wallet.WalletViewModel

class MiniStatementClickListener(val viewModel: WalletViewModel, val miniInfo: MiniStatementInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.uiState.postValue(OnClickMiniTransaction(miniInfo))
    }

}
