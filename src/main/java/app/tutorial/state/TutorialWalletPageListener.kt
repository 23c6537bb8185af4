package app.tutorial.state

import androidx.viewpager.widget.ViewPager
import com.zenmelin.walletmodule.tutorial.TutorialWalletActivity

class TutorialWalletPageListener(
    val activity: TutorialWalletActivity
) : ViewPager.i {

    override fun a(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    /**
     * The position indexes tutorialModels directly and must lie within that list, or this throws.
     */
    override fun c(position: Int) {
        TutorialWalletActivity.viewModelOf(activity)
            .showPage(activity.tutorialModels[position], position)
    }

    override fun b(state: Int) = Unit
}
