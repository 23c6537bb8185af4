package app.profile.editprofile

import app.events.AckUpdateProfileEvent
import app.model.Scope
import app.model.ResponseStatus
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.editprofile.EditProfileViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Observer for events from APIs.
 */
class EditProfileEventObserver(private val viewModel: EditProfileViewModel) : Consumer<Any> {

    /**
     * Registered listener with the Event to listen and according to those events
     * the code will be executed.
     *
     * @param msg events registered for listening.
     */
    override fun accept(msg: Any) {
        // Only AckUpdateProfileEvent is accepted; any other message type makes this cast throw.
        val event = msg as AckUpdateProfileEvent

        // Events addressed to other scopes are ignored.
        if (event.receiver == Scope.VIEW_MODEL) {
            when (event.response.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    // The form is reloaded from the stored merchant info before the saved state is posted.
                    viewModel.refresh()
                    viewModel.uiState.postValue(ProfileSavedState)
                }
                // For timeout and error, a null message posts null instead of a state object.
                ResponseStatus.TIMEOUT -> viewModel.uiState.postValue(
                    (event.response.data as APIErrorResponse).message?.let { TimeoutState(it) }
                )
                ResponseStatus.FAILURE -> viewModel.uiState.postValue(
                    (event.response.data as APIErrorResponse).message?.let { OnUpdateFailedState(it) }
                )
                ResponseStatus.UNAUTHORIZED -> viewModel.uiState.postValue(ProfileErrorState)
                ResponseStatus.NO_NETWORK -> viewModel.uiState.postValue(ProfileSuccessState)
                else -> {}
            }
        }
    }

}
