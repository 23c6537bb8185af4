/*
 * Shows the values of a string-to-string map as a list of rows, each with a delete button. Rows
 * are inflated from item_attachment into a SectionHolder. On bind, the row's position picks a
 * value from the map's values in iteration order. A KeyClickListener then receives the map, that
 * position and the shared ClickEvent, whose clicks event is where delete taps are published.
 */
package app.support.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.livedata.SingleLiveEvent
import app.support.adapter.holder.KeyClickListener
import app.support.adapter.holder.SectionHolder
import app.support.databinding2.ItemDeleteBinding
import com.zenmelin.support.R

class AttachmentAdapter(items: HashMap<String, String>, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: HashMap<String, String>
    /**
     * Public so the owner can observe clicks; one instance is shared by every row.
     */
    val event: ClickEvent = ClickEvent()
    private var context: Context

    class ClickEvent {
        val clicks: SingleLiveEvent<String>

        init {
            clicks = SingleLiveEvent<String>()
        }
    }


    init {
        this.items = items;
        this.context = context
    }


    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SectionHolder
        val binding = holder.binding
        // Rebuilt on every bind, and position counts into the HashMap's iteration order, so it
        // matches the map only while the map is unchanged.
        val items = items.values.toTypedArray()
        var item = items.get(position)
        binding.setText(item)
        binding.deleteButton.setOnClickListener(KeyClickListener(this.items, position, event))
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemDeleteBinding>(
            layoutInflater,
            R.layout.item_attachment,
            parent,
            false
        )

        return SectionHolder(binding)
    }
}
