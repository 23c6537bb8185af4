/*
 * Renders one MiniStatementInfo into a statement row: the recipient name as text, a signed and
 * formatted amount coloured by transaction status, a display date, and a status badge.
 * setMiniStatement stores the object and registers it as observed local field 0, so a whole-object
 * change notification sets bit 0x1 through onFieldChange, just as a fresh set does. invalidateAll
 * sets bit 0x2. executeBindings copies and clears the bits under the lock and redraws the row when
 * either bit is set.
 */
package app.qr.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenmelin.walletmodule.R;

import app.glide.DateUtils;
import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.util.Arrays;

public class MiniStatementItemBindingImpl extends MiniStatementItemBinding {

    /**
     * These views have ids but no binding expressions: their slots 5 and 6 are filled by id, while
     * slots 0 to 4 come from binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_price, 5);
        sViewsWithIds.put(R.id.linear, 6);
    }
    public long mDirtyFlags = -1L;

    public MiniStatementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the five bound views plus the two id-only layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MiniStatementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observable slot that setMiniStatement registers.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[1]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[2]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.containerLayout.setTag(null);
        this.recipientView.setTag(null);
        this.amountView.setTag(null);
        this.dateView.setTag(null);
        this.voidBadgeView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setMiniStatement((com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMiniStatement(com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo MiniStatement) {
        // Registering before storing moves observation from the previous statement object, if any,
        // to the new one.
        updateRegistration(0, MiniStatement);
        this.mMiniStatement = MiniStatement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMiniStatement((com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeMiniStatement(com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo MiniStatement, int fieldId) {
        // Non-zero field ids, meaning changes to single properties, return false and schedule no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String miniStatementTransactionDate = null;
        java.lang.Double miniStatementAmount = null;
        java.lang.String miniStatementCurrencyType = null;
        com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo miniStatement = this.mMiniStatement;
        java.lang.String miniStatementTransactionStatus = null;
        java.lang.String miniStatementRecipientName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null statement every value stays null, so the recipient gets null text,
                // the amount and date views are left as they were, and the badge shows the void
                // label.
                if (miniStatement != null) {
                    // read miniStatement.transactionDate
                    miniStatementTransactionDate = miniStatement.getTransactionDate();
                    // read miniStatement.amount
                    miniStatementAmount = miniStatement.getAmount();
                    // read miniStatement.currencyType
                    miniStatementCurrencyType = miniStatement.getCurrencyType();
                    // read miniStatement.transactionStatus
                    miniStatementTransactionStatus = miniStatement.getTransactionStatus();
                    // read miniStatement.recipientName
                    miniStatementRecipientName = miniStatement.getRecipientName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientView, miniStatementRecipientName);

            // amount colour: success only for "TX_SUCCESS"
            android.widget.TextView amountView = this.amountView;
            // A null status and "TX_SUCCESS_REVERSED" also get the void colour, because only an
            // exact match takes the success branch.
            if (!"TX_SUCCESS".equals(miniStatementTransactionStatus)) {
                amountView.setTextColor(ContextCompat.getColor(amountView.getContext(), com.zenmelin.core.R.color.colorPaymentVoid));
            } else {
                amountView.setTextColor(ContextCompat.getColor(amountView.getContext(), com.zenmelin.core.R.color.colorPaymentSuccess));
            }

            // sign, currency and amount with two decimals
            if (miniStatementAmount != null) {
                // The sign comes from the raw value: a negative value gives "-", and zero or a
                // positive value gives "+". The currency code and a space follow.
                StringBuilder builder = new StringBuilder().append(miniStatementAmount.doubleValue() < 0.0 ? "-" : "+")
                        .append(miniStatementCurrencyType).append(' ');
                double amountValue = miniStatementAmount;
                java.lang.String formattedAmount;
                // Values whose plain text starts with "0", such as 0.0 or 0.5, go through
                // String.format, so 0.5 gives "0.50" and the row reads "+<currency> 0.50". Other
                // values are grouped on their absolute value, so in an English locale -1234.5
                // gives "1,234.50" and the row reads "-<currency> 1,234.50". Both paths use the
                // default locale's separators.
                if (StringsKt.startsWith(String.valueOf(amountValue), "0", false)) {
                    formattedAmount = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amountValue)}, 1));
                } else {
                    formattedAmount = new DecimalFormat("#,##0.00").format(Math.abs(amountValue));
                }
                amountView.setText(builder.append(formattedAmount).toString());
            }

            // A null date leaves the date view's previous text in place.
            if (miniStatementTransactionDate != null) {
                this.dateView.setText(DateUtils.INSTANCE.formatDisplayString(miniStatementTransactionDate));
            }

            // badge: hidden on success, otherwise a void label
            android.widget.TextView voidBadgeView = this.voidBadgeView;
            // The red tint is applied on every pass, even when the badge ends up hidden. The
            // single empty state set makes the colour apply in every view state.
            int badgeColor = ContextCompat.getColor(voidBadgeView.getContext(), com.zenmelin.core.R.color.colorRedBadge);
            voidBadgeView.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{badgeColor}));
            // A null status skips the switch and falls through to the plain void label.
            if (miniStatementTransactionStatus != null) {
                switch (miniStatementTransactionStatus) {
                    case "TX_SUCCESS":
                        voidBadgeView.setText("");
                        voidBadgeView.setVisibility(android.view.View.GONE);
                        // Returning ends executeBindings here, so any work added after this block
                        // would be skipped for the two matched statuses.
                        return;
                    case "TX_SUCCESS_REVERSED":
                        voidBadgeView.setText(voidBadgeView.getContext().getString(com.zenmelin.core.R.string.complete_voided_label));
                        voidBadgeView.setVisibility(android.view.View.VISIBLE);
                        return;
                }
            }
            // Reached for a null status and for every status other than the two matched above.
            voidBadgeView.setText(voidBadgeView.getContext().getString(com.zenmelin.core.R.string.void_label));
            voidBadgeView.setVisibility(android.view.View.VISIBLE);
        }
    }
}
