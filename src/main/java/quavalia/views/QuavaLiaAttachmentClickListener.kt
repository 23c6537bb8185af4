/*
 * On click, hands one attachment's CDN URL from the binder's details to the binder's callback.
 */
package quavalia.views

import android.view.View

class QuavaLiaAttachmentClickListener(private val binder: QuavaLiaAttachmentBinder): View.OnClickListener {

    override fun onClick(p0: View?) {
        // Only the fourth entry (index 3) is read, so a list of three entries, or any null link in
        // the chain, means nothing happens.
        binder.details.quavaLia?.componentContents?.let { list ->
            list.getOrNull(3)?.let { content ->
                content.uploadedFile?.let { uploadedFile ->
                    uploadedFile.fileCdnUrl?.let { path ->
                        binder.callback.onPathSelected(path)
                    }
                }
            }
        }
    }
}
