/*
 * Binds a wallet location card to a WalletViewModel, a LocationModel summary and a row position.
 * The setters and the observed refreshing LiveData OR bits into dirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, then derives text styles, the title visibility
 * from refreshing, and the icon and row visibility from the summary's active state and the
 * position. It writes only the views whose input bits were set. Clicking the row posts
 * ShowAllOutlets to the view model's UI state.
 */
package app.qr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.ui.click2.IndexedClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.wallet.ui.ShowAllOutlets;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.walletmodule.R;
import com.zenmelin.walletmodule.wallet.WalletViewModel;

import galvetro.LocationModel;

public class WalletItemBinding extends WalletBaseBinding implements IndexedClickListener.ItemClickCallback {
    /**
     * The bit layout is 1 for viewModel, 2 for the refreshing LiveData, 4 for position, 8 for
     * summary and 16 for full refresh; the constructor's invalidateAll replaces the starting -1
     * with 16.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener mCallback7;
    public final CardView card;


    public WalletItemBinding(DataBindingComponent _bindingComponent, View _root) {
        // There are ten slots: indices 0 to 6 come from tagged views and 7 to 9 from
        // sViewsWithIds.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, null, sViewsWithIds));
    }

    private WalletItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the view model and slot 1 to its refreshing
        // LiveData.
        super(_bindingComponent, _root, 2, (ImageView) bindings[4], (LinearLayout) bindings[7], (LinearLayout) bindings[8],  (LinearLayout) bindings[3],  (TextViewPlain) bindings[6], (TextViewPlain) bindings[2], (TextViewPlain) bindings[1], (TextViewPlain) bindings[5],(TextViewPlain) bindings[9]);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);

        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);

        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is passed, but onItemClick ignores the id because this is the only click listener.
        this.mCallback7 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object variableId) {
        // The ids are 23 for position, 30 for view model and 16 for summary. The position cast
        // unboxes an Integer, so a null position throws a NullPointerException.
        if (23 == i) {
            setPosition((Integer) variableId);
        } else if (30 == i) {
            setViewModel((WalletViewModel) variableId);
        } else if (16 != i) {
            return false;
        } else {
            setSummary((LocationModel) variableId);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        long flag;
        if (localFieldId == 0) {
            flag = 1;
        } else if (localFieldId == 1) {
            flag = 2;
        } else {
            return false;
        }
        // Only fieldId 0, the whole-object change, is marked, and returning true makes the library
        // schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= flag;
        }
        return true;
    }

    public void setSummary(LocationModel summary) {
        this.summary = summary;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setPosition(int position_) {
        this.position = position_;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(WalletViewModel viewModel) {
        // Registering slot 0 routes changes of the view model object to onFieldChange with id 0,
        // which sets bit 1 again.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Lists the views that have ids but no expressions, so mapBindings places linear_img,
     * linear_location and tvTotalIncome at indices 7, 8 and 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static{
        sViewsWithIds.put(R.id.linear_img,7);
        sViewsWithIds.put(R.id.linear_location,8);
        sViewsWithIds.put(R.id.tvTotalIncome,9);
    }


    /**
     * With no view model, the click does nothing.
     */
    public final void onItemClick(int itemId, View view) {
        WalletViewModel object = this.viewModel;

        if(object!=null) {
            object.getUiState().postValue(ShowAllOutlets.INSTANCE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 forces every update, as each write mask in executeBindings includes it.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        int visibility;
        WalletItemBinding that = this;
        synchronized (that) {
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        int mPosition = position;
        WalletViewModel mViewModel = viewModel;
        LocationModel mSummary = summary;
        int showLocation = 1;
        String city = null;
        int valueStyle;
        int subtitleStyle;
        // Mask 27 (1 + 2 + 8 + 16) gates the style and refreshing reads; the styles come from the
        // view model under mask 25 and default to 0 when there is none.
        if ((mDirtyFlags & 27) != 0) {
            if ((mDirtyFlags & 25) != 0 && mViewModel != null) {
                valueStyle = mViewModel.getValueTextStyle();
                subtitleStyle = mViewModel.getSubtitleTextStyle();
            } else {
                valueStyle = 0;
                subtitleStyle = 0;
            }
            long mDirty1 = mDirtyFlags & 19;
            if (mDirty1 != 0) {
                LiveData refreshing;
                if (mViewModel == null) {
                    refreshing = null;
                } else {
                    refreshing = mViewModel.getRefreshing();
                }
                // Slot 1 follows the refreshing LiveData of the current view model, so switching
                // view models moves the observer.
                updateLiveDataRegistration(1, refreshing);
                Boolean gottedObject;
                if (refreshing != null) {
                    gottedObject = (Boolean) refreshing.getValue();
                } else {
                    gottedObject = null;
                }
                boolean isBoolean;
                if (gottedObject != null) {
                    isBoolean = gottedObject.booleanValue();
                } else {
                    isBoolean = false;
                }
                if (mDirty1 != 0) {
                    if (isBoolean) {
                        mDirtyFlags |= 1024;
                    } else {
                        mDirtyFlags |= 512;
                    }
                }
                // For example, refreshing true makes titleText VISIBLE (0), while false, a null
                // value or no view model gives GONE (8).
                if (isBoolean) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
            valueStyle = 0;
            subtitleStyle = 0;
        }
        String locationName;
        String addressLine;
        String postalCode;
        boolean active;
        // Mask 29 (1 + 4 + 8 + 16) gates the summary reads, and each field then has its own
        // narrower mask; city keeps its null starting value when mask 24 misses.
        long mDirty2 = mDirtyFlags & 29;
        if (mDirty2 != 0) {
            if ((mDirtyFlags & 25) != 0 && mSummary != null) {
                locationName = mSummary.getLocationName();
                addressLine = mSummary.getAddressLine();
            } else {
                locationName = null;
                addressLine = null;
            }
            if ((mDirtyFlags & 24) != 0 && mSummary != null) {
                city = mSummary.getCity();
                postalCode = mSummary.getPostalCode();
            } else {
                postalCode = null;
            }
            long mDirty5 = mDirtyFlags & 28;
            // The active flag is read only under mask 28 (position, summary or full refresh), and
            // the 256 bit set here is the one the visibility check below tests.
            if (mDirty5 != 0) {
                if (mSummary != null) {
                    active = mSummary.getActive();
                } else {
                    active = false;
                }
                if (mDirty5 != 0) {
                    if (active) {
                        mDirtyFlags |= 256;
                    } else {
                        mDirtyFlags |= 128;
                    }
                }
            } else {
                active = false;
            }
        } else {
            locationName = null;
            addressLine = null;
            postalCode = null;
            active = false;
        }
        // the icon and row show only for an active summary at a position above 1
        if ((mDirtyFlags & 256) == 0L || mPosition <= 1) {
            showLocation = 0;
        }
        // For example, an active summary at position 3 keeps showLocation at 1, so the icon and
        // row get VISIBLE (0); position 1 or an inactive summary gives GONE (8).
        long mDirty6 = mDirtyFlags & 28;
        int visibility1;
        if (mDirty6 != 0) {
            if (!active) {
                showLocation = 0;
            }
            if (mDirty6 != 0) {
                if (showLocation != 0) {
                    mDirtyFlags |= 64;
                } else {
                    mDirtyFlags |= 32;
                }
            }
            if (showLocation == 0) {
                visibility1 = 8;
            } else {
                visibility1 = 0;
            }
        } else {
            visibility1 = 0;
        }
        if ((mDirtyFlags & 28) != 0L) {
            this.iconView.setVisibility(visibility1);
            this.rootLayout.setVisibility(visibility1);
        }
        // The click listener never changes, so it is attached only on a full refresh.
        if ((mDirtyFlags & 16) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback7);
        }
        if ((mDirtyFlags & 24) != 0L) {
            // titleText shows the postal code and amountText the city, both under mask 24 (summary
            // or full refresh).
            TextViewBindingAdapter.setText(this.titleText, postalCode);
            TextViewBindingAdapter.setText(this.amountText, city);
        }
        if ((mDirtyFlags & 19) != 0L) {
            this.titleText.setVisibility(visibility);
        }
        if ((mDirtyFlags & 25) != 0L) {
            // Each text goes through the app's binding adapter together with its view-model style,
            // which is 0 when there is no view model.
            BindingAdapters.setText(this.subtitleText, locationName, subtitleStyle);
            BindingAdapters.setText(this.valueText, addressLine, valueStyle);
        }
    }
}
