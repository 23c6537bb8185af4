/*
 * Concrete profile host binding that resolves a CoordinatorLayout root, an inner ConstraintLayout
 * and a header view, and otherwise keeps only dirty state. Construction maps three views, passes
 * the header to ProfileBaseBinding and calls invalidateAll; executeBindings then clears the flags
 * without touching any view. Change callbacks for observable slot 0 are cast to
 * ProfileHostViewModel and mark bit 1.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmelin.profile.R;
import com.zenmelin.profile.views.profile.ProfileHostViewModel;

public class ProfileHostBinding extends ProfileBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    public long mDirtyFlags = -1;

    public ProfileHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root CoordinatorLayout, slot 1 the content ConstraintLayout,
        // and slot 2 the header listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProfileHostBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // One observable slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1,
                (View) bindings[2]
                );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial -1 is overwritten with 2 here, so hasPendingBindings reports true until
            // the next executeBindings.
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
        // Id 30 returns true and any other id returns false, which tells the caller whether this
        // binding handled the variable.
        if (30 == variableId) {
            ProfileHostViewModel viewModel = (ProfileHostViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }



    @Override
    protected void executeBindings() {
        // Clears every bit at once under the lock, since no bit selects a view update here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, and any other slot returns false. Within slot 0,
        // only field id 0 sets bit 1 and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfileHostViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProfileHostViewModel ProfileHostViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
