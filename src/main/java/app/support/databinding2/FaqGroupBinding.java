/*
 * Binds one FAQ group row: the group's name goes to the title, and its expand flag drives the
 * visibility of the divider and the nested list and the rotation of the icon. Setting the group,
 * or a change reported by the registered group, sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under a lock and writes the current values into
 * the views.
 */
package app.support.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelin.apisdk.repository.data.remote.response.support.FAQGroupItem;
import com.zenmelin.boostuisdk.component.base.textview.TextViewBase;
import com.zenmelin.support.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.visibility.VisibilityBindingAdapters;

public class FaqGroupBinding extends FaqGroupItemBinding {

    /**
     * Maps a view that has an id but no binding tag to a slot: mapBindings stores rlParent at slot
     * 5 of the six-slot array, and the constructor hands it to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlParent, 5);
    }

    /**
     * Bit 0 marks a group change and bit 1 a full invalidation; executeBindings rebinds every view
     * when either bit is set.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final View divider;

    public FaqGroupBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    /**
     * Slots 0 to 4 hold the tagged views of the layout and slot 5 holds rlParent. The mapping tags
     * are then cleared, and the binding is stored on the root view under the dataBinding tag id.
     */
    private FaqGroupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (TextViewBase) bindings[1], (ImageView) bindings[2],
                (RelativeLayout) bindings[5], (RecyclerView) bindings[3]
        );
        this.title.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.divider = (View) bindings[4];
        this.divider.setTag((Object) null);
        this.list.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Boolean expand;
        String name;
        float iconRot;
        // Snapshot and reset happen under the same lock the setters use, so a bit set during this
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FAQGroupItem faqGroupItem = this.group;
        if ((dirtyFlags & 3) != 0) {
            expand = null;

            if (faqGroupItem != null) {
                expand = faqGroupItem.getExpand();
                name = faqGroupItem.getName();
            } else {
                name = null;
            }
            // A null group or a null expand flag unboxes to false, so the row is bound as
            // collapsed with the icon at 90 degrees and at -90 when expanded.
            boolean expanded = ViewDataBinding.safeUnbox(expand);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= expanded ? 8L : 4L;
            }
            if (expanded) {
                iconRot = -90.0f;
            } else {
                iconRot = 90.0f;
            }
            if ((dirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(this.title, name);
                VisibilityBindingAdapters.setViewVisibility(this.divider, expanded);
                VisibilityBindingAdapters.setViewVisibility(this.list, expanded);
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    this.icon.setRotation(iconRot);
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because the full pass that value 2 triggers already covers
            // any pending bits.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeGroup((FAQGroupItem) object, fieldId);
    }

    protected boolean onChangeGroup(FAQGroupItem faqGroupItem, int fieldId) {
        // Only fieldId 0, data binding's all-properties id, marks the group dirty; changes to
        // single properties are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            setGroup((FAQGroupItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setGroup(FAQGroupItem faqGroupItem) {
        // Registers the new group as local field 0 so its change notifications reach
        // onFieldChange, replacing the old registration.
        updateRegistration(0, faqGroupItem);
        this.group = faqGroupItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

}
