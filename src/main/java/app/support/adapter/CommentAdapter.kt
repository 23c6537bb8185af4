/*
 * Displays a list of support comments, with each row styled by whether its author is an agent.
 * Rows come from item_comments and are bound through a CommentHolder. On bind, the comment's
 * author id is looked up in the supplied users list, and the result decides the background, name
 * and icon visibility. The holder then lays out and fills three attachment slots. The comments and
 * users lists are used as given, so the users list needs an entry for every comment author.
 */
package app.support.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.livedata.SingleLiveEvent
import app.support.adapter.holder.CommentHolder
import app.support.databinding2.MessageItemBinding
import com.zenmelin.support.R
import java.text.SimpleDateFormat
import zendesk.support.CommentResponse
import zendesk.support.User

class CommentAdapter(
    comments: List<CommentResponse>,
    context: Context,
    users: List<User>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val comments: List<CommentResponse>
    private var context: Context
    private var users: List<User>
    private val event: CommentEvent = CommentEvent()

    class CommentEvent {
        init {
            // The event instance is created but never kept.
            SingleLiveEvent<Int>()
        }
    }


    init {
        this.comments = comments
        this.context = context
        this.users = users
    }


    override fun getItemCount(): Int {
        return comments.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CommentHolder
        val comment: CommentResponse = comments.get(position)
        val context: Context = context
        val users = users
        val binding = holder.binding
        binding.tvMessage.text = comment.body
        // Formats the creation time as day, short month and 12-hour time with an AM/PM marker; for
        // example, 3 March at 14:05 gives 3 Mar 02:05 PM in an English locale. The date view is
        // then hidden.
        val formatter = SimpleDateFormat("d MMM hh:mm aaa")
        binding.tvDate.text = formatter.format(comment.createdAt)
        binding.tvDate.visibility = View.GONE
        var user: User? = null
        // Linear scan that stops at the first user whose id equals the author id; a null author id
        // leaves user null.
        val authorId: Long? = comment.authorId
        if (authorId != null) {
            for (item in users) {
                if (item.id != null && item.id == authorId) {
                    user = item
                    break
                }
            }
        }

        // Agents get the colorBgAgent background, their name and the boost icon; everyone else
        // gets a transparent background and no name.
        if (user!!.isAgent) {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBgAgent))
            binding.tvName.text = user.name
            binding.tvName.visibility = View.VISIBLE
            binding.tvNameInitials.visibility = View.GONE
            binding.boostIcon.visibility = View.VISIBLE

        } else {
            binding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.tvName.visibility = View.GONE
            binding.tvNameInitials.visibility = View.GONE
            binding.tvNameInitials.visibility = View.VISIBLE
            binding.boostIcon.visibility = View.GONE
        }


        holder.setWeightLayout(binding.attachment1)
        holder.setWeightLayout(binding.attachment2)
        holder.setWeightLayout(binding.attachment3)

        // Indexes 0, 1 and 2 are passed, one for each of the three attachment views laid out
        // above.
        holder.bindAttachment(comment, 0)
        holder.bindAttachment(comment, 1)
        holder.bindAttachment(comment, 2)

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: MessageItemBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_comments,
            parent,
            false
        )

        return CommentHolder(binding)
    }
}
