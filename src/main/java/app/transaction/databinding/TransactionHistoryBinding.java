/*
 * Binding for a layout whose root is a swipe-refresh container holding a list. It maps the two
 * views, tags itself on the root and schedules a first pass. executeBindings() only clears the
 * dirty flags, so it writes nothing to the views.
 */
package app.transaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmelin.boostuisdk.component.list.RecyclerView;
import com.zenmelin.transaction.R;
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel;

public class TransactionHistoryBinding extends TransactionHistoryBindingBase {

    /**
     * Maps the list's view id to slot 1; slot 0 is the root. Filled once in the static block.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with bit 2, the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public TransactionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Receives the views mapped once by the public constructor
    private TransactionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Local field count 1 covers the single id 0 handled in onFieldChange().
        super(bindingComponent, root, 1, (RecyclerView) views[1],
                (SwipeRefreshLayout) views[0]);
        this.swipeRefresh.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() reports true until the next executeBindings() clears this bit.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                TransactionHistoryViewModel viewModel = (TransactionHistoryViewModel) object;
                // Slot 0 sets bit 1 only for fieldId 0. Every other case reports no change, so no
                // rebind is requested.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean result = true;
        // Accepts only variable id 30, casting its object to TransactionHistoryViewModel; any
        // other id returns false.
        if (30 != variableId)
            result = false;
        else {
            TransactionHistoryViewModel viewModel = (TransactionHistoryViewModel) object;

        }
        return result;
    }

    static {
        viewIds.put(R.id.rv_transaction_history, 1);
    }
}
