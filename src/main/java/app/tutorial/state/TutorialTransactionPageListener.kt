/*
 * Connects page selection in the transaction tutorial pager to its view model, and ignores scroll
 * progress and scroll state changes.
 */
package app.tutorial.state

import androidx.viewpager.widget.ViewPager
import com.zenmelin.walletmodule.tutorial.TutorialTransactionActivity

class TutorialTransactionPageListener(
    val activity: TutorialTransactionActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    /**
     * The position indexes activity.tutorialModels, which must hold an entry for every pager
     * position, or this throws IndexOutOfBoundsException.
     */
    override fun onPageSelected(position: Int) {
        TutorialTransactionActivity.viewModelFor(activity)
            .showPage(activity.tutorialModels[position], position)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
