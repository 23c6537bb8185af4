/*
 * On click, passes the text of the seventh component content (index 6) to the binder's callback,
 * and a shorter list or any null along the chain does nothing.
 */
package quavalia.views

import android.view.View

class QuavaLiaContentClickListener(private val binder: QuavaLiaDetailBinder): View.OnClickListener {

    override fun onClick(p0: View?) {
        binder.details.quavaLia?.componentContents?.let { list ->
            list.getOrNull(6)?.let { content ->
                content.content?.let { path ->
                    binder.callback.onPathSelected(path)
                }
            }
        }
    }
}
