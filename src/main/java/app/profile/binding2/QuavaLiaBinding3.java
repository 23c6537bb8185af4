/*
 * Holds a scroll view and a parent layout for a layout that has no binding expressions. The local
 * field count is 0, so no source is observed, and executeBindings never writes to a view. Its only
 * variable, a QuavaLia, is just stored and does not cause a rebind.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.zenmelin.apisdk.repository.data.remote.model.QuavaLia;
import com.zenmelin.profile.R;

public class QuavaLiaBinding3 extends QuavaLiaBindingBase2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;

    static {
        // The parent layout sits at index 1. Index 0 is the root ScrollView.
        sViewsWithIds.put(R.id.parentLinearLayout, 1);
    }

    public QuavaLiaBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // The inflated views are mapped by index before the base constructor receives them
    private QuavaLiaBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only clears the pending bits, because nothing here is bound.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the value without setting dirty bits or requesting a rebind. Any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the binding variable id of the business mail
        if (4 == variableId) {
            this.mQuavaLia = (QuavaLia) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
