/*
 * Binds a receipt screen that includes a share_receipt layout. Taps on the share and print images
 * post loading and shared states to the view model, and the receipts model is passed down to the
 * included binding. Three slots are observed: the receipts model (bit 1), the view model (bit 2)
 * and the included binding (bit 4), with bit 8 for a full refresh. Invalidation, pending checks,
 * the lifecycle owner and each bindings pass are forwarded to the included binding so the two stay
 * in step.
 */
package app.qr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.receipt.state.ReceiptLoading;
import app.receipt.state.ReceiptShared;
import app.ui.click2.IndexedClickListener;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.core.data.sharedmodel.ReceiptsModel;
import com.zenmelin.walletmodule.R;
import com.zenmelin.walletmodule.receipt.ReceiptViewModel;

public class ReceiptBinding extends ReceiptLayoutBinding implements IndexedClickListener.ItemClickCallback {

    public final ImageView shareImage;
    // for including views
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    // for map ids
    public static final SparseIntArray viewsWithIds;

    static {
        // There are five binding slots in all. The share_receipt include sits inside the view at
        // index 1, and its binding is stored at index 4, which the constructor casts to
        // ReceiptBindingBase.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1,
                new String[]{"share_receipt"},
                new int[]{4},
                new int[]{R.layout.share_receipt});
        // No views are looked up by id alone.
        viewsWithIds = null;
    }

    public final ScrollView scrollView;
    public final ImageView printImage;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener printClickListener;
    public long dirtyFlags = -1L;

    public ReceiptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewsWithIds));
    }

    private ReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: receipts model, view model and included binding. Index 1 becomes
        // container.
        super(bindingComponent, root, 3, (RelativeLayout) bindings[1],
                (ReceiptBindingBase) bindings[4]);

        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.shareImage = (ImageView) bindings[2];
        this.shareImage.setTag(null);
        this.printImage = (ImageView) bindings[3];
        this.printImage.setTag(null);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.shareClickListener = new IndexedClickListener(this, 1);
        this.printClickListener = new IndexedClickListener(this, 2);
        // Also invalidates the included binding, which the parent constructor has already stored
        // in shareReceipt, so this call must come after super.
        invalidateAll();
    }

    /**
     * Position 1 comes from the share image and posts ReceiptLoading; position 2 comes from the
     * print image and posts ReceiptShared. Without a view model, nothing is posted.
     */
    @Override
    public final void onItemClick(int position, View clicked) {
        switch (position) {
            case 1: {
                ReceiptViewModel state = this.viewModel;
                if ((state != null) ? true : false) {
                    state.getUiState().postValue(ReceiptLoading.INSTANCE);
                }
                break;
            }
            case 2: {
                ReceiptViewModel state = this.viewModel;
                if ((state != null) ? true : false) {
                    state.getUiState().postValue(ReceiptShared.INSTANCE);
                }
                break;
            }
        }
    }

    /**
     * Bit 8 attaches the listeners. Mask 9 passes the receipts model on a full refresh or after
     * the model was replaced or changed: setReceiptsModel sets bit 1, 1 & 9 is non-zero, so
     * shareReceipt gets the new model. The included binding is then executed on every pass, and it
     * checks its own pending changes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReceiptsModel receiptsModel = this.receiptsModel;

        if ((dirtyFlags & 8L) != 0) {
            this.shareImage.setOnClickListener(this.shareClickListener);
            this.printImage.setOnClickListener(this.printClickListener);
        }
        if ((dirtyFlags & 9L) != 0) {
            this.shareReceipt.setReceipt(receiptsModel);
        }
        executeBindingsOn(this.shareReceipt);
    }

    /**
     * Reports pending work if either this binding or the included one has any.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (shareReceipt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning 8 is enough: it covers the listeners and, through mask 9, the receipts model.
        synchronized (this) {
            dirtyFlags = 8L;
        }
        shareReceipt.invalidateAll();
        this.requestRebind();
    }

    /**
     * Slots follow the registration order: 0 receipts model, 1 view model, 2 included binding.
     * Each handler accepts only field id 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeReceiptsModel((ReceiptsModel) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((ReceiptViewModel) object, fieldId);
            }
            case 2: {
                return onChangeShare((ReceiptBindingBase) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeReceiptsModel(ReceiptsModel receiptsModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(ReceiptViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeShare(ReceiptBindingBase Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The included binding gets the same owner, so any LiveData it observes follows this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner publicInterface) {
        super.setLifecycleOwner(publicInterface);
        shareReceipt.setLifecycleOwner(publicInterface);
    }

    /**
     * Id 24 goes to setReceiptsModel and id 30 sets the view model in slot 1; other ids return
     * false. A new view model only sets bit 2, which no mask in executeBindings tests, because the
     * view model is read at click time.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setReceiptsModel((ReceiptsModel) variable);
        } else if (30 == variableId) {
            ReceiptViewModel viewModel = (ReceiptViewModel) variable;
            updateRegistration(1, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model in slot 0 before storing it, so its later change notifications set bit 1
     * and reach the included binding on the next pass.
     */
    @Override
    public void setReceiptsModel(ReceiptsModel receiptsModel) {
        updateRegistration(0, receiptsModel);
        this.receiptsModel = receiptsModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
