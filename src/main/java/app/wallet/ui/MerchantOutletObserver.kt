package app.wallet.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.walletmodule.wallet.WalletViewModel

/**
 * Observes the merchant info: adds the stored outlet list as a source
 * of [outletMediator] and publishes the merchant information.
 *
 */
class MerchantOutletObserver<T>(
    private val viewModel: WalletViewModel,
    val outletMediator: MediatorLiveData<WalletUiState>
) : Observer<T> {
    private var outletSourceAdded = false

    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: T) {
        val merchantInfo = t as MerchantInfo?

        val dbHandler = DatabaseManager.getInstance(viewModel.appContext)
        // The outlet list becomes a source on the first change, even when the merchant info is null.
        if (!outletSourceAdded) {
            outletSourceAdded = true
            outletMediator.addSource(
                dbHandler.fetchMerchantOutlet(),
                OutletListObserver(this)
            )
        }
        if (merchantInfo != null) {
            // This sets the value synchronously, which needs the main thread. The loading flag is
            // posted and may arrive later.
            outletMediator.value = MerchantInformation(merchantInfo)
            viewModel.isLoadingState?.postValue(merchantInfo!!.receivedPayment)
        }
    }
}
