/*
 * Binds a transaction amount row: the amount and outlet-name strings go to two text views, and a
 * click on the location icon posts an error state to the bound view model. Setters and model
 * callbacks only set bits in mDirtyFlags and call requestRebind. executeBindings later reads and
 * clears those bits under the same lock and updates only the views whose masks match.
 */
package app.transaction.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.transaction.R;
import com.zenmelin.transaction.views.transaction.TransactionViewModel;

import app.ui.listener.PositionClickListener;
import f.a.h.h.transaction.TransactionStateError;

public class AmountBinding extends AmountBindingBase implements PositionClickListener.Callback {

    /**
     * Views found by id rather than by binding tag, mapped to their slots in the array that
     * mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_location_icon, 4);
        sViewsWithIds.put(R.id.tv_currency, 5);
    }
    public final ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener mCallback2;

    public AmountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the super constructor.
    private AmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextViewPlain) bindings[2]
            , (TextViewPlain) bindings[5]
            , (TextViewPlain) bindings[1]
            );
        this.locationIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView.setTag(null);
        this.outletNameView.setTag(null);
        // Storing the binding on the root under the data-binding key lets the library find it
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the catch-all bit is set, because every mask in executeBindings includes 0x8,
            // so the next pass writes all views and attaches the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false and stores nothing.
        if (1 == variableId) {
            setAmount((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setViewModel((TransactionViewModel) variable);
        }
        else if (14 == variableId) {
            setOutletName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(java.lang.String amount) {
        this.amount = amount;
        synchronized(this) {
            // For example, with flags 0x2 the test 0x2 & 0xa is nonzero, so amountView is updated,
            // while 0x2 & 0xc and 0x2 & 0x8 are zero, so the other steps are skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TransactionViewModel viewModel) {
        // Registers the model as observed field 0, so its change notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in none of the masks in executeBindings, so a new model rebinds no view;
            // the model is read only when the icon is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOutletName(java.lang.String outletName) {
        this.outletName = outletName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TransactionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TransactionViewModel ViewModel, int fieldId) {
        // Only fieldId 0, the catch-all property id, marks the model dirty; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amount = this.amount;
        java.lang.String outletName = this.outletName;
        if ((dirtyFlags & 0x8L) != 0) {

            this.locationIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.amountView, amount);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.outletNameView, outletName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): amount
        flag 2 (0x4L): outletName
        flag 3 (0x8L): null
    flag mapping end*/


    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        // The model is read once into a local. With no model bound the click does nothing;
        // otherwise the error state is posted.
        TransactionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.getStateSource().postValue(TransactionStateError.INSTANCE);
        }
    }
}
