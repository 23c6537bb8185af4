/*
 * Binds a toolbar layout that shows a title and an outlet name in two text views. Each setter
 * stores its value in the base-class field, ORs in its own dirty bit (1 for the title, 2 for the
 * outlet name) and requests a rebind. executeBindings() snapshots and clears the bits under the
 * monitor. It then writes only the text views whose bit, or the full-rebind bit 4, is set.
 * TransactionBinding drives this binding, passing its shown amount as the title along with its
 * outlet name.
 */
package app.transaction.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public class ToolbarDetailsBinding extends ToolbarDetailsBindingBase {

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ToolbarDetailsBinding(DataBindingComponent component, View root) {
        // Three bindings: slot 0 is the root layout, and slots 1 and 2 are the two text views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    // Receives the views mapped once by the public constructor
    private ToolbarDetailsBinding(DataBindingComponent component, View root, Object[] views) {
        // Local field count 0 means nothing is observed, so onFieldChange() always returns false.
        super(component, root, 0, (TextViewPlain) views[2],
                (TextViewPlain) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        // Tags the root so the binding can be found from the view. invalidateAll() then sets bit
        // 4, so the first pass writes both texts.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        String title = null;
        String outletName = null;
        // Copy and clear under the monitor, so a setter that runs during this pass sets a bit that
        // survives for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        title = this.title;
        outletName = this.outletName;
        // 5 = 4 | 1, so the title is written on a full rebind or after setTitle(). Example:
        // setOutletName() alone leaves flags at 2; 2 & 5 is 0, so the title view is untouched.
        if ((flags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((flags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, outletName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean result = true;
        // Variable id 1 is the title and 14 is the outlet name; any other id returns false.
        if (1 == variableId) {
            setTitle((String) object);
        } else if (14 == variableId) {
            setOutletName((String) object);
        } else
            result = false;
        return result;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOutletName(String outletName) {
        this.outletName = outletName;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
