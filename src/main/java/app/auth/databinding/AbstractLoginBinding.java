/*
 * Base binding for a login layout. It keeps its button, two text inputs and their layouts, the
 * root ConstraintLayout, a title view and a bindable LoginViewModel. The constructor takes more
 * views than it stores: the username and password rows and the description and password labels are
 * accepted so the argument list matches the layout, then dropped.
 */
package app.auth.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.merchant.view.login.LoginViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractLoginBinding extends ViewDataBinding {

    @Bindable
    public LoginViewModel viewModel;

    @NonNull
    public final PrimaryButton loginButton;
    @NonNull
    public final TextInputEdittext usernameInput;
    @NonNull
    public final TextInputEdittext passwordInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextViewPlain titleView;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout passwordLayout;

    public AbstractLoginBinding(Object obj, View view, int localFieldCount
            , PrimaryButton loginButton
            , TextInputEdittext usernameInput
            , TextInputEdittext paaswordInput
            , LinearLayout linearUsername
            , LinearLayout linearPassword
            , ConstraintLayout rootLayout
            , TextViewPlain titleView
            , TextViewPlain tvDescription
            , TextViewPlain tvTitlePassword
            , TextViewPlain tvPassword
            , TextInputLayout usernameLayout
            , TextInputLayout passwordLayout
    ) {
        super(obj, view, localFieldCount);
        this.loginButton = loginButton;
        this.usernameInput = usernameInput;
        // The paaswordInput argument is stored as passwordInput, so callers must pass the password
        // field in the third view position.
        this.passwordInput = paaswordInput;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
    }
}
