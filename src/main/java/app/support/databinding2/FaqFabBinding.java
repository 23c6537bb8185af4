/*
 * Declares the floating action button handle of a ticket list layout and a slot for the shared FAQ
 * view model. FaqTicketsBindingImpl sets the model through setVariable and reads it when the
 * button is clicked.
 */
package app.support.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.FloatingActionButton;
import com.zenmelin.boostuisdk.component.list.RecyclerView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.support.view.history.FAQSharedViewModel;

public abstract class FaqFabBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;
    /**
     * Not final, because setVariable reassigns it on each call.
     */
    public FAQSharedViewModel viewModel;

    public FaqFabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fab
        , LinearLayout llNoItemsMessage
        , RecyclerView lvMyTickets
        , TextViewPlain textViewHeading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
    }
}
