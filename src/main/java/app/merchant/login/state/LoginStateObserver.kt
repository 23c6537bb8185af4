/*
 * A lifecycle observer that forwards each login state, including null, to
 * LoginFragment.handleUiState along with its fragment.
 */
package app.merchant.login.state

import androidx.lifecycle.Observer
import com.zenmelin.merchant.view.login.LoginFragment

class LoginStateObserver(
    private val fragment: LoginFragment
) : Observer<LoginState?> {

    override fun onChanged(state: LoginState?) = LoginFragment.handleUiState(fragment, state)
}
