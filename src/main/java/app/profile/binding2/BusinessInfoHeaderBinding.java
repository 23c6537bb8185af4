/*
 * Binds a header layout made of an image and labelled text views. It has no bound expressions, so
 * a pass only clears the dirty flags. Six views are looked up by id into slots 1 to 6 and handed
 * to the ProfileFooterBinding constructor, with slot 0 as the root layout. invalidateAll sets bit
 * 2 and a whole change of the model in local slot 0 sets bit 1; either one makes
 * hasPendingBindings report true until the next executeBindings.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.businessinfo.BusinessInfoViewModel;

public class BusinessInfoHeaderBinding extends ProfileFooterBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    // fields for ViewDataBinding
    @SuppressWarnings("FieldCanBeLocal|UnusedDeclaration")
    public final LinearLayout rootLayout0;

    static {
        // Each id maps to the slot that mapBindings fills. The super call reads these slot
        // numbers, so changing one here requires changing the matching cast too.
        sViewsWithIds.put(R.id.ivEmptyState, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvDesignationLabel, 3);
        sViewsWithIds.put(R.id.tvDesignation, 4);
        sViewsWithIds.put(R.id.tvUsernameLabel, 5);
        sViewsWithIds.put(R.id.tvUsername, 6);
    }

    public BusinessInfoHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BusinessInfoHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor expects, not in slot order: 4, then
        // 3, then 2, and 6 before 5. The trailing null fills the last parameter, which has no view
        // in this layout.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextViewPlain) bindings[4], (TextViewPlain) bindings[3], (TextViewPlain) bindings[2], (TextViewPlain) bindings[6], (TextViewPlain) bindings[5], null);
        // -1 keeps every bit dirty until invalidateAll replaces it with 2.
        this.mDirtyFlags = -1;
        this.rootLayout0 = (LinearLayout) bindings[0];
        this.rootLayout0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is known; any other slot returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((BusinessInfoViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(BusinessInfoViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 30.
        if (30 != variableId) {
            return false;
        }
        BusinessInfoViewModel model = (BusinessInfoViewModel) variable;
        return true;
    }
}
