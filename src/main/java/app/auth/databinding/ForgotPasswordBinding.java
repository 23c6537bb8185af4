/*
 * Abstract binding for the forgot-password layout. It holds the submit button, the email input and
 * its TextInputLayout as final fields, plus a public ForgotPasswordViewModel field. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.auth.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.merchant.view.forgotpassword.ForgotPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    public final PrimaryButton submitButton;
    public final TextInputEdittext emailInput;
    public final TextInputLayout inputLayout;

    public ForgotPasswordBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, PrimaryButton submitButton,
                                 TextInputEdittext emailInput, LinearLayout linearLayout,
                                 TextViewPlain firstText, TextViewPlain secondText,
                                 TextViewPlain thirdText, TextInputLayout inputLayout) {
        // The local field count sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.inputLayout = inputLayout;
    }

    /**
     * Public and non-final, so it stays null until something assigns it.
     */
    public ForgotPasswordViewModel viewModel;

}
