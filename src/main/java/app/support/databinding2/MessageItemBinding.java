/*
 * Declares handles for a message row: three attachment images, an icon, the root layout, and the
 * date, message, name and initials text views. It has no bindable variables or abstract setters,
 * so the concrete binding only exposes these views for other code to fill directly.
 */
package app.support.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class MessageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView attachment1;
    @NonNull
    public final ImageView attachment2;
    @NonNull
    public final ImageView attachment3;
    @NonNull
    public final ImageView boostIcon;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextViewPlain tvDate;
    @NonNull
    public final TextViewPlain tvMessage;
    @NonNull
    public final TextViewPlain tvName;
    @NonNull
    public final TextViewPlain tvNameInitials;

    /**
     * The parameter order must match the casts in MessageItemBindingImpl, where each argument is a
     * different slot. Swapping two views of the same type would compile but hand over the wrong
     * view.
     */
    public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView attachment1
        , ImageView attachment2
        , ImageView attachment3
        , ImageView boostIcon
        , LinearLayout rootLayout
        , RelativeLayout rlIconContainer
        , TextViewPlain tvDate
        , TextViewPlain tvMessage
        , TextViewPlain tvName
        , TextViewPlain tvNameInitials
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachment1 = attachment1;
        this.attachment2 = attachment2;
        this.attachment3 = attachment3;
        this.boostIcon = boostIcon;
        this.rootLayout = rootLayout;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvNameInitials = tvNameInitials;
    }
}
