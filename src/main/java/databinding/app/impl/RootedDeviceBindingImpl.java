/*
 * Binds the rooted-device layout by locating its views and storing itself on the root, but it
 * binds no values. executeBindings only clears dirtyFlags, and setVariable accepts four variable
 * ids without storing them. dirtyFlags is its only state and decides just whether
 * hasPendingBindings reports work.
 */
package databinding.app.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.core.R;
import com.zenmelin.core.ui.ErrorViewModel;

public class RootedDeviceBindingImpl extends RootedDeviceBaseBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        // Every view in the layout is found by id here, in slots 1 to 5; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linear, 1);
        viewsWithIds.put(R.id.img, 2);
        viewsWithIds.put(R.id.tvDesc, 3);
        viewsWithIds.put(R.id.linearBtn, 4);
        viewsWithIds.put(R.id.btnRestartApp, 5);
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public RootedDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private RootedDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in constructor order: button 5, logo 2, logo margin 1, button margin 4,
        // description 3.
        super(bindingComponent, root, 1,
                (PrimaryButton) bindings[5],
                (ImageView) bindings[2],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[4],
                (TextViewPlain) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Lets the binding be retrieved later from the root view under the library's dataBinding
        // key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only field 0 of local field 0 sets bit 1; anything else returns false.
        return onChangeModel((ErrorViewModel) object, fieldId);
    }

    private boolean onChangeModel(ErrorViewModel viewModel, int fieldId) {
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
            // No view depends on a variable, so a pass just marks the binding clean.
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
            // Bit 16 is the full-refresh bit. Because executeBindings clears everything, the value
            // matters only to hasPendingBindings.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 30, 9, 25 and 10 return true without keeping the value. A value of the wrong type
        // still throws ClassCastException from the cast, and any other id returns false.
        if (30 == variableId) {
            ErrorViewModel model = (ErrorViewModel) variable;
        } else if (9 == variableId) {
            String messageText = (String) variable;
        } else if (25 == variableId) {
            Boolean rooted = (Boolean) variable;
        } else if (10 == variableId) {
            String messageTitle = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
