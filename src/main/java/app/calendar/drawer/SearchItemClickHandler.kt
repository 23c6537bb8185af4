/*
 * Passes a selected row's text and position to the panel's listener; a row that is not a
 * SearchTopicsModel2 makes the cast throw.
 */
package app.calendar.drawer

import app.search.list.BaseSearchItem
import app.search.list.OutletAdapter
import app.search.list.SearchTopicsModel2

class SearchItemClickHandler(val panel: SearchPanel) : OutletAdapter.OutletSelectListener {
    override fun onOutletSelected(searchModel: BaseSearchItem, position: Int) {
        panel.listener?.onItemClicked((searchModel as SearchTopicsModel2).text.toString(), position)
    }
}
