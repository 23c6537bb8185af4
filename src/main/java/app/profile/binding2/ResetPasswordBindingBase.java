/*
 * Base for the password binding. It keeps the password input and its container, and holds the view
 * model that subclasses set through setResetPasswordViewModel and read while binding.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ResetPasswordBindingBase extends ViewDataBinding {

    public final TextInputEdittext passwordInput;
    public final LinearLayout container;

    public ResetPasswordViewModel mResetPasswordViewModel;

    /**
     * The title and input layout views are accepted but not stored here.
     */
    public ResetPasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEdittext passwordInput, LinearLayout container, TextViewPlain tvTitlePassword
        , TextInputLayout txtInputLayoutPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.container = container;
    }
    /**
     * ResetPasswordBinding stores the value in mResetPasswordViewModel and requests a rebind.
     */
    public abstract void setResetPasswordViewModel(ResetPasswordViewModel resetPasswordViewModel);
}
