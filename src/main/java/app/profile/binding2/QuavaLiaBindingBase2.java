package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.QuavaLia;

/**
 * Base binding that holds the business mail variable and the parent layout. Subclasses fill
 * mQuavaLia through setVariable.
 */
public abstract class QuavaLiaBindingBase2 extends ViewDataBinding {

    public QuavaLia mQuavaLia;
    public final LinearLayout parentLayout;

    public QuavaLiaBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout parentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parentLayout = parentLayout;
    }
}
