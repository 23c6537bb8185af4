package app.tutorial.state

import com.zenmelin.walletmodule.tutorial.TutorialWalletActivity

class TutorialWalletObserver(
    val activity: TutorialWalletActivity
) : u.p.u_2<TutorialState> {

    /**
     * Passes each state to the activity's handleUiState without filtering it.
     */
    override fun onChanged(state: TutorialState) {
        TutorialWalletActivity.handleUiState(activity, state)
    }
}
