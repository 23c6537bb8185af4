/*
 * Abstract base for profile bindings that keeps the root LinearLayout and the ProfileViewModel.
 * Subclasses supply setProfile, which ProfileInfoBinding also calls from setVariable.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.profile.ProfileViewModel;

public abstract class ProfileBindingBase extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public ProfileViewModel viewModel;

    public ProfileBindingBase(Object _bindingComponent, View view_id, int _localFieldCount,
                              LinearLayout root, TextViewPlain textView) {
        super(_bindingComponent, view_id, _localFieldCount);
        rootLayout = root;
    }

    /**
     * Implementations store the model and schedule a rebind; null is allowed.
     */
    public abstract void setProfile(@Nullable ProfileViewModel profile);
}
