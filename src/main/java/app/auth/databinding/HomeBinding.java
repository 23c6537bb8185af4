/*
 * Abstract binding for the home layout. It forwards the component, root and local field count to
 * ViewDataBinding and keeps the root ConstraintLayout as its only field.
 */
package app.auth.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public HomeBinding(Object _bindingComponent, View _root,
                       int _localFieldCount, ConstraintLayout rootLayout, View header,
                       BottomNavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
