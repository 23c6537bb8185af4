package quavalia.views

import com.zenmelin.profile.views.quavalia.QuavaLiaDetails
import androidx.lifecycle.Observer

/**
 * Passes each state to the details screen; null only hides the progress, other values that aren't QuavaLiaState throw on the cast.
 */
class QuavaLiaDetailStateObserver<T>(private val details: QuavaLiaDetails): Observer<T> {

    override fun onChanged(t: T) {
        val state = (t ?: return details.hideProgress()) as QuavaLiaState
        QuavaLiaDetails.handleViewState(details, state)
    }
}
