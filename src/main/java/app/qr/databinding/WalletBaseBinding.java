/*
 * Declares the shared shape of a wallet location row binding: six view references, a view model, a
 * LocationModel summary and a position. Its abstract setters are implemented by a subclass, which
 * records each change and triggers rebinding.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.walletmodule.wallet.WalletViewModel;

import galvetro.LocationModel;

public abstract class WalletBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final TextViewPlain titleText;

    public final TextViewPlain subtitleText;

    public final TextViewPlain valueText;

    public final TextViewPlain amountText;

    public WalletViewModel viewModel;

    public LocationModel summary;

    public int position;

    /**
     * Only six views are kept; linearImg, linearLocation and tvTotalIncome are accepted but not
     * stored here.
     */
    public WalletBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, LinearLayout linearImg, LinearLayout linearLocation, LinearLayout rootLayout, TextViewPlain titleText, TextViewPlain subtitleText, TextViewPlain valueText, TextViewPlain amountText, TextViewPlain tvTotalIncome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.amountText = amountText;
    }

    public abstract void setSummary(LocationModel summary);

    public abstract void setPosition(int position_);

    public abstract void setViewModel(WalletViewModel viewModel);
}
