/*
 * Shows a fixed low-connectivity message in a dialog. It builds a text model from constant
 * strings, lets OverlayView build the view for the "LOW_CONNECTIVITY" type with the given
 * listener, and sets that view as the dialog's content.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import app.calendar.drawer.OverlayView
import galvetro.DrawerTextModel

class LowConnectivityDialog(
    context: Context?,
    var listener: OverlayView.OverlayListener?
) : v.a.a(context, 0) {

    lateinit var view: View

    init {
        val model = DrawerTextModel(
            title = "Low connectivity",
            secondaryTitle = "Check Data",
            description = "You are in an area with limited internet connection. Please check your internet connectivity if you would like to perform actions on the Acme app or receive updates."
        )
        view = OverlayView(layoutInflater, listener, model, "LOW_CONNECTIVITY", this.context).createView()

        setContentView(view, null)
    }
}
