/*
 * Binds the item_recycler layout, whose only mapped view is its LinearLayout root. It stores the
 * untyped item and lifecycleOwner values it receives in the base type's fields. It accepts the
 * view model and lifecycle ids without storing them, and its executeBindings only clears
 * dirtyFlags.
 */
package databinding.list.impl;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenmelin.base.viewmodel.BaseViewModel;

import androidx.lifecycle.LifecycleOwner;
public class ItemRecyclerBinding extends ItemViewBinding {
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public ItemRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // One slot and no id table, so only the root is located.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Makes the binding retrievable from the root view under the library's dataBinding key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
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
            // Bit 16 marks a full refresh; it keeps hasPendingBindings true until the next pass.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 15 and 7 are stored untyped into lifecycleOwner and item. Ids 30 and 8 are only
        // cast, so a wrong type throws ClassCastException; other ids return false.
        if (15 == variableId) {
            lifecycleOwner = variable;
        } else if (30 == variableId) {
            BaseViewModel vm = (BaseViewModel) variable;
        } else if (7 == variableId) {
            item = variable;
        } else if (8 == variableId) {
            LifecycleOwner lifecycle = (LifecycleOwner) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
