package quavalia.views

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaDetails

/**
 * Holds the attachment view and reports the selected file URL through the callback.
 */
class QuavaLiaAttachmentBinder(
    activity: Activity,
    var inflater: LayoutInflater,
    var details: QuavaLiaDetails,
    var callback: QuavaLiaAttachmentPathCallback) {

    lateinit var view: View

    /**
     * The screen implements this; QuavaLiaVideoCallback opens the URL in a video preview.
     */
    interface QuavaLiaAttachmentPathCallback {
        fun onPathSelected(path: String)
    }
}
