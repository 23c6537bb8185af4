/*
 * Binds a QR display. The view model's QR code text LiveData is handed to two image views through
 * binding adapters, and a tap on the present text posts a closed UI state. Two objects are
 * observed, the LiveData in slot 0 and the view model in slot 1; their changes set bits 1 and 2,
 * and invalidateAll sets bit 4. On any of those bits, executeBindings fetches the LiveData from
 * the view model again, re-registers it and reapplies both images. The listener is attached only
 * on a full refresh.
 */
package app.qr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.qr.dynamic.state.ClosedState;
import app.ui.click2.IndexedClickListener;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.walletmodule.R;
import com.zenmelin.walletmodule.qr.staticqr.QrCodeViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * LayoutBinding for {@link QrCodeLayoutBinding}.
 */
public class QrCodeBinding extends QrCodeLayoutBinding implements IndexedClickListener.ItemClickCallback {

    // View ids mapped to their binding indexes
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Begins with all bits set; the constructor's invalidateAll narrows it to 4 before any pass.
     */
    public long dirtyFlags = -1L;

    public final ImageView qrImageView;

    public final View.OnClickListener clickListener;

    static {
        // These views are matched by their ids and placed at indexes 4 to 8 of the bindings array.
        viewIdMap.put(R.id.tvPresent, 4);
        viewIdMap.put(R.id.rlQRContainer, 5);
        viewIdMap.put(R.id.card_view, 6);
        viewIdMap.put(R.id.ivQrCode, 7);
        viewIdMap.put(R.id.relativeReqPayment, 8);
    }

    /**
     * Constructor for the QR code.
     *
     * @param bindingComponent DataBindingComponent data binding component
     * @param view  View view for the QR code
     */
    public QrCodeBinding(DataBindingComponent bindingComponent, View view) {
        // 9 is the size of the bindings array, covering indexes 0 to 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9,
                null, viewIdMap));
    }

    private QrCodeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 2 covers the LiveData and the view model. In the parent, index
        // 1 becomes imageView, index 0 becomes containerLayout and index 3 becomes presentText.
        // The other views are passed in but the parent keeps none of them.
        super(bindingComponent, view, 2, (CardView) bindings[6]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (RelativeLayout) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextViewPlain) bindings[3]
        );
        this.imageView.setTag(null);
        this.qrImageView = (ImageView) bindings[2];
        this.qrImageView.setTag(null);
        this.containerLayout.setTag(null);
        this.presentText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view again.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only one listener exists, so the position is not checked. When a view model is bound, the
     * tap posts ClosedState to its UI state, but a null clicked view makes checkNotNullParameter
     * throw before the post.
     */
    @Override
    public final void onItemClick(int position, View clicked) {
        QrCodeViewModel state = this.viewModel;
        if ((state != null) ? true : false) {
            if (clicked == null) {
                Intrinsics.checkNotNullParameter(clicked, "view");
                throw null;
            }
            state.getUiState().postValue(ClosedState.INSTANCE);
        }
    }

    /**
     * Bits 1, 2 and 4 each match mask 7, so a LiveData change, a view-model change or a full
     * refresh all recompute both images; only bit 4 attaches the listener. For example, a new view
     * model sets bit 2. Since 2 & 7 is non-zero, the LiveData is fetched and re-registered, and
     * since 2 & 4 is zero, the listener is left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags2 = 0L;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        androidx.lifecycle.MutableLiveData<String> qrCodeText = null;
        QrCodeViewModel viewModelQ = this.viewModel;

        if ((dirtyFlags2 & 7L) != 0) {
            if (viewModelQ != null) {
                qrCodeText = viewModelQ.getQrCodeText();
            }
            // Registers the current LiveData in slot 0. With no view model this passes null, which
            // drops the observation of any previous LiveData.
            this.updateLiveDataRegistration(0, qrCodeText);
            if (qrCodeText != null) {
                qrCodeText.getValue();
            }
        }

        if ((dirtyFlags2 & 7L) != 0) {
            // Both adapters receive the LiveData object itself, which is null when no view model
            // is bound.
            support.binding.BindingAdapters.setQrImage(this.imageView, qrCodeText);
            support.binding.BindingAdapters.setQrCodeImage(this.qrImageView, qrCodeText);
        }

        if ((dirtyFlags2 & 4L) != 0) {
            this.presentText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 4 alone is enough, since it falls inside mask 7 as well as the listener test.
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Slot 0 is the QR code text LiveData and slot 1 is the view model, matching the registrations
     * in executeBindings and setVariable.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelQrCodeText((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((QrCodeViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * A LiveData value change arrives with field id 0; it sets bit 1 and returns true so a rebind
     * is scheduled.
     */
    private boolean onChangeViewModelQrCodeText(androidx.lifecycle.MutableLiveData qrCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(QrCodeViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only id 30, the view model, is accepted; any other id returns false. The view model is
     * registered in slot 1 and bit 2 is set, so the next pass fetches its QR code LiveData.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variablePresent = true;
        if (30 == variableId) {
            QrCodeViewModel viewModel = (QrCodeViewModel) variable;
            this.updateRegistration(1, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(30);
            super.requestRebind();
        }
        else {
            variablePresent = false;
        }
        return variablePresent;
    }
}
