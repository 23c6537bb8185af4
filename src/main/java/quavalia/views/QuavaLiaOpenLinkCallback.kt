/*
 * Opens a selected path with an ACTION_VIEW intent, so the system picks whichever app handles that
 * URI.
 */
package quavalia.views

import android.content.Intent
import android.net.Uri
import com.zenmelin.profile.views.quavalia.QuavaLiaDetails

class QuavaLiaOpenLinkCallback(private val details: QuavaLiaDetails): QuavaLiaDetailBinder.QuavaLiaPathCallback {

    override fun onPathSelected(path: String) {
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(path))
        details.startActivity(intent)
    }
}
