/*
 * Turns ViewPager scroll callbacks into dot resize and recolor requests for a page indicator.
 * onPageScrolled keeps currentPosition in step with the pager, which onPageSelected also sets,
 * then works out which pair of dots the drag spans and hands them to the subclass's resetDot and
 * updateDots.
 */
package pageindicator

import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * AbstractPageListener abstract class which has all the methods of onPageChange Listener
 *
 */
abstract class AbstractPageListener : ViewPager.OnPageChangeListener {
    private var currentPosition = 0
    private var lastPosition = 0

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        var previousSelectedIndex = currentPosition
        // Because && binds tighter than ||, this fires when the pager settled on another page at
        // offset 0, or when scrolling moved past currentPosition.
        if (position != currentPosition && positionOffset == 0f || currentPosition < position) {
            resetDot(previousSelectedIndex)
            currentPosition = position
            previousSelectedIndex = position
        }
        val difference = currentPosition - position
        // A jump of several pages, such as currentPosition 5 at position 2, rolls tracking back to
        // the last reported position.
        if (abs(difference) > 1) {
            resetDot(previousSelectedIndex)
            currentPosition = lastPosition
        }
        var selectedDotIndex = -1
        // The cast requires this listener to be a SpringPageListener; the last dot has no right
        // neighbour.
        if (currentPosition == position &&
            currentPosition + 1 < (this as SpringPageListener).indicator.dots!!.size) {
            selectedDotIndex = currentPosition + 1
        } else if (currentPosition > position) {
            val tempPreviousLayer = previousSelectedIndex
            previousSelectedIndex = currentPosition - 1
            selectedDotIndex = tempPreviousLayer
        }
        updateDots(previousSelectedIndex, selectedDotIndex, positionOffset)
        lastPosition = position
    }

    abstract fun resetDot(previousIndex: Int)
    abstract fun updateDots(previousSelectedIndex: Int, selectedDotIndex: Int, positionOffset: Float)

    override fun onPageSelected(position: Int) {
        currentPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
