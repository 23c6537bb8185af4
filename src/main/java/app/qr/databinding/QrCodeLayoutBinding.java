/*
 * Declares the views and the view model that QrCodeBinding fills and reads, keeping three of the
 * views its constructor receives.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.walletmodule.qr.staticqr.QrCodeViewModel;

/**
 * Abstract binding for the QR code layout; the implementation is {@link QrCodeBinding}.
 */
public abstract class QrCodeLayoutBinding extends ViewDataBinding {

    /**
     * Set by QrCodeBinding.setVariable. While it is null, taps do nothing and the images get a
     * null LiveData.
     */
    public QrCodeViewModel viewModel;

    public final ImageView imageView;
    public final ConstraintLayout containerLayout;

    public final TextViewPlain presentText;

    /**
     * spam is passed to the parent as the number of observed local fields. cardView,
     * constraintLayout, the RelativeLayout named containerLayout, constraintLayout1 and topText
     * are not kept; the containerLayout field is filled from container instead.
     */
    public QrCodeLayoutBinding(Object binder, View view, int spam, CardView cardView, ImageView bottomView,
                               ConstraintLayout constraintLayout, RelativeLayout containerLayout, ConstraintLayout constraintLayout1,
                               ConstraintLayout container,
                               TextView topText, TextViewPlain presentText) {

        super(binder, view, spam);
        this.imageView = bottomView;
        this.containerLayout = container;
        this.presentText = presentText;
    }
}
