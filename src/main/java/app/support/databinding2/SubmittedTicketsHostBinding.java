/*
 * Binds the submitted tickets host layout, whose root coordinator and inner content layout have no
 * binding expressions. It keeps the usual dirty-flag protocol of setVariable, onFieldChange and
 * executeBindings, but executeBindings only clears the flags and updates no view.
 */
package app.support.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.support.R;
import com.zenmelin.support.view.history.FAQSharedViewModel;

public class SubmittedTicketsHostBinding extends FaqSharedBindingBase {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The header is found by id into slot 2; slots 0 and 1 are the coordinator and content
    // layouts.
    sViewsWithIds.put( R.id.header, 2);
  }

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout contentLayout;

  /**
   * Starts with all bits set, then invalidateAll() replaces the value with 0x2. Bit 0x1 marks a view model
   * change.
   */
  public long dirtyFlags = -1;

  public SubmittedTicketsHostBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SubmittedTicketsHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, 0, which onFieldChange maps to the view model.
    super(bindingComponent, root, 1, (View)bindings[2]);
    this.coordinatorLayout = (CoordinatorLayout)bindings[0];
    this.coordinatorLayout.setTag(null);
    this.contentLayout = (ConstraintLayout)bindings[1];
    this.contentLayout.setTag(null);
    root.setTag(androidx.databinding.library. R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 30 is reported as handled; the value is cast to FAQSharedViewModel, so a value of another
    // type throws ClassCastException.
    if (30 == variableId) {
      FAQSharedViewModel viewModel = (FAQSharedViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
 }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {

      case 0 :
        return onChangeViewModel((FAQSharedViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(final FAQSharedViewModel Vm, int fieldId) {
    // Only a whole-object change, field id 0, sets bit 0x1 and returns true.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the lock makes hasPendingBindings report false after each pass.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
