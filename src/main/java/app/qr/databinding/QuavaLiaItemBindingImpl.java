/*
 * Binds a BusinessMails item to a card. The thumbnail file's CDN URL goes to the image adapter,
 * the subject goes to the subject text, and the filter's name goes to the filter text. The item is
 * not observed: only setBusinessMails (bit 0x1) and invalidateAll (bit 0x2) mark work.
 * executeBindings copies and clears those bits under the lock, then reads the item through
 * null-guarded steps.
 */
package app.qr.databinding;

import android.view.View;

import ui.binding.BindingAdapters;

public class QuavaLiaItemBindingImpl extends QuavaLiaItemBinding {

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public QuavaLiaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private QuavaLiaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the subject view and slot 2 the filter name view; swapping these casts would
        // send each text to the other view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.zenmelin.boostuisdk.component.imageview.ImageView) bindings[1]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[3]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[2]
            );
        this.cardView.setTag(null);
        this.thumbnailView.setTag(null);
        this.subjectView.setTag(null);
        this.filterNameView.setTag(null);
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
        // Only variable id 7 is recognized; other ids return false.
        if (7 == variableId) {
            setBusinessMails((com.zenmelin.apisdk.repository.data.remote.model.BusinessMails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusinessMails(com.zenmelin.apisdk.repository.data.remote.model.BusinessMails BusinessMails) {
        this.mBusinessMails = BusinessMails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered (the local field count is 0).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String businessMailsFileCdnUrl = null;
        java.lang.String businessMailsSubject = null;
        com.zenmelin.apisdk.repository.data.remote.model.BusinessMails businessMails = this.mBusinessMails;
        java.lang.String businessMailsQuavaLiaFilterName = null;
        com.zenmelin.apisdk.repository.data.remote.model.ThumbnailFile businessMailsThumbnailFile = null;
        com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaFilter businessMailsQuavaLiaFilter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every value below null.
                if (businessMails != null) {
                    // read businessMails.thumbnailFile
                    businessMailsThumbnailFile = businessMails.getThumbnailFile();
                    // read businessMails.subject
                    businessMailsSubject = businessMails.getSubject();
                    // read businessMails.quavaLiaFilter
                    businessMailsQuavaLiaFilter = businessMails.getQuavaLiaFilter();
                }


                // Nested objects are guarded separately. An item without a thumbnail file still
                // yields its subject and filter name, with only the URL left null; a missing
                // filter likewise leaves only the filter name null.
                if (businessMailsThumbnailFile != null) {
                    // read businessMails.thumbnailFile.fileCdnUrl
                    businessMailsFileCdnUrl = businessMailsThumbnailFile.getFileCdnUrl();
                }
                if (businessMailsQuavaLiaFilter != null) {
                    // read businessMails.quavaLiaFilter.name
                    businessMailsQuavaLiaFilterName = businessMailsQuavaLiaFilter.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each pass hands all three values to the adapters, nulls included, so how a null is
            // shown depends on those adapters.
            BindingAdapters.setImageUrl(this.thumbnailView, businessMailsFileCdnUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectView, businessMailsSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterNameView, businessMailsQuavaLiaFilterName);
        }
    }
}
