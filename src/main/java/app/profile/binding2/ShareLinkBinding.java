/*
 * Abstract base for the share-link row binding. It keeps only the container as a public field and
 * declares a bindable ProfileViewModel, which subclasses store and observe through setViewModel.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.profile.ProfileViewModel;

public abstract class ShareLinkBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout shareContainer;

    @Bindable
    public ProfileViewModel viewModel;

    public ShareLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout shareContainer
            , TextViewPlain tvShareLink
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareContainer = shareContainer;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
}
