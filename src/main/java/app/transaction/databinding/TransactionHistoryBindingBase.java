/*
 * Abstract base that keeps the two views mapped by TransactionHistoryBinding, the list and its
 * swipe-refresh container, as final public fields set once in the constructor.
 */
package app.transaction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmelin.boostuisdk.component.list.RecyclerView;

public abstract class TransactionHistoryBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public TransactionHistoryBindingBase(Object component, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
