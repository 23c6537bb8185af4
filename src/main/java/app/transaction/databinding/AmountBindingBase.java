package app.transaction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.transaction.views.transaction.TransactionViewModel;

/**
 * Base for the amount row: expand icon, location icon (arrowView), amount and outlet name views, plus
 * the viewModel, amount and outletName variables. tvCurrency is accepted but not kept.
 */
public abstract class AmountBindingBase extends ViewDataBinding {
    public final ImageView locationIcon;
    public final ImageView arrowView;
    public final TextViewPlain amountView;
    public final TextViewPlain outletNameView;
    public TransactionViewModel viewModel;
    public String amount;
    public String outletName;

    public AmountBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView locationIcon, ImageView locationIcon1, TextViewPlain amountView,
            TextViewPlain tvCurrency, TextViewPlain outletNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationIcon = locationIcon;
        this.arrowView = locationIcon1;
        this.amountView = amountView;
        this.outletNameView = outletNameView;
    }

    public abstract void setViewModel(TransactionViewModel viewModel);

    public abstract void setAmount(String amount);

    public abstract void setOutletName(String outletName);
}
