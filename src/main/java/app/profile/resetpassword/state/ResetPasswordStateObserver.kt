/*
 * Hands each posted screen state to ResetPasswordFragment.handleUiState along with the fragment,
 * which does the rendering.
 */
package app.profile.resetpassword.state

import androidx.lifecycle.Observer
import com.zenmelin.profile.views.resetpassword.ResetPasswordFragment

class ResetPasswordStateObserver(private val fragment: ResetPasswordFragment) :
    Observer<ResetPasswordState> {
    override fun onChanged(it: ResetPasswordState) {
        ResetPasswordFragment.handleUiState(fragment, it)
    }
}
