/*
 * Binds a view model's four string LiveData to a QR code screen. The QR string drives two image
 * views, the amount drives a text that shows either a prefix or "N/A", and the notes and invoice
 * number drive two more texts. Setters and change callbacks only OR bits into the shared dirtyFlag
 * under the object's lock and request a rebind. executeBindings later takes those bits, clears
 * them, and reruns only the blocks whose masks they hit. Bits 0x1, 0x2, 0x8 and 0x10 stand for the
 * QR string, amount, invoice number and notes LiveData, 0x4 stands for the view model itself, and
 * 0x20 stands for a full refresh.
 */
package app.qr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.walletmodule.R;
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrCodeViewModel;
import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;

public class DynamicQrCodeBindingImpl extends DynamicQrBinding {

    /**
     * Maps the ids of views that have no binding expression to their slot in the array that
     * mapBindings fills. Slots 0 to 5 hold the root and the bound views, so the ids here take
     * slots 6 to 18, which is why the array has 19 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dashOne, 6);
        sViewsWithIds.put(R.id.constraintInvoice, 7);
        sViewsWithIds.put(R.id.tvInvoiceNum, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.dashTwo, 10);
        sViewsWithIds.put(R.id.constraintNotes, 11);
        sViewsWithIds.put(R.id.tvNotes, 12);
        sViewsWithIds.put(R.id.viewNotes, 13);
        sViewsWithIds.put(R.id.dashT, 14);
        sViewsWithIds.put(R.id.tvPresent, 15);
        sViewsWithIds.put(R.id.rlQRContainer, 16);
        sViewsWithIds.put(R.id.card_view, 17);
        sViewsWithIds.put(R.id.ivQrCode, 18);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView qrCodeImage;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the value to 0x20.
     */
    public long dirtyFlag = -1L;

    public DynamicQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 19 views by slot; the private
        // constructor then casts them and hands them on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private DynamicQrCodeBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // 5 is the number of local observable slots. They match field ids 0 to 4 in onFieldChange:
        // qrString, amount, view model, invoiceNumber, notes.
        super(bindingComponent, root, 5
                , (androidx.cardview.widget.CardView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.zenmelin.boostuisdk.component.imageview.ImageView) bindings[6]
                , (com.zenmelin.boostuisdk.component.imageview.ImageView) bindings[14]
                , (com.zenmelin.boostuisdk.component.imageview.ImageView) bindings[10]
                , (com.zenmelin.boostuisdk.component.imageview.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[1]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[3]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[8]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[2]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[12]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[15]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[13]
        );
        // Clears the layout tags that mapBindings used to find these bound views.
        this.qrImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qrCodeImage = (com.zenmelin.boostuisdk.component.imageview.ImageView) bindings[5];
        this.qrCodeImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so the root view
        // can later be resolved back to this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the 0x20 bit so the first executeBindings pass reads and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. 0x20 on its own lies in every mask in
            // executeBindings, so this one bit forces every block to run.
            dirtyFlag = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (dirtyFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the only variable id this binding accepts. Any other id returns false, so the
        // caller knows the variable was not applied.
        if (30 == variableId) {
            DynamicQrCodeViewModel viewModel = (DynamicQrCodeViewModel) variable;
            // Observes the view model as local field 2, so later changes to it arrive through
            // onFieldChange case 2.
            updateRegistration(2, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                // Bit 0x4 is in every per-field mask, so a new view model re-reads all four
                // LiveData.
                dirtyFlag |= 0x4L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration or
        // updateLiveDataRegistration. Returning true asks the base class for a rebind, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQrString((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelAmount((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModel((DynamicQrCodeViewModel) object, fieldId);
            case 3:
                return onChangeViewModelInvoiceNumber((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelNotes((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQrString(MutableLiveData<String> ViewModelQrString, int fieldId) {
        // Only fieldId 0 marks the QR string dirty. Any other id returns false and causes no
        // rebind; the four handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlag |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmount(MutableLiveData<String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlag |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DynamicQrCodeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlag |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInvoiceNumber(MutableLiveData<String> ViewModelInvoiceNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlag |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotes(MutableLiveData<String> ViewModelNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlag |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits under one lock means a change that lands while the
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = dirtyFlag;
            dirtyFlag = 0;
        }
        DynamicQrCodeViewModel viewModel = this.viewModel;
        MutableLiveData<String> ViewModelQrString = null;
        MutableLiveData<String> ViewModelAmount = null;
        String ViewModelQrStringGetValue = null;
        String ViewModelAmountGetValue = null;
        MutableLiveData<String> ViewModelInvoiceNumber = null;
        MutableLiveData<String> ViewModelNotes = null;
        String ViewModelInvoiceNumberGetValue = null;
        String ViewModelNotesGetValue = null;

        // 0x3f covers all six bits; when none of them is set, no LiveData is read or
        // re-registered.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 combines the QR string bit, the view model bit and the refresh bit. Example: a
            // notes change leaves dirtyFlags at 0x10. That misses 0x25, 0x26 and 0x2c but hits
            // 0x34, so only the notes LiveData is re-read and only the subtitle text is set.
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.qrString
                    ViewModelQrString = viewModel.getQrString();
                }
                // Runs even when the LiveData is null, so the previous LiveData stops being
                // observed.
                updateLiveDataRegistration(0, ViewModelQrString);


                if (ViewModelQrString != null) {
                    // read viewModel.qrString.getValue()
                    ViewModelQrStringGetValue = ViewModelQrString.getValue();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amount
                    ViewModelAmount = viewModel.getAmount();
                }
                // Same registration rule as the QR string, in slot 1. The invoice number below
                // uses slot 3 and the notes use slot 4.
                updateLiveDataRegistration(1, ViewModelAmount);


                if (ViewModelAmount != null) {
                    // read viewModel.amount.getValue()
                    ViewModelAmountGetValue = ViewModelAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.invoiceNumber
                    ViewModelInvoiceNumber = viewModel.getInvoiceNumber();
                }
                updateLiveDataRegistration(3, ViewModelInvoiceNumber);


                if (ViewModelInvoiceNumber != null) {
                    // read viewModel.invoiceNumber.getValue()
                    ViewModelInvoiceNumberGetValue = ViewModelInvoiceNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notes
                    ViewModelNotes = viewModel.getNotes();
                }
                updateLiveDataRegistration(4, ViewModelNotes);


                if (ViewModelNotes != null) {
                    // read viewModel.notes.getValue()
                    ViewModelNotesGetValue = ViewModelNotes.getValue();
                }
            }
        }
        // Uses the same 0x25 mask as the read step, so the views are touched only in a pass where
        // their LiveData was just re-read.
        if ((dirtyFlags & 0x25L) != 0) {

            // Both QR views receive the LiveData itself, not its current string.
            BindingAdapters.setQrImage(this.qrImage, ViewModelQrString);
            BindingAdapters.setQrCodeImage(this.qrCodeImage, ViewModelQrString);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            TextView amountView = this.titleText;
            // an empty amount shows "N/A", otherwise the amount with its currency prefix
            if ("".equals(ViewModelAmountGetValue)) {
                amountView.setText("N/A");
            } else {
                amountView.setText("RM " + ViewModelAmountGetValue);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Like the QR views, the notes here and the invoice number below are passed as
            // LiveData, not as their current string values.
            BindingAdapters.setText(this.subtitleText, ViewModelNotes);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            BindingAdapters.setText(this.footerText, ViewModelInvoiceNumber);
        }
    }
}
