/*
 * Posts the merchant's formatted wallet balance, falling back to a formatted 0.0 when the merchant
 * info or its walletValue is null.
 */
package f.a.h.h.transaction

import androidx.lifecycle.Observer
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.transaction.views.transaction.TransactionViewModel

class WalletBalanceObserver(val viewModel: TransactionViewModel) : Observer<MerchantInfo?> {
    override fun onChanged(merchantInfo: MerchantInfo?) {
        merchantInfo?.run {
            walletValue?.run {
                viewModel.walletValueLiveData.postValue(viewModel.formatAmount(this))
            } ?: kotlin.run {
                viewModel.walletValueLiveData.postValue(viewModel.formatAmount(0.0))
            }
        } ?: viewModel.walletValueLiveData.postValue(viewModel.formatAmount(0.0))
    }
}
