/*
 * Holds what the detail click listeners read: the mail details and the callback that receives a
 * selected path.
 */
package quavalia.views

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaDetails

class QuavaLiaDetailBinder(
    activity: Activity,
    var inflater: LayoutInflater,
    var details: QuavaLiaDetails,
    var callback: QuavaLiaPathCallback) {

    /**
     * Must be assigned before it is first read, or the read throws.
     */
    lateinit var view: View

    interface QuavaLiaPathCallback {
        fun onPathSelected(path: String)
    }


}
