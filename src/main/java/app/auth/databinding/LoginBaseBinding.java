/*
 * Abstract binding for the main login layout; it forwards the component, root and local field
 * count to ViewDataBinding.
 */
package app.auth.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {

    public LoginBaseBinding(Object _bindingComponent, View _root,
                            int _localFieldCount, View header) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
