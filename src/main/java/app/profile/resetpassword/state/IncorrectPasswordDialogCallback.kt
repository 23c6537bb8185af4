/*
 * Handles the three options of the incorrect-password drawer, and each option first dismisses the
 * dialog held in the shared reference. The first option, when a network is available, shows
 * loading and posts a forgot-password request for the current email on the bus. The second clears
 * both password fields and disables submit. The third only closes the dialog.
 */
package app.profile.resetpassword.state

import app.calendar.drawer.PeriodDrawerPresenter
import app.events.PostForgotPasswordEvent
import app.model.Scope
import app.glide.NetworkUtils
import app.ui.dialog.BottomSheetDrawerDialog
import com.zenmelin.apisdk.repository.data.model.payload.ForgotPasswordPayload
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.profile.views.resetpassword.ResetPasswordFragment
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel
import kotlin.jvm.internal.Ref

class IncorrectPasswordDialogCallback(
    private val fragment: ResetPasswordFragment,
    private val dialogRef: Ref.ObjectRef<BottomSheetDrawerDialog?>
) : PeriodDrawerPresenter.PeriodOptionListener {
    override fun onFirstOption() {
        // The dialog reference must be set before any option fires.
        dialogRef.element!!.dismiss()
        val viewModel = fragment.viewModel
        if (NetworkUtils.isNetworkAvailable(viewModel.context)) {
            viewModel.mutableUiState.postValue(LoadingState)
            val sendOfflinePayload = ForgotPasswordPayload()
            // A null email value becomes the text "null" through toString.
            sendOfflinePayload.email = viewModel.email.value.toString()
            RxBus.getInstance().post(
                PostForgotPasswordEvent(
                    sendOfflinePayload, ResetPasswordViewModel::class.java.getSimpleName(), Scope.CORE
                )
            )
        } else {
            // Offline, no request is sent and InvalidEmailState is posted.
            viewModel.mutableUiState.postValue(InvalidEmailState)
        }
    }

    override fun onSecondOption() {
        dialogRef.element!!.dismiss()
        val viewModel = fragment.viewModel
        viewModel.isSubmitEnabled.postValue(false)
        viewModel.currentPassword.postValue("")
        viewModel.newPassword.postValue("")
    }

    override fun onThirdOption() {
        dialogRef.element!!.dismiss()
    }
}
