/*
 * Binds the transaction screen: a coordinator layout with five included bindings, tabs, a toolbar
 * and a pager. Values arrive from three setters (outlet name, expanded, view model) and from
 * LiveData on the view model (today's date, wallet value, net amount), and each maps to a dirty
 * bit. executeBindings() reads only the LiveData its bits call for and picks the wallet value or
 * the net amount by expanded. It then pushes values into the includes, sets section visibility and
 * finally runs each include's own pending work. invalidateAll(), setLifecycleOwner() and
 * hasPendingBindings() all fan out to the five includes.
 */
package app.transaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmelin.transaction.R;
import com.zenmelin.transaction.views.transaction.TransactionViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Dirty bits: 1 today date, 2 wallet value, 4/16/32/64/256 the included bindings, 8 view model,
 * 128 net amount, 512 outlet name, 1024 expanded, 2048 full rebind. executeBindings() derives 16384 and 32768 to
 * pick which amount to read.
 */
public class TransactionBinding extends TransactionBindingBase {
    /**
     * Records which mapped views hold includes; the static block fills it. Size 12 matches the
     * count passed to mapBindings().
     */
    public static final ViewDataBinding.IncludedLayouts SCHEMA_INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Filled once in the static block, before any instance maps its views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final CoordinatorLayout mboundView0;
    public final LinearLayout mboundView1;

    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 2048 alone.
     */
    public long dirtyFlags = -1L;

