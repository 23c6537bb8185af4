/*
 * Binding for the profile about row, whose container LinearLayout posts Success to the bound
 * ProfileViewModel's UI state when clicked. Construction maps two views, creates one click
 * listener with position 1 and calls invalidateAll; the first executeBindings then attaches that
 * listener to the container. setViewModel stores the model in mViewModel, which the click handler
 * reads at click time.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.profile.ui.Success;
import app.ui.click.PositionClickListener;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.profile.ProfileViewModel;

public class ProfileAboutBindingImpl extends ProfileBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAbout, 1);
    }

    public final View.OnClickListener mCallback;

    public long mDirtyFlags = -1;

    public ProfileAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the container and slot 1 is the tvAbout view listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProfileAboutBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (TextViewPlain) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 drives listener attachment in executeBindings, while bit 1 only records view
            // model changes.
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
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        // Registration in slot 0 routes the model's change callbacks through onFieldChange to
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Construction leaves 0x2, so the listener is attached on the first pass. A setViewModel
        // on its own sets 0x1, and 0x1 & 0x2 is 0, so the listener stays as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfileViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // The position is not checked, because this binding creates only the position 1 listener.
        // The field is read once, so the null check and the post use the same model.
        ProfileViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.getMutableUiState().postValue(Success.INSTANCE);
        }
    }
}
