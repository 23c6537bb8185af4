/*
 * Declares the views and variable setters for a swipeable transaction row, and
 * TransactionItemBindingImpl supplies the constructor arguments and setter bodies. The swipe
 * layout, void button and four text views are fixed at construction. The entry and view model
 * fields are written by the setters.
 */
package app.transaction.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel;
import com.daimajia.swipe.SwipeLayout;

public abstract class TransactionItemBinding extends ViewDataBinding {

    public final TextViewPlain amountText;

    /**
     * The implementation's setter writes this field, registers it in slot 0 and marks bit 1.
     */
    public MiniStatementInfo mMiniStatementInfo;

    public TransactionHistoryViewModel mTransactionHistoryViewModel;

    public final TextViewPlain recipientText;

    public final TextViewPlain dateText;

    public final TextViewPlain voidLabel;

    public final TextView voidButton;

    public final SwipeLayout swipe;

    /**
     * bottomLayout is taken but not stored. voidButton and swipe are kept, although
     * executeBindings() in the implementation never writes to them.
     */
    public TransactionItemBinding(Object bindingComponent, View view, int fieldCount, LinearLayout bottomLayout, TextView voidButton, SwipeLayout swipeLayout, TextViewPlain amountText, TextViewPlain recipientText, TextViewPlain dateText, TextViewPlain voidLabel) {
        super(bindingComponent, view, fieldCount);
        this.voidButton = voidButton;
        this.swipe = swipeLayout;
        this.amountText = amountText;
        this.recipientText = recipientText;
        this.dateText = dateText;
        this.voidLabel = voidLabel;
    }

    public abstract void setMiniStatementInfo(MiniStatementInfo miniStatementInfo);

    public abstract void setTransactionHistoryViewModel(TransactionHistoryViewModel transactionHistoryViewModel);
}
