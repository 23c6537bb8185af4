/*
 * Binds the web view layout: it finds the toolbar and WebView by id, hands them to the base type
 * and stores itself on the root. No values are bound: executeBindings only clears dirtyFlags, and
 * setVariable accepts the view model id without storing it.
 */
package databinding.app.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.core.R;
import com.zenmelin.core.ui.webview.WebViewViewModel;

public class WebViewBindingImpl extends WebViewBaseBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 of the mapped array is the root; the toolbar and WebView come from slots 1 and 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.wv_content, 2);
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, toolbar and WebView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Toolbar) bindings[1], (WebView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only field 0 of local field 0 sets bit 1.
        return onChangeVm((WebViewViewModel) object, fieldId);
    }

    private boolean onChangeVm(WebViewViewModel viewModel, int fieldId) {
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
        // Nothing on screen needs updating, so the pass just marks the binding clean.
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
            // Bit 2 is this binding's full-refresh bit; it keeps hasPendingBindings true until the
            // next pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 30 is claimed. The cast throws ClassCastException for a value that is not a
        // WebViewViewModel, and the value is not kept.
        if (30 == variableId) {
            WebViewViewModel model = (WebViewViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
