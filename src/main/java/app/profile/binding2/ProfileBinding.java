/*
 * Abstract profile row binding that keeps the container LinearLayout and a bindable
 * ProfileViewModel. Subclasses such as ProfileAboutBindingImpl fill mViewModel through
 * setViewModel and attach their click handling to container.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.profile.ProfileViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @Bindable
    public ProfileViewModel mViewModel;

    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextViewPlain tvAbout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel( ProfileViewModel mViewModel);

}
