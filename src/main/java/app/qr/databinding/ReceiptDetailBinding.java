/*
 * Binds a ReceiptsModel to the receipt detail screen, filling eight text views with payer name,
 * payer number, amount, outlet, notes, invoice number, receipt number and transaction time. The
 * constructor maps the layout's 34 views into an array, hands them to ReceiptBindingBase and
 * requests a first full bind. setReceipt and change notifications from the registered receipt set
 * bit 1 of dirtyFlags, and invalidateAll sets bit 2. executeBindings snapshots and clears those
 * bits under the lock and formats the values. It fills blank notes and invoice numbers on the
 * model itself, then pushes all eight strings whenever either bit is set.
 */
package app.qr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.core.data.sharedmodel.ReceiptsModel;
import com.zenmelin.walletmodule.R;

import kotlin.jvm.internal.Intrinsics;

public class ReceiptDetailBinding extends ReceiptBindingBase {
    /**
     * Maps the resource ids of the views that have one to slots 9 to 33 of the bindings array.
     * Slots 0 to 8 hold the root layout and the eight data text views, which mapBindings finds by
     * their tags instead.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces that with 2
     * before any binding runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.header, 9);
        viewIdMap.put(R.id.linear_date, 10);
        viewIdMap.put(R.id.dash_one, 11);
        viewIdMap.put(R.id.constraine_one, 12);
        viewIdMap.put(R.id.tvPaidTitle, 13);
        viewIdMap.put(R.id.relativeOne, 14);
        viewIdMap.put(R.id.dash_two, 15);
        viewIdMap.put(R.id.constraint_two, 16);
        viewIdMap.put(R.id.tvTramsactioTitle, 17);
        viewIdMap.put(R.id.relativeTwo, 18);
        viewIdMap.put(R.id.dash_third, 19);
        viewIdMap.put(R.id.constraint_three, 20);
        viewIdMap.put(R.id.tvOutleTitle, 21);
        viewIdMap.put(R.id.relativeThree, 22);
        viewIdMap.put(R.id.dash_fourth, 23);
        viewIdMap.put(R.id.constraint_four, 24);
        viewIdMap.put(R.id.tvInvoiceTitle, 25);
        viewIdMap.put(R.id.relativeFour, 26);
        viewIdMap.put(R.id.dash_fifth, 27);
        viewIdMap.put(R.id.constraint_fifth, 28);
        viewIdMap.put(R.id.tvNotesTitle, 29);
        viewIdMap.put(R.id.relativeFifth, 30);
        viewIdMap.put(R.id.dash_sixth, 31);
        viewIdMap.put(R.id.tvCompGenerated, 32);
        viewIdMap.put(R.id.tvNoSign, 33);
    }

    public ReceiptDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array length of 34 must cover the highest slot in viewIdMap, which is 33.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 34, null, viewIdMap));
    }

    private ReceiptDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the base constructor's parameter order. For example,
        // bindings[3] arrives as tvDetailReceiptTitle and becomes payerNameText.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[16], 
            (ImageView) bindings[27], (ImageView) bindings[23], (ImageView) bindings[11], (ImageView) bindings[31], (ImageView) bindings[19], (ImageView) bindings[15], (LinearLayout) bindings[9], (LinearLayout) bindings[10], 
            (RelativeLayout) bindings[30], (RelativeLayout) bindings[26], (RelativeLayout) bindings[14], (RelativeLayout) bindings[22], (RelativeLayout) bindings[18], (TextViewPlain) bindings[32], 
            (TextViewPlain) bindings[3], (TextViewPlain) bindings[1], (TextViewPlain) bindings[7], (TextViewPlain) bindings[25], (TextViewPlain) bindings[33], (TextViewPlain) bindings[8], (TextViewPlain) bindings[29], 
            (TextViewPlain) bindings[6], (TextViewPlain) bindings[21], (TextViewPlain) bindings[13], (TextViewPlain) bindings[4], (TextViewPlain) bindings[2], (TextViewPlain) bindings[17], (TextViewPlain) bindings[5], 
            (ConstraintLayout) bindings[0]);
        // Once the views are held in fields, the tags that let mapBindings locate them are
        // cleared.
        this.payerNameText.setTag(null);
        this.transactionTimeText.setTag(null);
        this.invoiceNoText.setTag(null);
        this.notesText.setTag(null);
        this.outletNameText.setTag(null);
        this.payerMsisdnText.setTag(null);
        this.amountText.setTag(null);
        this.receiptNoText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first bind is only requested here; the text views stay as inflated until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; executeBindings treats it the same as a receipt change
            // because both bits fall in its mask of 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        String payerMsisdn = null;
        String amount = null;
        String payerName = null;
        String outletName = null;
        String notes = null;
        String invoiceNo = null;
        String receiptNo = null;
        String transactionTime = null;
        long dirtyFlags;
        ReceiptsModel receipt;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits inside the lock lets a setReceipt that lands mid-bind
            // set bit 1 again, so its change is bound on the next pass instead of lost.
            this.dirtyFlags = 0;
        }
        receipt = this.receipt;
        if ((dirtyFlags & 3) != 0) {
            if (receipt != null) {
                outletName = receipt.getOutletName();
                payerName = receipt.getPayerName();
                String rawMsisdn = receipt.getPayerMsisdn();
                Boolean hasPrefix = null;
                if (rawMsisdn != null) {
                    // The comparison is case-sensitive because ignoreCase is false.
                    hasPrefix = kotlin.text.StringsKt.startsWith(rawMsisdn, "+XX XX XXX", false);
                }
                // Prepend the prefix unless the number already starts with it
                if (hasPrefix == null) {
                    // A receipt with a null payerMsisdn leaves the payer number empty.
                    payerMsisdn = null;
                } else if (hasPrefix.booleanValue()) {
                    payerMsisdn = receipt.getPayerMsisdn();
                } else {
                    // Example: a number that lacks the prefix is shown as the prefix, one space,
                    // then the number. The number is read from receipt again here rather than
                    // taken from rawMsisdn.
                    payerMsisdn = new StringBuilder("+XX XX XXX ").append(receipt.getPayerMsisdn()).toString();
                }
                amount = receipt.getAmount();
                // Missing notes and invoice numbers are shown as N/A
                if (receipt.getNotes() == null || Intrinsics.areEqual(receipt.getNotes(), "")) {
                    // The N/A is written into the receipt itself, so any other reader of the model
                    // now sees N/A, and a later bind finds the notes non-empty.
                    receipt.setNotes("N/A");
                }
                notes = receipt.getNotes();
                if (receipt.getInvoiceNo() == null || Intrinsics.areEqual(receipt.getInvoiceNo(), "")) {
                    // As with notes, the N/A is stored on the model, so the invoice number is
                    // filled once and stays filled for later binds.
                    receipt.setInvoiceNo("N/A");
                }
                invoiceNo = receipt.getInvoiceNo();
                receiptNo = receipt.getReceiptNo();
                transactionTime = receipt.getTransactionTime();
            }
        }
        // A null receipt leaves every string null, so all eight views are set to null text.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payerNameText, payerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionTimeText, transactionTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNoText, invoiceNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, notes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outletNameText, outletName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payerMsisdnText, payerMsisdn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptNoText, receiptNo);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (24 == variableId) {
            // The cast throws ClassCastException if the value passed for id 24 is not a
            // ReceiptsModel; any other id returns false.
            setReceipt((ReceiptsModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReceipt(ReceiptsModel receipt) {
        // Registering the receipt as local field 0 routes its change notifications to
        // onFieldChange with localFieldId 0; a new receipt takes over that slot from the previous
        // one.
        updateRegistration(0, receipt);
        this.receipt = receipt;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Observers of this binding are told that variable 24 changed before the rebind is
        // requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged;
        if (localFieldId != 0) {
            fieldChanged = false;
        } else {
            ReceiptsModel receiptModel = (ReceiptsModel) object;
            // Only fieldId 0 marks the receipt dirty; any other field id returns false and causes
            // no rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                fieldChanged = true;
            } else {
                fieldChanged = false;
            }
        }
        return fieldChanged;
    }
}
