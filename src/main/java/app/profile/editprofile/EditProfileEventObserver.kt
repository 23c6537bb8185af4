package app.profile.editprofile

import app.events.AckUpdateProfileEvent
import app.model.Scope
import app.model.Status
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.editprofile.EditProfileViewModel
import x.a.b.d.b

/**
 * Observer for events from APIs.
 */
class EditProfileEventObserver(private val viewModel: EditProfileViewModel) : b {

    /**
     * Registered listener with the Event to listen and according to those events
     * the code will be executed.
     *
     * @param msg events registered for listening.
     */
    override fun a(msg: Any?) {
        // Only AckUpdateProfileEvent is accepted; any other message type makes this cast throw.
        val event = msg as AckUpdateProfileEvent

        // Events addressed to other scopes are ignored.
        if (event.receiver == Scope.VIEW_MODEL) {
            when (event.response.status) {
                Status.SUCCESS -> {
                    // Form data is cleared before the saved state is posted.
                    viewModel.clearData()
                    viewModel.mutableUiState.postValue(ProfileSavedState)
                }
                // For timeout and error, a null message posts null instead of a state object.
                Status.TIMEOUT -> viewModel.mutableUiState.postValue(
                    (event.response.data as APIErrorResponse).message?.let { TimeoutState(it) }
                )
                Status.ERROR -> viewModel.mutableUiState.postValue(
                    (event.response.data as APIErrorResponse).message?.let { OnUpdateFailedState(it) }
                )
                Status.FAILED -> viewModel.mutableUiState.postValue(ProfileErrorState)
                Status.LOADING -> viewModel.mutableUiState.postValue(ProfileSuccessState)
            }
        }
    }

}
