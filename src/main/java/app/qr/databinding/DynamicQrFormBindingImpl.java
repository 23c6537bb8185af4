/*
 * Binds a QR request form. An amount field and an invoice field are two-way bound to view model
 * LiveData, and the submit and cancel buttons are enabled from the QR code value. An outlet field
 * is filled from an outlet list and position and enabled by a view-all flag. Clicks on both
 * buttons and on the outlet field go through IndexedClickListener into onItemClick, which posts a
 * UI state to the view model. Each setter and change callback ORs a bit into dirtyFlag: 0x1
 * qrCodeValue, 0x2 view model, 0x4 inputText, 0x8 errorMessage, 0x10 position, 0x20 view-all, 0x80
 * outlet list, 0x100 full refresh.
 */
package app.qr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.qr.dynamic.state.CancelledState;
import app.qr.dynamic.state.DismissState;
import app.qr.dynamic.state.HideState;
import app.ui.click2.IndexedClickListener;
import com.zenmelin.apisdk.repository.data.remote.model.Outlet;
import com.zenmelin.apisdk.repository.data.remote.model.UserRoles;
import com.zenmelin.walletmodule.R;
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import support.binding.BindingAdapters;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class DynamicQrFormBindingImpl extends DynamicQrFormBinding implements IndexedClickListener.ItemClickCallback {

    /**
     * Ids 6 to 21 belong to views with no binding expression. Slots 0 to 5 hold the root and the
     * bound widgets, so mapBindings is asked for 22 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPresent, 6);
        sViewsWithIds.put(R.id.linear_amount, 7);
        sViewsWithIds.put(R.id.tvTitleAmount, 8);
        sViewsWithIds.put(R.id.framelayout, 9);
        sViewsWithIds.put(R.id.edt_currency, 10);
        sViewsWithIds.put(R.id.tvPrefix, 11);
        sViewsWithIds.put(R.id.editTextAmountError, 12);
        sViewsWithIds.put(R.id.linear_invoicenum, 13);
        sViewsWithIds.put(R.id.tvTitleInvoice, 14);
        sViewsWithIds.put(R.id.txtInputInvoiceNum, 15);
        sViewsWithIds.put(R.id.linear_notes, 16);
        sViewsWithIds.put(R.id.tvTitleNotes, 17);
        sViewsWithIds.put(R.id.txtInputNotes, 18);
        sViewsWithIds.put(R.id.linear_outlet, 19);
        sViewsWithIds.put(R.id.tvTitleOutlet, 20);
        sViewsWithIds.put(R.id.txtInputOutlet, 21);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener cancelClickListener;
    /**
     * Each click listener carries a source id: 1 for outlet, 2 for cancel, 3 for submit. These are
     * the ids that onItemClick switches on.
     */
    public final android.view.View.OnClickListener submitClickListener;
    public final android.view.View.OnClickListener outletClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener amountTextWatcher = new InverseBindingListener() {
        // Copies amountInput's text into viewModel.inputText, the reverse of the executeBindings
        // step that sets amountInput from inputText.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText.getValue()
            String newValue = TextViewBindingAdapter.getTextString(amountInput);
            DynamicQrFormViewModel viewModel = DynamicQrFormBindingImpl.this.mViewModel;

            // With no view model, or a null LiveData, the edit is dropped.
            if (viewModel != null) {
                // viewModel.inputText
                MutableLiveData<String> viewModelInputText = viewModel.getInputText();
                // viewModel.inputText != null
                boolean viewModelInputTextJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                    if (viewModelInputTextJavaLangObjectNull) {




                        // Setting inputText raises bit 0x4 through onFieldChange, so the next pass
                        // writes the same text back. TextViewBindingAdapter.setText leaves the
                        // view alone when the text is unchanged, which keeps this round trip from
                        // looping.
                        viewModelInputText.setValue(((String) (newValue)));
                    }
                }
            }
        }
    };
    /**
     * Copies the text of invoiceInput into viewModel.errorMessage on each edit. A null view model
     * or LiveData drops the edit.
     */
    public InverseBindingListener invoiceTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.errorMessage.getValue()
            String newValue = TextViewBindingAdapter.getTextString(invoiceInput);
            DynamicQrFormViewModel viewModel = DynamicQrFormBindingImpl.this.mViewModel;

            if (viewModel != null) {
                // viewModel.errorMessage
                MutableLiveData<String> viewModelErrorMessage = viewModel.getErrorMessage();
                // viewModel.errorMessage != null
                boolean viewModelErrorMessageJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelErrorMessageJavaLangObjectNull = (viewModelErrorMessage) != (null);
                    if (viewModelErrorMessageJavaLangObjectNull) {




                        // Same round trip as the amount field, with invoiceInput and bit 0x8.
                        viewModelErrorMessage.setValue(((String) (newValue)));
                    }
                }
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x100.
     */
    public long dirtyFlag = -1L;

    public DynamicQrFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private DynamicQrFormBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // 4 local observable slots: 0 qrCodeValue, 1 view model, 2 inputText, 3 errorMessage.
        super(bindingComponent, root, 4
                , (com.zenmelin.boostuisdk.component.button.PrimaryButton) bindings[5]
                , (com.zenmelin.boostuisdk.component.button.SecondaryButton) bindings[4]
                , (com.zenmelin.boostuisdk.component.edittext.TextInputEdittext) bindings[1]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[12]
                , (com.zenmelin.boostuisdk.component.edittext.EditTextPlain) bindings[10]
                , (com.zenmelin.boostuisdk.component.edittext.TextInputEdittext) bindings[2]
                , (com.zenmelin.boostuisdk.component.edittext.TextInputEdittext) bindings[3]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[19]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[11]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[6]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[8]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[14]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[17]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
        );
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.amountInput.setTag(null);
        this.invoiceInput.setTag(null);
        this.outletInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so the root view
        // can be resolved back to it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        cancelClickListener = new IndexedClickListener(this, 2);
        submitClickListener = new IndexedClickListener(this, 3);
        outletClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask in executeBindings, so this single bit reruns every block,
            // including the one that attaches listeners and watchers.
            dirtyFlag = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids: 13 outlet list, 30 view model, 27 user roles, 18 outlet position, 28
        // view-all flag. Any other id returns false.
        if (13 == variableId) {
            setOutlet((List<Outlet>) variable);
        } else if (30 == variableId) {
            DynamicQrFormViewModel viewModel = (DynamicQrFormViewModel) variable;
            // Observes the view model as local field 1, so later changes arrive through
            // onFieldChange case 1 and set bit 0x2.
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                dirtyFlag |= 0x2L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        } else if (27 == variableId) {
            // User roles are only stored: no dirty bit, property notification or rebind follows.
            this.mUserRoles = (UserRoles) variable;
        } else if (18 == variableId) {
            setOutletPosition((Integer) variable);
        } else if (28 == variableId) {
            setViewAllOutlet((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOutlet(@Nullable List<Outlet> Outlet) {
        this.mOutlet = Outlet;
        synchronized (this) {
            // 0x80 appears only in mask 0x1b0, so a new outlet list reruns just the setOutlets
            // step.
            dirtyFlag |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewAllOutlet(@Nullable Boolean ViewAllOutlet) {
        this.mViewAllOutlet = ViewAllOutlet;
        synchronized (this) {
            // 0x20 hits both 0x120 and 0x1b0, so a new view-all flag updates the outlet field's
            // enabled state and refills its outlets.
            dirtyFlag |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOutletPosition(@Nullable Integer OutletPosition) {
        this.mOutletPosition = OutletPosition;
        synchronized (this) {
            // 0x10 appears only in mask 0x1b0, so a new position reruns just setOutlets.
            dirtyFlag |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the constructor's four. Returning true makes the base class request a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQrCodeValue((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModel((DynamicQrFormViewModel) object, fieldId);
            case 2:
                return onChangeViewModelInputText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelErrorMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQrCodeValue(MutableLiveData<String> ViewModelQrCodeValue, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false and causes no rebind.
        // The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlag |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DynamicQrFormViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlag |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputText(MutableLiveData<String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlag |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlag |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits under one lock means a change that arrives during the
            // pass sets fresh bits instead of being lost.
            dirtyFlags = dirtyFlag;
            dirtyFlag = 0;
        }
        Integer outletPosition = mOutletPosition;
        DynamicQrFormViewModel viewModel = mViewModel;
        Boolean viewAllOutlet = mViewAllOutlet;
        List<Outlet> outlet = mOutlet;
        int outletPositionJavaLangObjectNull = 0;
        boolean viewAllOutletBooleanFalseViewAllOutletAndroidDatabindingViewDataBindingSafeUnboxViewAllOutlet = false;
        // safeUnbox turns a null Integer into 0 and a null Boolean into false. Example: if no
        // outlet position was ever set, setOutlets receives position 0.
        if ((dirtyFlags & 0x1b0L) != 0) {
            outletPositionJavaLangObjectNull = ViewDataBinding.safeUnbox(outletPosition);
            viewAllOutletBooleanFalseViewAllOutletAndroidDatabindingViewDataBindingSafeUnboxViewAllOutlet = ViewDataBinding.safeUnbox(viewAllOutlet);
        }
        MutableLiveData<String> ViewModelQrCodeValue = null;
        String ViewModelQrCodeValueGetValue = null;
        boolean ViewModelQrCodeValueGetValueSubmitButtonEnabledViewModelQrCodeValueGetValueIsEmpty = false;
        MutableLiveData<String> ViewModelInputText = null;
        String ViewModelInputTextGetValue = null;
        MutableLiveData<String> ViewModelErrorMessage = null;
        String ViewModelErrorMessageGetValue = null;

        // 0x10f covers every view-model-related bit plus full refresh; without any of them, no
        // LiveData is read.
        if ((dirtyFlags & 0x10fL) != 0) {


            if ((dirtyFlags & 0x103L) != 0) {

                if (viewModel != null) {
                    // read viewModel.qrCodeValue
                    ViewModelQrCodeValue = viewModel.getQrCodeValue();
                }
                // Runs even with a null LiveData, so the old one stops being observed.
                updateLiveDataRegistration(0, ViewModelQrCodeValue);


                if (ViewModelQrCodeValue != null) {
                    // read viewModel.qrCodeValue.getValue()
                    ViewModelQrCodeValueGetValue = ViewModelQrCodeValue.getValue();
                }

                // Worked cases: a value of "" gives isEmpty true, negated to false, so both
                // buttons are disabled; "abc" enables them. A null value or a missing view model
                // leaves the flag false, which is negated to true.
                if (ViewModelQrCodeValueGetValue != null) {
                    // read viewModel.qrCodeValue.getValue().isEmpty()
                    ViewModelQrCodeValueGetValueSubmitButtonEnabledViewModelQrCodeValueGetValueIsEmpty = ViewModelQrCodeValueGetValue.isEmpty();
                }


                // read !viewModel.qrCodeValue.getValue().isEmpty()
                ViewModelQrCodeValueGetValueSubmitButtonEnabledViewModelQrCodeValueGetValueIsEmpty = !ViewModelQrCodeValueGetValueSubmitButtonEnabledViewModelQrCodeValueGetValueIsEmpty;
            }
            if ((dirtyFlags & 0x106L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputText
                    ViewModelInputText = viewModel.getInputText();
                }
                updateLiveDataRegistration(2, ViewModelInputText);


                if (ViewModelInputText != null) {
                    // read viewModel.inputText.getValue()
                    ViewModelInputTextGetValue = ViewModelInputText.getValue();
                }
            }
            if ((dirtyFlags & 0x10aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    ViewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(3, ViewModelErrorMessage);


                if (ViewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    ViewModelErrorMessageGetValue = ViewModelErrorMessage.getValue();
                }
            }
        }
        // Only a full refresh reaches this block, so listeners and watchers are attached after
        // each invalidateAll, not on every value change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.submitButton.setOnClickListener(submitClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            // The three nulls leave the before, on and after text watchers unset; only the inverse
            // listener is installed.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, amountTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.invoiceInput, null, null, null, invoiceTextWatcher);
            this.outletInput.setOnClickListener(outletClickListener);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Both buttons get the same enabled flag, together with the QR code LiveData itself.
            BindingAdapters.setEnabledState(this.submitButton, ViewModelQrCodeValueGetValueSubmitButtonEnabledViewModelQrCodeValueGetValueIsEmpty, ViewModelQrCodeValue);
            BindingAdapters.setEnabledState(this.cancelButton, ViewModelQrCodeValueGetValueSubmitButtonEnabledViewModelQrCodeValueGetValueIsEmpty, ViewModelQrCodeValue);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            TextViewBindingAdapter.setText(this.amountInput, ViewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            TextViewBindingAdapter.setText(this.invoiceInput, ViewModelErrorMessageGetValue);
        }
        // 0x120 combines the view-all flag and full refresh.
        if ((dirtyFlags & 0x120L) != 0) {

            BindingAdapters.setInputEnabled(this.outletInput, viewAllOutletBooleanFalseViewAllOutletAndroidDatabindingViewDataBindingSafeUnboxViewAllOutlet);
        }
        if ((dirtyFlags & 0x1b0L) != 0) {

            // 0x1b0 combines the outlet list, the view-all flag, the position and full refresh;
            // any one of them refills the outlet field.
            BindingAdapters.setOutlets(this.outletInput, outlet, outletPositionJavaLangObjectNull);
        }
    }

    @Override
    public final void onItemClick(int sourceId , @androidx.annotation.NonNull android.view.View callbackArg_0) {
        // viewModel
        DynamicQrFormViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // An unknown sourceId does nothing, and a null view model drops the click. postValue hands
        // the state to the main thread.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The cancel button, source id 2, posts DismissState.
                    viewModel.getUiState().postValue(DismissState.INSTANCE);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The submit button, source id 3, posts CancelledState.
                    viewModel.getUiState().postValue(CancelledState.INSTANCE);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The outlet field, source id 1, posts HideState.
                    viewModel.getUiState().postValue(HideState.INSTANCE);
                }
                break;
            }
        }
    }
}
