package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel;

/**
 * Binds the mail list screen. The mail count switches between the list and the empty state, and
 * the search state picks the hint and empty-message text.
 */
public class QuavaLiaBinding2 extends QuavaLiaBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout emptyLayout2;

    static {
        // Slots 5 to 7 are found by id. Slots 0 to 4 are tagged views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_with_search, 6);
        sViewsWithIds.put(R.id.etSearch, 7);
    }

    public QuavaLiaBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private QuavaLiaBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count is 3: slot 0 is isSearching, 1 the view model, 2 mailCount.
        super(bindingComponent, root, 3
                , (TextInputEdittext) bindings[7]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[0]
                , (TextViewPlain) bindings[3]
                , (TextViewPlain) bindings[2]
                , (TextViewPlain) bindings[5]
                , (LinearLayout) bindings[6]);
        this.mDirtyFlags = -1;
        this.emptyLayout2 = (LinearLayout) bindings[1];
        this.emptyLayout2.setTag(null);
        this.mailList.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchHint.setTag(null);
        this.emptyMessage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        int i;
        int i2;
        int i3;
        int i4;
        Boolean bool;
        int i5;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuavaLiaViewModel quavaLiaViewModel = this.viewModel;
        boolean z = false;
        // 15 covers every source bit. 11 is 1 (isSearching) + 2 (view model) + 8 (invalidate); 14
        // is 2 + 4 (mailCount) + 8.
        if ((15 & j) != 0) {
            if ((j & 11) != 0) {
                LiveData<Boolean> isSearching = quavaLiaViewModel != null ? quavaLiaViewModel.getProgressVisible() : null;
                // Registering on every pass moves the observer to the current model's LiveData.
                // With no model, slot 0 observes nothing.
                updateLiveDataRegistration(0, isSearching);
                Boolean value = isSearching != null ? isSearching.getValue() : null;
                // A missing model, LiveData or value counts as not searching.
                if (value != null) {
                    z = value.booleanValue();
                }
                bool = Boolean.valueOf(z);
            } else {
                bool = null;
            }
            if ((j & 14) != 0) {
                LiveData<Integer> liveData = quavaLiaViewModel != null ? quavaLiaViewModel.getPageIndex() : null;
                updateLiveDataRegistration(2, liveData);
                Integer value2 = liveData != null ? liveData.getValue() : null;
                // A null count counts as 0, so the empty state shows. Example: a count of 3 gives
                // hasMail, so the list is 0 (VISIBLE) and the empty layout 8 (GONE).
                boolean hasMail = (value2 != null ? value2.intValue() : 0) > 0;
                if ((j & 14) != 0) {
                    if (hasMail) {
                        j |= 32;
                        i5 = 128;
                    } else {
                        j |= 16;
                        i5 = 64;
                    }
                    j |= (long) i5;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; the empty layout and the list always get
                // opposite values.
                i3 = hasMail ? 8 : 0;
                i2 = hasMail ? 0 : 8;
                i = i3;
            } else {
                i = 0;
                i2 = 0;
            }
            i4 = i2;
        } else {
            bool = null;
            i = 0;
            i4 = 0;
        }
        if ((14 & j) != 0) {
            this.emptyLayout2.setVisibility(i);
            this.mailList.setVisibility(i4);
        }
        if ((j & 11) != 0) {
            Boolean bool2 = bool;
            TextView textView = this.searchHint;
            // bool comes from Boolean.valueOf whenever bit 11 is set, so it is non-null on this
            // path.
            if (bool2 != null) {
                bool2.booleanValue();
                // While searching, the hint asks for a different keyword; otherwise it asks to
                // visit later.
                if (bool2.booleanValue()) {
                    textView.setText(textView.getContext().getString(com.zenmelin.core.R.string.try_diff_keyword));
                } else {
                    textView.setText(textView.getContext().getString(com.zenmelin.core.R.string.visit_later));
                }
            }
            TextView textView2 = this.emptyMessage;
            if (bool2 != null) {
                bool2.booleanValue();
                if (bool2.booleanValue()) {
                    textView2.setText(textView2.getContext().getString(com.zenmelin.core.R.string.no_search_result));
                } else {
                    textView2.setText(textView2.getContext().getString(com.zenmelin.core.R.string.no_mail));
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the invalidate bit and is part of both masks, 11 and 14.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (30 != variableId) {
            return false;
        }
        QuavaLiaViewModel model = (QuavaLiaViewModel) variable;
        // Slot 1 observes the model object itself, separate from its two LiveData fields.
        updateRegistration(1, model);
        this.viewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelIsSearching((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModel((QuavaLiaViewModel) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelMailCount((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelIsSearching(LiveData<Boolean> ViewModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(QuavaLiaViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMailCount(LiveData<Integer> ViewModelMailCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}
