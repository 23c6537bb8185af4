package app.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<out T : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The binding is created once per holder and reused on every rebind.
     */
    val binding: T = DataBindingUtil.bind<T>(view)!! // Explicitly call bind to throw an exception if the view is not a valid binding layout.
}
