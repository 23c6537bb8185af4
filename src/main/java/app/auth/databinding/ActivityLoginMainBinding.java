/*
 * Binds the main login activity layout over three mapped view slots. The coordinator and
 * constraint layouts are kept as fields here, and the header view is passed to LoginBaseBinding.
 * Construction follows a fixed order: map the views, assign the fields, tag the root, then call
 * invalidateAll. A synchronized dirtyFlags mask records view model field changes as 0x1 and full
 * invalidation as 0x2, and executeBindings just resets it.
 */
package app.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.merchant.view.login.LoginViewModel;
import com.myboost.merchantapp.R;

public class ActivityLoginMainBinding extends LoginBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only header is placed by id, at slot 2; slots 0 and 1 come from tagged views and are
        // read below as the two layouts.
        viewIdMap.put(R.id.header, 2);
    }
    // views
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout constraintLayout;
    // variables
    public long dirtyFlags = -1L;

    public ActivityLoginMainBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 3 must exceed the highest index used, here 2 for header, or the casts
        // below would read past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private ActivityLoginMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for an observed object; the header in slot 2 goes to
        // LoginBaseBinding.
        super(bindingComponent, root, 1, (View) bindings[2]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        // Keeps this binding on the root view under the dataBinding tag so the library can look it
        // up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only id 30 ("vm"); the cast throws ClassCastException for a non-null value of
        // another type, and other ids return false.
        if (30 == variableId) {
            LoginViewModel viewModel = (LoginViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only local field this binding reacts to.
        if (localFieldId != 0) {
            return false;
        }
        LoginViewModel viewModel = (LoginViewModel) object;
        // Only field id 0, the library's "_all" id, marks bit 0x1 and returns true.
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
            // Resets all bits, so hasPendingBindings returns false afterwards.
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
            // Overwrites any pending 0x1 with 0x2 before requestRebind schedules executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
