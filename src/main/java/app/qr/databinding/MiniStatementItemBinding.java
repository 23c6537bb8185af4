/*
 * Declares the binding contract for a mini statement row. It holds the bound MiniStatementInfo and
 * fixed references to the container, recipient, amount, date and void badge views. The concrete
 * subclass formats and colours those views when the statement is set.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class MiniStatementItemBinding extends ViewDataBinding {

    public MiniStatementInfo mMiniStatement;

    public final ConstraintLayout containerLayout;

    public final TextViewPlain recipientView;

    public final TextViewPlain amountView;

    public final TextViewPlain dateView;

    public final TextView voidBadgeView;

    public MiniStatementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout linear, RelativeLayout linearPrice, ConstraintLayout containerLayout,
        TextViewPlain recipientView, TextViewPlain amountView, TextViewPlain dateView,
        TextView voidBadgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recipientView = recipientView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.voidBadgeView = voidBadgeView;
    }

    /**
     * The concrete subclass also registers the object as observed, so a whole-object change
     * notification triggers a rebind.
     */
    public abstract void setMiniStatement(MiniStatementInfo miniStatement);
}
