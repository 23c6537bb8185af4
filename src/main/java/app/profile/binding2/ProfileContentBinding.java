/*
 * Abstract profile content binding that composes three optional included bindings (business info,
 * business address and footer) plus a bindable BusinessInfoViewModel. Each include is stored in
 * its field. Each non-null include is registered through setContainedBinding, so its rebind
 * requests are routed through this binding, and a null include is simply kept as null.
 */
package app.profile.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.profile.views.businessinfo.BusinessInfoViewModel;

public abstract class ProfileContentBinding extends ViewDataBinding {

    @Nullable
    public final BusinessAddressBinding businessAddressBinding;

    @Nullable
    public final BusinessInfoBinding businessInfoBinding;

    @Nullable
    public final ProfileFooterBinding footerBinding;

    @Bindable
    public BusinessInfoViewModel viewModel;

    public ProfileContentBinding(Object _bindingComponent, View _root, int _localFieldCount, BusinessInfoBinding businessInfoBinding, BusinessAddressBinding businessAddressBinding, ProfileFooterBinding footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);

        this.businessInfoBinding = businessInfoBinding;
        if ( businessInfoBinding!= null) {
            setContainedBinding(this.businessInfoBinding);
        }

        this.businessAddressBinding = businessAddressBinding;
        if ( businessAddressBinding!= null) {
            setContainedBinding(this.businessAddressBinding);
        }

        this.footerBinding = footerBinding;
        if ( footerBinding!= null) {
            setContainedBinding(this.footerBinding);
        }
    }
}
