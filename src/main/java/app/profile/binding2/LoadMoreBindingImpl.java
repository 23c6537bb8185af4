/*
 * Binds a load-more footer made of a frame and a progress bar. The constructor maps both views,
 * tags the root with this binding and requests a rebind. setVariable is the only path that sets
 * mailBoxes, and it schedules no rebind. Dirty flags live in one long guarded by the instance
 * lock, and executeBindings only resets them.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmelin.apisdk.repository.data.remote.model.MailBoxes;
import com.zenmelin.profile.R;

public class LoadMoreBindingImpl extends LoadMoreBinding {

    /**
     * Gives the progress bar slot 1; the frame takes slot 0 of the two-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadmore_progress, 1);
    }

    // views
    @NonNull
    public final FrameLayout loadMoreContainer;
    // state
    public long mDirtyFlags = -1L;

    public LoadMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LoadMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
        );
        this.loadMoreContainer = (FrameLayout) bindings[0];
        this.loadMoreContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind bit. mailBoxes has no bit of its own, because setting it
            // never marks the binding dirty.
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
        // 7 is the mailBoxes variable id. Any other id returns false, so callers can tell the
        // variable does not belong to this layout.
        if (7 == variableId) {
            // mailBoxes is not bound to any view, so it is only stored
            this.mailBoxes = (MailBoxes) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
