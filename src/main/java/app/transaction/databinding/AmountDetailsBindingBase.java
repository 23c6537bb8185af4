/*
 * Abstract base for a binding whose layout has an action button and two plain text views. A
 * subclass supplies the mapped views and defines setViewModel(). TransactionBinding calls
 * setViewModel() on its statement top section on full rebinds and when the view model changes.
 */
package app.transaction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.base.button.FloatingActionButtonBase;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.transaction.views.transaction.TransactionViewModel;

public abstract class AmountDetailsBindingBase extends ViewDataBinding {

    public final FloatingActionButtonBase actionButton;

    public final TextViewPlain amountView;

    public final TextViewPlain detailView;

    public TransactionViewModel viewModel;

    public abstract void setViewModel(TransactionViewModel viewModel);

    /**
     * Hands the local field count to ViewDataBinding and stores the three views the subclass has
     * already mapped.
     */
    public AmountDetailsBindingBase(Object component, View root, int localFieldCount, FloatingActionButtonBase actionButton, TextViewPlain amountView, TextViewPlain detailView) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.amountView = amountView;
        this.detailView = detailView;
    }
}
