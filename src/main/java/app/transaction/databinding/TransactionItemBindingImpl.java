/*
 * Binds one mini statement entry and a transaction history view model onto a swipeable row with
 * amount, date, recipient and a status badge. Setters and onFieldChange() set dirty bits.
 * executeBindings() takes and clears those bits under the lock and rebuilds the texts they cover.
 * The amount and date appear only while the view model is set. The recipient, amount colour and
 * badge follow the entry's status in three cases: "TX_SUCCESS", "TX_SUCCESS_REVERSED" and anything
 * else.
 */
package app.transaction.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.core.R;
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel;
import com.daimajia.swipe.SwipeLayout;

import java.text.DecimalFormat;

import app.glide.DateUtils;

public class TransactionItemBindingImpl extends TransactionItemBinding {

    /**
     * Maps the bottom wrapper and void button, which have ids but no expressions, to binding slots
     * 5 and 6.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.zenmelin.transaction.R.id.bottom_wraper, 5);
        sparseIntArray.put(com.zenmelin.transaction.R.id.btnVoid, 6);
    }

    public TransactionItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private TransactionItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // A field count of 2 gives slot 0 to the entry and slot 1 to the view model. Slot 0 of the
        // bindings array is the root SwipeLayout, passed as swipe.
        super(dataBindingComponent, view, 2, (LinearLayout) bindings[5], (TextView) bindings[6], (SwipeLayout) bindings[0], (TextViewPlain) bindings[3], (TextViewPlain) bindings[1], (TextViewPlain) bindings[2], (TextViewPlain) bindings[4]);
        this.mDirtyFlags = -1L;
        this.swipe.setTag(null);
        this.amountText.setTag(null);
        this.recipientText.setTag(null);
        this.dateText.setTag(null);
        this.voidLabel.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() replaces the initial -1 with 4. Bit 4 passes both the 7 and 5 masks, so
        // the first pass binds every view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MiniStatementInfo miniStatementInfo = this.mMiniStatementInfo;
        TransactionHistoryViewModel transactionHistoryViewModel = this.mTransactionHistoryViewModel;
        // Bit 1 means the entry changed, bit 2 means the view model changed, and bit 4 means a
        // full rebind. Any of them rebuilds the amount and date.
        long changedFlags = 7 & dirtyFlags;
        String transactionStatus;
        String recipientName;
        String amountValue;
        String dateValue;
        if (changedFlags != 0) {
            // Mask 5 means the entry changed or a full rebind. A view model change alone leaves
            // the status-driven views and the recipient as they were.
            if ((dirtyFlags & 5) != 0 && miniStatementInfo != null) {
                transactionStatus = miniStatementInfo.getTransactionStatus();
                recipientName = miniStatementInfo.getRecipientName();
            } else {
                transactionStatus = null;
                recipientName = null;
            }
            String transactionDate = miniStatementInfo != null ? miniStatementInfo.getTransactionDate() : null;
            // The amount is built only while a view model and the info are set. The text is sign,
            // then currency, then number. For 50 in the DecimalFormat branch it becomes "+" +
            // currency + "50.00".
            if (transactionHistoryViewModel != null && miniStatementInfo != null) {
                StringBuilder sb = new StringBuilder();
                Double amount = miniStatementInfo.getAmount();
                sb.append(amount != null ? amount.doubleValue() < 0.0d ? "-" : "+" : "").append(miniStatementInfo.getCurrencyType());
                Double amountToFormat = miniStatementInfo.getAmount();
                String formattedAmount;
                if (amountToFormat != null) {
                    double value = amountToFormat;
                    // Non-negative values below 1 take String.format, which keeps the value
                    // unsigned since it cannot be negative. For example, 0.5 gives "0.50" in a
                    // locale that uses a dot separator.
                    if (StringsKt.startsWith(String.valueOf(value), "0", false)) {
                        formattedAmount = String.format("%.2f", value);
                    } else {
                        formattedAmount = new DecimalFormat("#,##0.00").format(Math.abs(value));
                    }
                } else {
                    // With a null amount, the sign and number are empty and only the currency text
                    // remains.
                    formattedAmount = "";
                }
                amountValue = sb.append(formattedAmount).toString();
            } else {
                amountValue = null;
            }
            // The date needs the view model. When the entry is missing, formatDisplayString
            // receives null.
            dateValue = transactionHistoryViewModel != null ? DateUtils.INSTANCE.formatDisplayString(transactionDate) : null;
        } else {
            amountValue = null;
            transactionStatus = null;
            recipientName = null;
            dateValue = null;
        }
        if (changedFlags != 0) {
            // A null value shows empty text in the view.
            TextViewBindingAdapter.setText(this.amountText, amountValue);
            TextViewBindingAdapter.setText(this.dateText, dateValue);
        }
        if ((dirtyFlags & 5) != 0) {
            // A null status skips both status blocks, so the amount colour and badge keep whatever
            // an earlier pass set. The recipient is still written.
            if (transactionStatus != null) {
                if (transactionStatus.equals("TX_SUCCESS")) {
                    this.amountText.setTextColor(ContextCompat.getColor(this.amountText.getContext(), R.color.colorPaymentSuccess));
                } else {
                    this.amountText.setTextColor(ContextCompat.getColor(this.amountText.getContext(), R.color.colorPaymentVoid));
                }
            }
            TextViewBindingAdapter.setText(this.recipientText, recipientName);
            if (transactionStatus != null) {
                int badgeColor = ContextCompat.getColor(this.voidLabel.getContext(), R.color.colorRedBadge);
                // The tint is applied for every non-null status, including "TX_SUCCESS", before
                // the badge branch runs.
                this.voidLabel.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{badgeColor}));
                // A success status clears the text and hides the badge with GONE, so it takes no
                // layout space.
                if (transactionStatus.equals("TX_SUCCESS")) {
                    this.voidLabel.setText("");
                    this.voidLabel.setVisibility(View.GONE);
                } else if (transactionStatus.equals("TX_SUCCESS_REVERSED")) {
                    this.voidLabel.setText(this.voidLabel.getContext().getString(R.string.complete_voided_label));
                    this.voidLabel.setVisibility(View.VISIBLE);
                } else {
                    this.voidLabel.setText(this.voidLabel.getContext().getString(R.string.void_label));
                    this.voidLabel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the entry, maps to bit 1 and slot 1, the view model, maps to bit 2. Only
        // property id 0 counts, and other ids return false.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // app.transaction.databinding.TransactionItemBinding
    public void setMiniStatementInfo(MiniStatementInfo miniStatementInfo) {
        // Slot 0 links later changes in the info to onFieldChange(), which sets bit 1.
        updateRegistration(0, miniStatementInfo);
        this.mMiniStatementInfo = miniStatementInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // This notifies listeners on the binding itself that variable 7 changed. The row redraw
        // comes from the requestRebind() below.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override // app.transaction.databinding.TransactionItemBinding
    public void setTransactionHistoryViewModel(TransactionHistoryViewModel transactionHistoryViewModel) {
        // Slot 1 links later changes in the view model to onFieldChange(), which sets bit 2.
        updateRegistration(1, transactionHistoryViewModel);
        this.mTransactionHistoryViewModel = transactionHistoryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // Id 7 routes to the entry and id 30 routes to the view model. Any other id returns false,
        // and a wrong value type throws at the cast.
        if (7 == variableId) {
            setMiniStatementInfo((MiniStatementInfo) value);
            return true;
        }
        if (30 != variableId) {
            return false;
        }
        setTransactionHistoryViewModel((TransactionHistoryViewModel) value);
        return true;
    }
}
