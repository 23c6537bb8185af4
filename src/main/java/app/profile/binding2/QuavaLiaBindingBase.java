/*
 * Abstract base holding the views and view model that QuavaLiaBinding2 drives: the mail list,
 * search input, refresh layout, search hint and empty message. The subclass passes the views in
 * through the constructor and writes viewModel from setVariable.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel;

public abstract class QuavaLiaBindingBase extends ViewDataBinding {
    public QuavaLiaViewModel viewModel;

    /**
     * The subclass shows or hides this list opposite to the empty layout, based on the mail count.
     */
    public final RecyclerView mailList;
    public final TextInputEdittext searchInput;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The subclass sets this text from the searching flag each time that flag is recomputed.
     */
    public final TextViewPlain searchHint;
    public final TextViewPlain emptyMessage;

    public QuavaLiaBindingBase(Object o, View view, int i,
                                   TextInputEdittext searchInput,
                                   RecyclerView mailList,
                                   SwipeRefreshLayout refreshLayout,
                                   TextViewPlain searchHint,
                                   TextViewPlain emptyMessage,
                                   TextViewPlain title,
                                   LinearLayout searchContainer) {
        // i is the local observable slot count handed to ViewDataBinding; QuavaLiaBinding2 passes
        // 3.
        super(o, view, i);

        this.searchInput = searchInput;
        this.mailList = mailList;
        this.refreshLayout = refreshLayout;
        this.searchHint = searchHint;
        this.emptyMessage = emptyMessage;
    }
}
