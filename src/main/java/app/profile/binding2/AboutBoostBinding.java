/*
 * Declares the view fields and bindable view model of the about screen binding, which
 * AboutBoostBindingImpl fills. Its constructor passes the component, root and local field count to
 * ViewDataBinding. It keeps the two constraint layouts and the tvAppVersion view, which it stores
 * as tvTitle.
 */
package app.profile.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.aboutboost.AboutBoostViewModel;

public abstract class AboutBoostBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextViewPlain tvTitle;

    /**
     * Set by the subclass's setVariable and read at each click to post UI states, so it is null
     * until a view model is bound.
     */
    @Bindable
    public AboutBoostViewModel viewModel;

    public AboutBoostBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout _dummy0,
                                ConstraintLayout _dummy1, TextViewPlain tvAppVersion, TextViewPlain tvPrivacyLabel,
                                TextViewPlain tvTermsLabel) {
        super (_bindingComponent, _root, _localFieldCount);
        this.rootLayout = (ConstraintLayout) _dummy0;
        this.contentLayout = (ConstraintLayout) _dummy1;
        this.tvTitle = (TextViewPlain) tvAppVersion;
    }
}
