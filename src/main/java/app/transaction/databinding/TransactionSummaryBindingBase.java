/*
 * Abstract base that holds the view model field and declares setViewModel(), which
 * TransactionBinding calls on its transaction top section.
 */
package app.transaction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.transaction.views.transaction.TransactionViewModel;

public abstract class TransactionSummaryBindingBase extends ViewDataBinding {

    public TransactionViewModel viewModel;

    public abstract void setViewModel(TransactionViewModel viewModel);

    public TransactionSummaryBindingBase(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
