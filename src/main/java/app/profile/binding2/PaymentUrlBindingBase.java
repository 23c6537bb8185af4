/*
 * Base for a payment-URL binding. It keeps six of the views passed to its constructor as public
 * final fields and declares public fields for the binding variables. It also declares abstract
 * setters for the outlet list, the selected outlet id and the view-all flag. The other views
 * passed in (the no-permission frame, the menu rows, the labels and the input layouts) are
 * accepted but not stored.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.Outlet;
import com.zenmelin.apisdk.repository.data.remote.model.UserRoles;
import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayout;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.paymenturl.PaymentUrlViewModel;

import java.util.List;

public abstract class PaymentUrlBindingBase extends ViewDataBinding {

    public final PrimaryButton submitButton;
    public final TextInputEdittext firstInput;
    public final TextViewPlain titleText;
    public final EditTextPlain editText;
    public final TextInputEdittext secondInput;
    public final TextInputEdittext thirdInput;

    /**
     * These binding variables stay null until set. The three setters below are the only ones
     * declared here, so the view model and user roles fields have no setter in this class.
     */
    public PaymentUrlViewModel mPaymentUrlViewModel;
    public List<Outlet> mOutlets;
    public Integer mOutletId;
    public Boolean mViewAllOutlet;
    public UserRoles mUserRoles;

    public PaymentUrlBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , PrimaryButton submitButton, TextInputEdittext firstInput, TextViewPlain titleText
        , EditTextPlain editText, TextInputEdittext secondInput, TextInputEdittext thirdInput
        , FrameLayout flNoPermission
        , LinearLayout menuAccount, LinearLayout menuClosedWallets
        , LinearLayout menuRegistrationStatus, LinearLayout menuFeedback
        , TextViewPlain tvFirstNameInput
        , TextViewPlain tvAccountHeading , TextViewPlain tvAccountDescription
        , TextViewPlain tvLastNameInput , TextViewPlain txtClosedWalletsHeading
        , TextViewPlain txtClosedWalletsDescription , TextInputLayout firstNameInputLayout
        , com.google.android.material.textfield.TextInputLayout lastNameInputLayout
        , com.google.android.material.textfield.TextInputLayout editTextInputLayout) {
        // Only the binding component, the root and the local field count reach ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.titleText = titleText;
        this.editText = editText;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }
    /**
     * Implementations decide how each value is stored and whether setting it triggers a rebind.
     */
    public abstract void setOutlet(List<Outlet> outlets);
    public abstract void setOutletId(Integer outletId);
    public abstract void setViewAllOutlet(Boolean viewAllOutlet);
}
