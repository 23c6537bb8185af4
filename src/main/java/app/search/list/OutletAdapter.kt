/*
 * Shows each entry of items as a row with one text view and reports row clicks to an
 * OutletSelectListener. Rows are built and counted from items, but the position sent with a click
 * is looked up by topic in filteredItems. The adapter never changes either list, so the caller
 * sets both and notifies the adapter after replacing items.
 */
package app.search.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.textview.TextViewPlain

class OutletAdapter(val context: Context, val listener: OutletSelectListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs the row count and binding; after assigning a new list, the caller must notify the
     * adapter before the rows change.
     */
    var items: List<SearchTopicsModel2> = ArrayList()
    /**
     * Read only when a row is clicked, to turn the tapped item into its index in this list, which
     * may differ from its row position.
     */
    var filteredItems: List<SearchTopicsModel2> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: OutletViewHolder = holder as OutletViewHolder
        val item = items[position]
        vh.text?.text = item.text
        vh.root?.setOnClickListener {
            val itemsCount = filteredItems.size
            // worked out afresh on every click
            var correctPosition = RecyclerView.NO_POSITION
            // There is no early exit, so when several entries share the topic the last index wins.
            // With no match, RecyclerView.NO_POSITION is reported.
            for (index in 0 until itemsCount){
                // Topics are compared with ==, so an item with a null topic matches any filtered
                // entry whose topic is also null.
                if(item.topic==filteredItems[index].topic){
                    correctPosition=index
                }
            }


            // The item is passed as its BaseSearchItem supertype, together with the filtered index
            // rather than the row position.
            listener.onOutletSelected(item, correctPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_search_outlet, parent, false)
        return OutletViewHolder(view)
    }

    class OutletViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are nullable, so a layout without these ids gives rows that are blank and
         * ignore clicks instead of throwing.
         */
        val text: TextViewPlain? = itemView.findViewById(R.id.tvText)
        val root: ConstraintLayout? = itemView.findViewById(R.id.constraintRoot)

    }

    interface OutletSelectListener {
        fun onOutletSelected(item: BaseSearchItem, position: Int)
    }

}
