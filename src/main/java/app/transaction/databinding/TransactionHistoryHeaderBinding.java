/*
 * Declares the header views and the view model setter that TransactionHistoryHeaderBindingImpl
 * implements. The root layout and icon are fixed at construction.
 */
package app.transaction.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel;

public abstract class TransactionHistoryHeaderBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final ConstraintLayout rootLayout;

    /**
     * The implementation's setter writes this field, and the icon click reads it when the click
     * happens.
     */
    public TransactionHistoryViewModel mTransactionHistoryViewModel;

    /**
     * labelView and dividerView are accepted but not stored in fields.
     */
    public TransactionHistoryHeaderBinding(Object bindingComponent, View view, int fieldCount, ConstraintLayout rootLayout, ImageView iconView, TextViewPlain labelView, View dividerView) {
        super(bindingComponent, view, fieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }

    public abstract void setTransactionHistoryViewModel(TransactionHistoryViewModel transactionHistoryViewModel);
}
