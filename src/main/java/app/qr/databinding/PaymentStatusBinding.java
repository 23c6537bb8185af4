/*
 * Declares the base type of a payment status binding. It has six final widget fields, set once by
 * the constructor, and four mutable variables (status, view model, reference, amount) that a
 * subclass fills and applies. Status, reference and amount have abstract setters; no setter for
 * the view model is declared here.
 */
package app.qr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.walletmodule.receipt.PaymentStatusViewModel;

public abstract class PaymentStatusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final SecondaryButton secondaryButton;
    /**
     * Nullable, like the reference and amount; the abstract setters accept null.
     */
    public String mStatus;
    public PaymentStatusViewModel mViewModel;
    @NonNull
    public final TextViewPlain titleText;
    @NonNull
    public final TextViewPlain descriptionText;
    @NonNull
    public final TextViewPlain dateText;
    public String mReference;
    public String mAmount;

    public PaymentStatusBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView statusIcon, PrimaryButton primaryButton, SecondaryButton secondaryButton,
                                TextViewPlain titleText, TextViewPlain descriptionText, TextViewPlain dateText) {
        // localFieldCount is handed to the base class, which sizes its table of observed fields
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.statusIcon = statusIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
    }

    public abstract void setStatus(@Nullable String status);

    public abstract void setReference(@Nullable String reference);

    public abstract void setAmount(@Nullable String amount);

}
