/*
 * Sends each TutorialState delivered to this observer, along with the bound activity, to
 * TutorialTransactionActivity.handleNavigation.
 */
package app.tutorial.state

import com.zenmelin.walletmodule.tutorial.TutorialTransactionActivity

class TutorialTransactionObserver(
    val activity: TutorialTransactionActivity
) : androidx.lifecycle.Observer<TutorialState> {

    override fun onChanged(state: TutorialState) {
        TutorialTransactionActivity.handleNavigation(activity, state)
    }
}
