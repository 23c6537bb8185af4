package com.zenmelin.boostuisdk.component.indicator

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.zenmelin.boostuisdk.R

import pageindicator.AbstractPageListener
import pageindicator.AdapterObserver
import pageindicator.DotDrawable
import pageindicator.SpringPageListener

/**
 * The indicator as a row of dots for a ViewPager. The ViewPager and the number of dots
 * are set programmatically; colors, size, spacing and corner radius of the dots can be
 * set in a layout xml file.
 */
class SpringPageIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /** The ViewPager the indicator follows.  */
    internal var viewPager: ViewPager? = null

    /**
     * Kept so the previous listener can be removed before a new one is added; repeated calls then
     * never leave two listeners driving the dots.
     */
    private var pageChangeListener: AbstractPageListener? = null

    /** The observer registered on the adapter, kept so it can be unregistered again.  */
    private var adapterObserver: AdapterObserver? = null

    /** The adapter the observer is registered on.  */
    private var observedAdapter: PagerAdapter? = null

    private fun registerAdapterObserver(adapter: PagerAdapter) {
        val observer = AdapterObserver(this)
        adapter.registerDataSetObserver(observer)
        adapterObserver = observer
        observedAdapter = adapter
    }

    private fun unregisterAdapterObserver() {
        adapterObserver?.let { observedAdapter?.unregisterDataSetObserver(it) }
        adapterObserver = null
        observedAdapter = null
    }

    /**
     * Parallel to the child views, in the same order; removal takes the last entry of both, which
     * assumes this layout has no other children.
     */
    internal val dots: MutableList<ImageView> = ArrayList()

    /** The dot diameter in px.  */
    var dotSize = dpToPx(6).toFloat()
        private set

    /** The horizontal spacing between the dots in px.  */
    var dotSpacing = dpToPx(4).toFloat()
        private set

    /** The dot corner radius in px.  */
    var dotCornerRadius = dotSize / 2.0f
        private set

    /** The factor to increase the dots width when they are populated.  */
    internal var dotsWidthFactor = defaultWidthFactor

    /** The color of the indicator dots  */
    var pointsColor = defaultDotColor
        set(value) {
            field = value
            updateDotColors()
        }

    /** The color of the selected dot  */
    var selectedPointColor = 0
        set(value) {
            field = value
            updateDotColors()
        }

    /**
     * Change the indicator dots presenting the current page and all previous
     * visited pages with a different color.
     *
     */
    var progressMode = false

    /**
     * Changes the number of dots to display.
     */
    internal var numberOfDots = 5

    internal fun setDotWidth(view: ImageView, width: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    /** Adds the given number of dots to the linear layout.  */
    fun addDots(numDots: Int) {
        for (i in 0 until numDots) {
            val dotLayout = LayoutInflater.from(context).inflate(R.layout.dot_layout, this, false)
            val dot = dotLayout.findViewById<ImageView>(R.id.dot)
            // The dot in dot_layout must sit in a RelativeLayout, or this cast throws.
            val lp = dot.layoutParams as RelativeLayout.LayoutParams
            lp.width = dotSize.toInt()
            lp.height = dotSize.toInt()
            lp.setMargins(dotSpacing.toInt(), 0, dotSpacing.toInt(), 0)
            val shape = DotDrawable()
            shape.cornerRadius = dotCornerRadius
            if (isInEditMode) {
                // Edit mode has no pager, so the first dot is shown as selected.
                shape.setColor(if (i == 0) selectedPointColor else pointsColor)
            } else {
                // Mark the dot of the current page as selected.
                shape.setColor(
                    if (viewPager!!.currentItem == i)
                        selectedPointColor
                    else
                        pointsColor
                )
            }
            dot.background = shape
            dots.add(dot)
            addView(dotLayout)
        }
    }

    /**
     * Converts from device independent pixels to actual pixels.
     */
    private fun dpToPx(dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // Truncates: density 2.625 × 6 dp = 15.75, giving 15 px.
        return (density * dp).toInt()
    }

    /**
     * Reloads all the views for the indicator. This may be required to be called if
     * dynamic changes are made to the dots' count in the ViewPager adapter.
     */
    fun attachPageListener() {
        // No-op until a pager with an adapter is set; setViewPager and onAttachedToWindow call
        // this again.
        viewPager ?: return
        viewPager!!.adapter ?: return

        // Deferred to the view's message queue, so the adapter count is read when the runnable
        // runs, not at call time.
        post {
            /*
               Increment or decrement the number of dots if the adapters count has
               changed.
            */
            if (dots.size < viewPager!!.adapter!!.count) {
                // Grows or shrinks by a whole batch of numberOfDots, not by the difference. With 5
                // dots, a count of 7 and numberOfDots 5, this gives 10 dots.
                addDots(numberOfDots)
            } else if (dots.size > viewPager!!.adapter!!.count) {
                for (i in 0 until numberOfDots) {
                    removeViewAt(childCount - 1)
                    dots.removeAt(dots.size - 1)
                }
            }

            /* Recolor the dots for the current page */
            updateDotColors()

            // Find currently selected dot and adjust dots size
            run findCurrentDot@{
                if (numberOfDots == 0) {
                    // Avoids modulo by zero below. The adapter count is stored as the new
                    // numberOfDots, and the loop is skipped if there is no adapter.
                    numberOfDots = viewPager?.adapter?.count ?: return@findCurrentDot
                }

                // The page wraps onto the dots: page 7 with 5 dots marks dot 2.
                val currentDot = viewPager!!.currentItem % numberOfDots

                for (i in 0 until currentDot) {
                    setDotWidth(dots[i], dotSize.toInt())
                }
            }


            // The pager or adapter may have been cleared between post and run.
            if (viewPager == null || viewPager!!.adapter == null) {
                return@post
            }

            val dotsCount: Int = viewPager!!.adapter!!.count
            if (dotsCount > 0) {
                if (pageChangeListener != null) //if exist previous listener
                {
                    //remove it
                    viewPager?.removeOnPageChangeListener(pageChangeListener!!)
                }
                pageChangeListener = SpringPageListener(this)
                viewPager?.addOnPageChangeListener(pageChangeListener!!)

                //Sync the listener with the current page
                pageChangeListener?.updateDots(viewPager!!.currentItem, STATIC_DOT, 0f)
            }
        }
    }

    /**
     * Updates the color of each dot according to the current page.
     */
    fun updateDotColors() {
        viewPager ?: return

        val sum = dots.size
        for (i in 0 until sum) {
            val view = dots[i]
            // The cast relies on the background set in addDots.
            val shape = view.background as DotDrawable
            if (viewPager != null && i == viewPager!!.currentItem)
                shape.setColor(selectedPointColor)
            else {
                // In progress mode, dots before the current page take the same color as the
                // current one.
                if (progressMode) {
                    if (i < viewPager!!.currentItem) {
                        shape.setColor(selectedPointColor)
                    } else {
                        shape.setColor(pointsColor)
                    }
                } else {
                    shape.setColor(pointsColor)
                }
            }
            view.background = shape
            view.invalidate()
        }
    }

    /**
     * Sets the ViewPager to use with this indicator and the number of dots to show.
     */
    fun setViewPager(viewPager: ViewPager?, numberOfDots: Int) {
        this.viewPager = viewPager
        // Stored before attachPageListener, which reads it.
        this.numberOfDots = numberOfDots
        unregisterAdapterObserver()
        if (viewPager != null && viewPager.adapter != null) {
            viewPager.adapter?.let { registerAdapterObserver(it) }
        }
        attachPageListener()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (adapterObserver == null) viewPager?.adapter?.let { registerAdapterObserver(it) }
        attachPageListener()
    }

    override fun onDetachedFromWindow() {
        unregisterAdapterObserver()
        super.onDetachedFromWindow()
    }

    fun setNumberOfDots(numberOfDots: Int) {
        this.numberOfDots = numberOfDots
    }

    /**
     * Dots are not clickable; this has no effect.
     */
    @Suppress("EmptyFunctionBlock")
    fun setDotsClickable(dotsClickable: Boolean) {
    }

    init {
        orientation = HORIZONTAL

        // Use custom dimension for the dots width and spacing if they are set.
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.dotsIndicator)
            pointsColor = typeArray.getColor(
                R.styleable.dotsIndicator_dotsColor,
                context.resources.getColor(R.color.G100)
            )

            selectedPointColor = typeArray.getColor(
                R.styleable.dotsIndicator_selectedDotColor,
                context.resources.getColor(R.color.colorPrimary)
            )
            dotsWidthFactor = typeArray.getFloat(R.styleable.dotsIndicator_dotsWidthFactor, 3.5f)
            // A factor below the minimum falls back to 3.5, while the default without attributes
            // stays 1.
            if (dotsWidthFactor < MIN_DOTS_WIDTH_FACTOR) {
                dotsWidthFactor = 3.5f
            }
            dotSize = typeArray.getDimension(R.styleable.dotsIndicator_dotsSize, dotSize)
            // Read after dotSize so the default radius is half of the XML diameter.
            dotCornerRadius =
                typeArray.getDimension(R.styleable.dotsIndicator_dotsCornerRadius, dotSize / 2)
            dotSpacing = typeArray.getDimension(R.styleable.dotsIndicator_dotsSpacing, dotSpacing)
            progressMode = typeArray.getBoolean(R.styleable.dotsIndicator_progressMode, false)
            typeArray.recycle()
        }

        if (isInEditMode) {
            addDots(numberOfDots)
        }

        // viewPager is still null here, so this returns immediately.
        attachPageListener()
    }

    val argbEvaluator = ArgbEvaluator()

    companion object {
        private const val MIN_DOTS_WIDTH_FACTOR = 1

        private const val STATIC_DOT: Int = 1

        @JvmStatic
        fun refreshIndicator(indicator: SpringPageIndicator) {
            indicator.attachPageListener()
        }

        @JvmStatic
        fun setDotViewWidth(indicator: SpringPageIndicator, view: ImageView, width: Int) {
            val layoutParams = view.layoutParams

            layoutParams.width = width
            view.layoutParams = layoutParams

        }

        /** The default dot color.  */
        private const val defaultDotColor = Color.CYAN

        /** The default dot width factor.  */
        private const val defaultWidthFactor = 1f

    }
}
