/*
 * Gives DiffUtil the rules for comparing two MiniStatementInfo lists. Rows with equal boostRefNo
 * are treated as one item. Such a pair is unchanged only when its second and third data-class
 * components, bound here as amount and description, both match.
 */
package f.a.j.i.tutorial

import androidx.recyclerview.widget.DiffUtil
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

class MiniStatementDiffCallback(private val oldList: List<MiniStatementInfo> , private val newList: List<MiniStatementInfo>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].boostRefNo == newList[newItemPosition].boostRefNo

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // These names follow the constructor's component order, not property names, so the
        // comparison shifts if MiniStatementInfo's fields are reordered.
        val (_, amount, description) = oldList[oldItemPosition]
        val (_, newAmount, newDescription) = newList[newItemPosition]
        return description == newDescription && amount == newAmount
    }

}
