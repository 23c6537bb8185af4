/*
 * Abstract business info binding that holds the root RelativeLayout, an optional included
 * TwoInputBindingBase and the bindable BusinessInfoViewModel. The constructor keeps the root and
 * the include from the views it is passed. When the include is present, it registers the include
 * as a contained binding, so the include's rebind requests are routed through this binding.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.businessinfo.BusinessInfoViewModel;

public abstract class BusinessInfoBinding extends ViewDataBinding {

    @Nullable
    public final TwoInputBindingBase contentBinding;
    @NonNull
    public final RelativeLayout rootLayout;

    @Bindable
    public BusinessInfoViewModel viewModel;

    public BusinessInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout _dummy0,
                                  TextViewPlain tvBusinessContact, TextViewPlain tvBusinessContactLabel, TextViewPlain tvBusinessEmail, TextViewPlain tvBusinessEmailLabel, TextViewPlain tvEdit, TwoInputBindingBase _dummy1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = (RelativeLayout) _dummy0;
        this.contentBinding = (TwoInputBindingBase) _dummy1;
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
    }

    /**
     * Implemented by BusinessInfoBindingImpl, which registers the model for change callbacks,
     * stores it, and requests a rebind.
     */
    public abstract void setViewModel( BusinessInfoViewModel viewModel);
}
