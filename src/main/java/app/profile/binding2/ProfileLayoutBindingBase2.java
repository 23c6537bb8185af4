/*
 * Abstract base that holds the profile screen's floating action button, its six included child
 * bindings and the bindable ProfileViewModel, for a subclass to fill and use. The constructor
 * stores each child and registers it with setContainedBinding, so a child's rebind request goes to
 * this parent. The parent then runs the children from its own executeBindings, as ProfileBinding2
 * does.
 */
package app.profile.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.FloatingActionButton;
import com.zenmelin.profile.views.profile.ProfileViewModel;

/**
 * Base binding of the profile screen: a floating action button and the included section layouts.
 */
public abstract class ProfileLayoutBindingBase2 extends ViewDataBinding {
    @Bindable
    public ProfileViewModel mViewModel;

    @NonNull
    public final FloatingActionButton mFab;

    @NonNull
    public final ProfileBinding mHeaderBinding;

    @NonNull
    public final ProfileBindingBase mPaymentLinkBinding;

    @NonNull
    public final ProfileLayoutBindingBase mBusinessInfoBinding;

    @NonNull
    public final ShareLinkBinding mQuavaLiaBinding;

    @NonNull
    public final ProfileBinding3 mAboutBinding;

    @NonNull
    public final ProfileSignOutBinding mSignoutBinding;

    public ProfileLayoutBindingBase2(Object bindingComponent, View root, int localFieldCount,
                                     FloatingActionButton fab, ProfileBinding headerBinding,
                                     ProfileBindingBase paymentLinkBinding,
                                     ProfileLayoutBindingBase businessInfoBinding,
                                     ShareLinkBinding quavaLiaBinding,
                                     ProfileBinding3 aboutBinding,
                                     ProfileSignOutBinding signoutBinding) {
        // localFieldCount is passed straight through; ProfileBinding2 passes 7.
        super(bindingComponent, root, localFieldCount);
        this.mFab = fab;
        this.mHeaderBinding = headerBinding;
        // Each child is linked right after it is stored, so its rebind requests are routed through
        // this parent from the start.
        setContainedBinding(this.mHeaderBinding);
        this.mPaymentLinkBinding = paymentLinkBinding;
        setContainedBinding(this.mPaymentLinkBinding);
        this.mBusinessInfoBinding = businessInfoBinding;
        setContainedBinding(this.mBusinessInfoBinding);
        this.mQuavaLiaBinding = quavaLiaBinding;
        setContainedBinding(this.mQuavaLiaBinding);
        this.mAboutBinding = aboutBinding;
        setContainedBinding(this.mAboutBinding);
        this.mSignoutBinding = signoutBinding;
        setContainedBinding(this.mSignoutBinding);
    }


}
