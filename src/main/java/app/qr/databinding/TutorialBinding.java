/*
 * Binds the tutorial screen to a TutorialWalletViewModel. Five LiveData values drive the title,
 * subtitle, label and description texts and decide which navigation buttons are visible, and four
 * button clicks post tutorial events back to the view model. Setters and LiveData change callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings later copies and clears the
 * flags under the lock, so one pass handles every change queued since the last one. Each text is
 * recomputed only when its own bit, the view-model bit or the full-refresh bit is set.
 */
package app.qr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.tutorial.state.TutorialCompleted;
import app.tutorial.state.TutorialError;
import app.tutorial.state.TutorialReady;
import app.tutorial.state.TutorialSkipped;
import app.ui.click2.IndexedClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.indicator.SpringPageIndicator;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.walletmodule.R;
import com.zenmelin.walletmodule.tutorial.TutorialWalletViewModel;

public class TutorialBinding extends TutorialWalletBindingBase implements IndexedClickListener.ItemClickCallback {
    /**
     * Lists views that carry ids but no binding expressions, so mapBindings puts the pager, page
     * indicator and button row at binding indices 9, 10 and 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The bit layout is 1 title, 2 viewModel, 4 subTitle, 8 subDescription, 16 description, 32
     * currentPage and 64 full refresh. invalidateAll() replaces the starting -1 with 64.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;

    public TutorialBinding(DataBindingComponent bindingComponent, View root) {
        // There are twelve slots: indices 0 to 8 come from tagged views in the layout and 9 to 11
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private TutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 gives one registration slot to the view model (slot 1) and one
        // to each of the five LiveData values (slots 0, 2, 3, 4 and 5).
        super(bindingComponent, root, 6, (LinearLayout) bindings[0], (Button) bindings[1], (SecondaryButton) bindings[7],
                (PrimaryButton) bindings[6], (PrimaryButton) bindings[8], (TextViewPlain) bindings[4], (LinearLayout) bindings[11],
                (SpringPageIndicator) bindings[10], (TextViewPlain) bindings[5], (TextViewPlain) bindings[3],
                (TextViewPlain) bindings[2], (ViewPager) bindings[9]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.previousButton.setTag(null);
        this.skipButton.setTag(null);
        this.finishButton.setTag(null);
        this.nextButton.setTag(null);
        this.descriptionText.setTag(null);
        this.labelText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each IndexedClickListener carries an id that onItemClick switches on: 1 for previous, 2
        // for finish, 3 for skip and 4 for next, following the wiring in executeBindings.
        this.mCallback3 = new IndexedClickListener(this, 2);
        this.mCallback6 = new IndexedClickListener(this, 4);
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback4 = new IndexedClickListener(this, 3);
        // Sets the full-refresh bit 64, so the first pass binds every text, visibility and
        // listener.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.vpOnboard, 9);
        sViewsWithIds.put(R.id.spIndicator, 10);
        sViewsWithIds.put(R.id.linearBtn, 11);
    }

    @Override
    public void executeBindings() {
        int isFirstPage = 0;
        int nextButtonVisibility = 0;
        int finishButtonVisibility = 0;
        long dirtyFlags;
        TutorialBinding that = this;
        synchronized (this) {
            dirtyFlags = that.dirtyFlags;
            that.dirtyFlags = 0;
        }
        String title = null;
        String subTitle = null;
        String description = null;
        int branchFlag = 0;
        String subDescription = null;
        TutorialWalletViewModel viewModel = that.viewModel;
        // Mask 127 covers all seven input bits; if none is set, no LiveData is read and none of
        // the view updates below match.
        long anyDirty = dirtyFlags & 127;
        if (anyDirty != 0) {
            // Mask 67 is title (1), view model (2) and full refresh (64), so replacing the view
            // model also re-reads the title.
            long fieldDirty = dirtyFlags & 67;
            if (fieldDirty != 0) {
                LiveData titleLiveData;
                if (viewModel != null) {
                    titleLiveData = viewModel.getTitle();
                } else {
                    titleLiveData = null;
                }
                // Re-registering slot 0 moves the observer to the new LiveData, or drops it when
                // null, so later title changes reach onFieldChange with id 0.
                that.updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    title = (String) titleLiveData.getValue();
                }
            }
            fieldDirty = dirtyFlags & 70;
            if (fieldDirty != 0) {
                LiveData subTitleLiveData;
                if (viewModel != null) {
                    subTitleLiveData = viewModel.getSubTitle();
                } else {
                    subTitleLiveData = null;
                }
                // The subtitle uses slot 2 and mask 70 (4 + 2 + 64); slot 1 belongs to the view
                // model object itself.
                that.updateLiveDataRegistration(2, subTitleLiveData);
                if (subTitleLiveData != null) {
                    subTitle = (String) subTitleLiveData.getValue();
                }
            }
            fieldDirty = dirtyFlags & 74;
            if (fieldDirty != 0) {
                LiveData subDescriptionLiveData;
                if (viewModel != null) {
                    subDescriptionLiveData = viewModel.getSubDescription();
                } else {
                    subDescriptionLiveData = null;
                }
                // Slot 3 carries subDescription, which is displayed in labelText.
                that.updateLiveDataRegistration(3, subDescriptionLiveData);
                if (subDescriptionLiveData != null) {
                    subDescription = (String) subDescriptionLiveData.getValue();
                }
            }
            fieldDirty = dirtyFlags & 82;
            if (fieldDirty != 0) {
                LiveData descriptionLiveData;
                if (viewModel != null) {
                    descriptionLiveData = viewModel.getDescription();
                } else {
                    descriptionLiveData = null;
                }
                // Slot 4 and mask 82 (16 + 2 + 64) drive the description text.
                that.updateLiveDataRegistration(4, descriptionLiveData);
                if (descriptionLiveData != null) {
                    description = (String) descriptionLiveData.getValue();
                }
            }
            fieldDirty = dirtyFlags & 98;
            Integer currentPage;
            if (fieldDirty != 0) {
                LiveData currentPageLiveData;
                if (viewModel != null) {
                    currentPageLiveData = viewModel.getCurrentPage();
                } else {
                    currentPageLiveData = null;
                }
                // Slot 5 holds the current page; a null LiveData and a null value both unbox to
                // page 0.
                that.updateLiveDataRegistration(5, currentPageLiveData);
                if (currentPageLiveData != null) {
                    currentPage = (Integer) currentPageLiveData.getValue();
                } else {
                    currentPage = null;
                }
                // For example, a page value of 2 gives isFirstPage 0, so skip and next become
                // VISIBLE and finish GONE; a null page counts as the first page.
                int page = ViewDataBinding.safeUnbox(currentPage);
                isFirstPage = page == 0 ? 1 : 0;
                if (fieldDirty != 0) {
                    if (isFirstPage != 0) {
                        // Bits 256/128 and 1024/512 record the chosen branch only in the local
                        // copy, because the field was already cleared above.
                        dirtyFlags = dirtyFlags | 256;
                        branchFlag = 1024;
                    } else {
                        dirtyFlags = dirtyFlags | 128;
                        branchFlag = 512;
                    }
                    dirtyFlags = dirtyFlags | (long) branchFlag;
                }
                // on the first page the finish button shows instead of skip and next
                finishButtonVisibility = isFirstPage != 0 ? View.VISIBLE : View.GONE;
                nextButtonVisibility = isFirstPage != 0 ? View.GONE : View.VISIBLE;
            }
        }
        // Listeners are attached only on a full refresh, because the callback objects never change
        // after construction.
        if ((dirtyFlags & 64) != 0) {
            that.previousButton.setOnClickListener(that.mCallback1);
            that.skipButton.setOnClickListener(that.mCallback4);
            that.nextButton.setOnClickListener(that.mCallback6);
            that.finishButton.setOnClickListener(that.mCallback3);
        }
        // Skip and next share one visibility value, so they always appear or hide together.
        if ((dirtyFlags & 98) != 0) {
            that.skipButton.setVisibility(nextButtonVisibility);
            that.nextButton.setVisibility(nextButtonVisibility);
            that.finishButton.setVisibility(finishButtonVisibility);
        }
        if ((dirtyFlags & 82) != 0) {
            TextViewBindingAdapter.setText(that.descriptionText, description);
        }
        if((dirtyFlags & 74) != 0) {
            TextViewBindingAdapter.setText(that.labelText, subDescription);
        }
        if((dirtyFlags & 70) != 0) {
            TextViewBindingAdapter.setText(that.subtitleText, subTitle);
        }
        if ((dirtyFlags & 67) != 0) {
            TextViewBindingAdapter.setText(that.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one that a setter added after the last
            // pass.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since every write mask in executeBindings includes bit 64
            // and so forces every update anyway.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps registration slot n to bit 1 << n, so slot 0 sets 1 and slot 5 sets 32. Only
        // fieldId 0, the whole-object change, marks anything dirty, and returning true makes the
        // library schedule a rebind.
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 1;
                break;
            case 1:
                flag = 2;
                break;
            case 2:
                flag = 4;
                break;
            case 3:
                flag = 8;
                break;
            case 4:
                flag = 16;
                break;
            case 5:
                flag = 32;
                break;
            default:
                return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 30, the view model, is accepted; any other id returns false.
        if (30 != variableId) {
            return false;
        }
        TutorialWalletViewModel viewModel = (TutorialWalletViewModel) variable;
        // Slot 1 observes the view model object itself, and its changes set bit 2 through
        // onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
        return true;
    }

    /**
     * Turns the listener id into a UI event posted to the view model: 1 posts TutorialError, 2
     * TutorialSkipped, 3 TutorialCompleted and 4 TutorialReady. Nothing is posted when there is no
     * view model or the id is unknown.
     */
    public final void onItemClick(int itemId, View view) {
        boolean hasViewModel = true;
        boolean viewModelPresent;
        if (itemId != 1) {
            if (itemId != 2) {
                if (itemId != 3) {
                    if (itemId == 4) {
                        TutorialWalletViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            viewModelPresent = true;
                        } else {
                            viewModelPresent = false;
                        }
                        if (viewModelPresent) {
                            viewModel.getUiEvents().postValue(TutorialReady.INSTANCE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                TutorialWalletViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelPresent = true;
                } else {
                    viewModelPresent = false;
                }
                if (viewModelPresent) {
                    viewModel.getUiEvents().postValue(TutorialCompleted.INSTANCE);
                    return;
                }
                return;
            }
            TutorialWalletViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModelPresent = true;
            } else {
                viewModelPresent = false;
            }
            if (viewModelPresent) {
                viewModel.getUiEvents().postValue(TutorialSkipped.INSTANCE);
                return;
            }
            return;
        }
        TutorialWalletViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            hasViewModel = false;
        }
        if (hasViewModel) {
            viewModel.getUiEvents().postValue(TutorialError.INSTANCE);
        }
    }
}
