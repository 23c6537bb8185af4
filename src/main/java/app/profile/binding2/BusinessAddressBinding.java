/*
 * Abstract binding for the business address block that exposes only the root LinearLayout. Its
 * constructor also takes the label and value text views for both address lines, city, postcode,
 * state and country, all of which BusinessAddressBindingImpl supplies from its mapped view array.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class BusinessAddressBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public BusinessAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout rootLayout, TextViewPlain tvAddress, TextViewPlain tvAddress1Label,
                                     TextViewPlain tvAddress2, TextViewPlain tvAddress2Label, TextViewPlain tvCity,
                                     TextViewPlain tvCityLabel, TextViewPlain tvCountry, TextViewPlain tvCountryLabel,
                                     TextViewPlain tvPostCode, TextViewPlain tvPostcodeLabel, TextViewPlain tvState,
                                     TextViewPlain tvStateLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = (LinearLayout) rootLayout;
    }
}
