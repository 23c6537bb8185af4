/*
 * Forwards each value to QuavaLiaFragment.handleUiEvent, and a value that isn't a QuavaLiaState
 * throws on the cast.
 */
package quavalia.views

import com.zenmelin.profile.views.quavalia.QuavaLiaFragment
import androidx.lifecycle.Observer

class QuavaLiaStateObserver(private val fragment: QuavaLiaFragment): Observer<Any> {

    override fun onChanged(t: Any) {
        val state = t as QuavaLiaState
        QuavaLiaFragment.handleUiEvent(fragment, state)
    }
}
