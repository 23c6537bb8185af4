/*
 * Binds the FAQ list screen so the RecyclerView is visible only while the view model's loading
 * LiveData is not true. setVariable and the field-change callbacks OR bits into dirtyFlags under
 * the lock and request a rebind, and executeBindings takes and clears those flags, re-registers
 * the LiveData observer and applies the visibility.
 */
package app.support.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelin.boostuisdk.component.base.textview.TextViewBase;
import com.zenmelin.boostuisdk.component.button.FloatingActionButton;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.support.R;
import com.zenmelin.support.view.list.FAQListViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.MutableLiveData;
public class FaqListBinding extends FaqListBindingBase {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Views with no binding expression are found by id into slots 3 to 7; slots 1 and 2, the
    // shimmer and recycler views, come from their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put( R.id.header, 3);
    sViewsWithIds.put( R.id.tvTitle, 4);
    sViewsWithIds.put( R.id.tv_with_search, 5);
    sViewsWithIds.put( R.id.etSearch, 6);
    sViewsWithIds.put( R.id.btnFab, 7);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 is the loading LiveData, 0x2 the view model, 0x4 a full rebind set by invalidateAll;
   * the -1 start value is replaced in the constructor.
   */
  public long dirtyFlags = -1;

  public FaqListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FaqListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for the loading LiveData, 1 for the view model, matching the cases
    // in onFieldChange.
    super(bindingComponent, root, 2, (FloatingActionButton)bindings[7], (RecyclerView)bindings[2],
             (TextInputEdittext)bindings[6], (View)bindings[3], (ShimmerFrameLayout)bindings[1],
             (TextViewBase)bindings[4], (TextInputLayout)bindings[5]);
    this.recyclerView.setTag(null);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.shimmerLayout.setTag(null);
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
    if (30 == variableId) {
      // Switches observation slot 1 to the new view model.
      updateRegistration(1, (FAQListViewModel) variable);
      this.viewModel = (FAQListViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(30);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
 }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {

      case 0 :
        return onChangeViewModelLoadingState((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModel((FAQListViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLoadingState(final MutableLiveData loadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(final FAQListViewModel Vm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelLoadingStateRSRecyclerViewViewVisibleF = false;
    com.zenmelin.support.view.list.FAQListViewModel viewModel = this.viewModel;
    java.lang.Boolean viewModelLoadingStateRS = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState = null;

    // Mask 0x7 means any of the three bits triggers the full re-read.
    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
          // read viewModel.loadingState
          viewModelLoadingState = viewModel.getLoadingState();
        }
        // Registering on each pass moves the observer to the LiveData the current model returns,
        // or drops it when there is none; LiveData is only observed once a lifecycle owner is set
        // on the binding.
        updateLiveDataRegistration(0, viewModelLoadingState);


        if (viewModelLoadingState != null) {
          // read viewModel.loadingState.RS
          viewModelLoadingStateRS = viewModelLoadingState.getValue();
        }


        // read ViewDataBinding.safeUnbox(viewModel.loadingState.RS)
        viewModelLoadingStateRSRecyclerViewViewVisibleF = ViewDataBinding.safeUnbox(viewModelLoadingStateRS);
        // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModel.loadingState.RS))
        viewModelLoadingStateRSRecyclerViewViewVisibleF = ViewDataBinding.safeUnbox(!viewModelLoadingStateRSRecyclerViewViewVisibleF);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Passes the negated loading flag to the shared visibility adapter.
      ui.visibility.VisibilityBindingAdapters.setViewVisibility(this.recyclerView, viewModelLoadingStateRSRecyclerViewViewVisibleF);
    }
  }
}
