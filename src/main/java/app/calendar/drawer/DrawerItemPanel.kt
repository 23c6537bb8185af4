/*
 * Holds one drawer item's inflater, model, key and selection listener; ItemClickHandler passes the
 * key to that listener.
 */
package app.calendar.drawer

import android.view.LayoutInflater
import android.view.View
import galvetro.ItemListModel

class DrawerItemPanel(var inflater: LayoutInflater?, var listener: ItemSelectListener?,var model: ItemListModel, var key: String) {

    interface ItemSelectListener {
        fun onSelect(selected: String)
    }


    lateinit var view: View



}
