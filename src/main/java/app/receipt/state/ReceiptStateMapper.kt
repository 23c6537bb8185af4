/*
 * Turns share-receipt acknowledgements into ReceiptState values on the view model's uiState, and
 * drops any event whose receiver is not Scope.VIEW_MODEL. It branches on the ordinal of the
 * response status, so reordering that enum silently changes the mapping. Ordinal 0 yields success
 * or error, 1 timeout or error, 2 error, 3 empty and 4 closed, and any other ordinal posts
 * nothing. postValue is used, so accept may run off the main thread.
 */
package app.receipt.state

import app.events.AckPostShareReceipt
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.model.ShareReceipt
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.walletmodule.receipt.ReceiptViewModel
import io.reactivex.rxjava3.functions.Consumer

class ReceiptStateMapper(
    val viewModel: ReceiptViewModel
) : Consumer<AckPostShareReceipt> {

    override fun accept(stateEvent: AckPostShareReceipt) {
        if (stateEvent.receiver == Scope.VIEW_MODEL) {
            when (stateEvent.response.responseStatus.ordinal) {
                0 -> {
                    val response = stateEvent.response.data
                    val receipt = (response as ApiResponse<ShareReceipt>).response
                    // Requires a non-null ShareReceipt body, because the !! throws otherwise; data
                    // that is null or empty then becomes ReceiptError.
                    val receiptData = receipt!!.base64Data
                    if (!receiptData.isNullOrEmpty()) viewModel.uiState.postValue(ReceiptSuccess(receiptData)) else viewModel.uiState.postValue(
                        ReceiptError
                    )
                }
                1 -> {
                    val errorResponse = stateEvent.response.data as APIErrorResponse
                    val msg = errorResponse.message
                    // A null message gives ReceiptError; otherwise the message text is carried
                    // inside ReceiptTimeout.
                    viewModel.uiState.postValue(msg?.let { ReceiptTimeout(it) } ?: ReceiptError)
                }
                2 -> {
                    val errorResponse = stateEvent.response.data as APIErrorResponse
                    viewModel.uiState.postValue(ReceiptError)
                }
                3 -> {
                    viewModel.uiState.postValue(ReceiptEmpty)
                }
                4 -> {
                    viewModel.uiState.postValue(ReceiptClosed)
                }
            }
        }
    }
}
