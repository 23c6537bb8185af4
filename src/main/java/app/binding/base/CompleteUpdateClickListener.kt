/*
 * Click handler asking Play Core to install the downloaded update; throws if appUpdateManager is
 * null.
 */
package app.binding.base

import android.view.View
import com.zenmelin.update_manager.InAppUpdateManager

class CompleteUpdateClickListener(private val updateManager: InAppUpdateManager) : View.OnClickListener {

    override fun onClick(v: View?) {
        updateManager.appUpdateManager!!.completeUpdate()
    }

}
