/*
 * Binds one settlement history entry and a statement view model onto a row with four text views:
 * signed amount, date, recipient and a void badge. The setters and onFieldChange() record what
 * changed as bits in mDirtyFlags and ask for a rebind. executeBindings() later takes and clears
 * those bits under the lock and updates only the views the bits cover. The amount and date need
 * the view model to be set, while the recipient, amount colour and badge come from the history
 * alone and hinge on whether the status equals "completed-void".
 */
package app.transaction.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.core.R;
import com.zenmelin.transaction.views.statements.StatementViewModel;

import java.text.DecimalFormat;

import app.glide.DateUtils;

/**
 * Dirty bits: 1 means the view model changed, 2 means the settlement history changed, 4 means a
 * full rebind was requested by invalidateAll(). executeBindings() reads the bits and clears them.
 */
public class StatementDetailBindingImpl extends StatementDetailBinding {

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public StatementDetailBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects 5 view slots from the layout tags, with no includes and no id-only
        // views. The private constructor then picks those slots by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private StatementDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // A field count of 1 reserves a single observable slot, slot 0, which
        // setStatementViewModel() uses for the view model.
        super(dataBindingComponent, view, 1, (TextViewPlain) bindings[3], (TextViewPlain) bindings[1], (TextViewPlain) bindings[2], (TextViewPlain) bindings[4]);
        // Starting at -1 sets every bit, so the first pass of executeBindings() treats every input as changed.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clearing the tags that mapBindings read leaves each view free of binding markers once
        // its slot has been assigned.
        constraintLayout.setTag(null);
        this.amountText.setTag(null);
        this.recipientText.setTag(null);
        this.dateText.setTag(null);
        this.voidLabel.setTag(null);
        // Tagging the root view with this binding lets data binding find the binding again from
        // the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() overwrites the flags with 4 and schedules the first pass. Bit 4 alone
        // passes both the 7 and the 6 masks in executeBindings(), so that pass still binds every
        // view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StatementViewModel statementViewModel = this.mStatementViewModel;
        DailySettlementHistory settlementHistory = this.mSettlementHistory;
        // The mask 7 keeps bits 1, 2 and 4. Any one of them forces the amount and date to be
        // rebuilt.
        long changedFlags = 7 & dirtyFlags;
        String amountValue;
        String dateValue;
        String transactionStatus;
        String recipientName;
        if (changedFlags != 0) {
            // The amount is built only while a view model and the history are set. The text is sign,
            // then currency, then number. For -1234.5 in the DecimalFormat branch it becomes "-" +
            // currency + "1,234.50".
            if (statementViewModel != null && settlementHistory != null) {
                StringBuilder sb = new StringBuilder();
                Double amount = settlementHistory.getAmount();
                sb.append(amount != null ? amount.doubleValue() < 0.0d ? "-" : "+" : "").append(settlementHistory.getCurrencyType());
                Double amountToFormat = settlementHistory.getAmount();
                String formattedAmount;
                if (amountToFormat != null) {
                    double value = amountToFormat;
                    // This branch catches values whose decimal text begins with "0", which means
                    // non-negative values below 1. For example, 0.25 becomes "0.25", so the text
                    // is "+" + currency + "0.25". String.format follows the default locale, so the
                    // decimal separator may differ.
                    if (StringsKt.startsWith(String.valueOf(value), "0", false)) {
                        formattedAmount = String.format("%.2f", value);
                    } else {
                        // Negative numbers and values of 1 or more land here. Math.abs is used
                        // because the sign was already appended, so -0.25 gives "-" + currency +
                        // "0.25".
                        formattedAmount = new DecimalFormat("#,##0.00").format(Math.abs(value));
                    }
                } else {
                    // A null amount gives no sign and no number, which leaves only the currency
                    // text.
                    formattedAmount = "";
                }
                amountValue = sb.append(formattedAmount).toString();
            } else {
                amountValue = null;
            }
            String transactionDate = settlementHistory != null ? settlementHistory.getTransactionDate() : null;
            // The date needs only the view model. With a view model but no history,
            // formatDisplayString receives null.
            dateValue = statementViewModel != null ? DateUtils.INSTANCE.formatDisplayString(transactionDate) : null;
            // Mask 6 means the history changed or a full rebind was asked for. If only the view
            // model changed, the recipient, amount colour and badge keep their earlier state.
            if ((dirtyFlags & 6) != 0 && settlementHistory != null) {
                transactionStatus = settlementHistory.getTransactionStatus();
                recipientName = settlementHistory.getRecipientName();
            } else {
                transactionStatus = null;
                recipientName = null;
            }
        } else {
            amountValue = null;
            dateValue = null;
            transactionStatus = null;
            recipientName = null;
        }
        if (changedFlags != 0) {
            // These two views are written on every pass that has any change. A null value leaves
            // each view with empty text.
            TextViewBindingAdapter.setText(this.amountText, amountValue);
            TextViewBindingAdapter.setText(this.dateText, dateValue);
        }
        if ((dirtyFlags & 6) != 0) {
            // A null status leaves the amount colour as it was. Otherwise the colour is
            // colorPaymentVoid for an exact, case-sensitive "completed-void" match and
            // colorPaymentSuccess for anything else.
            if (transactionStatus != null) {
                if (transactionStatus.equals("completed-void")) {
                    this.amountText.setTextColor(ContextCompat.getColor(this.amountText.getContext(), R.color.colorPaymentVoid));
                } else {
                    this.amountText.setTextColor(ContextCompat.getColor(this.amountText.getContext(), R.color.colorPaymentSuccess));
                }
            }
            TextViewBindingAdapter.setText(this.recipientText, recipientName);
            if (transactionStatus != null) {
                int badgeColor = ContextCompat.getColor(this.voidLabel.getContext(), R.color.colorRedBadge);
                // A ColorStateList with one empty state set matches every state, so the badge gets
                // the colorRedBadge colour in all states. The tint is applied only in the void
                // branch.
                ColorStateList badgeTint = new ColorStateList(new int[][]{new int[0]}, new int[]{badgeColor});
                if (transactionStatus.equals("completed-void")) {
                    this.voidLabel.setText(this.voidLabel.getContext().getString(R.string.void_label));
                    this.voidLabel.setVisibility(View.VISIBLE);
                    this.voidLabel.setBackgroundTintList(badgeTint);
                } else {
                    // GONE makes the badge take no layout space. Its text and tint stay as they
                    // were.
                    this.voidLabel.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from any setter or onFieldChange() until executeBindings() zeroes
            // the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing it drops any pending bits. Bit 4 alone still passes
            // every mask in executeBindings().
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property id 0 on slot 0, the view model, counts here. Any other slot or id returns
        // false and leaves the flags untouched.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.transaction.databinding.StatementDetailBinding
    public void setSettlementHistory(DailySettlementHistory settlementHistory) {
        // The history is not registered in any observable slot. Changes inside the object after
        // this call trigger nothing until the setter runs again.
        this.mSettlementHistory = settlementHistory;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Ids 7 and 30 are the same variable ids that setVariable() dispatches on.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override // app.transaction.databinding.StatementDetailBinding
    public void setStatementViewModel(StatementViewModel statementViewModel) {
        // Slot 0 links later changes in the view model to onFieldChange(), which sets bit 1.
        updateRegistration(0, statementViewModel);
        this.mStatementViewModel = statementViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // An unknown id returns false so the caller knows this layout lacks that variable. A value
        // of the wrong type for a known id throws ClassCastException at the cast.
        if (30 == variableId) {
            setStatementViewModel((StatementViewModel) value);
            return true;
        }
        if (7 != variableId) {
            return false;
        }
        setSettlementHistory((DailySettlementHistory) value);
        return true;
    }
}
