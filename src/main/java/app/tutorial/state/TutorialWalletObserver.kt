/*
 * Hands each TutorialState delivered to this observer, together with the bound activity, to
 * TutorialWalletActivity.handleUiState.
 */
package app.tutorial.state

import com.zenmelin.walletmodule.tutorial.TutorialWalletActivity

class TutorialWalletObserver(
    val activity: TutorialWalletActivity
) : androidx.lifecycle.Observer<TutorialState> {

    override fun onChanged(state: TutorialState) {
        TutorialWalletActivity.handleUiState(activity, state)
    }
}
