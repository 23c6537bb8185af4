/*
 * Abstract footer binding whose constructor receives the footer image view and the address and
 * date text views with their labels. It passes only the binding component, root and local field
 * count on to ViewDataBinding.
 */
package app.profile.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class ProfileFooterBinding extends ViewDataBinding {

    public ProfileFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tvEditFooter,
                                   TextViewPlain tvAddress, TextViewPlain tvAddressLabel, TextViewPlain tvDateCreated,
                                   TextViewPlain tvDateCreatedLabel, TextViewPlain tvDateUpdated, TextViewPlain tvDateUpdatedLabel) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
