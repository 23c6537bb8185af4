/*
 * Abstract sign-out row binding that keeps the container LinearLayout and a bindable
 * ProfileViewModel. ProfileSignOutBindingImpl stores the model through setViewModel and attaches
 * its click listener to container.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.profile.ProfileViewModel;

public abstract class ProfileSignOutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @Bindable
    public ProfileViewModel mViewModel;

    public ProfileSignOutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextViewPlain tvSignOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel( ProfileViewModel mViewModel);

}
