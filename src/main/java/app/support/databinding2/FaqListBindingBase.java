/*
 * Base for the FAQ list binding: of the views passed in it keeps the RecyclerView and the shimmer
 * layout as fields, beside the view model that the subclass sets in setVariable and reads in
 * executeBindings.
 */
package app.support.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelin.boostuisdk.component.base.textview.TextViewBase;
import com.zenmelin.boostuisdk.component.button.FloatingActionButton;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.support.view.list.FAQListViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FaqListBindingBase extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerLayout;
  /**
   * Null until setVariable is called; executeBindings then treats the loading state as absent.
   */
  public FAQListViewModel viewModel;

  public FaqListBindingBase(Object obj, View view, int localFieldCount, FloatingActionButton btnFab, RecyclerView recyclerView, TextInputEdittext etSearch, View header, ShimmerFrameLayout shimmerLayout, TextViewBase tvTitle, TextInputLayout tvWithSearch) {
    super(obj, view, localFieldCount);
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }
}
