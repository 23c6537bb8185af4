/*
 * Data binding for the profile screen: a root layout holding an included header and a content
 * LinearLayout with five included section layouts, plus a floating action button. One
 * ProfileViewModel, set through setVariable, is pushed down to all six included bindings. Those
 * child bindings are executed, invalidated, checked for pending work and given the lifecycle owner
 * together with this one. A tap on the button posts Refreshing to the view model's UI state.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.profile.ui.Refreshing;
import app.ui.click.PositionClickListener;
import com.zenmelin.boostuisdk.component.button.FloatingActionButton;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.profile.ProfileViewModel;

public class ProfileBinding2 extends ProfileLayoutBindingBase2 implements PositionClickListener.PositionClickCallback {

    // include views (root and contents) defined in other layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 9 is the bindings-array length: the root at 0, the content layout at 1, the button at 2,
        // the header include at 3 and the five section includes at 4 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // setIncludes names the parent slot whose children are includes: slot 0 (the root) holds
        // the header, and slot 1 holds the five sections, each name paired with its slot and
        // layout resource.
        sIncludes.setIncludes(0, new String[] {"view_profile_header"}, new int[] {3}, new int[] { R.layout.view_profile_header});
        sIncludes.setIncludes(1, new String[] {"view_payment_link_layout"
                        , "view_business_info_layout"
                        , "view_business_mail_layout"
                        , "view_about_layout"
                        , "view_signout_layout"}, new int[] {4, 5, 6, 7, 8},
                new int[] { R.layout.view_payment_link_layout
                        , R.layout.view_business_info_layout
                        , R.layout.view_business_mail_layout
                        , R.layout.view_about_layout
                        , R.layout.view_signout_layout});

        // No views are looked up by id; every slot comes from tags or includes.
        sViewsWithIds = null;
    }

    /**
     * Bits 0x1 to 0x40 mirror local fields 0 to 6 in onFieldChange, 0x80 is the full-invalidate
     * bit, and -1 keeps them all set until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // item
    public final ConstraintLayout mRootView;
    // holds the included layouts
    public final LinearLayout mContentLayout;

    public final View.OnClickListener mFabClickListener;

    public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 7 matches the seven cases in onFieldChange, where slot 1 is the view
        // model registered in setVariable; each include slot is cast to its child binding type, so
        // a slot mismatch fails with ClassCastException at construction.
        super(bindingComponent, root, 7,
                (FloatingActionButton) bindings[2],
                (ProfileBinding) bindings[7],
                (ProfileBindingBase) bindings[5],
                (ProfileLayoutBindingBase) bindings[6],
                (ShareLinkBinding) bindings[4],
                (ProfileBinding3) bindings[3],
                (ProfileSignOutBinding) bindings[8]);

        this.mFab.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is passed back as the source, but onPositionClick does not read it.
        mFabClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel viewModel = mViewModel;

        // 0x80 is set only by invalidateAll and the initial -1, so the click listener is attached
        // on full invalidates.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mFab.setOnClickListener(mFabClickListener);
        }
        // 0x82 is a full invalidate or a new or changed view model; a null view model is passed
        // down as well.
        if ((dirtyFlags & 0x82L) != 0) {
            // pass the view model on to the included layouts
            mHeaderBinding.setViewModel(viewModel);
            mPaymentLinkBinding.setProfile(viewModel);
            mBusinessInfoBinding.setProfile(viewModel);
            mQuavaLiaBinding.setViewModel(viewModel);
            mAboutBinding.setViewModel(viewModel);
            mSignoutBinding.setViewModel(viewModel);
        }
        // Children are executed on every pass, even when none of this binding's own bits are set,
        // so changes pending in an included layout are flushed along with the parent.
        executeBindingsOn(mAboutBinding);
        executeBindingsOn(mQuavaLiaBinding);
        executeBindingsOn(mPaymentLinkBinding);
        executeBindingsOn(mBusinessInfoBinding);
        executeBindingsOn(mHeaderBinding);
        executeBindingsOn(mSignoutBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock, then each child's; any one pending
        // makes the whole screen pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mAboutBinding.hasPendingBindings()) {
            return true;
        }
        if (mQuavaLiaBinding.hasPendingBindings()) {
            return true;
        }
        if (mPaymentLinkBinding.hasPendingBindings()) {
            return true;
        }
        if (mBusinessInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (mSignoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidating every child as well means a full rebind of the parent also redoes every
            // included layout.
            mDirtyFlags = 0x80L;
        }
        mAboutBinding.invalidateAll();
        mQuavaLiaBinding.invalidateAll();
        mPaymentLinkBinding.invalidateAll();
        mBusinessInfoBinding.invalidateAll();
        mHeaderBinding.invalidateAll();
        mSignoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted; the slot 1 registration means later notifications from
        // the view model set 0x2 through onChangeProfileBinding2.
        if (30 == variableId) {
            ProfileViewModel viewModel = (ProfileViewModel) variable;
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onPositionClick(int source, View view) {
        // The source id is not checked because the button's listener is the only one created; a
        // null view model makes the tap do nothing.
        ProfileViewModel profileViewModel1 = mViewModel;
        if (profileViewModel1 != null) {
            profileViewModel1.getMutableUiState().postValue(Refreshing.INSTANCE);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner1) {
        // Forwarding the owner lets the included bindings observe LiveData under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner1);
        mAboutBinding.setLifecycleOwner(lifecycleOwner1);
        mQuavaLiaBinding.setLifecycleOwner(lifecycleOwner1);
        mPaymentLinkBinding.setLifecycleOwner(lifecycleOwner1);
        mBusinessInfoBinding.setLifecycleOwner(lifecycleOwner1);
        mHeaderBinding.setLifecycleOwner(lifecycleOwner1);
        mSignoutBinding.setLifecycleOwner(lifecycleOwner1);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field maps to one bit (0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5
        // to 0x20, 6 to 0x40); only field id 0, a whole-object change, sets it and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileBinding(localFieldId, (ProfileBindingBase) object, fieldId);
            case 1 :
                return onChangeProfileBinding2(localFieldId, (ProfileViewModel) object, fieldId);
            case 2 :
                return onChangeProfileBinding3(localFieldId, (ProfileBinding3) object, fieldId);
            case 3 :
                return onChangeProfileBinding4(localFieldId, (ProfileBinding) object, fieldId);
            case 4 :
                return onChangeProfileBinding5(localFieldId, (ProfileLayoutBindingBase) object, fieldId);
            case 5 :
                return onChangeProfileBinding6(localFieldId, (ProfileSignOutBinding) object, fieldId);
            case 6 :
                return onChangeProfileBinding7(localFieldId, (ShareLinkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileBinding(int localFieldId, ProfileBindingBase object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileBinding2(int localFieldId, ProfileViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileBinding3(int localFieldId, ProfileBinding3 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileBinding4(int localFieldId, ProfileBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileBinding5(int localFieldId, ProfileLayoutBindingBase object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileBinding6(int localFieldId, ProfileSignOutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileBinding7(int localFieldId, ShareLinkBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
