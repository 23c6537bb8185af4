/*
 * Abstract base holding the transaction screen's mapped views, its five included bindings and the
 * three bindable values. The constructor stores each view and registers every include as contained
 * in this binding.
 */
package app.transaction.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmelin.transaction.views.transaction.TransactionViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TransactionBindingBase extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ToolbarDetailsBindingBase toolbarDetails;

    public final TransactionSummaryBindingBase transactionTopSection;

    public final AmountDetailsBindingBase statementTopSection;

    public final LabelBinding transactionAmountDetails;

    public final AmountBindingBase statementRecordHistory;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    /**
     * Change these through the setters. In TransactionBinding a bare field write sets no dirty
     * bit, so executeBindings() would skip the views that depend on it.
     */
    public String outletName;

    /**
     * Read by executeBindings() to pick the amount source and the visible top section.
     */
    public boolean expanded;

    /**
     * Set in TransactionBinding through setVariable() with id 30, which also registers it for
     * change callbacks on slot 3.
     */
    public TransactionViewModel viewModel;

    public abstract void setOutletName(String outletName);

    public abstract void setExpanded(boolean expanded);

    public TransactionBindingBase(Object component, View root, int localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingLayout, ToolbarDetailsBindingBase toolbarDetails, TransactionSummaryBindingBase transactionTopSection, AmountDetailsBindingBase statementTopSection, LabelBinding transactionAmountDetails, AmountBindingBase statementRecordHistory, TabLayout tabs, Toolbar toolbar, ViewPager2 viewPager) {
        super(component, root, localFieldCount);
        this.appBar = appBar;

        this.toolbarDetails = toolbarDetails;
        // setContainedBinding() makes the include route its rebind requests to this parent. A
        // change inside an include therefore schedules the parent's pass, which runs the include
        // through executeBindingsOn().
        setContainedBinding(toolbarDetails);

        this.transactionTopSection = transactionTopSection;
        setContainedBinding(transactionTopSection);

        this.statementTopSection = statementTopSection;
        setContainedBinding(statementTopSection);

        this.transactionAmountDetails = transactionAmountDetails;
        setContainedBinding(transactionAmountDetails);

        this.statementRecordHistory = statementRecordHistory;
        setContainedBinding(statementRecordHistory);

        this.tabs = tabs;

        this.toolbar = toolbar;

        this.viewPager = viewPager;
    }
}