    public TransactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, SCHEMA_INCLUDES, viewIds));
    }

    // Receives the views mapped once by the public constructor
    private TransactionBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Indices must follow the static tables: 3–6 are the includes inside view 1 in listed
        // order, 7 is the include inside the toolbar, and 8–11 come from viewIds. Local field
        // count 9 covers the ids 0–8 handled in onFieldChange().
        super(bindingComponent, root, 9,
                (AppBarLayout) views[8],
                (CollapsingToolbarLayout) views[9],
                (ToolbarDetailsBindingBase) views[7],
                (TransactionSummaryBindingBase) views[6],
                (AmountDetailsBindingBase) views[4],
                (LabelBinding) views[3],
                (AmountBindingBase) views[5],
                (TabLayout) views[10],
                (Toolbar) views[2],
                (ViewPager2) views[11]);
        this.mboundView0 = (CoordinatorLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) views[1];
        this.mboundView1.setTag(null);
        // Clearing the binding tags and then tagging root with this lets lookups from the view
        // return this binding. invalidateAll() schedules the first full pass.
        this.toolbar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String todayDate = null;
        int amountDetailsVisibility = 0;
        int statementSectionVisibility = View.VISIBLE;
        String walletValue = null;
        String shownAmount = null;
        // Snapshot and clear under the monitor. Bits set by a setter or a LiveData callback after
        // this point belong to the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String outletName = this.outletName;
        TransactionViewModel viewModel = this.viewModel;
        boolean expanded = this.expanded;
        // 2057 = 2048 | 8 | 1, so the date is re-read on a full rebind, a new view model or a date
        // change. updateLiveDataRegistration() moves slot 0's observer to the current LiveData. It
        // drops the observer when the view model is null, and todayDate then stays null.
        if ((dirtyFlags & 2057L) != 0L) {
            LiveData todayDateLiveData = null;
            if (viewModel != null) {
                todayDateLiveData = viewModel.getTodayDateLiveData();
            }
            updateLiveDataRegistration(0, todayDateLiveData);
            if (todayDateLiveData != null) {
                todayDate = (String) todayDateLiveData.getValue();
            }
        }
        // 3210 = 2048 | 1024 | 128 | 8 | 2 covers every input of the shown amount. Only here are
        // the derived bits set: 16384 (read the wallet value) or 32768 (read the net amount),
        // chosen by expanded.
        if ((dirtyFlags & 3210L) != 0L) {
            // Example: setExpanded(true) leaves flags at 1024. Both 1024 & 3210 and 1024 & 3072
            // are non-zero, so 32768 is added and the net amount is read and shown. The statement
            // section becomes VISIBLE and the amount details GONE.
            if ((dirtyFlags & 3072L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 8192L | 131072L;
                } else {
                    dirtyFlags |= 4096L | 65536L;
                }
            }
            if ((dirtyFlags & 3210L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }
            // Expanded shows the statement section and hides the amount details
            if ((dirtyFlags & 3072L) != 0L) {
                // 3072 = 2048 | 1024 limits this to full rebinds and expanded changes.
                amountDetailsVisibility = expanded ? View.GONE : View.VISIBLE;
                if (!expanded) {
                    statementSectionVisibility = View.GONE;
                }
            }
        }
        // 49152 = 16384 | 32768. Only the LiveData for the chosen amount is read and registered,
        // so a collapsed pass leaves slot 7's registration alone. Example: collapsed with a new
        // wallet value sets bit 2 and then 16384, so slot 1 is read and becomes the shown amount.
        if ((dirtyFlags & 49152L) != 0L) {
            if ((dirtyFlags & 16384L) != 0L) {
                LiveData walletValueLiveData = null;
                if (viewModel != null) {
                    walletValueLiveData = viewModel.getWalletValueLiveData();
                }
                updateLiveDataRegistration(1, walletValueLiveData);
                if (walletValueLiveData != null) {
                    walletValue = (String) walletValueLiveData.getValue();
                }
            }
            if ((dirtyFlags & 32768L) != 0L) {
                LiveData netAmountLiveData = null;
                if (viewModel != null) {
                    netAmountLiveData = viewModel.getNetAmountLiveData();
                }
                updateLiveDataRegistration(7, netAmountLiveData);
                if (netAmountLiveData != null) {
                    shownAmount = (String) netAmountLiveData.getValue();
                }
            }
        }
        // When collapsed, the wallet value becomes the shown amount. When expanded, shownAmount
        // already holds the net amount read from slot 7.
        if ((dirtyFlags & 3210L) != 0L) {
            if (!expanded) {
                shownAmount = walletValue;
            }
        } else {
            shownAmount = null;
        }
        // The amount goes to the toolbar as its title and to the record history. The toolbar's
        // setTitle() marks its own bit 1, which the executeBindingsOn() call below applies.
        if ((dirtyFlags & 3210L) != 0L) {
            this.toolbarDetails.setTitle(shownAmount);
            this.statementRecordHistory.setAmount(shownAmount);
        }
        // 2560 = 2048 | 512, so the outlet name is pushed down only on a full rebind or after
        // setOutletName().
        if ((dirtyFlags & 2560L) != 0L) {
            this.toolbarDetails.setOutletName(outletName);
            this.statementRecordHistory.setOutletName(outletName);
        }
        // 2056 = 2048 | 8, so the three includes that read the view model receive it on a full
        // rebind or when it is replaced.
        if ((dirtyFlags & 2056L) != 0L) {
            TransactionSummaryBindingBase transactionSummary = this.transactionTopSection;
            transactionSummary.setViewModel(viewModel);
            AmountDetailsBindingBase statementSummary = this.statementTopSection;
            statementSummary.setViewModel(viewModel);
            AmountBindingBase recordHistory = this.statementRecordHistory;
            recordHistory.setViewModel(viewModel);
        }
        // Applied only under the same 3072 mask that computed the values, so other passes leave
        // visibility as it was.
        if ((dirtyFlags & 3072L) != 0L) {
            this.statementTopSection.getRoot().setVisibility(statementSectionVisibility);
            this.transactionAmountDetails.getRoot().setVisibility(amountDetailsVisibility);
        }
        // The date becomes the label of transactionAmountDetails. With no view model it is passed
        // as null.
        if ((dirtyFlags & 2057L) != 0L) {
            this.transactionAmountDetails.setLabel(todayDate);
        }
        // Runs each include's pending bindings now, after this pass has set their variables, so
        // parent and children update in the same pass.
        executeBindingsOn(this.transactionAmountDetails);
        executeBindingsOn(this.statementTopSection);
        executeBindingsOn(this.statementRecordHistory);
        executeBindingsOn(this.transactionTopSection);
        executeBindingsOn(this.toolbarDetails);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.transactionAmountDetails.hasPendingBindings()) {
            return true;
        }
        if (this.statementTopSection.hasPendingBindings()) {
            return true;
        }
        if (this.statementRecordHistory.hasPendingBindings()) {
            return true;
        }
        if (this.transactionTopSection.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets to the full-rebind bit alone and calls invalidateAll() on each included binding before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        // The includes are invalidated before requestRebind(), so the one scheduled pass also
        // redoes each child through executeBindingsOn().
        this.transactionAmountDetails.invalidateAll();
        this.statementTopSection.invalidateAll();
        this.statementRecordHistory.invalidateAll();
        this.transactionTopSection.invalidateAll();
        this.toolbarDetails.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit: 0 date, 1 wallet value, 3 view model, 7 net
        // amount, and 2, 4, 5, 6, 8 the includes. Only fieldId 0 marks a change. Other ids return
        // false, and no rebind is requested.
        switch (localFieldId) {
            case 0: {
                MutableLiveData<String> todayDateLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData<String> walletValueLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                TransactionSummaryBindingBase transactionTopSection = (TransactionSummaryBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                TransactionViewModel viewModel = (TransactionViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                LabelBinding transactionAmountDetails = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                AmountDetailsBindingBase statementTopSection = (AmountDetailsBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                ToolbarDetailsBindingBase toolbarDetails = (ToolbarDetailsBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                MutableLiveData<String> netAmountLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                AmountBindingBase statementRecordHistory = (AmountBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Passed to every include so their LiveData registrations observe with the same owner;
        // LiveData bindings only observe while an owner is set.
        super.setLifecycleOwner(owner);
        this.transactionAmountDetails.setLifecycleOwner(owner);
        this.statementTopSection.setLifecycleOwner(owner);
        this.statementRecordHistory.setLifecycleOwner(owner);
        this.transactionTopSection.setLifecycleOwner(owner);
        this.toolbarDetails.setLifecycleOwner(owner);
    }

    /**
     * Bit 512; executeBindings() passes the name to the toolbar and record history. Variable id 14.
     */
    @Override
    public void setOutletName(String outletName) {
        this.outletName = outletName;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Ids: 14 outlet name, 30 view model, 6 expanded; anything else returns false. For id 6
        // the object is unboxed, so it must be a non-null Boolean.
        boolean result = true;
        if (14 == variableId) {
            setOutletName((String) object);
        } else if (30 == variableId) {
            TransactionViewModel viewModel = (TransactionViewModel) object;
            // updateRegistration() moves slot 3's observer to the new view model, so a
            // whole-object change on it sets bit 8 through onFieldChange(). Bit 8 is part of the
            // 2057, 3210 and 2056 masks.
            updateRegistration(3, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 8;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        } else if (6 == variableId) {
            setExpanded((boolean) object);
        } else
            result = false;
        return result;
    }

    /**
     * Bit 1024; executeBindings() uses it for section visibility and for choosing the amount source. Variable id
     * 6.
     */
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    static {
        // Each setIncludes() call takes parallel arrays: the i-th layout name, binding slot and
        // layout resource describe one include. The first argument is the slot of the view holding
        // them: 1 for the four section includes, 2 for the toolbar include.
        SCHEMA_INCLUDES.setIncludes(1, new String[]{"view_top_section_transaction", "view_top_section_statement", "view_transaction_total_amount_details", "view_statement_total_record_history"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.view_top_section_transaction, R.layout.view_top_section_statement, R.layout.view_transaction_total_amount_details, R.layout.view_statement_total_record_history});
        SCHEMA_INCLUDES.setIncludes(2, new String[]{"view_toolbar_details"}, new int[]{7}, new int[]{R.layout.view_toolbar_details});

        viewIds.put(R.id.abl_transaction, 8);
        viewIds.put(R.id.ctl_transaction, 9);
        viewIds.put(R.id.tl_transaction, 10);
        viewIds.put(R.id.vp2_transaction, 11);
    }
}
