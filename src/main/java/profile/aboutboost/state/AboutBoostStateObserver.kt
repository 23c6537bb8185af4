/*
 * Forwards each LiveData value to AboutBoostFragment.handleUiState together with its fragment, and
 * a value that isn't an AboutBoostState throws on the cast.
 */
package profile.aboutboost.state

import androidx.lifecycle.Observer
import com.zenmelin.profile.views.aboutboost.AboutBoostFragment

class AboutBoostStateObserver<T>(private val fragment: AboutBoostFragment): Observer<T> {

    override fun onChanged(it: T) {
        val state = it as AboutBoostState
        AboutBoostFragment.handleUiState(fragment, state)
    }
}
