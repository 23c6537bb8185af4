/*
 * Binds one FAQ question row: the item's name goes to the title view. A click on the root layout
 * goes through a PositionClickListener back to onClick2, which passes the current item to the
 * handler. Setters set dirty bits, and executeBindings takes and clears them under a lock, then
 * updates only the views those bits affect.
 */
package app.support.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenmelin.apisdk.repository.data.remote.response.support.FAQItem;
import com.zenmelin.boostuisdk.component.base.textview.TextViewBase;

import app.support.faq.FaqItemAdapter.OnItemClickListener;
import faq.listener.PositionClickListener;
import faq.listener.PositionClickListener.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FaqItemBinding extends FaqItemBaseBinding implements ClickCallback {

    public final LinearLayout rootLayout;
    public final View.OnClickListener onClickListener;
    /**
     * Bit 0 marks the item, bit 1 the handler and bit 2 a full invalidation; mask 5 means item or
     * full.
     */
    public long mDirtyFlags;

    public FaqItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private FaqItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (TextViewBase) bindings[1]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once. The 1 it carries is ignored by onClick2, which reads the item and the
        // handler at click time.
        this.onClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FAQItem faqItem = this.item;
        // Example: after setItem alone the flags are 1, so 1 & 5 sets the title, while 1 & 4 is
        // zero and the listener stays as it is. A null item clears the title.
        if ((dirtyFlags & 5L) == 0 || faqItem == null) {
            title = null;
        } else {
            title = faqItem.getName();
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The listener is attached only on a full pass. A new handler needs no reattaching because
        // onClick2 looks the handler up on each click.
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((FAQItem) object, fieldId);
    }

    private boolean onChangeItem(FAQItem faqItem, int fieldId) {
        // Only the all-properties id 0 counts; changes to single properties of the item leave the
        // title unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            setItem((FAQItem) variable);
        } else if (12 == variableId) {
            setHandler((OnItemClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(FAQItem faqItem) {
        this.updateRegistration(0, faqItem);
        this.item = faqItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setHandler(OnItemClickListener OnItemClickListener) {
        this.mHandler = OnItemClickListener;
        synchronized (this) {
            // Bit 1 alone updates no view in executeBindings; the new handler takes effect on the
            // next click.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int position, View view) {
        FAQItem faqItem = this.item;
        OnItemClickListener onItemClickListener = this.mHandler;
        boolean hasHandler = onItemClickListener != null;
        // With no handler set, a click does nothing; the item passed on can be null.
        if (hasHandler) {
            onItemClickListener.onItemClick(faqItem);
        }
    }

}
