/*
 * Binds a statement view model onto a header row that holds an icon and an arrow. The icon is
 * shown only while the view model's paged history list holds at least one item. executeBindings()
 * follows that LiveData through observable slot 1, so a new list value toggles the icon. A click
 * on the arrow posts SuccessState and a click on the icon posts MaintenanceState to the view
 * model's status events. Both listeners are created once and attached on a full rebind.
 */
package app.transaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory;
import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.transaction.R;
import com.zenmelin.transaction.views.statements.StatementViewModel;

import app.ui.listener.PositionClickListener;
import app.transaction.statement.state.MaintenanceState;
import app.transaction.statement.state.SuccessState;

/**
 * Dirty bits: 1 means the view model changed, 2 means the pagedHistories LiveData changed, 4 means
 * full rebind. executeBindings() also ORs in 8 or 16 from the emptiness check, but those bits are never read.
 */
public class StatementHeaderBindingImpl extends StatementHeaderBinding implements PositionClickListener.Callback {

    /**
     * Maps views that have ids but no binding expressions to binding slots 3 and 4, so mapBindings
     * can place them in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public final View.OnClickListener mboundView1;

    public final View.OnClickListener mboundView2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_transaction_history_label, 3);
        sparseIntArray.put(R.id.v_divider_th, 4);
    }

    public StatementHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private StatementHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // A field count of 2 reserves slot 0 for the view model and slot 1 for the pagedHistories
        // LiveData.
        super(dataBindingComponent, view, 2, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1], (TextViewPlain) bindings[3], (View) bindings[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries its callback id. Ids 1 and 2 must match the cases in
        // onItemClick(), and executeBindings() gives 2 to the icon and 1 to the arrow.
        this.mboundView1 = new PositionClickListener(this, 1);
        this.mboundView2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override // app.ui.listener.PositionClickListener.Callback
    public final void onItemClick(int callbackId, View view) {
        // Id 1 falls through to the SuccessState post at the end, id 2 posts MaintenanceState, and
        // any other id does nothing. With no view model set, a click does nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                StatementViewModel statementViewModel = this.mStatementViewModel;
                if (statementViewModel != null) {
                    // postValue hands the value to the main thread instead of setting it at once,
                    // so observers see it after this call returns.
                    statementViewModel.getStatusEvents().postValue(MaintenanceState.INSTANCE);
                    return;
                }
                return;
            }
            return;
        }
        StatementViewModel statementViewModel2 = this.mStatementViewModel;
        if (statementViewModel2 != null) {
            statementViewModel2.getStatusEvents().postValue(SuccessState.INSTANCE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StatementViewModel statementViewModel = this.mStatementViewModel;
        // 0 is View.VISIBLE, so the icon shows unless the emptiness check below changes it.
        int iconVisibility = 0;
        long changedFlags = dirtyFlags & 7;
        if (changedFlags != 0) {
            PagedList<DailySettlementHistory> histories = null;
            LiveData<PagedList<DailySettlementHistory>> pagedHistories = statementViewModel != null ? statementViewModel.getPagedHistories() : null;
            // Registering on every pass keeps slot 1 on the current view model's LiveData. A new
            // list value then comes back through onFieldChange() as bit 2.
            updateLiveDataRegistration(1, pagedHistories);
            if (pagedHistories != null) {
                histories = pagedHistories.getValue();
            }
            // A missing view model, a null LiveData value and an empty list all count as size 0. A
            // list of 3 items leaves the icon VISIBLE, while none hides it.
            boolean isEmpty = (histories != null ? histories.size() : 0) == 0;
            if (changedFlags != 0) {
                dirtyFlags |= isEmpty ? 16L : 8L;
            }
            if (isEmpty) {
                iconVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Visibility is written on any of bits 1, 2 or 4, so both a view model swap and a new
            // list value update the icon.
            this.iconView.setVisibility(iconVisibility);
        }
        // Listeners are attached only when bit 4 is set, which means after invalidateAll(). They
        // keep working across view model swaps because they read the field at click time.
        if ((dirtyFlags & 4) != 0) {
            this.iconView.setOnClickListener(this.mboundView2);
            this.arrowView.setOnClickListener(this.mboundView1);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, maps to bit 1 and slot 1, the LiveData, maps to bit 2. Only
        // property id 0 counts for either slot.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // app.transaction.databinding.StatementHeaderBinding
    public void setStatementViewModel(StatementViewModel statementViewModel) {
        // Registering slot 0 drops any listener on the previous view model, so only the current
        // one can set bit 1.
        updateRegistration(0, statementViewModel);
        this.mStatementViewModel = statementViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // 30 is the only variable id this layout accepts. Any other id returns false.
        if (30 != variableId) {
            return false;
        }
        setStatementViewModel((StatementViewModel) value);
        return true;
    }
}
