package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.QuavaLia;

/**
 * Holds the bound QuavaLia. The LinearLayout argument is not kept; subclasses store their own
 * views.
 */
public abstract class QuavaLiaBinding extends ViewDataBinding {
    @Bindable
    public QuavaLia quavaLia;

    public QuavaLiaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout _dummy) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
