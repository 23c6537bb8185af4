/*
 * Lists the FAQ items of one group in rows built with data binding from view_help_list_item. Each
 * row is bound to its item and an optional click handler, so the row's clicks reach the handler
 * through the binding rather than through a listener set in code.
 */
package app.support.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.support.databinding2.FaqItemBaseBinding
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQItem
import com.zenmelin.support.R

class FaqItemAdapter(
    private val context: Context,
    var items: ArrayList<FAQItem> = ArrayList(),
    private val listener: OnItemClickListener? = null
) : RecyclerView.Adapter<FaqItemAdapter.ItemViewHolder>() {
    
    override fun getItemCount(): Int = items.size
    
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        // The listener given to the adapter is passed to every row and may be null.
        holder.binding.setHandler(holder.listener)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val binding = DataBindingUtil.inflate<FaqItemBaseBinding>(
            LayoutInflater.from(context),
            R.layout.view_help_list_item,
            parent,
            false
        )
        return ItemViewHolder(binding, listener)
    }
    
    class ItemViewHolder(
        val binding: FaqItemBaseBinding,
        val listener: OnItemClickListener?
    ) : RecyclerView.ViewHolder(binding.root)
    
    interface OnItemClickListener {
        fun onItemClick(item: FAQItem)
    }
}
