/*
 * Binds the share-link row so a tap on its container reaches the ProfileViewModel. The model is
 * set through setViewModel or setVariable, watched in observed slot 0, and raises bit 0; bit 1 is
 * the full-rebind bit. executeBindings attaches the click listener only on a full rebind, so model
 * changes clear the flags without touching any view. The click handler reads the model at tap
 * time, so a model set after binding is the one that receives the event.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmelin.profile.R;
import com.zenmelin.profile.views.profile.ProfileViewModel;

import app.ui.click.PositionClickListener;
import app.profile.ui.Hidden;

/**
 * A click on the share container posts Hidden.INSTANCE to viewModel.mutableUiState. The view model is
 * observed only to mark it dirty, since no view shows its data.
 */
public class ShareLinkBindingImpl extends ShareLinkBinding implements PositionClickListener.PositionClickCallback {

    /**
     * The text view takes slot 1; the container is slot 0 of the two-slot array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvShareLink, 1);
    }

    // variables
    @Nullable
    public final View.OnClickListener clickListener;
    // state
    public long mDirtyFlags = -1L;

    public ShareLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ShareLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot, used for viewModel.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[1]
        );
        this.shareContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Called after the listener is created, because the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone makes executeBindings attach the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        // Moves slot 0's observation from the old model to this one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProfileViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ProfileViewModel ViewModel, int fieldId) {
        // Only fieldId 0 raises bit 0. Other property ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int callbackId, @Nullable View view) {
        // localize variables for thread safety
        ProfileViewModel viewModel = this.viewModel;
        // callbackId and view are not read. A null model makes the tap do nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // postValue queues the state for the main thread instead of setting it immediately.
            viewModel.getMutableUiState().postValue(Hidden.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A model change (0x1) does not match this mask, so only construction or invalidateAll
        // attach the listener again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.shareContainer.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
