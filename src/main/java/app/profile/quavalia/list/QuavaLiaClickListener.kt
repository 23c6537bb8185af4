/*
 * Click handler for a mailbox row: when both the mailbox and its id are non-null, it resets the
 * shared page count to 0 and asks the view model to show that mailbox's details.
 */
package app.profile.quavalia.list

import android.view.View
import quavalia.views.ShowMailBoxDetailsScreen
import app.state.AppState
import com.zenmelin.apisdk.repository.data.remote.model.MailBoxes
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel

class QuavaLiaClickListener(private val mailBox: MailBoxes?, private val viewModel: QuavaLiaViewModel) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        mailBox?.let {
            it.id?.let { boxId ->
                AppState.pageCount = 0
                viewModel.mutableUiState.postValue(ShowMailBoxDetailsScreen(boxId))
            }
        }
    }
}
