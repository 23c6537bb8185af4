/*
 * Calls whatever listener the panel holds at click time, if any.
 */
package app.calendar.drawer

import android.view.View

class ActionClickHandler(val panel: ActionPanel) : View.OnClickListener {
    override fun onClick(v: View?) {
        val h = panel.listener
        h?.onAction()

    }
}
