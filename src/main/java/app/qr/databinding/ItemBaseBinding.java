/*
 * Shared base for list item bindings: it holds the current TutorialWalletModel in a public field
 * and leaves it to each subclass to decide how setItem marks and rebinds it.
 */
package app.qr.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tutorial.state.TutorialWalletModel;

public abstract class ItemBaseBinding extends ViewDataBinding {
  public TutorialWalletModel item;

  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(TutorialWalletModel item);
}
