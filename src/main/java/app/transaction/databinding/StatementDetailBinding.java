/*
 * Declares the text views and the two variable setters for a statement row binding, and
 * StatementDetailBindingImpl supplies the setter bodies. The four text views are fixed at
 * construction. The two m-prefixed variables are plain mutable fields that the setters write.
 */
package app.transaction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.transaction.views.statements.StatementViewModel;

public abstract class StatementDetailBinding extends ViewDataBinding {

    public final TextViewPlain amountText;

    /**
     * The implementation's setter writes this field and also marks dirty bit 2. Assigning the
     * field directly changes the value but schedules no rebind.
     */
    public DailySettlementHistory mSettlementHistory;

    public StatementViewModel mStatementViewModel;

    public final TextViewPlain recipientText;

    public final TextViewPlain dateText;

    public final TextViewPlain voidLabel;

    public StatementDetailBinding(Object bindingComponent, View view, int fieldCount, TextViewPlain amountText, TextViewPlain recipientText,
                                  TextViewPlain dateText, TextViewPlain voidLabel
    ) {
        super(bindingComponent, view, fieldCount);
        this.amountText = amountText;
        this.recipientText = recipientText;
        this.dateText = dateText;
        this.voidLabel = voidLabel;
    }

    public abstract void setSettlementHistory(DailySettlementHistory settlementHistory);

    public abstract void setStatementViewModel(StatementViewModel statementViewModel);
}
