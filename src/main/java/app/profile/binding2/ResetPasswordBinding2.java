/*
 * Binds a new-password form: an edit text two-way bound to the model's newPassword, and three
 * requirement hints driven by hasMinLength, hasMixedCase and hasSpecialChar. setViewModel watches
 * the model in slot 3. executeBindings registers each LiveData in its own slot (0 hasMinLength, 1
 * newPassword, 2 hasMixedCase, 4 hasSpecialChar), so a change raises only that slot's bit and the
 * next pass refreshes just its view. Typing flows the other way, through passwordWatcher into
 * newPassword, whose change then rebinds the text. Bit 5 is the full-rebind bit and the only one
 * that installs the watcher.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmelin.boostuisdk.component.view.PasswordRequirementHint;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ResetPasswordBinding2 extends AbstractViewNewPasswordBinding {

    /**
     * Id-mapped views take slots 5 and 6 of the seven-slot array. Slots 0 to 4 hold the container,
     * the edit text and the three hints.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleNewPassword, 5);
        sViewsWithIds.put(R.id.txtInputLayoutPassword, 6);
    }

    // views
    @NonNull
    public final PasswordRequirementHint requirementHint1;
    @NonNull
    public final PasswordRequirementHint requirementHint2;
    @NonNull
    public final PasswordRequirementHint requirementHint3;
    // pushes the edited text back into viewModel.newPassword
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text. If the model or its newPassword LiveData is missing, the
            // edit is dropped.
            String value = TextViewBindingAdapter.getTextString(etNewPassword);
            ResetPasswordViewModel viewModel = ResetPasswordBinding2.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> newPassword = viewModel.getNewPassword();
                if (newPassword != null) {
                    // setValue delivers synchronously and must run on the main thread, where text
                    // watchers fire. The resulting newPassword change raises bit 1 and rebinds the
                    // text.
                    newPassword.setValue(value);
                }
            }
        }
    };
    // State
    public long mDirtyFlags = -1L;

    public ResetPasswordBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ResetPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed slots, numbered 0 to 4 as routed in onFieldChange.
        super(bindingComponent, root, 5
                , (com.zenmelin.boostuisdk.component.edittext.TextInputEdittext) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        );
        this.etNewPassword.setTag(null);
        this.container.setTag(null);
        this.requirementHint1 = (PasswordRequirementHint) bindings[2];
        this.requirementHint1.setTag(null);
        this.requirementHint2 = (PasswordRequirementHint) bindings[3];
        this.requirementHint2.setTag(null);
        this.requirementHint3 = (PasswordRequirementHint) bindings[4];
        this.requirementHint3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 5 alone matches every mask in executeBindings, so all views refresh and the
            // watcher is attached.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the viewModel variable id, and other ids return false.
        if (30 == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResetPasswordViewModel viewModel) {
        // Moves slot 3's observation to the new model before storing it.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n raises bit 1 << n. For example, slot 4 (hasSpecialChar) raises 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasMinLength((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassword((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasMixedCase((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((ResetPasswordViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelHasSpecialChar((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasMinLength(MutableLiveData<Boolean> ViewModelHasMinLength, int fieldId) {
        // Only fieldId 0 raises the bit. Other property ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(MutableLiveData<String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMixedCase(MutableLiveData<Boolean> ViewModelHasMixedCase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ResetPasswordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSpecialChar(MutableLiveData<Boolean> ViewModelHasSpecialChar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy, then zero, under the lock. A change during this pass raises a fresh bit for the
        // next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelNewPassword = null;
        LiveData<Boolean> viewModelHasMixedCase = null;
        LiveData<Boolean> viewModelHasSpecialChar = null;
        ResetPasswordViewModel viewModel = this.mViewModel;
        boolean viewModelHasSpecialCharGetValue = false;
        boolean viewModelHasMixedCaseGetValue = false;
        String viewModelNewPasswordGetValue = null;
        LiveData<Boolean> viewModelHasMinLength = null;
        boolean viewModelHasMinLengthGetValue = false;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x2a is bits 1, 3 and 5: newPassword changed, the model changed, or a full rebind.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                // Runs even when the model is null, so clearing the model also stops watching the
                // old LiveData.
                updateLiveDataRegistration(1, viewModelNewPassword);

                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.getValue()
                    viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                }
            }
            // 0x2c is bits 2, 3 and 5: hasMixedCase changed, the model changed, or a full rebind.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasMixedCase
                    viewModelHasMixedCase = viewModel.getHasMixedCase();
                }
                updateLiveDataRegistration(2, viewModelHasMixedCase);

                // read viewModel.hasMixedCase.getValue()
                viewModelHasMixedCaseGetValue = safeUnbox(viewModelHasMixedCase != null ? viewModelHasMixedCase.getValue() : null);
            }
            // 0x38 is bits 3, 4 and 5. A null LiveData or a null value unboxes to false through
            // safeUnbox, so the hint is set as not valid.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasSpecialChar
                    viewModelHasSpecialChar = viewModel.getHasSpecialChar();
                }
                updateLiveDataRegistration(4, viewModelHasSpecialChar);

                // read viewModel.hasSpecialChar.getValue()
                viewModelHasSpecialCharGetValue = safeUnbox(viewModelHasSpecialChar != null ? viewModelHasSpecialChar.getValue() : null);
            }
            // 0x29 is bits 0, 3 and 5. For example, if only hasMinLength changes, the flags are
            // 0x1, which matches only this mask, so only requirementHint1 is updated.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasMinLength
                    viewModelHasMinLength = viewModel.getHasMinLength();
                }
                updateLiveDataRegistration(0, viewModelHasMinLength);

                // read viewModel.hasMinLength.getValue()
                viewModelHasMinLengthGetValue = safeUnbox(viewModelHasMinLength != null ? viewModelHasMinLength.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // TextViewBindingAdapter.setText leaves the view unchanged when the text is equal.
            // Writing back the value passwordWatcher just pushed therefore neither resets the
            // cursor nor fires the watcher again.
            TextViewBindingAdapter.setText(this.etNewPassword, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on full rebinds. The three nulls mean no before, on or after callbacks,
            // only the change listener.
            TextViewBindingAdapter.setTextWatcher(this.etNewPassword, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.requirementHint1.setIsValid(viewModelHasMinLengthGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.requirementHint2.setIsValid(viewModelHasMixedCaseGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.requirementHint3.setIsValid(viewModelHasSpecialCharGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hasMinLength
        flag 1 (0x2L): viewModel.newPassword
        flag 2 (0x4L): viewModel.hasMixedCase
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.hasSpecialChar
        flag 5 (0x20L): null
    flag mapping end*/
}
