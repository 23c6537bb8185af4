package v.a

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog

/**
 * Dialog base of the overlay dialogs (LowConnectivityDialog, MessageDialog, UpdateAppDialog). They
 * pass their theme to the constructor and set their content with setContentView(view, null); null
 * layout params leave the view's own.
 */
open class a(context: Context?, theme: Int) : AppCompatDialog(context, theme) {

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        if (params == null) super.setContentView(view) else super.setContentView(view, params)
    }
}
