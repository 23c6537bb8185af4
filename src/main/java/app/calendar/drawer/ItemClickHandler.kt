/*
 * Sends the panel's key to its listener on click, if one is set.
 */
package app.calendar.drawer

import android.view.View

class ItemClickHandler(val panel: DrawerItemPanel) : View.OnClickListener {
    override fun onClick(v: View?) {
        val h = panel.listener
        h?.onSelect(panel.key)
    }
}
