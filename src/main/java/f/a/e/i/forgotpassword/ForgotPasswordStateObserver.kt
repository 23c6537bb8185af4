/*
 * A lifecycle observer that passes each forgot-password state, possibly null, to
 * ForgotPasswordFragment.handleUiState along with the fragment it holds.
 */
package f.a.e.i.forgotpassword

import androidx.lifecycle.Observer
import com.zenmelin.merchant.view.forgotpassword.ForgotPasswordFragment

class ForgotPasswordStateObserver(val fragment: ForgotPasswordFragment) :
    Observer<ForgotPasswordState?> {
    override fun onChanged(it: ForgotPasswordState?) = ForgotPasswordFragment.handleUiState(fragment, it)
}
