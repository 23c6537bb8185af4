/*
 * Abstract binding base for an image layout; its constructor forwards only the component, root and
 * observed-field count to ViewDataBinding.
 */
package app.transaction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;

public abstract class ImageBinding extends ViewDataBinding {

    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
