/*
 * Binds a profile summary row to a ProfileViewModel. A badge is shown only while the view model's
 * unread mail count is above zero. A tap on the root layout posts Cancelled to the view model's
 * mutable UI state. The view model is observed as field 0 and the count LiveData as field 1; their
 * changes set bits 0x1 and 0x2, and 0x4 marks a full rebind. executeBindings reads the count again
 * whenever any of the three bits is pending.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;
import app.profile.ui.Cancelled;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.BadgeView;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.profile.ProfileViewModel;

public class ProfileSummaryBinding extends ProfileLayoutBindingBase implements PositionClickListener.PositionClickCallback {

    /**
     * ivMail goes to index 2 and linear to index 3. Index 0 is the root ConstraintLayout and index
     * 1 is the badge.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first, then replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final BadgeView badge;
    public final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.ivMail, 2);
        sViewsWithIds.put(R.id.linear, 3);
    }

    public ProfileSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The inflated views are mapped by index before the base constructor receives them
    private ProfileSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the view model at 0 and its unread count LiveData at 1.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2], (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.badge = (BadgeView) bindings[1];
        this.badge.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The only listener carries position 1, so the position is never checked. With no view model,
     * the tap does nothing.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        ProfileViewModel profile = this.viewModel;
        if (profile != null) {
            profile.getMutableUiState().postValue(Cancelled.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change arriving during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel profile = this.viewModel;
        // profile.getUnreadMailCount().getValue() > 0 ? View.VISIBLE : View.GONE
        int profileProgressValueInt0AndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                java.lang.Integer profileProgressValueInt0Integer = null;
                // profile != null ? profile.getUnreadMailCount() : null
                LiveData<Integer> profileProgress = profile != null ? profile.getUnreadMailCount() : null;
                // Registering again on each pass follows the current view model's LiveData. A null
                // view model leaves field 1 unobserved.
                updateLiveDataRegistration(1, profileProgress);
                if (profileProgress != null) {
                    profileProgressValueInt0Integer = profileProgress.getValue();
                }
                // read profile.getUnreadMailCount().getValue() > 0
                boolean profileProgressValueInt0 = (profileProgressValueInt0Integer != null ? profileProgressValueInt0Integer : 0) > 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(profileProgressValueInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                profileProgressValueInt0AndroidViewViewVISIBLEAndroidViewViewGONE = ((profileProgressValueInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // The click listener is attached only on a full rebind, since it reads the view model at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.badge.setVisibility(profileProgressValueInt0AndroidViewViewVISIBLEAndroidViewViewGONE);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks every binding as dirty
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * fieldId 0 means the whole source changed. Any other id returns false and triggers no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeProfileProgress((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(ProfileViewModel Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileProgress(MutableLiveData<Integer> ProfileProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 30 is routed through setProfile. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 30 is the binding variable id of the view model
        if (30 == variableId) {
            setProfile((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model as field 0, sets 0x1 and notifies property 30. Because 0x1 falls
     * inside the 0x7 mask, the rebind reads the count again from the new view model.
     */
    @Override
    public void setProfile(ProfileViewModel Profile) {
            updateRegistration(0, Profile);
        this.viewModel = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
