/*
 * A Runnable that, each time it runs, navigates the login fragment's NavController along the
 * action to the forgot-password screen, passing no arguments.
 */
package app.merchant.login.state

import androidx.navigation.fragment.findNavController
import com.zenmelin.merchant.view.login.LoginFragment
import com.myboost.merchantapp.R

class ForgotPasswordNavigator(
    private val fragment: LoginFragment
) : Runnable {

    override fun run() {
        fragment.findNavController().navigate(
            R.id.action_loginFragment_to_forgotPasswordFragment,
            null
        )
    }
}
