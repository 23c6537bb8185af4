/*
 * Binds a set-new-password layout to a NewPasswordViewModel. setVariable stores the model in
 * observable slot 1 and marks bit 2; invalidateAll sets bit 8, and onFieldChange maps slots 0 to 2
 * to bits 1, 2 and 4. executeBindings reads and clears the flags and, on any set bit, releases
 * slots 0 and 2. On bits 1, 2 or 8 it enables the submit button and sets the input text to null,
 * and on bit 8 it attaches passwordWatcher to the input.
 */
package app.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayout;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.merchant.view.forgotpassword.NewPasswordViewModel;
import com.myboost.merchantapp.R;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public class NewPasswordBindingImpl extends AbstractNewPasswordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids without binding expressions fill indices 4 to 7 of the eight-view array.
        sViewsWithIds.put(R.id.tvTitleNewPassword, 4);
        sViewsWithIds.put(R.id.linear_password, 5);
        sViewsWithIds.put(R.id.tvTitlePassword, 6);
        sViewsWithIds.put(R.id.tvNewPassword, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Attached to passwordInput only on a full refresh (bit 8).
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(passwordInput);
            NewPasswordViewModel newPasswordViewModel = viewModel;
            if (newPasswordViewModel != null && newPasswordViewModel == null) {
                throw null;
            }
        }
    };
    /**
     * Bit 1 is slot 0, bit 2 the view model, bit 4 slot 2 and bit 8 a full refresh. -1 means all
     * dirty until the constructor's invalidateAll sets it to 8.
     */
    public long mDirtyFlags = -1L;

    public NewPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private NewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching onFieldChange cases 0 to 2. Index 0 is the root, 1 the
        // input layout, 2 the password field and 3 the button.
        super(bindingComponent, root, 3
                , (PrimaryButton) bindings[3]
                , (TextInputEdittext) bindings[2]
                , (LinearLayout) bindings[5]
                , (TextViewPlain) bindings[7]
                , (TextViewPlain) bindings[4]
                , (TextViewPlain) bindings[6]
                , (TextInputLayout) bindings[1]
        );
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean submitEnabled = false;
        // 15 covers all four bits.
        long dirtyAll = dirtyFlags & 15;
        if (dirtyAll != 0) {
            // Passing null to slots 0 and 2 drops any LiveData previously observed there, so it no
            // longer sets bits 1 or 4.
            updateLiveDataRegistration(0, null);
            updateLiveDataRegistration(2, null);
            submitEnabled = true;
        }
        // Mask 11 is bits 1, 2 and 8, so a change reported only through slot 2 (bit 4) skips this
        // block. Example: setVariable sets bit 2, and 2 & 11 is 2, so the button is enabled and
        // the text set to null; 2 & 8 is 0, so the watcher is not attached again.
        if ((dirtyFlags & 11) != 0) {
            View primaryButton = this.submitButton;
            Boolean passwordValid = submitEnabled;
            if (primaryButton != null) {
                if (passwordValid == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                primaryButton.setEnabled(passwordValid);
            }
            TextViewBindingAdapter.setText(this.passwordInput, null);
        }
        // Bit 8 only, so the watcher is attached once per invalidateAll.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Bit 8 alone satisfies masks 15, 11 and 8, so a full refresh runs every block.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow updateRegistration and updateLiveDataRegistration; fieldId 0 is a
        // whole-object change, and returning true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangePasswordValid((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModel((NewPasswordViewModel) object, fieldId);
            case 2:
                return onChangePasswordError((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePasswordValid(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(NewPasswordViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordError(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result;
        // Only variable id 30 is handled. The model is registered in slot 1, and bit 2 is marked
        // before the rebind request.
        if (30 != variableId) {
            result = false;
        } else {
            NewPasswordViewModel newPasswordViewModel = (NewPasswordViewModel) variable;
            updateRegistration(1, newPasswordViewModel);
            this.viewModel = newPasswordViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            this.notifyPropertyChanged(30);
            super.requestRebind();
            result = true;
        }
        return result;
    }
}
