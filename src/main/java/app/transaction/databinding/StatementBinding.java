/*
 * Binding for the statement list layout. The constructor maps one view, passes it to the parent
 * class and requests a first rebind. The dirty-flag methods share one long, guarded by the
 * binding's monitor.
 */
package app.transaction.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenmelin.boostuisdk.component.list.RecyclerView;
import com.zenmelin.transaction.views.statements.StatementViewModel;

/**
 * Binding for a layout with one mapped view, the list. executeBindings() binds nothing and only clears the dirty
 * flags.
 */
public class StatementBinding extends RecyclerBinding {

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces this with the single
     * full-rebind bit 2.
     */
    public long dirtyFlags = -1L;

    public StatementBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() with count 1 and no include or id tables returns a one-element array. Slot
        // 0 holds the root, so the list is the root view itself.
        super(bindingComponent, root, 1, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clearing the tag removes the binding tag used during mapping. Tagging root with this
        // binding lets later lookups from the view return this instance.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts, so the constructor's bit 2 stays pending until the first
            // executeBindings().
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                StatementViewModel statementViewModel = (StatementViewModel) object;
                // Local field 0 sets bit 1 only for fieldId 0. Other field ids, and any other
                // local field id, report no change, so no rebind is requested.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean result = true;
        // Only variable id 30 is accepted, and its object is cast to StatementViewModel. Any other
        // id returns false.
        if (30 != variableId) {
            result = false;
            return result;
        } else {
            StatementViewModel viewModel = (StatementViewModel) object;

        }
        return result;
    }
}
