/*
 * Binds one list item view, a RelativeLayout container and an ImageView icon, to the image
 * resource id of a TutorialTransactionModel. setItem sets bit 1 of dirtyFlags and invalidateAll
 * sets bit 2; each then requests a rebind. executeBindings later takes and clears those bits under
 * the object lock. When either bit is set, it pushes the resource id to the icon.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenmelin.boostuisdk.component.imageview.ImageView;

import app.tutorial.state.TutorialTransactionModel;

public class ItemBinding extends ItemBindingBase {
	public final ImageView icon;
	public final RelativeLayout container;
	public long dirtyFlags = -1;

	public ItemBinding(DataBindingComponent bindingComponent, View root) {
		// Two slots and no id map, so mapBindings finds both views by their tags: slot 0 is the
		// container and slot 1 the icon.
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}

	private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] view) {
		super(bindingComponent, root, 0);
		this.container = (RelativeLayout) view[0];
		this.container.setTag((Object) null);
		this.icon = (ImageView) view[1];
		this.icon.setTag((Object) null);
		// Storing the binding in the root's tag lets the data binding library return this instance
		// when asked for the view's binding later.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// All bits are replaced by 2, the full-refresh bit, which falls inside the mask of 3
			// used by executeBindings.
			this.dirtyFlags = 2;
		}
		requestRebind();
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
	public void executeBindings() {
		long dirtyFlags;
		int resId = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Clearing inside the lock means a setItem that arrives during binding sets bit 1
			// again and schedules another pass instead of being lost.
			this.dirtyFlags = 0L;
		}
		TutorialTransactionModel item = this.item;
		long flag = dirtyFlags & 3;
		if (flag != 0) {
			// safeUnbox turns a null id, or a null item, into 0, and that 0 is what the icon
			// receives.
			resId = ViewDataBinding.safeUnbox(item != null ? item.getImageResourceId() : null);
		}
		if (flag != 0) {
			ui.binding.BindingAdapters.setImageResource(this.icon, resId);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet;
		// Only variable id 11 is accepted; any other id returns false and leaves the binding
		// untouched.
		if (11 == variableId) {
			setItem((TutorialTransactionModel) variable);
			variableSet = true;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(TutorialTransactionModel item) {
		this.item = item;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The item is never registered for observation and the local field count is 0, so only a
		// new setItem call rebinds.
		return false;
	}
}
