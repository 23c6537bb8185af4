package app.profile.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.edittext.TextInputEditTextBox;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayout;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayoutBox;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class AddressFormBindingBase extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable slots ViewDataBinding sets aside for this
     * binding, and BusinessAddressBinding2 passes 1; the view arguments are cast by the subclass
     * from its bindings array.
     */
    public AddressFormBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  SecondaryButton btnDismiss,
                                  PrimaryButton btnUpdate,
                                  TextInputEdittext etAddress1,
                                  TextInputEdittext etAddress2,
                                  TextInputEdittext etCity,
                                  TextInputEdittext etCountry,
                                  TextInputEdittext etPostcode,
                                  TextInputEditTextBox etSearchAddress,
                                  TextInputEdittext etState,
                                  TextInputLayout tilAddress1,
                                  TextInputLayout tilAddress2,
                                  TextInputLayout tilCity,
                                  TextInputLayout tilCountry,
                                  TextInputLayout tilPostcode,
                                  TextInputLayoutBox tilSearchAddress,
                                  TextInputLayout tilState,
                                  TextViewPlain tvAddress1Label,
                                  TextViewPlain tvAddress2Label,
                                  TextViewPlain tvCityLabel,
                                  TextViewPlain tvCountryLabel,
                                  TextViewPlain tvPostcodeLabel,
                                  TextViewPlain tvSearchLabel,
                                  TextViewPlain tvStateLabel) {
        super(bindingComponent, root, localFieldCount);
    }

}
