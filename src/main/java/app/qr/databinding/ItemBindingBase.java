/*
 * Abstract binding base that holds the list item model and requires subclasses to implement
 * setItem for storing it and scheduling a rebind.
 */
package app.qr.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tutorial.state.TutorialTransactionModel;

public abstract class ItemBindingBase extends ViewDataBinding {
	
	public TutorialTransactionModel item;
	
	public ItemBindingBase(
			Object _bindingComponent, View _root, int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	
	public abstract void setItem(TutorialTransactionModel item);
}
