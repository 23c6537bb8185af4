/*
 * Watches navigation destination changes and makes the host's header view visible when the
 * destination is the forgot-password or login fragment. The destination ids come from the
 * merchantapp R class, while the header id comes from the zenmelin R.id. Any other destination
 * falls through the when unchanged, so the header keeps its current visibility.
 */
package app.merchant.login.state

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zenmelin.merchant.R.id
import com.zenmelin.merchant.view.login.LoginMainActivityHost
import com.myboost.merchantapp.R

class LoginHeaderNavListener(val host: LoginMainActivityHost) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,

        destination: NavDestination,

        arguments: Bundle?

    ) {

        when (destination.id) {

            R.id.forgotPasswordFragment, R.id.loginFragment ->

                host.findViewById<View>(id.header).visibility = View.VISIBLE

        }
    }


}
