/*
 * Binds the two-step reset-password layout, with its two included child bindings, to a
 * ResetPasswordViewModel. The model's isSubmitEnabled value picks the step and switches the
 * instruction text. LiveData changes set bits in mDirtyFlags through onFieldChange.
 * executeBindings then applies the marked updates, passes the model to both children and runs
 * their bindings in the same pass. Next and reset clicks arrive in onPositionClick as source ids 1
 * and 2 and post verify or reset events on RxBus.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmelin.apisdk.repository.data.model.payload.ResetPasswordPayload;
import com.zenmelin.apisdk.utils.rxbus.RxBus;
import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel;
import app.events.PerformResetPasswordEvent;
import app.events.PostVerifyPasswordEvent;
import app.model.Scope;
import app.glide.NetworkUtils;
import app.profile.resetpassword.state.InvalidEmailState;
import app.profile.resetpassword.state.LoadingState;
import app.ui.click.PositionClickListener;

public class ResetPasswordBindingImpl extends AbstractResetPasswordBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Declares that root slot 0 includes the view_current_password and view_new_password layouts.
     * Their bindings land in slots 4 and 5 of the 7-slot array.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    /**
     * The toolbar has no binding expression and is found by id into slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener nextClickListener0;
    public final View.OnClickListener resetClickListener0;
    /**
     * Bits: 1 password validity, 2 view model, 4 submit enabled, 8 new-password child, 16 current
     * password, 32 current-password child, 64 full refresh. It is read and written only inside
     * synchronized (this).
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sIncludes.setIncludes(0, new String[]{"view_current_password", "view_new_password"}, new int[]{4, 5}, new int[]{R.layout.view_current_password, R.layout.view_new_password});
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is reset, 2 next, 1 the instruction text, and 4 and 5 the child bindings. The 6
        // passed up is the number of tracked local fields, ids 0 to 5.
        super(bindingComponent, root, 6, (PrimaryButton) bindings[3], (PrimaryButton) bindings[2], (Toolbar) bindings[6], (TextViewPlain) bindings[1], (ResetPasswordBindingBase) bindings[4], (AbstractViewNewPasswordBinding) bindings[5]);
        this.mDirtyFlags = -1;
        this.btnReset.setTag(null);
        this.btnNext.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInstruction.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids 1 (next) and 2 (reset) select the branch in onPositionClick.
        this.nextClickListener0 = new PositionClickListener(this, 1);
        this.resetClickListener0 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Takes and clears the dirty bits under the lock, then recomputes only what they mark. Each
     * mask joins one value's bit with 2 and 64: 67 = 64 | 2 | 1 for password validity, 70 = 64 | 4
     * | 2 for the step, and 82 = 64 | 16 | 2 for the current password. 87 is their union.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean enableReset = false;
        String instructionText = null;
        int nextVisibility = 0;
        int resetVisibility = 0;
        boolean isSubmitEnabled = false;
        boolean enableNext = false;
        ResetPasswordViewModel viewModel = this.mViewModel;
        if ((87 & dirtyFlags) != 0) {
            if ((dirtyFlags & 67) != 0) {
                LiveData<Boolean> isPasswordValid;
                if (viewModel != null) {
                    isPasswordValid = viewModel.isPasswordValid();
                } else {
                    isPasswordValid = null;
                }
                // Re-points the observer for local field 0 at the model's validity LiveData, or
                // removes it when there is no model.
                updateLiveDataRegistration(0, isPasswordValid);
                Boolean b = null;
                if (isPasswordValid != null) {
                    b = (Boolean) isPasswordValid.getValue();
                }
                // A null or missing validity unboxes to false, so reset stays disabled.
                enableReset = ViewDataBinding.safeUnbox(b);
            }
            if ((dirtyFlags & 70) != 0) {
                MutableLiveData<Boolean> isSubmitEnabled2;
                if (viewModel != null) {
                    isSubmitEnabled2 = viewModel.isSubmitEnabled();
                } else {
                    isSubmitEnabled2 = null;
                }
                updateLiveDataRegistration(2, isSubmitEnabled2);
                Boolean b = null;
                if (isSubmitEnabled2 != null) {
                    b = (Boolean) isSubmitEnabled2.getValue();
                }
                // A null submit value also unboxes to false, which selects the current-password
                // step.
                isSubmitEnabled = ViewDataBinding.safeUnbox(b);
                if ((dirtyFlags & 70) != 0) {
                    if (isSubmitEnabled) {
                        dirtyFlags |= 256 | 1024 | 4096;
                    } else {
                        dirtyFlags |= 128 | 512 | 2048;
                    }
                }
                String instruction;
                if (isSubmitEnabled) {
                    instruction = this.tvInstruction.getResources().getString(R.string.label_enter_new_password);
                } else {
                    instruction = this.tvInstruction.getResources().getString(R.string.label_enter_current_password);
                }
                instructionText = instruction;
                // The current-password step is shown until submitting is enabled, then the new-password step.
                if (isSubmitEnabled) {
                    // 8 is View.GONE and 0 is View.VISIBLE; in this block nextVisibility and
                    // resetVisibility are set opposite to each other.
                    nextVisibility = 8;
                } else {
                    nextVisibility = 0;
                }
                if (isSubmitEnabled) {
                    resetVisibility = 0;
                } else {
                    resetVisibility = 8;
                }
            }
            if ((dirtyFlags & 82) != 0) {
                MutableLiveData<String> currentPasswordLiveData;
                if (viewModel != null) {
                    currentPasswordLiveData = viewModel.getCurrentPassword();
                } else {
                    currentPasswordLiveData = null;
                }
                updateLiveDataRegistration(4, currentPasswordLiveData);
                String currentPassword = null;
                if (currentPasswordLiveData != null) {
                    currentPassword = (String) currentPasswordLiveData.getValue();
                }
                // Next is disabled only for an empty string, because null counts as not empty. So
                // null enables next, "" disables it and "abc" enables it.
                boolean currentPasswordIsEmpty = currentPassword != null ? currentPassword.isEmpty() : false;
                enableNext = !currentPasswordIsEmpty;
            }
        }
        if ((67 & dirtyFlags) != 0) {
            this.btnReset.setEnabled(enableReset);
        }
        // Click listeners are attached only on a full refresh, bit 64, which only invalidateAll
        // sets.
        if ((64 & dirtyFlags) != 0) {
            this.btnReset.setOnClickListener(this.resetClickListener0);
            this.btnNext.setOnClickListener(this.nextClickListener0);
        }
        if ((dirtyFlags & 70) != 0) {
            this.btnReset.setVisibility(resetVisibility);
            this.btnNext.setVisibility(nextVisibility);
            TextViewBindingAdapter.setText(this.tvInstruction, instructionText);
            // The same two visibility values drive the child layouts: the current-password layout
            // follows the next button and the new-password layout follows the reset button.
            this.currentPasswordLayout.getRoot().setVisibility(nextVisibility);
            this.newPasswordLayout.getRoot().setVisibility(resetVisibility);
        }
        if ((82 & dirtyFlags) != 0) {
            this.btnNext.setEnabled(enableNext);
        }
        // 66 is 64 | 2, so both children receive the model on a full refresh or when the model
        // changes, before their bindings run below.
        if ((dirtyFlags & 66) != 0) {
            this.currentPasswordLayout.setResetPasswordViewModel(viewModel);
            this.newPasswordLayout.setViewModel(viewModel);
        }
        // Child bindings run after this binding's updates and after their model assignment, so
        // they use the new model in the same pass.
        executeBindingsOn(this.currentPasswordLayout);
        executeBindingsOn(this.newPasswordLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when either child still has pending updates, since that work runs inside this
        // binding's executeBindings.
        if (this.currentPasswordLayout.hasPendingBindings() || this.newPasswordLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        // Children are invalidated too, so a full refresh also reaches the included layouts.
        this.currentPasswordLayout.invalidateAll();
        this.newPasswordLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model, each observed LiveData and each child binding has its own local field id and
        // dirty bit. Only fieldId 0 is accepted; other ids return false and mark nothing.
        switch (localFieldId) {
            case 0:
                LiveData<Boolean> isPasswordValid = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                ResetPasswordViewModel viewModel = (ResetPasswordViewModel) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                MutableLiveData<Boolean> isSubmitEnabled = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                AbstractViewNewPasswordBinding newPasswordLayout = (AbstractViewNewPasswordBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                MutableLiveData<String> currentPassword = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 5:
                ResetPasswordBindingBase currentPasswordLayout = (ResetPasswordBindingBase) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so their LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.currentPasswordLayout.setLifecycleOwner(lifecycleOwner);
        this.newPasswordLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 30 is accepted. The model is registered under local field 1 before it
        // is stored, so its property changes set dirty bit 2.
        if (30 != variableId) {
            return false;
        }
        ResetPasswordViewModel ViewModel = (ResetPasswordViewModel) variable;
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
        return true;
    }

    @Override
    public final void onPositionClick(int sourceId, View callerView) {
        ResetPasswordViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                // passwordMissing stays true when the current password is null or has length 0.
                boolean passwordMissing = true;
                if (viewModel != null) {
                    if (viewModel.getCurrentPassword().getValue() != null) {
                        CharSequence currentPassword = (CharSequence) viewModel.getCurrentPassword().getValue();
                        if (!(currentPassword == null || currentPassword.length() == 0)) {
                            passwordMissing = false;
                        }
                    }
                    if (passwordMissing) {
                        // With the current password missing, a message string is posted to the
                        // model's email LiveData, submit is switched off and nothing is sent.
                        viewModel.getEmail().postValue("Current Password field is required.");
                        viewModel.isSubmitEnabled().postValue(Boolean.valueOf(false));
                        return;
                    }
                    String password = String.valueOf(viewModel.getCurrentPassword().getValue());
                    // Offline, InvalidEmailState is posted instead of LoadingState and no verify
                    // event is sent.
                    if (NetworkUtils.INSTANCE.isNetworkAvailable(viewModel.getContext())) {
                        viewModel.getMutableUiState().postValue(LoadingState.INSTANCE);
                        // The event carries the current password, the view model's simple class
                        // name and Scope.CORE.
                        RxBus.Companion.getInstance().post(new PostVerifyPasswordEvent(password, ResetPasswordViewModel.class.getSimpleName(), Scope.CORE));
                        return;
                    }
                    viewModel.getMutableUiState().postValue(InvalidEmailState.INSTANCE);
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    if (NetworkUtils.INSTANCE.isNetworkAvailable(viewModel.getContext())) {
                        viewModel.getMutableUiState().postValue(LoadingState.INSTANCE);
                        // LoadingState is already posted when a null current or new password
                        // throws NullPointerException, so no reset event goes out in that case.
                        String currentPassword = (String) viewModel.getCurrentPassword().getValue();
                        if (currentPassword == null) {
                            throw new NullPointerException();
                        }
                        String value = (String) viewModel.getNewPassword().getValue();
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        // Both passwords go into one ResetPasswordPayload, current first, then
                        // new.
                        RxBus.Companion.getInstance().post(new PerformResetPasswordEvent(new ResetPasswordPayload(currentPassword, value), ResetPasswordViewModel.class.getSimpleName(), Scope.CORE));
                        return;
                    }
                    viewModel.getMutableUiState().postValue(InvalidEmailState.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
