/*
 * Binds a QrResultInfo to a badge row: the info's index picks the icon through the shared binding
 * adapter, and its value becomes the label text. Setters and invalidateAll set bits in mDirtyFlags
 * under the object lock and then request a rebind. executeBindings later copies and clears those
 * bits and writes the views. Bit 0x1 marks new badge info and bit 0x2 marks a full refresh.
 */
package app.qr.databinding;

import android.view.View;

import ui.binding.BindingAdapters;

public class BadgeItemBindingImpl extends BadgeItemBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2, so the
     * first pass binds all views.
     */
    public long mDirtyFlags = -1L;

    public BadgeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three view slots are collected from the layout; no id table is passed, so each view is
        // found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private BadgeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags have served their purpose once the views are mapped, so they are
        // cleared.
        this.iconView.setTag(null);
        this.badgeContainer.setTag(null);
        this.labelView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (7 == variableId) {
            setBadgeInfo((app.qr.result.QrResultInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeInfo(app.qr.result.QrResultInfo BadgeInfo) {
        this.mBadgeInfo = BadgeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.qr.result.QrResultInfo badgeInfo = this.mBadgeInfo;
        java.lang.Integer badgeInfoIndex = null;
        int badgeInfoIndexSafeUnboxBadgeInfoIndex = 0;
        java.lang.String badgeInfoValue = null;

        // Runs when the badge info changed (0x1) or a full refresh was requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null badge info leaves both value and index null; safeUnbox then turns the
                // null index into 0, so the icon adapter receives 0.
                if (badgeInfo != null) {
                    // read badgeInfo.value
                    badgeInfoValue = badgeInfo.getValue();
                    // read badgeInfo.index
                    badgeInfoIndex = badgeInfo.getIndex();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(badgeInfoIndex)
                badgeInfoIndexSafeUnboxBadgeInfoIndex = androidx.databinding.ViewDataBinding.safeUnbox(badgeInfoIndex);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageResource(this.iconView, badgeInfoIndexSafeUnboxBadgeInfoIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, badgeInfoValue);
        }
    }
}
