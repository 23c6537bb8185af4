/*
 * Binds an edit-profile screen to an EditProfileViewModel. It watches the view model's
 * displayName, userRole, merchantInfo and loading LiveData and copies their values into text views
 * and visibilities. Each source change sets one bit in mDirtyFlags through onFieldChange, and
 * executeBindings recomputes only the views whose mask overlaps the pending bits. An included
 * edit-fields binding (infoBinding) gets the same view model, lifecycle owner and invalidation,
 * and runs after this one. Position-tagged click listeners send taps on nameView and resetLayout
 * back into onPositionClick.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;
import app.profile.editprofile.ProfileLoadingState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo;
import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.editprofile.EditProfileViewModel;

public class EditProfileBinding extends EditProfileBindingBase implements PositionClickListener.PositionClickCallback {

    /**
     * Nineteen slots in all. The included view_edit_fields layout sits inside the view at index 1
     * and lands at index 10, which the constructor passes on as infoBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Views that have ids but no binding expression are mapped to indices 11 to 18, so mapBindings
     * still places them in the array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"view_edit_fields"}, new int[]{10}, new int[]{R.layout.view_edit_fields});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEmptyState, 11);
        sViewsWithIds.put(R.id.tvDesignationLabel, 12);
        sViewsWithIds.put(R.id.tvUsernameLabel, 13);
        sViewsWithIds.put(R.id.tvEmailLabel, 14);
        sViewsWithIds.put(R.id.tvMobileLabel, 15);
        sViewsWithIds.put(R.id.tvSecurityLabel, 16);
        sViewsWithIds.put(R.id.ivResetPassword, 17);
        sViewsWithIds.put(R.id.tvResetPassword, 18);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80. The
     * bits are 0x1 displayName, 0x2 userRole, 0x4 view model, 0x8 infoBinding, 0x10 merchantInfo,
     * 0x20 loading, 0x40 the MerchantInfo object and 0x80 full rebind. Reads and writes happen
     * under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    public final LinearLayout resetLayout;
    /**
     * Both listeners are created once in the constructor, with positions 2 and 1. They are
     * attached to resetLayout and nameView only on a full rebind.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;


    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    // The inflated views are mapped by index before the base constructor receives them
    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, which matches source ids 0 to 6 in onFieldChange. Each
        // cast index must match the slot that mapBindings filled for that view.
        super(bindingComponent, root, 7
                , (ImageView) bindings[11], (ImageView) bindings[17]
                , (LinearLayout) bindings[1], (TextViewPlain) bindings[4]
                , (TextViewPlain) bindings[12], (TextViewPlain) bindings[3]
                , (TextViewPlain) bindings[7], (TextViewPlain) bindings[14]
                , (TextViewPlain) bindings[8], (TextViewPlain) bindings[15]
                , (TextViewPlain) bindings[18], (TextViewPlain) bindings[16]
                , (TextViewPlain) bindings[2], (TextViewPlain) bindings[6]
                , (TextViewPlain) bindings[13], (AbstractEditProfileBinding) bindings[10]
        );
        // Clears the binding tags that mapBindings used to find each bound view, so those tags
        // don't stay on the views.
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.resetLayout = (LinearLayout) bindings[9];
        this.resetLayout.setTag(null);
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.emailView.setTag(null);
        this.phoneView.setTag(null);
        this.addressView.setTag(null);
        this.genderView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Schedules the first full bind, 0x80, for this binding and for the included one.
        invalidateAll();
    }

    /**
     * Position 1 comes from nameView and sets the view model to loading. Position 2 comes from
     * resetLayout and posts ProfileLoadingState to its UI state. Any other position, or a null
     * view model, does nothing. The view model is read at click time, so replacing it needs no new
     * listeners.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        if (position != 1) {
            if (position == 2) {
                EditProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // postValue hands the state to the main thread, so observers receive it after
                    // this click returns.
                    viewModel.getUiState().postValue(ProfileLoadingState.INSTANCE);
                }
            }
        } else {
            EditProfileViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.setLoading(true);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditProfileViewModel viewModel = this.viewModel;
        String viewModelStateMerchantEmail;
        String viewModelStateMerchantPhoneNo;
        int contentVisibility;
        int nameVisibility;
        String viewModelTitleValue;
        int editFieldsVisibility;
        String viewModelAddressValue;

        // Each mask selects the bindings whose sources have changed
        if ((dirtyFlags & 0xf7L) != 0) {
            if ((dirtyFlags & 0x85L) != 0) {
                // read viewModel.displayName
                LiveData<String> viewModelAddress = viewModel != null ? viewModel.getDisplayName() : null;
                // Registering again on each pass moves the observer to whatever LiveData the
                // current view model returns. A null view model unregisters field 0.
                updateLiveDataRegistration(0, viewModelAddress);
                viewModelAddressValue = viewModelAddress != null ? viewModelAddress.getValue() : null;
            } else {
                viewModelAddressValue = null;
            }
            if ((dirtyFlags & 0x86L) != 0) {
                // read viewModel.userRole
                LiveData<String> viewModelTitle = viewModel != null ? viewModel.getUserRole() : null;
                updateLiveDataRegistration(1, viewModelTitle);
                viewModelTitleValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
            } else {
                viewModelTitleValue = null;
            }
            if ((dirtyFlags & 0xd4L) != 0) {
                // read viewModel.merchantInfo
                LiveData<MerchantInfo> viewModelMerchantInfo = viewModel != null ? viewModel.getMerchantInfo() : null;
                updateLiveDataRegistration(4, viewModelMerchantInfo);
                MerchantInfo viewModelStateMerchant = viewModelMerchantInfo != null ? viewModelMerchantInfo.getValue() : null;
                // Besides the LiveData, the MerchantInfo value itself is observed as field 6. A
                // change reported on it sets 0x40 and refreshes the email and phone text.
                updateRegistration(6, viewModelStateMerchant);
                if (viewModelStateMerchant != null) {
                    viewModelStateMerchantEmail = viewModelStateMerchant.getEmail();
                    viewModelStateMerchantPhoneNo = viewModelStateMerchant.getPhoneNo();
                } else {
                    viewModelStateMerchantEmail = null;
                    viewModelStateMerchantPhoneNo = null;
                }
            } else {
                viewModelStateMerchantEmail = null;
                viewModelStateMerchantPhoneNo = null;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                // read viewModel.loading
                LiveData<Boolean> viewModelIsEditMode = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(5, viewModelIsEditMode);
                // safeUnbox turns a null value into false, so with no view model or no value the
                // screen shows its non-loading state.
                boolean isEditMode = ViewDataBinding.safeUnbox(viewModelIsEditMode != null ? viewModelIsEditMode.getValue() : null);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(isEditMode) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // When loading is true, contentLayout is GONE, nameView is INVISIBLE but keeps its
                // space, and the edit fields are VISIBLE. When it is false, content and name are
                // VISIBLE and the edit fields are GONE.
                contentVisibility = isEditMode ? View.GONE : View.VISIBLE;
                nameVisibility = isEditMode ? View.INVISIBLE : View.VISIBLE;
                editFieldsVisibility = isEditMode ? View.VISIBLE : View.GONE;
            } else {
                // These defaults never reach a view, because the setters below are guarded by the
                // same 0xa4 test.
                nameVisibility = 0;
                contentVisibility = 0;
                editFieldsVisibility = 0;
            }
        } else {
            nameVisibility = 0;
            editFieldsVisibility = 0;
            contentVisibility = 0;
            viewModelTitleValue = null;
            viewModelStateMerchantEmail = null;
            viewModelStateMerchantPhoneNo = null;
            viewModelAddressValue = null;
        }
        // The included binding gets the view model on a full rebind or whenever the view model is
        // replaced.
        if ((dirtyFlags & 0x84L) != 0) {
            this.infoBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.nameView.setOnClickListener(mCallback1);
            this.resetLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            TextViewBindingAdapter.setText(this.emailView, viewModelStateMerchantEmail);
            TextViewBindingAdapter.setText(this.phoneView, viewModelStateMerchantPhoneNo);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.addressView, viewModelAddressValue);
            TextViewBindingAdapter.setText(this.genderView, viewModelAddressValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            // The included layout is shown or hidden through its root view.
            this.infoBinding.getRoot().setVisibility(editFieldsVisibility);
            this.nameView.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleValue);
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // work.
        executeBindingsOn(this.infoBinding);
    }

    /**
     * Handing the owner on lets the included binding's LiveData observers follow the same
     * lifecycle as this binding's observers.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Pending work in the included binding also counts, so callers waiting for a settled view wait
     * for both bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates the included binding too, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 marks every binding as dirty
                mDirtyFlags = 0x80L;
        }
        infoBinding.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot a source was registered under. fieldId 0 means the whole object
     * changed. Each handler sets that source's bit and returns true to request a rebind. Other
     * property ids return false and are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((EditProfileViewModel) object, fieldId);
            case 3 :
                return onChangeInfoBinding((AbstractEditProfileBinding) object, fieldId);
            case 4 :
                return onChangeViewModelMerchantInfo((MutableLiveData<MerchantInfo>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEditMode((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelStateMerchant((MerchantInfo) object, fieldId);
        }
        return false;
    }
    /**
     * The handlers ignore the passed object, because executeBindings reads the current value
     * itself.
     */
    private boolean onChangeViewModelAddress(MutableLiveData<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(EditProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBinding(AbstractEditProfileBinding InfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantInfo(MutableLiveData<MerchantInfo> ViewModelMerchantInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(MutableLiveData<Boolean> ViewModelIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateMerchant(MerchantInfo ViewModelStateMerchant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the view model as field 2, sets 0x4 and notifies property 30, then requests a
     * rebind. Bit 0x4 is in every mask except the listener mask, so a new view model refreshes all
     * texts, visibilities and the included binding. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 30 is the binding variable id of the view model
        if (30 == variableId) {
            EditProfileViewModel ViewModel = (EditProfileViewModel) variable;
            updateRegistration(2, ViewModel);
            this.viewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
