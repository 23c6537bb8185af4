/*
 * Adapter that shows one header row above the statements, binding it to the shared statement view
 * model so the header reads its values from there.
 */
package f.a.h.h.statements.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BindingViewHolder
import app.transaction.databinding.StatementHeaderBinding
import com.zenmelin.transaction.R
import com.zenmelin.transaction.views.statements.StatementViewModel

class StatementHeaderAdapter(val viewModel: StatementViewModel) : RecyclerView.Adapter<StatementHeaderAdapter.StatementHeaderHolder>() {
    override fun onBindViewHolder(holder: StatementHeaderHolder, position: Int) {
        holder.binding.setStatementViewModel(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementHeaderHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_statement_header, parent, false)
        return StatementHeaderHolder(view)
    }

    /**
     * Always one item, so exactly one header row is shown whatever the data; onBindViewHolder
     * ignores the position.
     */
    override fun getItemCount(): Int {
        return 1
    }

    class StatementHeaderHolder(view: View) : BindingViewHolder<StatementHeaderBinding>(view)
}
