/*
 * Abstract base for a load-more footer binding. It exposes a bindable mailBoxes field and hands
 * only the component, root and field count to ViewDataBinding, without storing a view reference.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.MailBoxes;

public abstract class LoadMoreBinding extends ViewDataBinding {

    @Bindable
    public MailBoxes mailBoxes;

    public LoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar loadmoreProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
