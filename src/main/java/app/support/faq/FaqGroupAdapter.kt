/*
 * Shows FAQ groups in a RecyclerView, where each group row holds its own nested list of that
 * group's items. Each group holder builds one FaqItemAdapter when it is created, and each bind
 * swaps that adapter's items. A click on a row's container toggles that group's expand flag.
 */
package app.support.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.support.databinding2.FaqGroupItemBinding
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQGroupItem

class FaqGroupAdapter(
    private val context: Context,
    var items: ArrayList<FAQGroupItem> = ArrayList(),
    private val listener: FaqItemAdapter.OnItemClickListener? = null
) : RecyclerView.Adapter<FaqGroupAdapter.GroupViewHolder>() {
    
    override fun getItemCount(): Int = items.size
    
    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = items[position]
        holder.binding.setGroup(group)
        // refresh the nested list with the group's children
        holder.adapter.items = group.childItems ?: ArrayList()
        holder.adapter.notifyDataSetChanged()
        holder.binding.container.setOnClickListener(
            FaqExpandClickListener(group)
        )
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = FaqGroupItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // attachToRoot is false because RecyclerView adds the row itself.
        return GroupViewHolder(binding, context, listener)
    }
    
    class GroupViewHolder(
        val binding: FaqGroupItemBinding,
        private val context: Context,
        private val listener: FaqItemAdapter.OnItemClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per holder and given the item click listener passed down from the group
         * adapter.
         */
        val adapter = FaqItemAdapter(context, listener = listener)
        init {
            binding.list.adapter = adapter
        }
    }
}
