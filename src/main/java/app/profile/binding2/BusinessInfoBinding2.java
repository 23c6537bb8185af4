/*
 * Binds a scrolling profile screen built from three included layouts placed inside the linear
 * layout at slot 1: a header bound as ProfileFooterBinding, a BusinessInfoBinding and an address
 * layout bound as BusinessAddressBinding. Only the BusinessInfoBinding receives the view model.
 * The other two are driven only through their own bindings. mDirtyFlags uses bit 1 for the header,
 * 2 for the view model, 4 for the info layout, 8 for the address layout and 16 for a full
 * invalidation. Each pass pushes the model down if needed and then runs all three child bindings.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the children as well.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zenmelin.profile.R;
import com.zenmelin.profile.views.businessinfo.BusinessInfoViewModel;

public class BusinessInfoBinding2 extends ProfileContentBinding {
    /**
     * Five binding slots. The include at slot 1 puts the three layouts into slots 2, 3 and 4,
     * which the constructor casts to the header, info and address bindings.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    /**
     * Null because no view outside the includes is looked up by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    // fields for ViewDataBinding
    @SuppressWarnings("FieldCanBeLocal|UnusedDeclaration")
    public final ScrollView scrollView0;
    @SuppressWarnings("FieldCanBeLocal|UnusedDeclaration")
    public final LinearLayout infoLayout1;

    static {
        // Layout names, slot indices and resource ids are parallel arrays: entry n of each
        // describes the same include, so their order must stay in step.
        sIncludes.setIncludes(1, new String[]{"view_business_info_header", "view_business_info", "view_business_info_detail"}, new int[]{2, 3, 4}, new int[]{R.layout.view_business_info_header, R.layout.view_business_info, R.layout.view_business_info_detail});
        sViewsWithIds = null;
    }

    public BusinessInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a five-slot array; the private constructor
        // then reads fixed slots from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BusinessInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 4 is the number of local observable slots, matching localFieldId 0 to 3 in
        // onFieldChange. Slot 3 is the info layout, slot 4 the address layout and slot 2 the
        // header.
        super(bindingComponent, root, 4, (BusinessInfoBinding) bindings[3], (BusinessAddressBinding) bindings[4], (ProfileFooterBinding) bindings[2]);
        // -1 marks every bit dirty during construction; invalidateAll below then overwrites it
        // with 16.
        this.mDirtyFlags = -1;
        this.scrollView0 = (ScrollView) bindings[0];
        this.scrollView0.setTag(null);
        this.infoLayout1 = (LinearLayout) bindings[1];
        this.infoLayout1.setTag(null);
        // Tagging the root with this binding lets the data binding library find the existing
        // binding for this view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so changes that arrive during the pass set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BusinessInfoViewModel businessInfoViewModel = this.viewModel;
        // 18 is bit 2 (view model set or changed) plus bit 16 (full invalidation). The model
        // therefore reaches the info layout on the first pass and whenever it is replaced; changes
        // only in the child layouts skip this step.
        if ((dirtyFlags & 18) != 0) {
            this.businessInfoBinding.setViewModel(businessInfoViewModel);
        }
        // Child bindings run after the model is pushed, so the info layout sees the new model in
        // this same pass.
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.businessInfoBinding);
        executeBindingsOn(this.businessAddressBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding or any child has dirty state; the children are
        // checked only if this binding's own flags are clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.businessInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (this.businessAddressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: a full invalidation drops any partial bits, since bit 16
        // alone makes the model step run.
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.footerBinding.invalidateAll();
        this.businessInfoBinding.invalidateAll();
        this.businessAddressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration; setVariable uses slot 1 for
        // the view model.
        switch (localFieldId) {
            case 0:
                return onChangeFooterBinding((ProfileFooterBinding) object, fieldId);
            case 1:
                return onChangeViewModel((BusinessInfoViewModel) object, fieldId);
            case 2:
                return onChangeBusinessInfoBinding((BusinessInfoBinding) object, fieldId);
            case 3:
                return onChangeBusinessAddressBinding((BusinessAddressBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFooterBinding(ProfileFooterBinding footerBinding, int fieldId) {
        // Only field id 0 marks this binding dirty. Any other property id returns false and leaves
        // the flags untouched, and the same holds in the three handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BusinessInfoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBusinessInfoBinding(BusinessInfoBinding businessInfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBusinessAddressBinding(BusinessAddressBinding businessAddressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the children's LiveData observers tied to the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.businessInfoBinding.setLifecycleOwner(lifecycleOwner);
        this.businessAddressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 30 is handled; false tells the caller that this binding has no such
        // variable.
        if (30 != variableId) {
            return false;
        }
        BusinessInfoViewModel model = (BusinessInfoViewModel) variable;
        // Registering in slot 1 routes later change notices from the model to onChangeViewModel.
        updateRegistration(1, model);
        this.viewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
        return true;
    }
}
