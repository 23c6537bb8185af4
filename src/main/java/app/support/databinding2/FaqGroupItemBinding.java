/*
 * Abstract binding for a FAQ group row with a title, an icon, a container, a nested list and a
 * group item that the concrete class binds through setGroup. The static inflate method builds the
 * row from R.layout.view_help_group_items using the default binding component, so callers get the
 * concrete subclass without naming it.
 */
package app.support.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelin.apisdk.repository.data.remote.response.support.FAQGroupItem;
import com.zenmelin.boostuisdk.component.base.textview.TextViewBase;
import com.zenmelin.support.R;

public abstract class FaqGroupItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextViewBase title;
    public FAQGroupItem group;

    public FaqGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextViewBase title
        , ImageView icon
        , RelativeLayout container
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.container = container;
        this.list = list;
    }
    public abstract void setGroup(@Nullable FAQGroupItem group);

    @NonNull
    public static FaqGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast holds only while that layout is declared to produce this binding type;
        // otherwise it throws ClassCastException. When attachToRoot is true, the inflated views
        // are added to root.
        return (FaqGroupItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_help_group_items, root, attachToRoot, component);
    }
}
