/*
 * Reads the stored merchant info from the database without LiveData and posts its voidPayment flag
 * to the view model's toggle; a null result throws.
 */
package app.transactionhistory.state

import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel

class GetMerchantInfoCoroutine(private val viewModel: TransactionHistoryViewModel) {
    suspend operator fun invoke() {
        val database = DatabaseManager.getInstance(viewModel.context)
        val merchantInfo = database.fetchMerchantInfoNoLiveData()
        viewModel.toggle.postValue(merchantInfo!!.voidPayment)
    }
}
