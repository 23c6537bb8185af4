/*
 * Binds a mail list screen that switches between the list and an empty state and words its
 * messages by whether a search is running. The view model exposes two LiveData values: progress
 * visibility, which is read as a searching flag, and the mail count. Each is observed through its
 * own local slot, 0 and 2, while the model itself sits in slot 1. mDirtyFlags bit 1 marks a
 * searching change, 2 a new model, 4 a count change and 8 a full invalidation. executeBindings
 * uses mask 11 for the texts and mask 14 for visibility, so each change redoes only the part that
 * depends on it.
 */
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

public class QuavaLiaBinding2 extends QuavaLiaBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    /**
     * Empty state layout from slot 1; it is hidden whenever the list is shown.
     */
    public final LinearLayout emptyLayout2;

    static {
        // Slots 5 to 7 are found by id. Slots 0 to 4 come from tagged views, whose tags are
        // cleared in the constructor.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_with_search, 6);
        sViewsWithIds.put(R.id.etSearch, 7);
    }

    public QuavaLiaBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private QuavaLiaBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 3 local slots: searching LiveData, view model and mail count. Slot 0 is the
        // SwipeRefreshLayout root, slot 4 the list, slot 3 the search hint and slot 2 the empty
        // message.
        super(bindingComponent, root, 3
                , (TextInputEdittext) bindings[7]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[0]
                , (TextViewPlain) bindings[3]
                , (TextViewPlain) bindings[2]
                , (TextViewPlain) bindings[5]
                , (LinearLayout) bindings[6]);
        // -1 keeps every bit dirty until invalidateAll replaces it with 8.
        this.mDirtyFlags = -1;
        this.emptyLayout2 = (LinearLayout) bindings[1];
        this.emptyLayout2.setTag(null);
        // The tags used to locate these views during mapBindings are cleared once the views are
        // held in fields.
        this.mailList.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchHint.setTag(null);
        this.emptyMessage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int emptyVisibility;
        int listVisibilityByCount;
        int emptyVisibilityByCount;
        int listVisibility;
        Boolean searchingBoxed;
        int branchFlag;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuavaLiaViewModel quavaLiaViewModel = this.viewModel;
        boolean searching = false;
        // 15 covers all four bits; with none of them set, no view is touched.
        if ((15 & dirtyFlags) != 0) {
            // 11 is bits 1, 2 and 8, so the searching flag is read again when it changed, the
            // model was replaced or everything was invalidated. Example: a count change alone
            // gives 4, and 4 & 11 is 0, so the texts stay as they are.
            if ((dirtyFlags & 11) != 0) {
                LiveData<Boolean> isSearching = quavaLiaViewModel != null ? quavaLiaViewModel.getProgressVisible() : null;
                // Registering again in slot 0 follows the current model's LiveData. A null model
                // passes null, which drops the old observer, and searching stays false.
                updateLiveDataRegistration(0, isSearching);
                Boolean isSearchingValue = isSearching != null ? isSearching.getValue() : null;
                // An unset LiveData value also counts as not searching.
                if (isSearchingValue != null) {
                    searching = isSearchingValue.booleanValue();
                }
                searchingBoxed = Boolean.valueOf(searching);
            } else {
                searchingBoxed = null;
            }
            // 14 is bits 2, 4 and 8, so a searching change alone (bit 1) skips the count.
            if ((dirtyFlags & 14) != 0) {
                LiveData<Integer> mailCountLiveData = quavaLiaViewModel != null ? quavaLiaViewModel.getMailCount() : null;
                // Slot 2 routes count changes to onChangeViewModelMailCount, which sets bit 4.
                updateLiveDataRegistration(2, mailCountLiveData);
                Integer mailCountValue = mailCountLiveData != null ? mailCountLiveData.getValue() : null;
                // A null count counts as 0, so the empty state shows. Example: a count of 3 gives
                // hasMail, so the list is VISIBLE and the empty layout GONE.
                boolean hasMail = (mailCountValue != null ? mailCountValue.intValue() : 0) > 0;
                // Bits 16 to 128 only record which branch ran in this local copy. mDirtyFlags is
                // already cleared, so these bits do not carry into the next pass.
                if ((dirtyFlags & 14) != 0) {
                    if (hasMail) {
                        dirtyFlags |= 32;
                        branchFlag = 128;
                    } else {
                        dirtyFlags |= 16;
                        branchFlag = 64;
                    }
                    dirtyFlags |= (long) branchFlag;
                }
                // The empty layout and the list always get opposite values.
                emptyVisibilityByCount = hasMail ? View.GONE : View.VISIBLE;
                listVisibilityByCount = hasMail ? View.VISIBLE : View.GONE;
                emptyVisibility = emptyVisibilityByCount;
            } else {
                // These zero defaults are never applied, because the visibility step below tests
                // the same mask 14.
                emptyVisibility = 0;
                listVisibilityByCount = 0;
            }
            listVisibility = listVisibilityByCount;
        } else {
            searchingBoxed = null;
            emptyVisibility = 0;
            listVisibility = 0;
        }
        if ((14 & dirtyFlags) != 0) {
            this.emptyLayout2.setVisibility(emptyVisibility);
            this.mailList.setVisibility(listVisibility);
        }
        // The hint and the empty message are chosen together from the same flag: searching picks
        // try_diff_keyword and no_search_result, and not searching picks visit_later and no_mail.
        if ((dirtyFlags & 11) != 0) {
            Boolean searchingCopy = searchingBoxed;
            TextView hintView = this.searchHint;
            // searchingBoxed comes from Boolean.valueOf whenever bit 11 is set, so it is non-null
            // on this path.
            if (searchingCopy != null) {
                searchingCopy.booleanValue();
                if (searchingCopy.booleanValue()) {
                    hintView.setText(hintView.getContext().getString(com.zenmelin.core.R.string.try_diff_keyword));
                } else {
                    hintView.setText(hintView.getContext().getString(com.zenmelin.core.R.string.visit_later));
                }
            }
            TextView messageView = this.emptyMessage;
            if (searchingCopy != null) {
                searchingCopy.booleanValue();
                if (searchingCopy.booleanValue()) {
                    messageView.setText(messageView.getContext().getString(com.zenmelin.core.R.string.no_search_result));
                } else {
                    messageView.setText(messageView.getContext().getString(com.zenmelin.core.R.string.no_mail));
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so this binding's own flags alone decide.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops partial bits. Bit 8 alone satisfies masks 11, 14 and 15, so the
            // next pass redoes everything.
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
        // Slot 1 watches the model as a whole. Setting bit 2 also makes the next pass register
        // both LiveData slots again against the new model.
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
        // Slot numbers here match the registrations: 0 for searching, 1 for the model and 2 for
        // the mail count. Each handler sets its bit only for field id 0.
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
