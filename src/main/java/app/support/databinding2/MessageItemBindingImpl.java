/*
 * Concrete binding for a message row whose views have no binding expressions, so executeBindings
 * never writes to them. mapBindings locates all ten views, nine by id through sViewsWithIds and
 * the root in slot 0, and the constructor hands them to the base class. The dirty mask only tracks
 * whether a pass is pending: invalidateAll sets 0x8 and executeBindings clears it.
 */
package app.support.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zenmelin.support.R;

public class MessageItemBindingImpl extends MessageItemBinding {

    /**
     * Nine ids fill slots 1 to 9, and this order fixes which constructor cast each view meets.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlIconContainer, 1);
        sViewsWithIds.put(R.id.ivBoostIcon, 2);
        sViewsWithIds.put(R.id.tvNameInitials, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.tvMessage, 6);
        sViewsWithIds.put(R.id.ivAttachment1, 7);
        sViewsWithIds.put(R.id.ivAttachment2, 8);
        sViewsWithIds.put(R.id.ivAttachment3, 9);
    }

    public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count, one per view including the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zenmelin.boostuisdk.component.imageview.ImageView) bindings[7]
                , (com.zenmelin.boostuisdk.component.imageview.ImageView) bindings[8]
                , (com.zenmelin.boostuisdk.component.imageview.ImageView) bindings[9]
                , (com.zenmelin.boostuisdk.component.imageview.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[5]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[6]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[4]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[3]
        );
        // Only the root's tag is cleared here, because every other view was found by id.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with 0x8, which executeBindings clears on the
            // next pass.
            mDirtyFlags = 0x8L;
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

    // the variables are accepted but not bound to any view
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            // The cast still checks the type, so a non-String value under these ids throws
            // ClassCastException even though the value is discarded.
            java.lang.String title = (java.lang.String) variable;
        } else if (19 == variableId) {
            java.lang.String subtitle = (java.lang.String) variable;
        } else if (3 == variableId) {
            java.lang.String description = (java.lang.String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask under the lock ends the pending state that hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
