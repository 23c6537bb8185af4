/*
 * Base class that the submitted tickets host binding extends; it hands the root view and field
 * count to ViewDataBinding.
 */
package app.support.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FaqSharedBindingBase extends ViewDataBinding {

  public FaqSharedBindingBase(Object obj, View view, int localFieldCount, View header) {
    super(obj, view, localFieldCount);
  }
}
