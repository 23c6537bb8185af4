/*
 * Holds a drawer's inflater, payment status model and view, plus a listener for show, hide and
 * reset events.
 */
package app.calendar.drawer

import android.view.LayoutInflater
import android.view.View
import galvetro.PaymentStatus

class DrawerPanel(var inflater: LayoutInflater?, var listener: DrawerListener?,var model: PaymentStatus) {

    lateinit var view: View
    interface DrawerListener {
        fun onShow()
        fun onHide()
        fun onReset()
    }

}
