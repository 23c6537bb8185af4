/*
 * Abstract base for the receipt detail binding. It keeps the eight receipt text views and the root
 * layout as public final fields. It also holds the ReceiptsModel that the subclass's setReceipt
 * stores and its executeBindings reads. The subclass constructor hands in the layout's views
 * positionally, and this constructor assigns the data views to their named fields.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.core.data.sharedmodel.ReceiptsModel;

public abstract class ReceiptBindingBase extends ViewDataBinding {
	
	public final TextViewPlain payerNameText;
	public final TextViewPlain transactionTimeText;
	public final TextViewPlain invoiceNoText;
	public final TextViewPlain notesText;
	public final TextViewPlain outletNameText;
	public final TextViewPlain payerMsisdnText;
	public final TextViewPlain amountText;
	public final TextViewPlain receiptNoText;
	public final ConstraintLayout rootLayout;
	
	/**
	 * Null until setReceipt runs; while it is null, executeBindings passes null text to every data
	 * field.
	 */
	public ReceiptsModel receipt;
	
	/**
	 * The many same-typed parameters are matched by position only, so a caller that swaps two
	 * TextViewPlain arguments still compiles but writes text into the wrong view.
	 */
	public ReceiptBindingBase(
			Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout constraineOne,
			ConstraintLayout constraintFifth,
			ConstraintLayout constraintFour,
			ConstraintLayout constraintThree,
			ConstraintLayout constraintTwo,
			ImageView dashFifth,
			ImageView dashFourth,
			ImageView dashOne,
			ImageView dashSixth,
			ImageView dashThree,
			ImageView dashTwo,
			LinearLayout header,
			LinearLayout linearDate,
			RelativeLayout relativeFifth,
			RelativeLayout relativeFour,
			RelativeLayout relativeOne,
			RelativeLayout relativeThree,
			RelativeLayout relativeTwo,
			TextViewPlain tvCompGenerated,
			TextViewPlain tvDetailReceiptTitle,
			TextViewPlain tvTransactionTime,
			TextViewPlain tvInvoiceData,
			TextViewPlain tvInvoiceTitle,
			TextViewPlain tvNoSign,
			TextViewPlain tvNotesData,
			TextViewPlain tvNotesTitle,
			TextViewPlain tvOutleData,
			TextViewPlain tvOutleTitle,
			TextViewPlain tvPaidTitle,
			TextViewPlain tvPayerMsisdnData,
			TextViewPlain tvReceiptAmountData,
			TextViewPlain tvTramsactioTitle,
			TextViewPlain tvTransactionNo,
			ConstraintLayout rootLayout
	) {
		super(_bindingComponent, _root, _localFieldCount);
		// Field names differ from parameter names: tvDetailReceiptTitle becomes payerNameText,
		// tvOutleData becomes outletNameText and tvTransactionNo becomes receiptNoText.
		this.payerNameText = tvDetailReceiptTitle;
		this.transactionTimeText = tvTransactionTime;
		this.invoiceNoText = tvInvoiceData;
		this.notesText = tvNotesData;
		this.outletNameText = tvOutleData;
		this.payerMsisdnText = tvPayerMsisdnData;
		this.amountText = tvReceiptAmountData;
		this.receiptNoText = tvTransactionNo;
		this.rootLayout = rootLayout;
	}
	
	public abstract void setReceipt(ReceiptsModel receipt);
}
