/*
 * Forwards a click on its view to the fragment's view model as a reset-password action, whichever
 * view was clicked.
 */
package app.profile.resetpassword.state

import android.view.View
import com.zenmelin.profile.views.resetpassword.ResetPasswordFragment

class ResetPasswordClickListener(val fragment: ResetPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        viewModel.onResetPasswordClick()
    }
}
