package app.transaction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

/**
 * Holds the toolbar's two text views and their values. Use the setters: executeBindings() reads the fields, but
 * only the setters set the dirty bits.
 */
public abstract class ToolbarDetailsBindingBase extends ViewDataBinding {

    public final TextViewPlain titleView;

    public final TextViewPlain valueView;

    public String title;

    public String outletName;

    public abstract void setTitle(String title);

    public abstract void setOutletName(String outletName);

    public ToolbarDetailsBindingBase(Object component, View root, int localFieldCount, TextViewPlain titleView,TextViewPlain valueView) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
