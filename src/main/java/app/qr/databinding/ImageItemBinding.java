/*
 * Binds a single list item whose only dynamic content is an image resource taken from a
 * TutorialWalletModel. Setting the item marks bit 1 and schedules a rebind. executeBindings then
 * snapshots and clears the flags under the lock, reads the resource id and pushes it to the icon.
 * No observable fields are registered, so changes inside the item never trigger a rebind on their
 * own.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import ui.binding.BindingAdapters;
import app.tutorial.state.TutorialWalletModel;

import com.zenmelin.boostuisdk.component.imageview.ImageView;

public class ImageItemBinding extends ItemBaseBinding {
    /**
     * The bit layout is 1 for item and 2 for full refresh. The constructor and invalidateAll() replace the
     * starting -1 with 2.
     */
    public long dirtyFlags = -1L;
    public final ImageView icon;

    public final RelativeLayout container;

    /**
     * mapBindings with two slots places the container at index 0 and the icon at index 1, so no
     * extra view-id table is passed.
     */
    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        // Tagging the root lets the data binding library find this binding again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        // With a local field count of 0 nothing is registered, so there is never a field change to
        // mark.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object variableId) {
        // Only variable id 11, the item, is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (11 != i) {
            return false;
        }
        setItem((TutorialWalletModel) variableId);
        return true;
    }

    public void setItem(TutorialWalletModel item_) {
        item = item_;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long digIn;
        int i = 0;
        ImageItemBinding that = this;
        synchronized (this) {
            digIn = dirtyFlags;
            dirtyFlags = 0;
        }
        TutorialWalletModel item = that.item;
        Integer imageResourceId = null;
        // Mask 3 covers the item bit and the full-refresh bit. For example, a null item leaves
        // imageResourceId null, safeUnbox turns that into 0, and setImageResource receives 0.
        long l = 3 & digIn;
        if (l != 0) {
            if (item != null) {
                imageResourceId = item.getImageResourceId();
            }
            i = ViewDataBinding.safeUnbox(imageResourceId);
        }
        if (l != 0) {
            BindingAdapters.setImageResource(that.icon, i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean r0 = dirtyFlags != 0;
            return r0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
