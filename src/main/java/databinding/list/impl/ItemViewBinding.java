/*
 * Abstract base for list item bindings; it holds the current item and lifecycle owner as untyped
 * values for subclasses to set.
 */
package databinding.list.impl;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemViewBinding extends ViewDataBinding {

    public Object item;
    public Object lifecycleOwner;

    public ItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
