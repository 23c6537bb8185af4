/*
 * Base type for the rooted-device screen binding. It only passes the component, root and local
 * field count to ViewDataBinding; the button, logo, margin and description views it receives are
 * not kept in fields.
 */
package databinding.app.impl;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class RootedDeviceBaseBinding extends ViewDataBinding {

    public RootedDeviceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   PrimaryButton primaryButton, ImageView appLogoView,
                                   LinearLayout appLogoMarginView, LinearLayout buttonMarginView,
                                   TextViewPlain descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
