/*
 * Holds the search drawer's state shared by its handlers: the view, the adapter and topic list
 * that SearchTextWatcher filters, and the listener that SearchItemClickHandler notifies.
 */
package app.calendar.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.search.list.OutletAdapter
import app.search.list.SearchTopicsModel2
import galvetro.ItemListModel
import unnamed.SearchToggleClickListener

class SearchPanel(var context: Context?, var inflater: LayoutInflater?, var listener: SearchPanelListener?, var model: ItemListModel, type: String) {

    lateinit var view: View

    lateinit var adapter: OutletAdapter

    /**
     * Source list for filtering; the watcher rewrites each matched item's text in place.
     */
    val items= ArrayList<SearchTopicsModel2>()

    /** Runs the action with this code, as BottomSheetDrawerDialog numbers this drawer's controls. */
    fun confirmUserAction(kind: Int) = SearchToggleClickListener(kind, this).onClick(view)

    interface SearchPanelListener {
        fun onDismiss()
        fun onItemClicked(selected: String, position: Int)
    }

}
