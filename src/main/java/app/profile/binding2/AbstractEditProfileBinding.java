/*
 * Declares the binding shape for the edit-profile screen. It exposes public final handles on the
 * cancel and save buttons and on the username, phone number and email inputs, plus the current
 * EditProfileViewModel. EditProfileBindingImpl passes the located views up through the constructor
 * and implements setViewModel to attach the model and schedule a rebind.
 */
package app.profile.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayout;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.editprofile.EditProfileViewModel;

public abstract class AbstractEditProfileBinding extends ViewDataBinding {
    public final SecondaryButton btnCancel;
    public final PrimaryButton btnSave;
    public final TextInputEdittext etEmail;
    public final TextInputEdittext etPhoneNumber;
    public final TextInputEdittext etUsername;
    /**
     * Holds the model last passed to setViewModel. It is null until one is set, and the subclass
     * reads it both when binding and when handling clicks.
     */
    public EditProfileViewModel mViewModel;

    /**
     * Receives views already located in the inflated layout. The three edit-text arguments arrive
     * in the order username, phone number, email. The local field count goes to the
     * ViewDataBinding base for change tracking.
     */
    public AbstractEditProfileBinding(Object bindingComponent, View root, int localFieldCount, SecondaryButton btn_cancel, PrimaryButton btn_save, TextInputEdittext et_username, TextInputEdittext et_phone_number, TextInputEdittext et_email, TextInputLayout til_email, com.google.android.material.textfield.TextInputLayout til_mobile, TextInputLayout til_username, TextViewPlain tv_email_label, TextViewPlain tv_mobile_label, TextViewPlain tv_username_label) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btn_cancel;
        this.btnSave = btn_save;
        this.etUsername = et_username;
        this.etPhoneNumber = et_phone_number;
        this.etEmail = et_email;
    }

    public abstract void setViewModel(EditProfileViewModel editProfileViewModelVar);
}
