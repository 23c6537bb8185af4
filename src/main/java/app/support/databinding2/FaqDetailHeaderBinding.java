/*
 * Declares the typed view handles and the three bindable string slots of a header layout.
 * setTitle, setSubtitle and setDescription are abstract, so a concrete binding decides how each
 * value reaches its view.
 */
package app.support.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class FaqDetailHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextViewPlain subtitle;
    @NonNull
    public final TextViewPlain title;
    /**
     * Backing values written by the setters. They raise no change notice of their own, so
     * assigning them directly refreshes no view until some setter or invalidateAll marks the
     * binding dirty.
     */
    public String title1;
    public String subtitle1;
    public String description;

    public FaqDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout llNoItemsMessage
        , ConstraintLayout rootLayout
        , TextViewPlain subtitle
        , TextViewPlain title
        , TextView your_id
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.subtitle = subtitle;
        this.title = title;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String text);
    public abstract void setDescription(@Nullable String text);

}
