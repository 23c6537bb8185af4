/*
 * Data binding for the business address form: it maps the form's 23 views from the inflated layout
 * into the base class and accepts a business-info view model without binding any values from it.
 * Construction runs mapBindings over the root, tags the root with this binding and marks
 * everything dirty, after which executeBindings only clears mDirtyFlags. Dirty state is one long
 * guarded by synchronized(this): bit 0x2 is the full-invalidate mark and bit 0x1 records a view
 * model change reported through onFieldChange.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.edittext.TextInputEditTextBox;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayout;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayoutBox;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.businessinfo.BusinessInfoViewModel;

public class BusinessAddressBinding2 extends AddressFormBindingBase {

    /**
     * Maps each view's resource id to its slot in the array mapBindings returns; slot 0 is kept
     * for the root, so the ids fill slots 1 to 23, and the constructor's casts must use the same
     * slot numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSearchLabel, 1);
        sViewsWithIds.put(R.id.tilSearchAddress, 2);
        sViewsWithIds.put(R.id.etSearchAddress, 3);
        sViewsWithIds.put(R.id.tvAddress1Label, 4);
        sViewsWithIds.put(R.id.tilAddress1, 5);
        sViewsWithIds.put(R.id.etAddress1, 6);
        sViewsWithIds.put(R.id.tvAddress2Label, 7);
        sViewsWithIds.put(R.id.tilAddress2, 8);
        sViewsWithIds.put(R.id.etAddress2, 9);
        sViewsWithIds.put(R.id.tvCityLabel, 10);
        sViewsWithIds.put(R.id.tilCity, 11);
        sViewsWithIds.put(R.id.etCity, 12);
        sViewsWithIds.put(R.id.tvPostcodeLabel, 13);
        sViewsWithIds.put(R.id.tilPostcode, 14);
        sViewsWithIds.put(R.id.etPostcode, 15);
        sViewsWithIds.put(R.id.tvStateLabel, 16);
        sViewsWithIds.put(R.id.tilState, 17);
        sViewsWithIds.put(R.id.etState, 18);
        sViewsWithIds.put(R.id.tvCountryLabel, 19);
        sViewsWithIds.put(R.id.tilCountry, 20);
        sViewsWithIds.put(R.id.etCountry, 21);
        sViewsWithIds.put(R.id.btnUpdate, 22);
        sViewsWithIds.put(R.id.btnDismiss, 23);
    }

    // item
    public final ConstraintLayout mRootView;

    /**
     * -1 sets every bit; the constructor's invalidateAll then narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public BusinessAddressBinding2(DataBindingComponent bindingComponent, View root) {
        // 24 is the array length: the root at index 0 plus the 23 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private BusinessAddressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (SecondaryButton) bindings[23],
                (PrimaryButton) bindings[22],
                (TextInputEdittext) bindings[6],
                (TextInputEdittext) bindings[9],
                (TextInputEdittext) bindings[12],
                (TextInputEdittext) bindings[21],
                (TextInputEdittext) bindings[15],
                (TextInputEditTextBox) bindings[3],
                (TextInputEdittext) bindings[18],
                (TextInputLayout) bindings[5],
                (TextInputLayout) bindings[8],
                (TextInputLayout) bindings[11],
                (TextInputLayout) bindings[20],
                (TextInputLayout) bindings[14],
                (TextInputLayoutBox) bindings[2],
                (TextInputLayout) bindings[17],
                (TextViewPlain) bindings[4],
                (TextViewPlain) bindings[7],
                (TextViewPlain) bindings[10],
                (TextViewPlain) bindings[19],
                (TextViewPlain) bindings[13],
                (TextViewPlain) bindings[1],
                (TextViewPlain) bindings[16]);

        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding(root)
        // return this instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // Replaces the flags rather than OR-ing into them, so an earlier 0x1 bit is dropped;
            // requestRebind then schedules executeBindings, which resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is accepted and any other id returns false; a value for 29 that is
        // not a BusinessInfoViewModel fails the cast with ClassCastException.
        if (29 == variableId) {
            // the view model is accepted but not used by this layout
            BusinessInfoViewModel viewModel = (BusinessInfoViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BusinessInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BusinessInfoViewModel object, int fieldId) {
        // Field id 0 means the whole object changed: it sets 0x1 and returns true, which makes
        // ViewDataBinding request a rebind, while any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
