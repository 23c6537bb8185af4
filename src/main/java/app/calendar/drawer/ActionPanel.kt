package app.calendar.drawer

import android.view.LayoutInflater
import android.view.View
import galvetro.ItemListModel

/**
 * The type argument is accepted but not kept; only inflater and model become properties.
 */
class ActionPanel(var inflater: LayoutInflater?, listener: ActionListener?, var model: ItemListModel, type: String) {
    interface ActionListener {
        fun onAction()
    }
    lateinit var view: View

    // Starts with the listener given to the constructor.
    var listener: ActionListener? = listener
}
