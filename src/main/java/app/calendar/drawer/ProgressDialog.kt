/*
 * Shows a centred full-screen loading animation by wrapping a second Dialog built in init. show
 * and dismiss forward to that inner dialog, while the showing flag, not the outer Dialog's own
 * state, answers isShowing. The context must be an Activity, since showOnUiThread casts it in
 * order to post the show.
 */
package app.calendar.drawer

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.boostuisdk.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

class ProgressDialog(private val context: Context) : Dialog(context) {

    private val dialog: Dialog = Dialog(context)
    private val messageView: TextView
    private val imageView: ImageView
    var showing: Boolean = false

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_progress)

        messageView = dialog.findViewById(R.id.progress_message)
        imageView = dialog.findViewById(R.id.progress_image)

        val window = dialog.window
        window?.let {
            val decor = it.decorView
            decor.setBackgroundResource(R.color.progress_background)
            it.setDimAmount(0.1f)

            val params = it.attributes
            params.gravity = Gravity.CENTER
            it.attributes = params

            // Glide plays the animated drawable at its original pixel size in the progress image.
            Glide.with(context).load(R.drawable.boost_anime).override(Target.SIZE_ORIGINAL).into(
                imageView)

            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    fun showOnUiThread() {
        (context as Activity).runOnUiThread {
            dialog.show()
        }
    }

    override fun dismiss() {
        dialog.dismiss()
        showing = false
    }

    override fun isShowing(): Boolean {
        return showing
    }

    /**
     * The finishing check uses this outer dialog's ownerActivity and runs only while the inner
     * dialog is already showing. Any exception from posting is swallowed, and showing is set to
     * true either way.
     */
    override fun show() {
        messageView.visibility = View.GONE
        val context = ownerActivity
        if (dialog.isShowing && context != null) {
            if (context.isFinishing) {
                return
            }
        }

        // failures while showing are ignored
        try {
            showOnUiThread()
        } catch (ignored: Exception) {
        }

        showing = true
    }
}
