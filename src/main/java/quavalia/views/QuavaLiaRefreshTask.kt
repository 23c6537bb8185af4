/*
 * Timer job that, when the details screen has a mail id, posts an UpdateMailUnreadStatusEvent for
 * that id on the RxBus. The event is tagged with QuavaLiaViewModel's simple class name and
 * Scope.CORE. With a null id, run does nothing. run executes on the Timer's own thread.
 */
package quavalia.views

import app.events.UpdateMailUnreadStatusEvent
import app.model.Scope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.profile.views.quavalia.QuavaLiaDetailViewModel
import com.zenmelin.profile.views.quavalia.QuavaLiaDetails
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel
import java.util.TimerTask

class QuavaLiaRefreshTask(private val details: QuavaLiaDetails): TimerTask() {

    override fun run() {
        details.quavaLiaId?.let { id ->
            // the view model must be present before the event is posted
            val vm = details.viewModel as QuavaLiaDetailViewModel
            RxBus.getInstance().post(
                UpdateMailUnreadStatusEvent(
                    id,
                    true,
                    QuavaLiaViewModel::class.java.simpleName,
                    Scope.CORE))
        }
    }
}
