/*
 * Data binding for a two-field business contact form (email and contact number). It maps six views
 * into TwoInputBindingBase and accepts a business-info view model under variable id 30 without
 * binding anything from it. The constructor maps the views, tags the root and invalidates, and
 * executeBindings then only zeroes mDirtyFlags, whose 0x2 bit marks a full invalidate and whose
 * 0x1 bit marks a view model change.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayout;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.businessinfo.BusinessInfoViewModel;

public class BusinessContactBinding extends TwoInputBindingBase {
    /**
     * Maps resource ids to bindings-array slots; slot 0 is the root, so the email label, layout
     * and edit text take 1 to 3, and the contact ones take 4 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEmailLabel, 1);
        sViewsWithIds.put(R.id.tilEmail, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.tvContactLabel, 4);
        sViewsWithIds.put(R.id.tilContact, 5);
        sViewsWithIds.put(R.id.etContact, 6);
    }

    public final ConstraintLayout mRootView;

    public long mDirtyFlags = -1L;

    public BusinessContactBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BusinessContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The contact edit text and layout (slots 6 and 5) come before the email ones (3 and 2) in
        // the argument list, and the labels follow as 4 then 1.
        super(bindingComponent, root, 1,
                (TextInputEdittext) bindings[6],
                (TextInputEdittext) bindings[3],
                (TextInputLayout) bindings[5],
                (TextInputLayout) bindings[2],
                (TextViewPlain) bindings[4],
                (TextViewPlain) bindings[1]);

        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unlike BusinessAddressBinding2, which takes id 29, this layout answers to 30; any other
        // id returns false.
        if (30 == variableId) {
            // the view model is accepted but not used by this layout
            BusinessInfoViewModel viewModel = (BusinessInfoViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
            {
                return onChangeViewModel((BusinessInfoViewModel) variable, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(BusinessInfoViewModel variable, int fieldId) {
        // Only field id 0, the whole-object change, sets 0x1 and reports true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
            // Overwrites the flags with the full-invalidate bit before scheduling a rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
