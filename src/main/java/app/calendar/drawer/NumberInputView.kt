/*
 * Forwards each StringListAdapter selection, both value and position, to an optional
 * NumberInputListener; view starts null and nothing here inflates it.
 */
package app.calendar.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.search.list.StringListAdapter
import galvetro.ItemListModel

class NumberInputView(
    private val layoutInflater: LayoutInflater,
    private var listener: NumberInputListener?,
    private val context: Context,
    val model: ItemListModel
) : StringListAdapter.StringSelectListener {

    interface NumberInputListener {
        fun onValueChanged(amount: String?, position: Int?)
    }


    var view: View? = null

    /**
     * A null listener drops the selection; position arrives as Int and is passed on unchanged as a
     * non-null Int?.
     */
    override fun onItemSelected(value: String?, position: Int) {
        listener?.onValueChanged(value, position)

    }

}
