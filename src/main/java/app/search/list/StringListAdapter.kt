/*
 * Lists strings as rows, highlights the most recently clicked row in the primary colour and
 * reports each click with its string and position. The selection lives only in selectedPosition,
 * and each click rebinds every row so that the old highlight is cleared.
 */
package app.search.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.boostuisdk.R

class StringListAdapter(
    private val context: Context, private var items: ArrayList<String>?, private val listener: StringSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means nothing is selected yet, so every row starts in the secondary colour.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        // A null list makes this throw, so items must be set whenever the view asks for the row
        // count.
        return items?.size!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: StringViewHolder = holder as StringViewHolder
        vh.text.text = items?.get(position)
        vh.container.setOnClickListener {
            // Set before the notify call so that the rebind colours the new row and resets the old
            // one.
            selectedPosition = position
            notifyDataSetChanged()
            listener.onItemSelected(items?.get(position), position)
        }

        // The colour is set in both branches because a recycled holder keeps the colour from its
        // last row.
        if (selectedPosition == position)
            vh.text.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        else
            vh.text.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryTextBlack))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.boost_list_item, parent, false)
        return StringViewHolder(view)
    }

    class StringViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = itemView.findViewById(R.id.tvValue)
        val container: LinearLayout = itemView.findViewById(R.id.linearParent)
    }

    interface StringSelectListener {
        fun onItemSelected(item: String?, position: Int)
    }
}
