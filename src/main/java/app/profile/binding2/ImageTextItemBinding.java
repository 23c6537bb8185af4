/*
 * Abstract base for a card row binding with an image and two texts. It passes only the binding
 * component, root view and observed-field count to ViewDataBinding and keeps no view fields
 * itself.
 */
package app.profile.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , TextViewPlain tvDesc
            , TextViewPlain tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
