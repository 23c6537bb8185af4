/*
 * Binds the splash activity layout. The slogan view is passed to SplashBaseBinding and the root
 * RelativeLayout is kept here. Construction maps two view slots, tags the root with this binding
 * and calls invalidateAll. The synchronized dirtyFlags mask records view model field changes as
 * 0x1 and full invalidation as 0x2, and executeBindings only resets it.
 */
package app.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.merchant.view.splash.SplashViewModel;
import com.myboost.merchantapp.R;

public class ActivitySplashBinding extends SplashBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // tvSlogan is placed at slot 1 by id; slot 0 comes from the tagged view read as the
        // RelativeLayout.
        viewIdMap.put(R.id.tvSlogan, 1);
    }
    // views
    public final RelativeLayout rootLayout;

    // variables
    public long dirtyFlags = -1L;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, indices 0 and 1, match the highest index in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a TextViewPlain or this cast throws ClassCastException.
        super(bindingComponent, root, 1, (TextViewPlain) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The dataBinding tag on the root is how the library maps the view back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for id 30 ("vm"); a non-null value that is not a SplashViewModel fails
        // the cast.
        if (30 == variableId) {
            SplashViewModel viewModel = (SplashViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only observed local field.
        if (localFieldId != 0) {
            return false;
        }
        SplashViewModel viewModel = (SplashViewModel) object;
        // Field id 0 ("_all") sets 0x1; other field ids report no change.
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
            // Clearing the mask is the whole rebind here; it makes hasPendingBindings false.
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
            // Replaces the mask with 0x2, dropping a pending 0x1, then requests a rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
