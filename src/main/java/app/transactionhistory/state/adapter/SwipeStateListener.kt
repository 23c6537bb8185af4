package app.transactionhistory.state.adapter

import com.daimajia.swipe.SwipeLayout

/**
 * Every callback is empty, so attaching this listener changes no swipe behaviour. It exists only
 * to satisfy SwipeLayout's listener interface.
 */
class SwipeStateListener : SwipeLayout.SwipeListener{
    override fun onStartOpen(layout: SwipeLayout?) {
        //when user just start to left or right swipe
    }

    override fun onOpen(layout: SwipeLayout?) {
        // when user finish swiping the layout it means the next page is open
    }

    override fun onStartClose(layout: SwipeLayout?) {
        // when user start close swipe layout
    }

    override fun onClose(layout: SwipeLayout?) {
        // when layout return (close) to original position
    }

    override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
        // when user swipe , update the swiper position (horizontal or vertical may differ)
    }

    override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {
        // when the user releases the swipe
    }
}
