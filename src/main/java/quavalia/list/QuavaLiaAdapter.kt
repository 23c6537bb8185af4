/*
 * Shows mailbox items in a RecyclerView and keeps its own mutable list in step with new data
 * through a DiffUtil pass. It can also append a blank item at the end as a loading footer. Each
 * bound row gets its item and a click listener built from that item and the view model.
 */
package quavalia.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.profile.binding2.AbstractMailBoxItemBinding
import app.profile.quavalia.list.QuavaLiaClickListener
import app.profile.quavalia.list.QuavaLiaViewHolder

import com.zenmelin.apisdk.repository.data.remote.model.MailBoxes
import com.zenmelin.profile.R
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel

import java.util.LinkedList

class QuavaLiaAdapter(
    private val viewModel: QuavaLiaViewModel,
    private var context: Context?
): RecyclerView.Adapter<QuavaLiaViewHolder>() {

    init {
        this.context = context
    }

    /**
     * Starts empty and non-null, and updateItems changes this same list in place rather than
     * replacing it.
     */
    var items: MutableList<MailBoxes>? = LinkedList()
    var showLoadingFooter = false

    fun updateItems(items: List<MailBoxes>) {
        // The diff is computed before the list is cleared, because the callback reads this same
        // list as its old side; if items is null, nothing is diffed or dispatched.
        val diffResult = this.items?.let {
            DiffUtil.calculateDiff(MailBoxesDiffCallback(it, items))
        }
        this.items?.clear()
        this.items?.addAll(items)
        // Updates are dispatched only after the list holds the new data, so rebound rows read the
        // new items.
        diffResult?.dispatchUpdatesTo(this)
    }

    fun addLoadingFooter() {
        showLoadingFooter = true
        val mailBoxes = MailBoxes()
        // The footer is a default-constructed MailBoxes, so it counts in getItemCount and is bound
        // like any other item.
        items!!.add(mailBoxes)
        notifyItemInserted(items!!.size - 1)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // With five items and the flag set, position 4 gives LOADING (0) and positions 0 to 3 give
        // ITEM (1).
        return if (position == items?.size!! - 1 && showLoadingFooter) LOADING else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuavaLiaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AbstractMailBoxItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_business_mail,
            parent,
            false
        )
        return QuavaLiaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuavaLiaViewHolder, position: Int) {
        items?.get(position)?.let {
            holder.binding.setMailBoxes(it)
            holder.binding.root.setOnClickListener(QuavaLiaClickListener(it, viewModel))
            // Applies the binding at once, so a recycled row never shows the previous item's
            // values.
            holder.binding.executePendingBindings()
        }
    }

    companion object {
        private const val LOADING = 0
        private const val ITEM = 1
    }
}
