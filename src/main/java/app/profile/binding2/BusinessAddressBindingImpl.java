/*
 * Concrete business address binding that maps thirteen views and tracks only dirty state.
 * Construction maps the views, hands them to the base class in value and label pairs, tags the
 * root with this binding and calls invalidateAll. executeBindings only clears mDirtyFlags, so
 * pending flags from invalidateAll or view model changes are consumed without any view being
 * updated.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.businessinfo.BusinessInfoViewModel;

public class BusinessAddressBindingImpl extends BusinessAddressBinding {

    /**
     * Slots 1 to 12 alternate between label ids and value ids, leaving slot 0 for the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAddress1Label, 1);
        sViewsWithIds.put(R.id.tvAddress, 2);
        sViewsWithIds.put(R.id.tvAddress2Label, 3);
        sViewsWithIds.put(R.id.tvAddress2, 4);
        sViewsWithIds.put(R.id.tvCityLabel, 5);
        sViewsWithIds.put(R.id.tvCity, 6);
        sViewsWithIds.put(R.id.tvPostcodeLabel, 7);
        sViewsWithIds.put(R.id.tvPostcode, 8);
        sViewsWithIds.put(R.id.tvStateLabel, 9);
        sViewsWithIds.put(R.id.tvState, 10);
        sViewsWithIds.put(R.id.tvCountryLabel, 11);
        sViewsWithIds.put(R.id.tvCountry, 12);
    }

    public BusinessAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, (IncludedLayouts) null, sViewsWithIds));
    }

    private BusinessAddressBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // The base constructor expects each value before its label, so the indices are swapped in
        // each pair: tvAddress is slot 2 and tvAddress1Label is slot 1. Country (12, 11) is passed
        // before postcode (8, 7) and state (10, 9).
        super(bindingComponent, root, 1, (LinearLayout) bindings[0],
                (TextViewPlain) bindings[2],(TextViewPlain) bindings[1],(TextViewPlain) bindings[4], (TextViewPlain) bindings[3],
                (TextViewPlain) bindings[6], (TextViewPlain) bindings[5], (TextViewPlain) bindings[12], (TextViewPlain) bindings[11],
                (TextViewPlain) bindings[8], (TextViewPlain) bindings[7], (TextViewPlain) bindings[10], (TextViewPlain) bindings[9]);
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidation flag; hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for variable id 30; a non-null value of another type fails the cast
        // with ClassCastException.
        if (30 == variableId) {
            BusinessInfoViewModel viewModel = (BusinessInfoViewModel) variable;
            return true;
        } else return false;
    }

    protected void executeBindings() {
        // Clears every bit at once under the lock, since no bit selects a view update here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((BusinessInfoViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(BusinessInfoViewModel viewModel, int fieldId) {
        // Field id 0 marks bit 1, and any other field id returns false so that the caller treats
        // the change as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else return false;
    }
}
