/*
 * Binds one mailbox row to a MailBoxes value set through setMailBoxes or setVariable. Each setter
 * call raises bit 0 and schedules a rebind. executeBindings then snapshots and clears the flags
 * under the instance lock, walks the QuavaLia chain with a null check at each step, and pushes the
 * three results into the icon and the two texts. Bit 1 is the full-rebind bit set by
 * invalidateAll, so the first bind and any later invalidation also refresh all three views.
 */
package app.profile.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaFilter;
import com.zenmelin.apisdk.repository.data.remote.model.BusinessMails;
import com.zenmelin.apisdk.repository.data.remote.model.MailBoxes;
import com.zenmelin.apisdk.repository.data.remote.model.ThumbnailFile;

import androidx.databinding.adapters.TextViewBindingAdapter;
import common.image.ImageBindingAdapters;

/**
 * Binds one mailbox row. It shows the thumbnail URL, the filter name as subtitle and the subject
 * as title, all read from mailBoxes.getQuavaLia().
 */
public class MailBoxItemBinding extends AbstractMailBoxItemBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardContainer;
    // State
    public long mDirtyFlags = -1L;

    public MailBoxItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a four-slot array without an id table. Slot 0 is cast to the card
        // and slots 1 to 3 to the icon and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private MailBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zenmelin.boostuisdk.component.imageview.ImageView) bindings[1]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[3]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[2]
        );
        // Each tag is cleared once mapping is done, which frees the views' tags for other use.
        this.ivIcon.setTag(null);
        this.cardContainer = (androidx.cardview.widget.CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the mailBoxes variable id. The call routes through setMailBoxes so the row is
        // marked dirty and rebinds.
        if (7 == variableId) {
            setMailBoxes((MailBoxes) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMailBoxes(@Nullable MailBoxes mailBoxes) {
        // The value is stored before the dirty bit is raised, so the rebind that bit triggers
        // reads this value.
        this.mMailBoxes = mailBoxes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed together under the lock. A setMailBoxes call during this
        // pass raises bit 0 again and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessMails mailBoxesQuavaLia = null;
        String mailBoxesQuavaLiaGetSubject = null;
        String mailBoxesQuavaLiaQuavaLiaFilterGetName = null;
        String mailBoxesQuavaLiaThumbnailFileFileCdnUrl = null;
        ThumbnailFile mailBoxesQuavaLiaThumbnailFile = null;
        MailBoxes mailBoxes = this.mMailBoxes;
        QuavaLiaFilter mailBoxesQuavaLiaQuavaLiaFilter = null;

        // 0x3 means bit 0 (mailBoxes set) or bit 1 (full rebind), and both cases need the same
        // three reads.
        if ((dirtyFlags & 0x3L) != 0) {
                // read mailBoxes.getQuavaLia()
                mailBoxesQuavaLia = mailBoxes != null ? mailBoxes.getQuavaLia() : null;

                // If mailBoxes or its QuavaLia is null, subject, filter and thumbnail stay null,
                // and the later checks keep the name and URL null too. For example, setting
                // mailBoxes to null clears both texts and passes a null URL to loadImage instead
                // of throwing.
                if (mailBoxesQuavaLia != null) {
                    // read mailBoxes.getQuavaLia().getSubject()
                    mailBoxesQuavaLiaGetSubject = mailBoxesQuavaLia.getSubject();
                    // read mailBoxes.getQuavaLia().getQuavaLiaFilter()
                    mailBoxesQuavaLiaQuavaLiaFilter = mailBoxesQuavaLia.getQuavaLiaFilter();
                    // read mailBoxes.getQuavaLia().getThumbnailFile()
                    mailBoxesQuavaLiaThumbnailFile = mailBoxesQuavaLia.getThumbnailFile();
                }
                // read mailBoxes.getQuavaLia().getQuavaLiaFilter().getName()
                mailBoxesQuavaLiaQuavaLiaFilterGetName = mailBoxesQuavaLiaQuavaLiaFilter != null ? mailBoxesQuavaLiaQuavaLiaFilter.getName() : null;

                if (mailBoxesQuavaLiaThumbnailFile != null) {
                    // read mailBoxes.getQuavaLia().getThumbnailFile().getFileCdnUrl()
                    mailBoxesQuavaLiaThumbnailFileFileCdnUrl = mailBoxesQuavaLiaThumbnailFile.getFileCdnUrl();
                }
        }
        // Uses the same mask as the read block, so views are touched only when the values above
        // were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadImage(this.ivIcon, mailBoxesQuavaLiaThumbnailFileFileCdnUrl);
            TextViewBindingAdapter.setText(this.tvSubtitle, mailBoxesQuavaLiaQuavaLiaFilterGetName);
            TextViewBindingAdapter.setText(this.tvTitle, mailBoxesQuavaLiaGetSubject);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mailBoxes
        flag 1 (0x2L): null
    flag mapping end*/
}
