/*
 * Declares the views and bound variables of a wallet screen for a concrete binding to fill. The
 * constructor receives fifteen views but keeps eleven, dropping headerLayout, accountText,
 * walletText and footerText. currencyCode, sortMode and walletItem are plain fields, and setting
 * them is left to the abstract setters.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import galvetro.LocationModel;

import com.zenmelin.boostuisdk.component.button.CircleTextButton;
import com.zenmelin.boostuisdk.component.list.RecyclerView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.walletmodule.wallet.WalletViewModel;

public abstract class WalletLayoutBinding extends ViewDataBinding {
    public final CircleTextButton addButton;
    public final LinearLayout emptyContainer;
    public final ImageView walletIcon;
    public final TextViewPlain titleText;
    public final androidx.recyclerview.widget.RecyclerView transactionRecycler;
    public final androidx.recyclerview.widget.RecyclerView itemRecycler;
    public final TextViewPlain nameText;

    /**
     * Null until setCurrencyCode runs.
     */
    public String currencyCode;
    /**
     * Holds 0 until setSortMode is called.
     */
    public int sortMode;
    /**
     * setParent takes a LocationModel, the same type as this field.
     */
    public LocationModel walletItem;

    /**
     * Uses the component library's list type, unlike the two androidx RecyclerView fields above.
     */
    public final RecyclerView walletList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextViewPlain walletBalanceText;
    public final TextViewPlain countText;

    public WalletViewModel viewModel;

    /**
     * localFieldCount is passed to the parent as the number of observed slots. The view arguments
     * are stored as given, with no null checks.
     */
    public WalletLayoutBinding(Object bindingComponent, View view, int localFieldCount,
                               CircleTextButton addButton, LinearLayout emptyContainer,
                               ImageView walletIcon, TextViewPlain titleText,
                               ConstraintLayout headerLayout,
                               RecyclerView walletList,
                               androidx.recyclerview.widget.RecyclerView transactionRecycler,
                               androidx.recyclerview.widget.RecyclerView itemRecycler,
                               SwipeRefreshLayout swipeRefresh,
                               TextViewPlain walletBalanceText,
                               TextViewPlain accountText,
                               TextViewPlain walletText, TextViewPlain nameText,
                               TextViewPlain countText, TextViewPlain footerText) {
        super(bindingComponent, view, localFieldCount);
        this.addButton = addButton;
        this.emptyContainer = emptyContainer;
        this.walletIcon = walletIcon;
        this.titleText = titleText;
        this.walletList = walletList;
        this.transactionRecycler = transactionRecycler;
        this.itemRecycler = itemRecycler;
        this.swipeRefresh = swipeRefresh;
        this.walletBalanceText = walletBalanceText;
        this.nameText = nameText;
        this.countText = countText;
    }

    /**
     * These abstract setters let callers set the variables without knowing the concrete binding
     * class.
     */
    public abstract void setCurrencyCode(String currencyCode);

    public abstract void setSortMode(int sortMode);

    public abstract void setParent(LocationModel wallet);
}
