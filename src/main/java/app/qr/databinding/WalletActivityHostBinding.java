/*
 * Binds the wallet host screen's layout by mapping three views, keeping the coordinator and
 * content layouts as fields and passing the toolbar header to WalletBindingBase. No values are
 * bound, so executeBindings only clears dirtyFlags. setVariable accepts variable id 30 as a
 * WalletActivityHostViewModel without storing it.
 */
package app.qr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.walletmodule.R;
import com.zenmelin.walletmodule.wallet.WalletActivityHostViewModel;

public class WalletActivityHostBinding extends WalletBindingBase {
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	public final ConstraintLayout contentLayout;
	public final CoordinatorLayout coordinatorLayout;
	public long dirtyFlags = -1;

	static {
		// The toolbar header is the only view with an id in the map, at slot 2; slots 0 and 1, the
		// coordinator and content layouts, are found by their tags.
		viewIdMap.put(R.id.toolbarHeader, 2);
	}

	public WalletActivityHostBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
	}

	private WalletActivityHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 allows one observed object, which onFieldChange handles as
		// local id 0.
		super(bindingComponent, root, 1, (View) bindings[2]);
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag((Object) null);
		this.contentLayout = (ConstraintLayout) bindings[1];
		this.contentLayout.setTag((Object) null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 marks a full refresh; with nothing to bind, it only keeps hasPendingBindings
			// true until the next executeBindings.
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
		synchronized (this) {
			// Clearing the bits is all a pass does, so hasPendingBindings returns false
			// afterwards.
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet;
		if (30 == variableId) {
			// The view model is only type-checked; the layout binds nothing from it
			WalletActivityHostViewModel viewModel = (WalletActivityHostViewModel) variable;
			variableSet = true;
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean fieldChanged;
		// Only local id 0 with fieldId 0 sets bit 1 and reports a change; every other combination
		// returns false.
		if (localFieldId != 0) {
			fieldChanged = false;
		} else {
			WalletActivityHostViewModel wrappedObject = (WalletActivityHostViewModel) object;
			if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 1L;
				}
				fieldChanged = true;
			} else {
				fieldChanged = false;
			}
		}
		return fieldChanged;
	}
}
