/*
 * Keeps a password input and the view model's currentPassword LiveData in step in both directions.
 * executeBindings copies the LiveData value into the input whenever the view model or the LiveData
 * changes. On a full rebind it attaches a text watcher that writes each edit back with setValue.
 * The LiveData is observed as local field 1, so a write from the watcher comes back as a field
 * change and a rebind. TextViewBindingAdapter.setText leaves the input alone when the text is
 * already equal, which keeps that round trip from looping or moving the cursor.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Two-way binding of the password field to currentPassword. Bits: 0x1 view model, 0x2
 * currentPassword, 0x4 full rebind.
 */
public class ResetPasswordBinding extends ResetPasswordBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Writes text typed into the password field back into the view model
    public InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the current text as a String. With no view model, or with a
            // null LiveData, the edit is dropped. setValue runs on the main thread here, because
            // the watcher is called from the view.
            String text = TextViewBindingAdapter.getTextString(ResetPasswordBinding.this.passwordInput);
            ResetPasswordViewModel resetPasswordViewModel = ResetPasswordBinding.this.mResetPasswordViewModel;
            if (resetPasswordViewModel != null) {
                MutableLiveData<String> confirmPassword = resetPasswordViewModel.getCurrentPassword();
                if (confirmPassword != null) {
                    confirmPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvTitlePassword, 2);
        sViewsWithIds.put(R.id.txtInputLayoutPassword, 3);
    }

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the container at 0, the password input at 1, and the title and input layout
        // at 2 and 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The inflated views are mapped by index before the base constructor receives them
    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextInputEdittext) bindings[1], (LinearLayout) bindings[0]
                , (TextViewPlain) bindings[2], (TextInputLayout) bindings[3]
        );
        this.container.setTag(null);
        this.passwordInput.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordViewModel resetPasswordViewModel = this.mResetPasswordViewModel;
        // resetPasswordViewModel.confirmPassword.getValue()
        String resetPasswordViewModelConfirmPasswordGetValue;

        // Any of the three bits reads the value again. Example: typing "ab" sets the LiveData to
        // "ab", and its observer sets 0x2. This pass then calls setText with "ab", which the
        // adapter skips as unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
                // resetPasswordViewModel != null ? resetPasswordViewModel.confirmPassword : null
                LiveData<String> resetPasswordViewModelConfirmPassword = resetPasswordViewModel != null ? resetPasswordViewModel.getCurrentPassword() : null;
                // Registering again moves the observer to the current view model's LiveData. A
                // null view model unregisters field 1.
                updateLiveDataRegistration(1, resetPasswordViewModelConfirmPassword);
                resetPasswordViewModelConfirmPasswordGetValue = resetPasswordViewModelConfirmPassword != null ? resetPasswordViewModelConfirmPassword.getValue() : null;
        } else {
                resetPasswordViewModelConfirmPasswordGetValue = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, resetPasswordViewModelConfirmPasswordGetValue);
        }
        // The watcher is attached only on a full rebind. It reads the view model on each edit, so
        // replacing the view model needs no new watcher.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordTextWatcher);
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
     * fieldId 0 means the whole source changed. Any other id is ignored and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResetPasswordViewModel((ResetPasswordViewModel) object, fieldId);
            case 1 :
                return onChangeResetPasswordViewModelConfirmPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModel(ResetPasswordViewModel ResetPasswordViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModelConfirmPassword(MutableLiveData<String> ResetPasswordViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 30 is the binding variable id of the view model
        if (30 == variableId) {
            setResetPasswordViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model as field 0, sets 0x1 and notifies property 30. The rebind that
     * follows reads currentPassword from the new view model and moves the observer there.
     */
    @Override
    public void setResetPasswordViewModel(ResetPasswordViewModel ResetPasswordViewModel) {
            updateRegistration(0, ResetPasswordViewModel);
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
