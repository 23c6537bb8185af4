/*
 * Binds a FAQ detail screen: the view model's FAQ item supplies a title for a text view and an
 * HTML body loaded into a WebView. Changes arrive through setVariable and the two observed fields,
 * each of which ORs a bit into dirtyFlags under the object lock and requests a rebind;
 * executeBindings later swaps the flags to 0 and, if any bit was set, re-reads the item and
 * refreshes both views.
 */
package app.support.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.response.support.FAQItem;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.support.R;
import com.zenmelin.support.view.details.FAQDetailsViewModel;

public class FaqDetailsBinding extends FaqDetailsBindingBase {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the header view is found by id, into slot 3; the other slots are filled from the views'
    // binding tags.
    sViewsWithIds.put( R.id.header, 3);
  }

  public final LinearLayout rootLayout;

  /**
   * Starts with all bits set, then invalidateAll() in the constructor replaces the value with 0x4. Bits: 0x1
   * is the view model, 0x2 is its FAQ item, 0x4 is a full rebind.
   */
  public long dirtyFlags = -1;

  public FaqDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FaqDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable local fields: slot 0 watches the view model, slot 1 its current FAQ item.
    super(bindingComponent, root, 2, (View)bindings[3], (TextViewPlain)bindings[1], (WebView)bindings[2]);
    this.rootLayout = (LinearLayout)bindings[0];
    // Clearing the tags that mapBindings used frees them for other code; the dataBinding tag on
    // root lets the binding be fetched from the view later.
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.bodyWebView.setTag(null);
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
      // Moves observation slot 0 to the new view model, dropping the previous one.
      updateRegistration(0, (FAQDetailsViewModel) variable);
      this.viewModel = (FAQDetailsViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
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
        return onChangeViewModel((FAQDetailsViewModel) object, fieldId);
      case 1 :
        return onChangeViewModelFaqItem((FAQItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(final FAQDetailsViewModel Vm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelFaqItem(final FAQItem faqItem, int fieldId) {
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
    java.lang.String viewModelFaqItemBody = null;
    java.lang.String viewModelFaqItemName = null;
    com.zenmelin.support.view.details.FAQDetailsViewModel Vm = this.viewModel;
    com.zenmelin.apisdk.repository.data.remote.response.support.FAQItem viewModelFaqItem = null;

    // Mask 0x7 covers all three bits, so any change, including a full invalidation, re-reads the
    // whole item.
    if ((dirtyFlags & 0x7L) != 0) {
      if (Vm != null) {
        viewModelFaqItem = Vm.getFaq();
      }
      // Re-registers slot 1 on every pass so a replaced FAQ item is observed and the old one no
      // longer is; a null model leaves null here, clearing the slot.
      updateRegistration(1, viewModelFaqItem);
      if (viewModelFaqItem != null) {
        viewModelFaqItemBody = viewModelFaqItem.getBody();
        viewModelFaqItemName = viewModelFaqItem.getName();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelFaqItemName);
      WebView webView = this.bodyWebView;
      // These WebView settings are reapplied on every rebind, not just once.
      webView.setInitialScale(150);
      webView.getSettings().setLoadWithOverviewMode(true);
      webView.getSettings().setUseWideViewPort(true);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setBuiltInZoomControls(true);
      webView.getSettings().setDisplayZoomControls(true);
      // A null body skips loading, so the WebView keeps whatever it showed before while the title
      // is set to null.
      if (viewModelFaqItemBody != null) {
        webView.loadDataWithBaseURL(null, viewModelFaqItemBody, "text/html", "utf-8", null);
      }
    }
  }
}
