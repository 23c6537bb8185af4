/*
 * Forwards page selection in the wallet tutorial pager to its view model, and ignores scroll
 * offsets and scroll state.
 */
package app.tutorial.state

import androidx.viewpager.widget.ViewPager
import com.zenmelin.walletmodule.tutorial.TutorialWalletActivity

class TutorialWalletPageListener(
    val activity: TutorialWalletActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    /**
     * The position indexes activity.tutorialModels, which needs an entry for every pager position,
     * or this throws IndexOutOfBoundsException.
     */
    override fun onPageSelected(position: Int) {
        TutorialWalletActivity.viewModelOf(activity)
            .showPage(activity.tutorialModels[position], position)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
