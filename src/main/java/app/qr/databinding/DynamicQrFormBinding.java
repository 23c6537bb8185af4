/*
 * Declares the form binding's base type. It keeps the seven bound widgets as final fields,
 * assigned once in the constructor. It also holds the bindable variables, which the subclass fills
 * through setVariable and the abstract setters and then reads in its binding pass.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.Outlet;
import com.zenmelin.apisdk.repository.data.remote.model.UserRoles;
import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormViewModel;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public abstract class DynamicQrFormBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setVariable, which also observes it as a local field so that changes
     * to it trigger a rebind.
     */
    public DynamicQrFormViewModel mViewModel;
    @NonNull
    public final PrimaryButton submitButton;
    @NonNull
    public final SecondaryButton cancelButton;

    public UserRoles mUserRoles;
    @NonNull
    public final TextInputEdittext amountInput;
    @NonNull
    public final TextViewPlain prefixText;
    @NonNull
    public final EditTextPlain currencyInput;

    /**
     * Nullable like the position and the flag below; the subclass unboxes a null position to 0 and
     * a null flag to false before using them.
     */
    public List<Outlet> mOutlet;
    @NonNull
    public final TextInputEdittext invoiceInput;
    @NonNull
    public final TextInputEdittext outletInput;

    public Boolean mViewAllOutlet;

    public Integer mOutletPosition;

    public DynamicQrFormBinding(Object bindingComponent, View root, int localFieldCount,
                                PrimaryButton submitButton, SecondaryButton cancelButton, TextInputEdittext amountInput,
                                TextViewPlain prefixText, EditTextPlain currencyInput, TextInputEdittext invoiceInput,
                                TextInputEdittext outletInput, FrameLayout framelayout,
                                LinearLayout linearAmount, LinearLayout linearInvoicenum, LinearLayout linearNotes,
                                LinearLayout linearOutlet, TextViewPlain tvPrefix, TextViewPlain tvPresent,
                                TextViewPlain tvTitleAmount, TextViewPlain tvTitleInvoice, TextViewPlain tvTitleNotes,
                                TextViewPlain tvTitleOutlet, TextInputLayout txtInputInvoiceNum,
                                TextInputLayout txtInputNotes, TextInputLayout txtInputOutlet) {
        // localFieldCount sizes the base class's table of observed fields; the subclass passes 4.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.amountInput = amountInput;
        this.prefixText = prefixText;
        this.currencyInput = currencyInput;
        this.invoiceInput = invoiceInput;
        this.outletInput = outletInput;
    }

    /**
     * Implementations store the value, set a dirty bit, notify the property change and request a
     * rebind.
     */
    public abstract void setOutlet(@Nullable List<Outlet> outlet);

    public abstract void setViewAllOutlet(@Nullable Boolean viewAllOutlet);

    public abstract void setOutletPosition(@Nullable Integer outletPosition);

}
