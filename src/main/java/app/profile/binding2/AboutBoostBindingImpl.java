/*
 * Concrete about-screen binding that wires two click targets to UI state changes on the bound view
 * model. Construction maps six views, builds two listeners with positions 1 and 2, and calls
 * invalidateAll, which marks bit 0x2 and requests a rebind; executeBindings then attaches the
 * listeners. Clicks arrive in onPositionClick, which reads the viewModel field at click time, so a
 * view model bound later is used without re-attaching anything. Setters, change callbacks and
 * executeBindings share mDirtyFlags and guard it with synchronized(this).
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import profile.aboutboost.state.AboutBoostErrorState;
import profile.aboutboost.state.AboutBoostLoadingState;
import app.ui.click.PositionClickListener;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.aboutboost.AboutBoostViewModel;

public class AboutBoostBindingImpl extends AboutBoostBinding implements PositionClickListener.PositionClickCallback{

    /**
     * Maps layout ids to fixed slots 3 to 5 of the array that mapBindings returns; the constructor
     * reads those slots back as tvAppVersion (3), tvPrivacyLabel (5) and tvTermsLabel (4).
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAppVersion, 3);
        sViewsWithIds.put(R.id.tvTermsLabel, 4);
        sViewsWithIds.put(R.id.tvPrivacyLabel, 5);
    }

    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public final LinearLayout containerLayout;

    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full invalidation; the initial -1 is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    public AboutBoostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 2 hold the container, contentLayout and rootLayout views, which are not
        // in sViewsWithIds, and 3 to 5 hold the ids listed there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AboutBoostBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1],
                (TextViewPlain) bindings[3],(TextViewPlain) bindings[5], (TextViewPlain) bindings[4]);

        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // The tags are cleared once the views are resolved into fields, and setRootTag records
        // this binding on the root view.
        setRootTag(root);
        // Positions 1 and 2 match the cases in onPositionClick; executeBindings gives position 1
        // to contentLayout and position 2 to rootLayout.
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        AboutBoostViewModel AboutBoostViewModel;
        // Example: a tap on contentLayout carries position 1 and posts AboutBoostLoadingState, and
        // a tap on rootLayout carries 2 and posts AboutBoostErrorState. When no view model is
        // bound, either tap does nothing.
        switch (position) {
            case 1:
                AboutBoostViewModel = this.viewModel;

                if (((AboutBoostViewModel != null) ? true : false)) {
                    AboutBoostViewModel.getMutableUiState().postValue(AboutBoostLoadingState.INSTANCE);
                }
                break;
            case 2:
                AboutBoostViewModel = this.viewModel;
                boolean hasViewModel = (AboutBoostViewModel != null);
                if (hasViewModel) {
                    AboutBoostViewModel.getMutableUiState().postValue(AboutBoostErrorState.INSTANCE);
                }
                break;
            default:
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 30 is handled. The model is registered in observable slot 0 so that its
        // change notifications reach onFieldChange, and the same id 30 is then notified to this
        // binding's observers.
        if (30 == variableId) {
            AboutBoostViewModel ViewModel = (AboutBoostViewModel) variable;
            updateRegistration(0, ViewModel);
            this.viewModel = ViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a flag set while the bindings run is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation. Trace: construction leaves 0x2, so the
        // first pass attaches them; a later setVariable adds only 0x1, and 0x1 & 0x2 is 0, so they
        // are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback2);
            this.contentLayout.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AboutBoostViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AboutBoostViewModel ViewModel, int fieldId) {
        // Field id 0 counts as a change of the whole view model. It only marks 0x1, which
        // executeBindings here does not test; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
