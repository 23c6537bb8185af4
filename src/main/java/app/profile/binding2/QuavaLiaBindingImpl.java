/*
 * Binding for a scrolling QuavaLia view that maps a NestedScrollView root and an inner
 * LinearLayout and otherwise tracks only dirty state. It has no observable slots, so onFieldChange
 * never triggers a rebind, and executeBindings clears the flags without updating any view.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.zenmelin.apisdk.repository.data.remote.model.QuavaLia;
import com.zenmelin.profile.R;

public class QuavaLiaBindingImpl extends QuavaLiaBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentLinearLayout, 1);
    }

    /**
     * Holds slot 0, the NestedScrollView root, even though the id parentLinearLayout maps to slot
     * 1.
     */
    @NonNull
    public final NestedScrollView parentLinearLayout;

    public long mDirtyFlags = -1;

    public QuavaLiaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 1 holds the view with id parentLinearLayout and goes to the base class
        // as a LinearLayout, while slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private QuavaLiaBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Zero observable slots, so this binding registers no change callbacks.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.parentLinearLayout = (NestedScrollView) bindings[0];
        this.parentLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial -1 becomes 2 here, so hasPendingBindings reports true until the next
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; the value is stored in quavaLia, and a non-null value of
        // another type fails the cast.
        if (4 == variableId) {
            this.quavaLia = (QuavaLia) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so there is never a field change to handle here.
        return false;
    }
}
