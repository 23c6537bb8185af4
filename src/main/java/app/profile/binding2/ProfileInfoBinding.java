/*
 * Binds a profile row whose root layout is clickable: a click posts Failure.INSTANCE into the view
 * model's mutable UI state. mCallback wraps this binding in a PositionClickListener with position
 * 1, and onPositionClick handles the click. Bit 1 marks a new or changed view model and bit 2 a
 * full invalidation. The click listener is attached only when bit 2 is set, since the handler
 * reads viewModel at click time rather than capturing it.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.profile.ProfileViewModel;

import app.ui.click.PositionClickListener;
import app.profile.ui.Failure;

public class ProfileInfoBinding extends ProfileBindingBase implements PositionClickListener.PositionClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @Nullable
    public final View.OnClickListener mCallback;

    static {
        // The business info text view fills slot 1; slot 0 is the root layout.
        sViewsWithIds.put(R.id.tvBusinessInfo, 1);
    }

    public ProfileInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProfileInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local slot, used by the view model in setProfile.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (TextViewPlain) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll so that the first pass has a listener to attach.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        ProfileViewModel profileViewModel = this.viewModel;
        // With no view model, the click is ignored.
        boolean hasViewModel = profileViewModel != null;
        if (hasViewModel) {
            // postValue schedules the value for the main thread instead of setting it at once.
            profileViewModel.getMutableUiState().postValue(Failure.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 attaches the listener. A view model change (bit 1) alone leaves the existing
        // listener in place, and that listener reads the new model when the row is clicked.
        if ((2 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so this binding's own flags alone decide.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ProfileViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(ProfileViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (30 != variableId) {
            return false;
        }
        setProfile((ProfileViewModel) variable);
        return true;
    }

    @Override
    public void setProfile(@Nullable ProfileViewModel profile) {
        // Registers the model in slot 0, so a whole-object change reaches onChangeViewModel and
        // sets bit 1.
        updateRegistration(0, profile);
        this.viewModel = profile;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
