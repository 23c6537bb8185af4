/*
 * Shows QrResultInfo entries as badge rows inflated from item_tutorial. Each row's badgeContainer
 * gets a TutorialItemClickListener that carries the entry, the view model and the adapter
 * position.
 */
package f.a.j.i.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.livedata.SingleLiveEvent
import app.qr.databinding.BadgeItemBinding
import app.qr.result.QrResultInfo
import com.zenmelin.walletmodule.R
import com.zenmelin.walletmodule.wallet.WalletViewModel
import f.a.j.i.viewholder.TutorialItemClickListener
import f.a.j.i.viewholder.TutorialViewHolder

class TutorialAdapter(private val viewModel: WalletViewModel, items: List<QrResultInfo>?,
                      private var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: List<QrResultInfo>? = items
    /**
     * Each adapter builds its own TutorialCache, so the SingleLiveEvent in pool is not shared
     * between adapters.
     */
    private val cache: TutorialCache = TutorialCache()


    /**
     * A null list throws here through !! instead of reporting zero rows.
     */
    override fun getItemCount(): Int = items?.size!!

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TutorialViewHolder
        // A null entry at this position leaves the row unbound and without a click listener.
        val mailModel = items?.get(position)

        viewHolder.let { t ->
            mailModel?.let {
                t.binding.setBadgeInfo(it)
                // The position is fixed when the row is bound and is passed unchanged to the click
                // target.
                t.binding.badgeContainer.setOnClickListener(TutorialItemClickListener(it, viewModel, position))
                t.binding.executePendingBindings()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: BadgeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_tutorial, parent, false)
        return TutorialViewHolder(itemView)
    }

    class TutorialCache() {
        val pool = SingleLiveEvent<QrResultInfo>()
    }


}
