/*
 * Tells DiffUtil how two snapshots of mailbox items differ: sizes come from the two lists,
 * identity from the id, and contents are checked only for pairs judged the same.
 */
package quavalia.list

import androidx.recyclerview.widget.DiffUtil
import com.zenmelin.apisdk.repository.data.remote.model.MailBoxes

class MailBoxesDiffCallback(
    private val oldList: List<MailBoxes>,
    private val newList: List<MailBoxes>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Compares the text and read flag components of both items
        val (_, oldText, oldRead) = oldList[oldItemPosition]
        val (_, newText, newRead) = newList[newItemPosition]
        // The first component is ignored, so a pair with the same id but a changed text or read
        // flag returns false and the row is rebound.
        return oldRead == newRead && oldText == newText
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
