/*
 * Builds a full-screen overlay with a title, secondary title, HTML description and an image chosen
 * from enumSubType, then routes its buttons to OverlayListener. createView must run before view is
 * read. It decides from the subtype which buttons are visible and attaches to each button an
 * OverlayClickListener carrying a fixed index.
 */
package app.calendar.drawer

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.button.CircleButton
import com.zenmelin.boostuisdk.component.button.PrimaryButton
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import galvetro.DrawerTextModel

class OverlayView(
    private val layoutInflater: LayoutInflater,
    private val listener: OverlayListener?,
    private val model: DrawerTextModel,
    private val enumSubType: String,
    private val context: Context) {

    lateinit var view: View

    interface OverlayListener {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Maps an index to a callback: 0 cancels, while 1 (tick) and 2 (update now) both confirm. Any
     * other index does nothing, and a null listener drops every click.
     */
    class OverlayClickListener(private val index: Int, private val overlay: OverlayView) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (index) {
                0 -> {
                    overlay.listener?.onCancel()
                }
                1 -> {
                    overlay.listener?.onConfirm()

                }
                2 -> {
                    overlay.listener?.onConfirm()

                }
            }
        }
    }

    fun createView(): View {

        view = layoutInflater.inflate(R.layout.overlay_dialog_with_image, null)
        view.findViewById<TextViewPlain>(R.id.tvTitle).text = model.title
        view.findViewById<TextViewPlain>(R.id.tvSecondaryTtile).text = model.secondaryTitle
        // Plain text is set first, so an empty or null description still reaches the field; a
        // non-empty one is then replaced by its parsed HTML, in compact mode on API 24 and later.
        view.findViewById<TextViewPlain>(R.id.tvDescription).text = model.description

        if(!model.description.isNullOrEmpty()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.findViewById<TextViewPlain>(R.id.tvDescription).text =
                    Html.fromHtml(model.description, Html.FROM_HTML_MODE_COMPACT)
            } else {
                view.findViewById<TextViewPlain>(R.id.tvDescription).text =
                    Html.fromHtml(model.description)

            }
        }

        // Looks up the drawable by name, so UPDATE_APP resolves to img_update_app; getIdentifier
        // yields 0 when no such drawable exists.
        val resId =
            context.resources.getIdentifier(
                "img_" + enumSubType.lowercase(),
                "drawable",
                context.packageName
            )
        val img = view.findViewById<ImageView>(R.id.img)
        img.setImageResource(resId)
        // Only LOW_CONNECTIVITY and MAINTANENCE, spelled exactly so, show the tick alone.
        // UPDATE_APP swaps the circle-button row for the update row, and every other subtype shows
        // both tick and cross.
        if (enumSubType == "LOW_CONNECTIVITY" || enumSubType == "MAINTANENCE") {
            view.findViewById<CircleButton>(R.id.btnTick).apply {
                visibility = View.VISIBLE
            }
        } else if (enumSubType == "UPDATE_APP") {
            view.findViewById<LinearLayout>(R.id.linearButtonUpdate).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.linearButton).visibility = View.GONE

        } else {
            view.findViewById<CircleButton>(R.id.btnTick).apply {
                visibility = View.VISIBLE
            }

            view.findViewById<CircleButton>(R.id.btnCross).apply {
                visibility = View.VISIBLE
            }


        }

        // Listeners are attached to all three buttons whatever the subtype, so visibility alone
        // decides which ones the user can press.
        view.findViewById<CircleButton>(R.id.btnCross).setOnClickListener(
            OverlayClickListener(0, this)
        )
        view.findViewById<CircleButton>(R.id.btnTick).setOnClickListener(
            OverlayClickListener(1, this)
        )
        view.findViewById<PrimaryButton>(R.id.btnUpdateNow).setOnClickListener(
            OverlayClickListener(2, this)
        )
        return view
    }
}
