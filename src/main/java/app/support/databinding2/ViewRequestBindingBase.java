/*
 * Base for the view-request screen binding: the constructor receives every view of the layout and
 * keeps the submit button, attachment layout and footer layout as fields, alongside a view model
 * field for the subclass.
 */
package app.support.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain;
import com.zenmelin.boostuisdk.component.list.RecyclerView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.support.view.history.FAQSharedViewModel;

public abstract class ViewRequestBindingBase extends ViewDataBinding {

  /**
   * Not set by this class; left null until a subclass assigns it.
   */
  public FAQSharedViewModel viewModel;
  public final PrimaryButton submitButton;
  public final LinearLayout attachmentLayout;
  public final RelativeLayout footerLayout;

  /**
   * The RecyclerView parameter is the UI component type imported above, not the AndroidX one.
   */
  public ViewRequestBindingBase(Object obj, View view, int localFieldCount, EditTextPlain edMessageBDO, PrimaryButton submitButton, RecyclerView posList, LinearLayout attachmentLayout, RelativeLayout footerLayout, RelativeLayout headerLayout, TextView textView16, TextViewPlain tvName, TextViewPlain tvSubject, TextView tvTextCounter, TextViewPlain tvTextMsgBDO, TextViewPlain tvWarnBDO, TextViewPlain txtNotes) {
    super(obj, view, localFieldCount);
    this.submitButton = submitButton;
    this.attachmentLayout = attachmentLayout;
    this.footerLayout = footerLayout;
  }
}
