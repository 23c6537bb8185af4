/*
 * Declares the primary button handle of a request detail layout and the shared FAQ view model
 * slot. FaqRequestDetailBindingImpl fills the slot through setVariable and uses it to build the
 * button's click listener.
 */
package app.support.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.support.view.history.FAQSharedViewModel;

public abstract class FaqPrimaryButtonBinding extends ViewDataBinding {

    @NonNull
    public final PrimaryButton button;
    /**
     * Public and mutable. Assigning it directly skips the dirty flag, so the button's listener is
     * not rebuilt.
     */
    public FAQSharedViewModel viewModel;

    public FaqPrimaryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PrimaryButton button
        , RecyclerView lvComments
        , TextViewPlain tvDateCreated
        , TextViewPlain tvRequestStatus
        , TextViewPlain tvRequestSubject
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
