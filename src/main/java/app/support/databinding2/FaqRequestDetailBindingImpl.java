/*
 * Wires the primary button of a request detail layout to the shared FAQ view model. Setting the
 * model, or a change the model reports, marks bit 0x1, and executeBindings then attaches a
 * ClickHandler that posts ClosedState to the model's UI state. Bit 0x2 is the full refresh that
 * invalidateAll sets from the constructor. The handler is created once and reused, and later
 * passes only swap its model reference.
 */
package app.support.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.zenmelin.support.R;
import com.zenmelin.support.view.history.FAQSharedViewModel;

import app.support.history.event.ClosedState;

public class FaqRequestDetailBindingImpl extends FaqPrimaryButtonBinding {

    public final LinearLayout mboundView0;
    /**
     * Cached listener kept across passes so that rebinding does not allocate a new one. It stays
     * null until a pass sees a non-null view model.
     */
    public ClickHandler mViewModelClickAndroidViewViewOnClickListener;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvRequestSubject, 2);
        sViewsWithIds.put(R.id.tvRequestStatus, 3);
        sViewsWithIds.put(R.id.tvDateCreated, 4);
        sViewsWithIds.put(R.id.lvComments, 5);
    }

    public FaqRequestDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FaqRequestDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setVariable fills through
        // updateRegistration.
        super(bindingComponent, root, 1
                , (com.zenmelin.boostuisdk.component.button.PrimaryButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[4]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[3]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[2]
        );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones value the field starts with, leaving only the refresh bit 0x2.
            mDirtyFlags = 0x2L;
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
        if (29 == variableId) {
            com.zenmelin.support.view.history.FAQSharedViewModel ViewModel = (com.zenmelin.support.view.history.FAQSharedViewModel) variable;
            // Moves observation from the old model to the new one in slot 0, so later changes come
            // back through onFieldChange.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaqRequestDetailBindingImpl.ClickHandler viewModelClickAndroidViewViewOnClickListener = null;
        FAQSharedViewModel viewModel = this.viewModel;

        // 0x3 covers both the model bit and the refresh bit, so either a new model or
        // invalidateAll rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the local listener stays null, and the setOnClickListener call
                // below removes the button's click listener.
                if (viewModel != null) {
                    viewModelClickAndroidViewViewOnClickListener = (mViewModelClickAndroidViewViewOnClickListener == null) ? (mViewModelClickAndroidViewViewOnClickListener = new ClickHandler()) : mViewModelClickAndroidViewViewOnClickListener;
                    viewModelClickAndroidViewViewOnClickListener.value = viewModel;

            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        public FAQSharedViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this handler is attached, because executeBindings
            // attaches it only after assigning a non-null model.
            this.value.getUiState().postValue(ClosedState.INSTANCE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
