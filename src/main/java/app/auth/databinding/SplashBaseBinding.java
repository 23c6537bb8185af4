/*
 * Abstract binding for the splash layout. It forwards the component, root and local field count to
 * ViewDataBinding, and receives the slogan view from ActivitySplashBinding.
 */
package app.auth.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class SplashBaseBinding extends ViewDataBinding {

    public SplashBaseBinding(Object _bindingComponent, View _root,
                             int _localFieldCount, TextViewPlain slogan) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
