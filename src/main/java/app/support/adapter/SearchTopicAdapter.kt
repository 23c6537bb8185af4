/*
 * Shows search topics as tappable text rows and passes the tapped topic to an OnTopicClickListener
 * supplied at construction. Rows are inflated from view_search_item using the adapter's own
 * context, and each row's TextView shows the topic's string.
 */
package app.support.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.support.R
import com.zenmelin.support.model.SearchTopicModel

class SearchTopicAdapter(
    private var context: Context,
    private var listener: OnTopicClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list does not notify the RecyclerView, so the caller has to signal the
     * change; null counts as empty.
     */
    var topics: List<SearchTopicModel>? = ArrayList()

    override fun getItemCount(): Int = topics?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TopicViewHolder
        val topic = topics?.get(position)
        holder.text.text = topic!!.string!!

        // The lambda captures this bind's topic and position, so each rebind installs a fresh
        // listener.
        holder.itemView.setOnClickListener {
            println(position)
            listener.onTopicClick(topic)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_search_item, parent, false)
        return TopicViewHolder(itemView)
    }

    class TopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text = itemView.findViewById<TextView>(R.id.tvText)
    }

    interface OnTopicClickListener {
        fun onTopicClick(topic: SearchTopicModel);
    }
}
