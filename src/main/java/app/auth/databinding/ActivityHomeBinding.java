/*
 * Binds the home activity layout to a HomeViewModel slot. The public constructor maps three view
 * slots and hands them to HomeBinding. The private constructor then stores this binding on the
 * root view and calls invalidateAll to force a first rebind. Changes are tracked in dirtyFlags,
 * guarded by synchronized(this): bit 0x1 marks a view model field change and 0x2 a full
 * invalidation. executeBindings only resets that mask.
 */
package app.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.merchant.view.home.HomeViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.myboost.merchantapp.R;

public class ActivityHomeBinding extends HomeBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.nav_view, 2);
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then sets the flags to 0x2.
     */
    public long dirtyFlags = -1L;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array: viewIdMap puts the header and nav_view views at slots
        // 1 and 2, and slot 0 comes from the tagged view that the private constructor casts to
        // ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base class one observed slot, the localFieldId 0 that
        // onFieldChange accepts.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (View) bindings[1], (BottomNavigationView) bindings[2]);
        this.rootLayout.setTag(null);
        // Storing the binding under the library's dataBinding tag lets it be found again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 ("vm" in AppDataBinderMapper.BindingNames) returns true; a non-null
        // object that is not a HomeViewModel throws ClassCastException at the cast.
        if (30 == variableId) {
            HomeViewModel viewModel = (HomeViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Any slot other than the single registered slot 0 is ignored.
        if (localFieldId != 0) {
            return false;
        }
        HomeViewModel viewModel = (HomeViewModel) object;
        // Field id 0 ("_all") sets bit 0x1 and reports a change; any other field id returns false
        // with the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, so hasPendingBindings is false until the next change or
            // invalidateAll.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so a pending 0x1 is replaced by 0x2; requestRebind then
            // asks the base class to schedule executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
