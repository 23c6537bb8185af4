/*
 * Abstract ViewDataBinding base for the wallet host binding, passing component, root and local
 * field count to ViewDataBinding.
 */
package app.qr.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WalletBindingBase extends ViewDataBinding {

  public WalletBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View toolbarHeader) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
