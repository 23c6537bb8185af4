/*
 * Binds a payment-status screen: it shows an icon and a title, puts the status and reference
 * strings into two text views, and turns taps on its two buttons into receipt states posted to a
 * view model. Setters and view-model changes only record bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates just the views
 * each bit touches. The bits are 0x1 view model, 0x2 amount, 0x4 reference, 0x8 status and 0x10
 * full refresh; the constructor sets 0x10 through invalidateAll.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.state.ReceiptCleared;
import app.receipt.state.ReceiptSubmitted;
import app.ui.click2.IndexedClickListener;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.core.R;
import com.zenmelin.walletmodule.receipt.PaymentStatusViewModel;

import kotlin.jvm.internal.Intrinsics;

public class PaymentStatusBinding2 extends PaymentStatusBinding implements IndexedClickListener.ItemClickCallback {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs. It is read and written only inside synchronized (this).
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    // Click listeners for callback ids 1 and 2
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener detailsClickListener;

    public PaymentStatusBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 7 views of the layout into an array, with index 0 as the root
        // layout. The two nulls mean no included layouts and no views found only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, null));
    }

    private PaymentStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, and its single slot is the view model
        // registered in setVariable. The other array entries become the icon, the buttons and the
        // text views of the parent.
        super(bindingComponent, root, 1, (ImageView) bindings[1]
                , (PrimaryButton) bindings[6]
                , (SecondaryButton) bindings[5]
                , (TextViewPlain) bindings[3]
                , (TextViewPlain) bindings[4]
                , (TextViewPlain) bindings[2]
        );

        // mapBindings has already found these views, so their binding tags are cleared.
        this.statusIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.closeClickListener = new IndexedClickListener(this, 1);
        this.detailsClickListener = new IndexedClickListener(this, 2);
        // Marks a full refresh, so the first pass sets the listeners, the icon, the title and both
        // texts.
        invalidateAll();
    }

    /**
     * Position 1 belongs to the listener on the secondary button and posts ReceiptSubmitted.
     * Position 2 belongs to the primary button and posts ReceiptCleared. With no view model bound,
     * a tap does nothing.
     */
    @Override
    public final void onItemClick(int position, View clicked) {
        boolean hasViewModel = false;
        switch (position) {
            case 1: {
                PaymentStatusViewModel viewModel = this.mViewModel;
                if ((viewModel != null) ? true : false) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.get_receiptState().postValue(ReceiptSubmitted.INSTANCE);
                }
                break;
            }
            case 2: {
                PaymentStatusViewModel viewModel = this.mViewModel;
                if ((viewModel != null) ? true : false) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.get_receiptState().postValue(ReceiptCleared.INSTANCE);
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter called during a pass sets bits
     * for the next pass instead of losing them. Each block tests its own mask. For example, after
     * setStatus alone the bits are 0x8, which matches only 0x18, so only the description text is
     * rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String reference = mReference;
        String status = mStatus;
        // Mask 0x12 matches on a full refresh or after setAmount. The icon and the fixed title are
        // set again and do not depend on the amount string.
        if ((dirtyFlags & 0x12L) != 0) {
            android.widget.ImageView iconView = statusIcon;
            if (iconView == null) {
                // checkNotNullParameter throws when given null, so a missing icon view aborts the
                // pass before throw null is reached.
                Intrinsics.checkNotNullParameter(iconView, "imageView");
                throw null;
            }
            iconView.setImageResource(R.drawable.receive_payment_successful);
            String title = "Payment Successful from";
            TextView titleView = titleText;
            if (titleView == null) {
                Intrinsics.checkNotNullParameter(titleView, "view");
                throw null;
            }
            titleView.setText(title);
        }

        // Listeners are attached only on a full refresh: the primary button gets listener 2 and
        // the secondary button gets listener 1.
        if ((dirtyFlags & 0x10L) != 0) {
            this.primaryButton.setOnClickListener(this.detailsClickListener);
            this.secondaryButton.setOnClickListener(this.closeClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Status is shown in descriptionText, while the reference below is shown in dateText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, status);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, reference);
        }
    }

    /**
     * True while any bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 is part of every mask in executeBindings and so
        // already covers the other bits.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the only observed object, the view model; any other slot reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel(((PaymentStatusViewModel) object), fieldId);
            }
        }
        return false;
    }

    /**
     * Field id 0 means the whole object changed. It sets bit 0x1 and returns true so a rebind is
     * scheduled; other field ids report no change.
     */
    private boolean onChangeViewModel(PaymentStatusViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Routes each variable id to its setter: 17 amount, 1 reference, 30 view model, 2 status. An
     * unknown id changes nothing and returns false, and a value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setAmount((String) variable);
        } else if (1 == variableId) {
            setReference((String) variable);
        } else if (30 == variableId) {
            PaymentStatusViewModel viewModel = (PaymentStatusViewModel) variable;
            // Registering in slot 0 moves observation from any earlier view model to this one, so
            // this one's change events reach onFieldChange.
            updateRegistration(0, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        } else if (2 == variableId) {
            setStatus((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its bit under the lock, announce
     * the property id, then request a rebind. This way the bit is already set when the rebind's
     * pass reads it.
     */
    @Override
    public void setReference(String Reference) {
        this.mReference = Reference;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStatus(String Status) {
        this.mStatus = Status;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setAmount(String Amount) {
        this.mAmount = Amount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
