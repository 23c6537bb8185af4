/*
 * Lists search results as plain text rows and passes a tapped row's SearchModel to the listener
 * given at construction.
 */
package app.support.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.support.R
import com.zenmelin.support.model.SearchModel

class FaqSearchAdapter(
    private val context: Context,
    private val listener: OnSearchItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * May be set to null, in which case getItemCount returns 0 and no row is bound.
     */
    var items : List<SearchModel>? = ArrayList()

    override fun getItemCount(): Int  = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchViewHolder).apply {
            val item = items?.get(position)
            // Each bound item and its string must be non-null, or the !! throws.
            textView.text = item?.string!!
            // The click listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener {
                listener.onSearchItemClick(item!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchViewHolder(LayoutInflater.from(context).inflate(R.layout.view_search_item, parent, false))
    }

    interface OnSearchItemClickListener {
        fun onSearchItemClick(item: SearchModel)
    }

    class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = itemView.findViewById(R.id.tvText)
    }
}
