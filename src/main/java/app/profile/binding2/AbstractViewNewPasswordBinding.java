/*
 * Declares the binding shape for the new-password part of the reset-password screen: the
 * new-password input, its containing LinearLayout and the ResetPasswordViewModel shared with the
 * parent binding.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractViewNewPasswordBinding extends ViewDataBinding {
    public final TextInputEdittext etNewPassword;
    public final LinearLayout container;
    public ResetPasswordViewModel mViewModel;

    public AbstractViewNewPasswordBinding(Object bindingComponent, View root, int localFieldCount, TextInputEdittext et_new_password, LinearLayout container, TextViewPlain tvTitleNewPassword, TextInputLayout txtInputLayoutPassword) {
        super(bindingComponent, root, localFieldCount);
        this.etNewPassword = et_new_password;
        this.container = container;
    }

    /**
     * ResetPasswordBindingImpl calls this from its own executeBindings whenever its model changes
     * or it fully refreshes, so the child gets the parent's model.
     */
    public abstract void setViewModel(ResetPasswordViewModel resetPasswordViewModelVar);
}
