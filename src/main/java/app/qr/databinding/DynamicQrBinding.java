/*
 * Binds a QR card layout by keeping references to four of the views it receives: the QR image and
 * three text views. It also has a public view model field that callers assign directly; the other
 * constructor arguments go no further than the superclass call.
 */
package app.qr.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrCodeViewModel;

public abstract class DynamicQrBinding extends ViewDataBinding {
    public final ImageView qrImage;

    public final TextViewPlain titleText;

    public final TextViewPlain subtitleText;

    public final TextViewPlain footerText;

    public DynamicQrCodeViewModel viewModel;

    /**
     * The mapping goes by parameter: headerTitle becomes titleText, headerSubTitle becomes
     * subtitleText and userName becomes footerText. The remaining views, including both
     * ConstraintLayout pairs, are not stored.
     */
    public DynamicQrBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardDefault, ConstraintLayout clDefault, ConstraintLayout clDefault1, ImageView btSetDefault, ImageView imageView9, ImageView ivMenu, ImageView qrImage, ConstraintLayout triamngleId, ConstraintLayout triamngleId1, TextViewPlain headerTitle, TextViewPlain headerSubTitle, TextViewPlain userMobileNumber, TextViewPlain userName, TextViewPlain userWalletNumber, TextViewPlain viewTab, View view3, View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrImage = qrImage;
        this.titleText = headerTitle;
        this.subtitleText = headerSubTitle;
        this.footerText = userName;
    }
}
