/*
 * Abstract base that forwards the binding component, root and local field count to
 * ViewDataBinding; ProfileHostBinding passes its header view to it.
 */
package app.profile.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View header) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
