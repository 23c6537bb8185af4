/*
 * Shows an error dialog whose description is the caller's message, building the overlay view by
 * hand instead of through a view factory. A SubTypeDrawerPresenter holds the inflater, listener,
 * text model and type. Its view is replaced by an inflated layout, which is filled from the model,
 * given button visibility by type and click handlers, then set as the dialog's content.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import app.calendar.drawer.SubTypeDrawerPresenter
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.button.CircleButton
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import galvetro.DrawerTextModel
import unnamed.ButtonClickListener

class MessageDialog(
    context: Context?,
    var listener: SubTypeDrawerPresenter.SubTypeOptionListener?,
    var messages: String
) : v.a.a(context, 0) {

    /**
     * Assigned in init before setContentView, so it is always set once construction finishes.
     */
    lateinit var view: View


    init {
        val model = DrawerTextModel(
            title = "Sorry, there was a problem",
            secondaryTitle = "Please try again",
            description = messages
        )
        val overlay = SubTypeDrawerPresenter(layoutInflater, listener, model, "TRY_AGAIN")
        // The layout must be inflated here before any findViewById below, since every lookup reads
        // from overlay.view.
        overlay.view = overlay.layoutInflater.inflate(R.layout.overlay_dialog_without_image, null)
        overlay.view.findViewById<TextViewPlain>(R.id.tvTitle).text = overlay.model.title
        overlay.view.findViewById<TextViewPlain>(R.id.tvSecondaryTtile).text = overlay.model.secondaryTitle
        overlay.view.findViewById<TextViewPlain>(R.id.tvDescription).text = overlay.model.description

        // The visible buttons depend on the overlay type
        when (overlay.type) {
            "ADD_MONEY" -> {
                overlay.view.findViewById<CircleButton>(R.id.btnCross).visibility = View.VISIBLE
                overlay.view.findViewById<CircleButton>(R.id.btnAdd).visibility = View.VISIBLE
            }
            "TRY_AGAIN" -> {
                overlay.view.findViewById<CircleButton>(R.id.btnCross).visibility = View.VISIBLE
                overlay.view.findViewById<CircleButton>(R.id.btnRetry).visibility = View.VISIBLE
            }
            else -> {
                overlay.view.findViewById<CircleButton>(R.id.btnTick).visibility = View.VISIBLE
            }
        }

        // All four buttons get a handler whether they are shown or not; each handler shares the
        // same overlay and differs only by its index, 0 to 3.
        overlay.view.findViewById<CircleButton>(R.id.btnCross).setOnClickListener(ButtonClickListener(0, overlay))
        overlay.view.findViewById<CircleButton>(R.id.btnAdd).setOnClickListener(ButtonClickListener(1, overlay))
        overlay.view.findViewById<CircleButton>(R.id.btnTick).setOnClickListener(ButtonClickListener(2, overlay))
        overlay.view.findViewById<CircleButton>(R.id.btnRetry).setOnClickListener(ButtonClickListener(3, overlay))

        view = overlay.view

        setContentView(view, null)
    }
}
