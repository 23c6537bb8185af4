/*
 * Base type for the error screen binding. It holds the bindable values (view model, rooted flag,
 * title and text) that the subclass reads when binding, plus the two buttons and the description
 * view it updates. The logo and margin views passed to the constructor are accepted but not
 * stored.
 */
package databinding.app.impl;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.core.ui.ErrorViewModel;

public abstract class AbstractErrorBinding extends ViewDataBinding {

    public ErrorViewModel vm;
    /**
     * May be null; the subclass unboxes it so that null counts as false.
     */
    public Boolean rooted;
    public String messageTitle;
    public String messageText;
    public final SecondaryButton secondaryButton;
    public final PrimaryButton primaryButton;
    public final TextViewPlain descriptionView;

    public AbstractErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                SecondaryButton secondaryButton, PrimaryButton primaryButton,
                                ImageView appLogoView, LinearLayout appLogoMarginView,
                                LinearLayout buttonMarginView, TextViewPlain descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.descriptionView = descriptionView;
    }
}
