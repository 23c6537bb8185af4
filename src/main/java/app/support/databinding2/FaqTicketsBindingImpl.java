/*
 * Binds the floating action button of a ticket list layout to the shared FAQ view model. The
 * button gets one final PositionClickListener created in the constructor, and it is attached only
 * on a full refresh (bit 0x2). The model is not captured, since onClick2 reads the current
 * viewModel field when it runs. Setting or changing the model marks bit 0x1, which keeps
 * hasPendingBindings true until the next pass but updates no view.
 */
package app.support.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmelin.support.R;
import com.zenmelin.support.view.history.FAQSharedViewModel;

import faq.listener.PositionClickListener;

public class FaqTicketsBindingImpl extends FaqFabBinding implements PositionClickListener.ClickCallback {

    public final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set until invalidateAll in the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textViewHeading, 2);
        sViewsWithIds.put(R.id.llNoItemsMessage, 3);
        sViewsWithIds.put(R.id.lvMyTickets, 4);
    }

    public FaqTicketsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FaqTicketsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.zenmelin.boostuisdk.component.button.FloatingActionButton) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (com.zenmelin.boostuisdk.component.list.RecyclerView) bindings[4]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[2]
        );
        this.fab.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Assigned before invalidateAll, so the final field is set before any rebind is requested.
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 29 is accepted. A value of another type fails the cast, and passing null drops
        // the observation of the old model.
        if (29 == variableId) {
            com.zenmelin.support.view.history.FAQSharedViewModel ViewModel = (com.zenmelin.support.view.history.FAQSharedViewModel) variable;
            updateRegistration(0, ViewModel);
            this.viewModel = ViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FAQSharedViewModel) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole view model
    private boolean onChangeViewModel(FAQSharedViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the mask under the lock, so a concurrent setVariable is either seen now or left
        // pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 alone, from a new model, skips this, because the listener never holds the model
        // and needs no reattaching.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(this.callback);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.zenmelin.support.view.history.FAQSharedViewModel viewModel = this.viewModel;



        // Ignores sourceId and the clicked view, and does nothing while no model is set, so clicks
        // before setVariable are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.getStoragePermissionStatus();
        }
    }
    /**
     * Set once in the constructor and reused on every pass.
     */
    public final View.OnClickListener callback;

}
