/*
 * Wires a transaction history view model to a header whose icon posts Completed to the view
 * model's state when it is clicked. executeBindings() only attaches the single click listener on a
 * full rebind. The setter records the view model, registers it in slot 0 and asks for a rebind.
 */
package app.transaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.transaction.R;
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel;

import app.ui.listener.PositionClickListener;
import app.transactionhistory.state.Completed;

/**
 * Dirty bits: 1 means the view model changed, 2 means full rebind. executeBindings() acts only on bit 2, so
 * swapping the view model redraws nothing. A click reads the field at click time.
 */
public class TransactionHistoryHeaderBindingImpl extends TransactionHistoryHeaderBinding implements PositionClickListener.Callback {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public final View.OnClickListener mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Places the label and divider, which have ids but no expressions, in binding slots 2 and
        // 3 of the array of 4.
        sparseIntArray.put(R.id.tv_transaction_history_label, 2);
        sparseIntArray.put(R.id.v_divider_th, 3);
    }

    public TransactionHistoryHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private TransactionHistoryHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // A field count of 1 reserves slot 0 for the view model.
        super(dataBindingComponent, view, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextViewPlain) bindings[2], (View) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Callback id 1 is passed, but onItemClick() ignores the id, so any click reaches the same
        // post.
        this.mboundView1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.ui.listener.PositionClickListener.Callback
    public final void onItemClick(int callbackId, View view) {
        // With no view model set, the click is dropped.
        TransactionHistoryViewModel transactionHistoryViewModel = this.mTransactionHistoryViewModel;
        if (transactionHistoryViewModel != null) {
            transactionHistoryViewModel.getState().postValue(Completed.INSTANCE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll(), so the listener is attached once after each full
        // invalidation.
        if ((dirtyFlags & 2) != 0) {
            this.iconView.setOnClickListener(this.mboundView1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Here 2 is the full-rebind bit, while 1 belongs to the view model. That differs from
            // the other bindings, where full rebind is 4.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property id 0 on slot 0 sets bit 1. That bit never leads to a visible change
        // because executeBindings() checks only bit 2.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.transaction.databinding.TransactionHistoryHeaderBinding
    public void setTransactionHistoryViewModel(TransactionHistoryViewModel transactionHistoryViewModel) {
        // The registration replaces any listener on the previous view model in slot 0.
        updateRegistration(0, transactionHistoryViewModel);
        this.mTransactionHistoryViewModel = transactionHistoryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // Any id other than 30 is refused with false.
        if (30 != variableId) {
            return false;
        }
        setTransactionHistoryViewModel((TransactionHistoryViewModel) value);
        return true;
    }
}
