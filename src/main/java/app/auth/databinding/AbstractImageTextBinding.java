/*
 * Base binding for a layout with an icon and two text views. It holds the three views its subclass
 * passes in, plus a bindable OnboardingModel. Subclasses implement setData, which stores the model
 * and must schedule a rebind so the views show its values.
 */
package app.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.base.textview.TextViewBase;
import com.zenmelin.boostuisdk.component.imageview.ImageView;

import app.onboarding.state.OnboardingModel;

public abstract class AbstractImageTextBinding extends ViewDataBinding {

    @Bindable
    public OnboardingModel data;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextViewBase titleView;
    @NonNull
    public final TextViewBase subtitleView;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass may
     * register.
     */
    public AbstractImageTextBinding(Object obj, View view, int localFieldCount
            , ImageView iconView
            , TextViewBase titleView
            , TextViewBase subtitle
    ) {
        super(obj, view, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitle;
    }

    public abstract void setData(@Nullable OnboardingModel data);
}
