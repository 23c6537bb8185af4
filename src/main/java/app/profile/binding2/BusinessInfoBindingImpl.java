/*
 * Concrete business info binding that combines its own dirty flags with an included
 * TwoInputBindingBase. Construction maps seven views, one of them the include built through
 * includedLayouts, and then calls invalidateAll, which also invalidates the include. In
 * mDirtyFlags, bit 1 marks view model changes, bit 2 include changes, and bit 4 full invalidation.
 * executeBindings clears the flags and then runs the include's pending bindings;
 * hasPendingBindings and setLifecycleOwner also consult or forward to the include.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.businessinfo.BusinessInfoViewModel;

public class BusinessInfoBindingImpl extends BusinessInfoBinding {

    /**
     * Describes the single include: under the root in slot 0, the view_edit_business layout is
     * bound into slot 1, which the constructor casts to TwoInputBindingBase.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    /**
     * Forwards the owner to the include, so both bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Sized to seven to match the slot count that mapBindings uses in the constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"view_edit_business"}, new int[]{1}, new int[]{R.layout.view_edit_business});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBusinessEmailLabel, 2);
        sViewsWithIds.put(R.id.tvBusinessEmail, 3);
        sViewsWithIds.put(R.id.tvBusinessContactLabel, 4);
        sViewsWithIds.put(R.id.tvBusinessContact, 5);
        sViewsWithIds.put(R.id.tvEdit, 6);
    }

    public BusinessInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    private BusinessInfoBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Two observable slots: slot 0 holds the view model and slot 1 the included binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (RelativeLayout) bindings[0],
                (TextViewPlain) bindings[5], (TextViewPlain) bindings[4],
                (TextViewPlain) bindings[3],  (TextViewPlain) bindings[2],
                (TextViewPlain) bindings[6],
                (TwoInputBindingBase) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed, so any pending 1 or 2 bits are dropped, and
            // 4 alone stands for a full rebind.
            this.mDirtyFlags = 4;
        }

        // The include is invalidated before this binding requests its rebind, so executeBindingsOn
        // later finds pending work in it.
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            this.setViewModel((BusinessInfoViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessInfoViewModel ViewModel) {
        // Registration in slot 0 lets the model's change callbacks reach onChangeViewModel; the
        // same id 30 is then notified to this binding's observers.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // the included binding is required once the view model or the include changed
        if ((dirtyFlags & 5L) != 0L && contentBinding == null) {
            // Worked case: after construction the flags are 4, and 4 & 5 is 4, so a null include
            // fails here. A pass with only bit 2 set gives 2 & 5 = 0 and skips the check.
            throw new NullPointerException();
        }

        // Runs the include's pending bindings as part of this pass, after this binding's own flags
        // have been cleared.
        executeBindingsOn(contentBinding);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((BusinessInfoViewModel)object, fieldId);
            case 1:
                return this.onChangeContentBinding((TwoInputBindingBase)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(BusinessInfoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeContentBinding(TwoInputBindingBase QuavaLiaBusinessPhoneBinding, int fieldId) {
        // Field id 0 on the include marks bit 2, which executeBindings does not test; the
        // include's own pass still runs through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }
}
