/*
 * Binds the wallet screen to a WalletViewModel, a sort mode, a currency code and a wallet item,
 * and hosts an included receiving-wallet binding. The view model is observed as local field 1, and
 * its title, pending count and transaction count LiveData as fields 0, 2 and 3. Each change sets
 * its own bit in mDirtyFlags. executeBindings turns those bits into button state, visibility and
 * text, forwards three values to the included binding and then runs it. Taps come back through
 * onItemClick, which posts a UI state to the view model.
 */
package app.qr.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.ui.click2.IndexedClickListener;
import app.wallet.ui.HideProgress;
import app.wallet.ui.ShowReceiptLoading;
import com.zenmelin.walletmodule.R;
import kotlin.text.StringsKt;

public class WalletFragmentBinding extends WalletLayoutBinding implements IndexedClickListener.ItemClickCallback {

    /**
     * Slot 1, the empty container layout, includes the receiving-wallet layout, whose binding
     * lands in slot 9.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 10 to 16 are found by view id rather than by binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"boost_receiving_wallet"},
            new int[] {9},
            new int[] {R.layout.boost_receiving_wallet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 10);
        sViewsWithIds.put(R.id.parent, 11);
        sViewsWithIds.put(R.id.tvWelcome, 12);
        sViewsWithIds.put(R.id.tvRecenTransaction, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.tvKnowledgeBank, 15);
        sViewsWithIds.put(R.id.recylcerKnowledgeBank, 16);
    }
    /**
     * Bits: 0x1 title, 0x2 view model, 0x4 pending count, 0x8 transaction count, 0x10 sort mode,
     * 0x20 currency code, 0x40 wallet item, 0x80 full refresh. Every bit is set until
     * invalidateAll replaces the value with 0x80.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout mboundView0;
    public final WalletBaseBinding receivingWallet;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    public WalletFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots, matching the size of the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WalletFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields back the view model and its three LiveData values.
        super(bindingComponent, root, 4
            , (com.zenmelin.boostuisdk.component.button.CircleTextButton) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.zenmelin.boostuisdk.component.list.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[5]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[15]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[13]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[6]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[2]
            , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[12]
            );
        this.addButton.setTag(null);
        this.emptyContainer.setTag(null);
        this.walletIcon.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registered as a contained binding; its own bindings are executed at the end of this
        // binding's executeBindings.
        this.receivingWallet = (WalletBaseBinding) bindings[9];
        setContainedBinding(this.receivingWallet);
        this.transactionRecycler.setTag(null);
        this.walletBalanceText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids 1 and 2 are what onItemClick switches on. mCallback2 (id 1)
        // goes on nameText and mCallback1 (id 2) on addButton.
        mCallback2 = new IndexedClickListener(this, 1);
        mCallback1 = new IndexedClickListener(this, 2);
        // Called after the callbacks exist, so the first full pass (bit 0x80) can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The child is invalidated too, because its inputs are forwarded only when their
                // bits are set here.
                mDirtyFlags = 0x80L;
        }
        receivingWallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (receivingWallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setSortMode((java.lang.Integer) variable);
        }
        else if (26 == variableId) {
            setCurrencyCode((java.lang.String) variable);
        }
        else if (30 == variableId) {
            // The view model is set inline. It is registered as local field 1 and sets bit 0x2,
            // and because masks 0x83, 0x86 and 0x8a all include 0x2, the next pass re-reads all
            // three LiveData values from it.
            com.zenmelin.walletmodule.wallet.WalletViewModel viewModel = (com.zenmelin.walletmodule.wallet.WalletViewModel) variable;
            updateRegistration(1, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        }
        else if (16 == variableId) {
            setParent((galvetro.LocationModel) variable);
        }
        else {
            // Unknown ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortMode(int SortMode) {
        // The sort mode is later handed to the included binding as its position.
        this.sortMode = SortMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCurrencyCode(java.lang.String CurrencyCode) {
        // The currency code is later shown as the text of the count view.
        this.currencyCode = CurrencyCode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setParent(galvetro.LocationModel Wallet) {
        // The location model is stored as the wallet item and later handed to the included binding
        // as its summary.
        this.walletItem = Wallet;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes its LiveData with the same owner; without an
        // owner, LiveData values are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        receivingWallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zenmelin.walletmodule.wallet.WalletViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelPendingCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTransactionCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Unknown local field ids are ignored.
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Non-zero field ids return false and schedule nothing, both here and in the LiveData handlers
     * below.
     */
    private boolean onChangeViewModel(com.zenmelin.walletmodule.wallet.WalletViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPendingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTransactionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sortMode = this.sortMode;
        java.lang.String currencyCode = this.currencyCode;
        com.zenmelin.walletmodule.wallet.WalletViewModel viewModel = this.viewModel;
        galvetro.LocationModel walletItem = this.walletItem;
        LiveData viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        LiveData viewModelPendingCount = null;
        java.lang.Integer viewModelPendingCountGetValue = null;
        int viewModelPendingCountVisibility = 0;
        LiveData viewModelTransactionCount = null;
        java.lang.Integer viewModelTransactionCountGetValue = null;
        int viewModelTransactionCountVisibility = 0;

        // 0x8f covers the full refresh, the view model and all three LiveData bits; sort mode,
        // currency and wallet item need no reads here.
        if ((dirtyFlags & 0x8fL) != 0) {


            // Title work runs on a full refresh, a new view model or a title emission.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Re-registering on each pass moves observation to the current view model's
                    // title LiveData, or drops it when the view model or the LiveData is null.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                    }
            }
            // A null pending count is treated as 0, so the pending views stay hidden until a count
            // of at least 1 arrives: 3 gives VISIBLE, while 0 or null gives GONE.
            if ((dirtyFlags & 0x86L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pendingCount
                        viewModelPendingCount = viewModel.getPendingCount();
                    }
                    updateLiveDataRegistration(2, viewModelPendingCount);


                    if (viewModelPendingCount != null) {
                        // read viewModel.pendingCount.getValue()
                        viewModelPendingCountGetValue = (java.lang.Integer) viewModelPendingCount.getValue();
                    }


                    // read viewModel.pendingCount.getValue() > 0
                    boolean viewModelPendingCountGetValueGreaterThanZero = (viewModelPendingCountGetValue != null ? viewModelPendingCountGetValue.intValue() : 0) > 0;
                if((dirtyFlags & 0x86L) != 0) {
                    if(viewModelPendingCountGetValueGreaterThanZero) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.pendingCount.getValue() > 0 ? View.VISIBLE : View.GONE
                    viewModelPendingCountVisibility = ((viewModelPendingCountGetValueGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The transaction count works the other way round: any count above 0 hides the icon
            // and title, and 0 or null shows them, so 5 gives GONE and null gives VISIBLE.
            if ((dirtyFlags & 0x8aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.transactionCount
                        viewModelTransactionCount = viewModel.getTransactionCount();
                    }
                    updateLiveDataRegistration(3, viewModelTransactionCount);


                    if (viewModelTransactionCount != null) {
                        // read viewModel.transactionCount.getValue()
                        viewModelTransactionCountGetValue = (java.lang.Integer) viewModelTransactionCount.getValue();
                    }


                    // read viewModel.transactionCount.getValue() > 0
                    boolean viewModelTransactionCountGetValueGreaterThanZero = (viewModelTransactionCountGetValue != null ? viewModelTransactionCountGetValue.intValue() : 0) > 0;
                if((dirtyFlags & 0x8aL) != 0) {
                    if(viewModelTransactionCountGetValueGreaterThanZero) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.transactionCount.getValue() > 0 ? View.GONE : View.VISIBLE
                    viewModelTransactionCountVisibility = ((viewModelTransactionCountGetValueGreaterThanZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Only a full refresh attaches the click listeners; the listener fields are final and set
        // once.
        if ((dirtyFlags & 0x80L) != 0) {

            this.addButton.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // the add button is dimmed and disabled while "All Outlet" is selected
            View addButton = this.addButton;
            if (addButton != null) {
                // The match is exact and case-sensitive. A null, empty or different title restores
                // full opacity and enables the button.
                if (!StringsKt.equals(viewModelTitleGetValue, "", false)
                        && StringsKt.equals(viewModelTitleGetValue, "All Outlet", false)) {
                    addButton.setAlpha(0.7F);
                    addButton.setEnabled(false);
                } else {
                    addButton.setAlpha(1.0F);
                    addButton.setEnabled(true);
                }
            }
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.walletIcon.setVisibility(viewModelTransactionCountVisibility);
            this.titleText.setVisibility(viewModelTransactionCountVisibility);
        }
        // Runs on a full refresh or a new wallet item.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.receivingWallet.setSummary(walletItem);
        }
        // Runs on a full refresh or a new view model.
        if ((dirtyFlags & 0x82L) != 0) {

            this.receivingWallet.setViewModel(viewModel);
        }
        // Runs on a full refresh or a new sort mode.
        if ((dirtyFlags & 0x90L) != 0) {

            this.receivingWallet.setPosition(sortMode);
        }
        // One pending-count visibility is shared by the transaction list, the balance text and the
        // name text.
        if ((dirtyFlags & 0x86L) != 0) {

            this.transactionRecycler.setVisibility(viewModelPendingCountVisibility);
            this.walletBalanceText.setVisibility(viewModelPendingCountVisibility);
            this.nameText.setVisibility(viewModelPendingCountVisibility);
        }
        // Runs on a full refresh or a new currency code.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, currencyCode);
        }
        // Runs the included binding after its inputs were set above, so it renders with this
        // pass's values.
        executeBindingsOn(receivingWallet);
    }

    /**
     * Source 1 (name text) posts ShowReceiptLoading to the view model's UI state, and source 2
     * (add button) posts HideProgress. With no view model, or with any other id, a tap does
     * nothing. postValue hands the value to the main thread, so several posts before it runs
     * deliver only the last.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.zenmelin.walletmodule.wallet.WalletViewModel viewModel = this.viewModel;



        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getUiState().postValue(ShowReceiptLoading.INSTANCE);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getUiState().postValue(HideProgress.INSTANCE);
                }
                break;
            }
        }
    }
}
