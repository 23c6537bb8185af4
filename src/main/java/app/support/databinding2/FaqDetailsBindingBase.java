/*
 * Base for the FAQ detail binding, holding the title view, the WebView for the HTML body and the
 * view model that the subclass reads in executeBindings.
 */
package app.support.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.support.view.details.FAQDetailsViewModel;

public abstract class FaqDetailsBindingBase extends ViewDataBinding {

  public final TextViewPlain titleView;
  public final WebView bodyWebView;
  /**
   * Assigned only by the subclass's setVariable.
   */
  public FAQDetailsViewModel viewModel;

  public FaqDetailsBindingBase(Object obj, View view, int localFieldCount, View header, TextViewPlain titleView, WebView bodyWebView) {
    super(obj, view, localFieldCount);
    this.titleView = titleView;
    this.bodyWebView = bodyWebView;
  }
}
