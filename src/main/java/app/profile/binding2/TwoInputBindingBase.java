/*
 * Passes only the binding component, the root and the local field count to ViewDataBinding. The
 * two inputs, two input layouts and two labels given to the constructor are not stored, so this
 * base exposes no view fields.
 */
package app.profile.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayout;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class TwoInputBindingBase extends ViewDataBinding {

    public TwoInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEdittext enterFirstName, TextInputEdittext enterLastName
        , TextInputLayout firstNameInputLayout, TextInputLayout lastNameInputLayout
        , TextViewPlain tvFirstNameInput, TextViewPlain tvLastNameInput) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
