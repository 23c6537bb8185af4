package app.wallet.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.qr.databinding.QuavaLiaItemBinding
import f.a.j.i.viewholder.QuavaLiaClickListener
import f.a.j.i.viewholder.RoundedOutlineProvider
import f.a.j.i.viewholder.RoundedViewHolder
import com.zenmelin.apisdk.repository.data.remote.model.LatestEmail
import com.zenmelin.walletmodule.R
import com.zenmelin.walletmodule.wallet.WalletViewModel

/**
 * QuavaLiaAdapter binds a list of [LatestEmail] items
 * to the item_announcement.xml layout through data binding.
 *
 * An item is only bound when both its business mail and its id are present.
 */
class QuavaLiaAdapter(
    private val viewModel: WalletViewModel,
    private val emails: ArrayList<LatestEmail>?,
    private var context: Context?
) : RecyclerView.Adapter<RoundedViewHolder>() {

    /**
     * A null list throws here instead of reporting zero items, so the adapter must be given a
     * list.
     */
    override fun getItemCount(): Int {
        return emails?.size!!
    }

    /**
     * Binds one row and wires its card tap to a QuavaLiaClickListener carrying the mail id and
     * business mail.
     */
    override fun onBindViewHolder(holder: RoundedViewHolder, position: Int) {
        val quavaLia = emails?.get(position)?.quavaLia
        val id = emails?.get(position)?.id

        // The holder is bound only when both the business mail and the id are non-null.
        // Otherwise it is cleared so it does not keep whatever it showed before.
        if (quavaLia == null || id == null) {
            holder.binding.setBusinessMails(null)
            holder.binding.cardView.setOnClickListener(null)
            holder.binding.executePendingBindings()
        }
        quavaLia?.let { settings ->
            id?.let {
                holder.binding.setBusinessMails(settings)
                holder.binding.thumbnailView.outlineProvider = RoundedOutlineProvider(holder)
                // Clipping to the rounded outline is what gives the image its rounded corners.
                // Without it the outline only affects the shadow.
                holder.binding.thumbnailView.clipToOutline = true
                holder.binding.cardView.setOnClickListener(
                    QuavaLiaClickListener(
                        viewModel,
                        it,
                        context!!,
                        quavaLia
                    )
                )
                // Applies the binding now rather than on the next frame, so a recycled row never
                // shows its old mail.
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundedViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the view itself.
        val view = DataBindingUtil.inflate<QuavaLiaItemBinding>(
            layoutInflater,
            R.layout.item_announcement,
            parent,
            false
        )
        return RoundedViewHolder(view)
    }
}
