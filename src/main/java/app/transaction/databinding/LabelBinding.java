/*
 * Abstract base for label rows: it keeps the second text view as dayLabel along with the label
 * string, and subclasses implement setLabel to store the string and rebind it.
 */
package app.transaction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class LabelBinding extends ViewDataBinding {
    public final TextViewPlain dayLabel;
    public String label;

    public LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextViewPlain dayLabelTitle, TextViewPlain dayLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayLabel = dayLabel;
    }

    public abstract void setLabel(String label);
}
