/*
 * Animates the indicator dots as the pager scrolls. Every dot outside the active pair goes back to
 * base width and the normal color, while the pair trades width and color in proportion to
 * positionOffset. AbstractPageListener picks the pair and calls updateDots and resetDot. Both read
 * the indicator's dots, sizes and colors through non-null assertions, so the dots list must be
 * filled before scrolling starts.
 */
package pageindicator

import com.zenmelin.boostuisdk.component.indicator.SpringPageIndicator

/**
 * Spring page listener class to update the dots as page changes
 * it extends AbstractPageListener class and overrides the methods.
 *
 * @property indicator the indicator whose dots are updated
 */
class SpringPageListener(val indicator: SpringPageIndicator) : AbstractPageListener() {

    override fun updateDots(
        previousSelectedIndex: Int,
        selectedDotIndex: Int,
        positionOffset: Float
    ) {
        // stop doing things if index is -1
        if (previousSelectedIndex == -1) {
            return
        }
        // Indices wrap by numberOfDots: with 4 dots, index 5 maps to dot 1, and the dot after
        // index 3 is dot 0.
        val previousIndex = previousSelectedIndex % indicator.numberOfDots
        val selectedIndex = selectedDotIndex % indicator.numberOfDots
        for (dotIndex in 0 until indicator.numberOfDots) {
            if (dotIndex != previousIndex && dotIndex != selectedIndex) {
                // The zero factor leaves this at plain dotSize.
                val dotWidth = indicator.dotSize + 0 * indicator.dotSize *
                        (indicator.dotsWidthFactor - 1)
                indicator.setDotWidth(indicator.dots!![dotIndex], dotWidth.toInt())
                // ArgbEvaluator at fraction 0 returns the start value, pointsColor.
                val color = indicator.argbEvaluator.evaluate(
                    0f,
                    indicator.pointsColor,
                    indicator.selectedPointColor
                ) as Int
                val normalDot = indicator.dots!![dotIndex].background
                (normalDot as DotDrawable).setColor(color)
            }
        }
        val previousLayer = indicator.dots!![previousSelectedIndex % indicator.numberOfDots]
        val currentLayer = indicator.dots!![(previousSelectedIndex + 1) % indicator.numberOfDots]

        // With dotSize 10, factor 3 and offset 0.25, the previous dot gets 0.75*20+10=25 and the
        // next gets 10+20*0.25=15. Their sum always stays at 2*dotSize plus the extra width.
        SpringPageIndicator.setDotViewWidth(indicator,
            previousLayer,
            ((1f - positionOffset) * (indicator.dotSize * (indicator.dotsWidthFactor - 1)) +
                    indicator.dotSize).toInt()
        )
        //nextLayer
        when (currentLayer) {
            null -> {
            }
            else -> {
                val dotWidth = indicator.dotSize + (indicator.dotSize *
                        (indicator.dotsWidthFactor - 1) * 1) * positionOffset
                val layoutParams = currentLayer.layoutParams
                layoutParams.width = dotWidth.toInt()
                currentLayer.layoutParams = layoutParams

                val previousDot = previousLayer.background as DotDrawable
                val nextDot = currentLayer.background as DotDrawable
                // When both colors are equal, the dots keep their current color.
                if (indicator.selectedPointColor != indicator.pointsColor) {
                    val selectedDotColor = indicator.argbEvaluator.evaluate(
                        positionOffset,
                        indicator.selectedPointColor,
                        indicator.pointsColor
                    ) as Int
                    val unSelectedDotColor = indicator.argbEvaluator.evaluate(
                        positionOffset,
                        indicator.pointsColor,
                        indicator.selectedPointColor
                    ) as Int
                    nextDot.setColor(unSelectedDotColor)
                    // In progress mode, a dot at or before the pager's current item keeps the full
                    // selected color instead of fading.
                    if (indicator.progressMode) {
                        if (previousSelectedIndex % indicator.numberOfDots
                            <= indicator.viewPager!!.currentItem % indicator.numberOfDots) {
                            previousDot.setColor(indicator.selectedPointColor)
                        } else {
                            previousDot.setColor(selectedDotColor)
                        }
                    } else {
                        previousDot.setColor(selectedDotColor)
                    }
                }
            }
        }
        // The view is redrawn after the width and color changes.
        indicator.invalidate()
    }

    /**
     * The dot is collapsed back to base dotSize width.
     */
    override fun resetDot(previousIndex: Int) {
        SpringPageIndicator.setDotViewWidth(indicator,
            indicator.dots!![previousIndex % indicator.numberOfDots],
            indicator.dotSize.toInt()
        )
    }
}
