/*
 * Binds a layout whose only mapped view is its LinearLayout root: the constructor finds the root,
 * stores the binding on it and marks everything dirty. No values reach the views: executeBindings
 * only clears dirtyFlags, and setVariable accepts the view model and lifecycle ids without storing
 * them.
 */
package databinding.list.impl;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenmelin.base.viewmodel.BaseViewModel;

import androidx.lifecycle.LifecycleOwner;
public class BaseViewBindingImpl extends BaseViewBinding {
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public BaseViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // One slot and no id table, so only the root is located.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Stores this binding on the root under the library's dataBinding key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only field 0 of local field 0 sets bit 1.
        return onChangeVm((BaseViewModel) object, fieldId);
    }

    private boolean onChangeVm(BaseViewModel baseViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit here; hasPendingBindings reports true until
            // executeBindings clears it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 30 expects a BaseViewModel and id 8 a LifecycleOwner; a wrong type throws
        // ClassCastException, and other ids return false.
        if (30 == variableId) {
            BaseViewModel vm = (BaseViewModel) variable;
        } else if (8 == variableId) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
