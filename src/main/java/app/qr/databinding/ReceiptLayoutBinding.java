/*
 * Declares the container, the included share-receipt binding and the two bound variables that
 * ReceiptBinding fills, and links the included binding to its parent at construction.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.core.data.sharedmodel.ReceiptsModel;
import com.zenmelin.walletmodule.receipt.ReceiptViewModel;

public abstract class ReceiptLayoutBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final ReceiptBindingBase shareReceipt;
    public ReceiptViewModel viewModel;
    public ReceiptsModel receiptsModel;

    public ReceiptLayoutBinding(Object bindingComponent, View root,
                                int localFieldCount, RelativeLayout container,
                                ReceiptBindingBase receiptBindingBase) {
        // localFieldCount sets how many observed slots the parent allocates; ReceiptBinding passes
        // 3.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.shareReceipt = receiptBindingBase;
        // Link the included binding back to this one
        if (receiptBindingBase != null) {
            setContainedBinding(receiptBindingBase);
        }
    }

    /**
     * ReceiptBinding implements this by registering the model for change events and storing it in
     * receiptsModel.
     */
    public abstract void setReceiptsModel(ReceiptsModel receiptsModel);
}
