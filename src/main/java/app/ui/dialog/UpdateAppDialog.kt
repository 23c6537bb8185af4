/*
 * Shows an update dialog whose title, subtitle and message all come from the caller. OverlayView
 * builds the view for the "UPDATE_APP" type with the given listener, and that view becomes the
 * dialog's content.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import app.calendar.drawer.OverlayView
import galvetro.DrawerTextModel

class UpdateAppDialog(
    context: Context?,
    var listener: OverlayView.OverlayListener?,
    var title: String,
    var subTtitleMsgs: String,
    var updateMsg: String
) : v.a.a(context, 0) {

    lateinit var view: View

    init {
        val model = DrawerTextModel(
            title = title,
            secondaryTitle = subTtitleMsgs,
            description = updateMsg
        )
        view = OverlayView(layoutInflater, listener, model, "UPDATE_APP", this.context).createView()

        setContentView(view, null)
    }
}
