/*
 * Data binding for the payment URL form: an amount field, an invoice field, an outlet field and a
 * submit button, kept in step with a PaymentUrlViewModel in both directions. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings later snapshots and clears the flags and updates just the views whose bits are
 * set. Text typed into the amount and invoice inputs flows back through the two
 * InverseBindingListeners into the view model's LiveData. Clicks on the submit button and the
 * outlet field go through PositionClickListener to onPositionClick, which posts a UI state to the
 * view model.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile.events.PaymentUrlOutletSelectState;
import app.profile.events.PaymentUrlShowOutletDialogState;
import app.ui.click.PositionClickListener;
import com.zenmelin.apisdk.repository.data.remote.model.Outlet;
import com.zenmelin.apisdk.repository.data.remote.model.UserRoles;
import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayout;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.paymenturl.PaymentUrlViewModel;

import java.util.List;

public class PaymentUrlBinding extends PaymentUrlBindingBase implements PositionClickListener.PositionClickCallback {

    // Views with Ids
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only views without binding expressions are listed here. Slots 1 to 4 (editText,
        // firstInput, secondInput, submitButton) carry bindings and are found by mapBindings
        // through their tags, so the ids here start at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPresent, 5);
        sViewsWithIds.put(R.id.linear_amount, 6);
        sViewsWithIds.put(R.id.tvTitleAmount, 7);
        sViewsWithIds.put(R.id.framelayout, 8);
        sViewsWithIds.put(R.id.edt_currency, 9);
        sViewsWithIds.put(R.id.tvPrefix, 10);
        sViewsWithIds.put(R.id.editTextAmountError, 11);
        sViewsWithIds.put(R.id.linear_invoicenum, 12);
        sViewsWithIds.put(R.id.tvTitleInvoice, 13);
        sViewsWithIds.put(R.id.txtInputInvoiceNum, 14);
        sViewsWithIds.put(R.id.linear_notes, 15);
        sViewsWithIds.put(R.id.tvTitleNotes, 16);
        sViewsWithIds.put(R.id.txtInputNotes, 17);
        sViewsWithIds.put(R.id.linear_outlet, 18);
        sViewsWithIds.put(R.id.tvTitleOutlet, 19);
        sViewsWithIds.put(R.id.txtInputOutlet, 20);
    }

    // Two-way binding: writes the text of inputField back into the view model
    public InverseBindingListener amountCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amountText = TextViewBindingAdapter.getTextString(editText);
            PaymentUrlViewModel viewModel = mPaymentUrlViewModel;
            // The callback can fire from the text watcher before any view model is set, so a null
            // view model or a null amount LiveData drops the text.
            if (viewModel != null) {
                MutableLiveData<String> amount = viewModel.getAmount();
                if (amount != null) {
                    // With a lifecycle owner set, setValue notifies both amount registrations, so
                    // the next pass marks 0x1 and 0x4 and re-evaluates the submit button and the
                    // amount text.
                    amount.setValue(amountText);
                }
            }
        }
    };

    // Two-way binding: writes the text of firstInput back into the view model
    public InverseBindingListener invoiceCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String invoiceText = TextViewBindingAdapter.getTextString(firstInput);
            PaymentUrlViewModel viewModel = mPaymentUrlViewModel;
            if (viewModel != null) {
                // The invoice field is backed by the view model's remark LiveData, which
                // executeBindings reads back under registration 3.
                MutableLiveData<String> invoiceNumber = viewModel.getRemark();
                if (invoiceNumber != null) {
                    invoiceNumber.setValue(invoiceText);
                }
            }
        }
    };

    /**
     * Bits: 0x1 and 0x4 are the amount LiveData (fields 0 and 2), 0x2 the view model, 0x8 the
     * remark LiveData, 0x10 outletId, 0x20 viewAllOutlet, 0x80 the outlet list and 0x100 a full
     * invalidate; -1 keeps them all set until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mRootView;

    // listeners
    public final View.OnClickListener mDismissListener;
    public final View.OnClickListener mSubmitListener;

    public PaymentUrlBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0, four tagged bound views at 1 to 4, and the 16 ids above at 5 to
        // 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private PaymentUrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 covers observable slots 0 to 3: the amount LiveData twice, the view
        // model, and the remark LiveData.
        super(bindingComponent, root, 4,
                (PrimaryButton) bindings[4],
                (TextInputEdittext) bindings[1],
                (TextViewPlain) bindings[11],
                (EditTextPlain) bindings[9],
                (TextInputEdittext) bindings[2],
                (TextInputEdittext) bindings[3],
                (FrameLayout) bindings[8],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[18],
                (TextViewPlain) bindings[10],
                (TextViewPlain) bindings[5],
                (TextViewPlain) bindings[7],
                (TextViewPlain) bindings[13],
                (TextViewPlain) bindings[16],
                (TextViewPlain) bindings[19],
                (TextInputLayout) bindings[14],
                (com.google.android.material.textfield.TextInputLayout) bindings[17],
                (com.google.android.material.textfield.TextInputLayout) bindings[20]);

        // Clears the binding tags that mapBindings used to find slots 1 to 4 and the root.
        this.submitButton.setTag(null);
        this.editText.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mDismissListener = new PositionClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId in onPositionClick: 1 from secondInput and 2 from
        // submitButton, as attached in executeBindings.
        mSubmitListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Id 2 (submitButton) posts PaymentUrlOutletSelectState and id 1 (secondInput) posts
        // PaymentUrlShowOutletDialogState; postValue delivers the state on the main thread
        // afterwards, and a click before a view model is set does nothing.
        switch (sourceId) {
            case 2: {
                PaymentUrlViewModel paymentUrlViewModel = this.mPaymentUrlViewModel;
                if (paymentUrlViewModel != null) {
                    paymentUrlViewModel.getMutableUiState().postValue(PaymentUrlOutletSelectState.INSTANCE);
                }
                break;
            }
            case 1: {
                PaymentUrlViewModel paymentUrlViewModel = this.mPaymentUrlViewModel;
                if (paymentUrlViewModel != null) {
                    paymentUrlViewModel.getMutableUiState().postValue(PaymentUrlShowOutletDialogState.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer outletIdGet = this.mOutletId;
        PaymentUrlViewModel paymentUrlViewModel = this.mPaymentUrlViewModel;
        Boolean viewAllOutletGet = this.mViewAllOutlet;
        List<Outlet> outletsGet = this.mOutlets;
        boolean submitValueNotEmpty = false;
        // outletId, viewAllOutlet, outlet or everything changed
        long outletDirtyFlags = dirtyFlags & 0x1b0L;
        int outletIdUnbox;
        boolean viewAllOutletUnbox;
        // safeUnbox maps null to 0 and to false, so a missing outletId or viewAllOutlet still
        // yields a usable primitive.
        if (outletDirtyFlags != 0) {
            outletIdUnbox = safeUnbox(outletIdGet);
            viewAllOutletUnbox = safeUnbox(viewAllOutletGet);
        } else {
            outletIdUnbox = 0;
            viewAllOutletUnbox = false;
        }

        MutableLiveData<String> submitValue;
        String amountValue;
        String invoiceNumberValue;
        // 0x10f is any bit touching the view model or its LiveData; each inner mask combines 0x100
        // and 0x2 with its own LiveData bit.
        if ((dirtyFlags & 0x10fL) != 0) {
            if ((dirtyFlags & 0x103L) != 0) {
                if (paymentUrlViewModel != null) {
                    submitValue = paymentUrlViewModel.getAmount();
                } else {
                    submitValue = null;
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model returns, and drops it when that is null.
                updateLiveDataRegistration(0, submitValue);
                String submitValueGet;
                if (submitValue != null) {
                    submitValueGet = submitValue.getValue();
                } else {
                    submitValueGet = null;
                }
                if (submitValueGet != null) {
                    submitValueNotEmpty = submitValueGet.isEmpty();
                }
                // Worked cases: an amount of "" gives isEmpty true, which is negated to false; an
                // amount of "12" gives false, which is negated to true.
                submitValueNotEmpty = !submitValueNotEmpty;
            } else {
                submitValue = null;
            }

            if ((dirtyFlags & 0x106L) != 0) {
                LiveData<String> amount;
                if (paymentUrlViewModel != null) {
                    amount = paymentUrlViewModel.getAmount();
                } else {
                    amount = null;
                }
                updateLiveDataRegistration(2, amount);
                if (amount != null) {
                    amountValue = amount.getValue();
                } else {
                    amountValue = null;
                }
            } else {
                amountValue = null;
            }

            if ((dirtyFlags & 0x10aL) != 0) {
                LiveData<String> invoiceNumber;
                if (paymentUrlViewModel != null) {
                    invoiceNumber = paymentUrlViewModel.getRemark();
                } else {
                    invoiceNumber = null;
                }
                updateLiveDataRegistration(3, invoiceNumber);
                if (invoiceNumber != null) {
                    invoiceNumberValue = invoiceNumber.getValue();
                } else {
                    invoiceNumberValue = null;
                }
            } else {
                invoiceNumberValue = null;
            }
        } else {
            invoiceNumberValue = null;
            submitValue = null;
            amountValue = null;
        }

        // 0x100 is set only by invalidateAll and the initial -1, so listeners and text watchers
        // are attached once per full invalidate rather than on every change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.submitButton.setOnClickListener(mSubmitListener);
            // The text watchers call amountCallback and invoiceCallback after each edit; the three
            // null arguments leave the before, on and after hooks unset.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, amountCallback);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, invoiceCallback);
            this.secondInput.setOnClickListener(mDismissListener);
        }

        if ((dirtyFlags & 0x103L) != 0) {
            ViewBindingAdapters.setButtonEnabled(this.submitButton, submitValueNotEmpty, submitValue);
        }

        if ((dirtyFlags & 0x106L) != 0) {
            // setText returns without touching the view when the text is unchanged, which keeps
            // the watcher's write-back from looping.
            TextViewBindingAdapter.setText(this.editText, amountValue);
        }

        if ((dirtyFlags & 0x10aL) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, invoiceNumberValue);
        }

        // 0x120: the visibility of secondInput follows viewAllOutlet, with null treated as false.
        if ((dirtyFlags & 0x120L) != 0) {
            ViewBindingAdapters.setViewVisibility(this.secondInput, viewAllOutletUnbox);
        }

        if (outletDirtyFlags != 0) {
            // Runs when the outlet list, the selected id or viewAllOutlet changed, or on a full
            // invalidate; the list is passed even if it is null.
            ViewBindingAdapters.setSelectedOutlet(this.secondInput, outletsGet, outletIdUnbox);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-invalidate bit, which every mask in
            // executeBindings includes, so the next pass redoes every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids: 18 is outletId, 30 the view model, 28 viewAllOutlet, 27 user roles and 13
        // the outlet list; any other id returns false, and a value of the wrong type fails its
        // cast.
        if (18 == variableId) {
            setOutletId((Integer) variable);
        } else if (30 == variableId) {
            PaymentUrlViewModel paymentUrlViewModel = (PaymentUrlViewModel) variable;
            // Registering the view model in slot 1 lets onFieldChange mark 0x2 when it notifies;
            // setting it also dirties 0x2, so the LiveData registrations move to the new model.
            updateRegistration(1, paymentUrlViewModel);
            this.mPaymentUrlViewModel = paymentUrlViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        } else if (28 == variableId) {
            setViewAllOutlet((Boolean) variable);
        } else if (27 == variableId) {
            this.mUserRoles = (UserRoles) variable;
        } else if (13 == variableId) {
            setOutlet((List<Outlet>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOutletId(@Nullable Integer outletId) {
        // notifyPropertyChanged(18) informs listeners on this binding's bindable properties, and
        // requestRebind schedules a pass with 0x10 set.
        this.mOutletId = outletId;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setOutlet(@Nullable List<Outlet> outlet) {
        this.mOutlets = outlet;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewAllOutlet(@Nullable Boolean viewAllOutlet) {
        this.mViewAllOutlet = viewAllOutlet;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 and 2 are the amount LiveData, 1 is the
        // view model and 3 is the remark LiveData.
        switch (localFieldId) {
            case 0 :
                {
                    return onChangeSubmitValue((MutableLiveData<String>) object, fieldId);
                }
            case 1 :
                {
                    return onChangePaymentUrlViewModel((PaymentUrlViewModel) object, fieldId);
                }
            case 2 :
                {
                    return onChangeAmount((MutableLiveData<String>) object, fieldId);
                }
            case 3 :
                {
                    return onChangeInvoiceNumber((MutableLiveData<String>) object, fieldId);
                }
        }
        return false;
    }

    private boolean onChangeSubmitValue(MutableLiveData<String> object, int fieldId) {
        // LiveData changes arrive with field id 0, so this sets the bit and returns true to
        // request a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentUrlViewModel(PaymentUrlViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmount(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInvoiceNumber(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
