/*
 * Abstract base for the base_view binding; it adds nothing to ViewDataBinding beyond passing its
 * constructor arguments through.
 */
package databinding.list.impl;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

    public BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
