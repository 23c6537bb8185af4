/*
 * Opens VideoPreviewActivity for a selected attachment path, passing the path as the "path" extra.
 * VideoPreviewActivity must read the same "path" key to get it.
 */
package quavalia.views

import android.content.Intent
import com.zenmelin.profile.views.quavalia.QuavaLiaDetails
import com.zenmelin.profile.views.quavalia.VideoPreviewActivity

class QuavaLiaVideoCallback(private val details: QuavaLiaDetails): QuavaLiaAttachmentBinder.QuavaLiaAttachmentPathCallback {

    override fun onPathSelected(path: String) {
        path?.let {
            val activity = details.requireActivity()
            val intent = Intent(activity, VideoPreviewActivity::class.java).apply {
                putExtra("path", it)
            }
            activity.startActivity(intent)
        }
    }
}
