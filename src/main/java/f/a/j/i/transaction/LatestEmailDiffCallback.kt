/*
 * Gives DiffUtil the rules for comparing two LatestEmail lists. Two entries are the same item when
 * their id matches. A matched pair counts as unchanged only if its subject and read values both
 * match.
 */
package f.a.j.i.transaction

import androidx.recyclerview.widget.DiffUtil
import com.zenmelin.apisdk.repository.data.remote.model.LatestEmail

class LatestEmailDiffCallback (private val oldList: List<LatestEmail> , private val newList: List<LatestEmail>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList!!.size
    }

    override fun getNewListSize(): Int {
        return newList!!.size
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // The base implementation returns null, so DiffUtil sends no partial payload and rebinds
        // the whole row on a content change.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList!![oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Destructuring binds by the data class's component order, so reordering LatestEmail's
        // constructor would silently compare different fields.
        val (_, subject, read) = oldList!![oldItemPosition]
        val (_, newSubject, newRead) = newList[newItemPosition]
        return read == newRead && subject == newSubject
    }
}
