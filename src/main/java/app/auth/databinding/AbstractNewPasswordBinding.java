/*
 * Base binding for a set-new-password layout. It stores the submit button, the password input, its
 * TextInputLayout and a bindable NewPasswordViewModel. It drops the row, label and toolbar-title
 * views its constructor also receives.
 */
package app.auth.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayout;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.merchant.view.forgotpassword.NewPasswordViewModel;

public abstract class AbstractNewPasswordBinding extends ViewDataBinding {

    @Bindable
    public NewPasswordViewModel viewModel;

    @NonNull
    public final PrimaryButton submitButton;
    @NonNull
    public final TextInputEdittext passwordInput;
    /**
     * This TextInputLayout comes from the UI library's edittext package, not the Material class
     * the login binding uses, so the two are not interchangeable.
     */
    @NonNull
    public final TextInputLayout passwordLayout;

    public AbstractNewPasswordBinding(Object obj, View view, int localFieldCount
            , PrimaryButton submitButton
            , TextInputEdittext passwordInput
            , LinearLayout linearPassword
            , TextViewPlain tvNewPassword
            , TextViewPlain tvTitlePassword
            , TextViewPlain toolbarTitle
            , TextInputLayout passwordLayout
    ) {
        // NewPasswordBindingImpl passes 3 here, one slot per observable it may register.
        super(obj, view, localFieldCount);
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }
}
