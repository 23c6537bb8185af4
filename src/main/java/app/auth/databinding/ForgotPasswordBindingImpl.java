/*
 * Binds a forgot-password screen to a ForgotPasswordViewModel. Typing in emailInput runs
 * usernameWatcher, which writes the text into the view model's email LiveData. That LiveData,
 * emailValid and emailError are observed through registration slots; each change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings reads only the values its dirty bits cover,
 * then updates the button's enabled state, the input text and the error display. The submit
 * button's listener is a PositionClickListener built around this binding; onItemClick posts a sent
 * state and a PostForgotPasswordEvent on the RxBus, or an error state when there is no network.
 */
package app.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenmelin.apisdk.repository.data.model.payload.ForgotPasswordPayload;
import com.zenmelin.apisdk.utils.rxbus.RxBus;
import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.merchant.view.forgotpassword.ForgotPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.myboost.merchantapp.R;

import app.events.PostForgotPasswordEvent;
import f.a.e.i.forgotpassword.ForgotPasswordErrorState;
import f.a.e.i.forgotpassword.ForgotPasswordSentState;
import app.glide.NetworkUtils;
import app.model.Scope;
import app.profile.listener.PositionClickListener;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements PositionClickListener.OnItemClickHandler {

    /**
     * Maps view ids that have no binding expression to indices 4 to 7 of the array mapBindings
     * fills; indices 0 to 3 are the bound views, so the count of 8 passed to mapBindings must
     * cover both.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleForgotPassword, 4);
        sViewsWithIds.put(R.id.linear_username, 5);
        sViewsWithIds.put(R.id.tvTitleName, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor, with this binding as its handler, and attached to
     * submitButton only on a full refresh (bit 16).
     */
    @NonNull
    public final View.OnClickListener mCallback1;
    /**
     * Inverse side of the two-way email binding. Setting the email LiveData fires onChangeEmail
     * through slot 1, which marks bit 2 and schedules a rebind. With no view model or no email
     * LiveData the typed text is not stored.
     */
    public InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String typedEmail = TextViewBindingAdapter.getTextString(emailInput);
            if (viewModel != null) {
                MutableLiveData<String> emailLiveData = viewModel.getEmail();
                if (emailLiveData != null) {
                    emailLiveData.setValue(typedEmail);
                }
            }
        }
    };

    /**
     * Bit 1 is emailValid, 2 email, 4 viewModel, 8 emailError and 16 a full refresh. Starting at
     * -1 sets every bit; the constructor's invalidateAll replaces it with 16 before the first
     * pass.
     */
    public long mDirtyFlags = -1L;

    public ForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are looked up: four bound views and four from sViewsWithIds, with no include
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange. Array
        // indices follow the layout: 0 is the root, 1 the input layout, 2 the email field and 3
        // the button.
        super(bindingComponent, root, 4
                , (PrimaryButton) bindings[3]
                , (TextInputEdittext) bindings[2]
                , (LinearLayout) bindings[5]
                , (TextViewPlain) bindings[7]
                , (TextViewPlain) bindings[4]
                , (TextViewPlain) bindings[6]
                , (TextInputLayout) bindings[1]
        );
        // The layout tags used to locate the bound views are cleared once the views are mapped.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be looked up
        // from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new PositionClickListener(this, 1);
        // Sets bit 16 and schedules the first pass, which attaches the click listener and the text
        // watcher.
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Does nothing without a view model. String.valueOf gives the text null when the email
        // LiveData holds no value.
        ForgotPasswordViewModel forgotPasswordViewModel = this.viewModel;
        if (forgotPasswordViewModel != null) {
            if (forgotPasswordViewModel == null) {
                throw null;
            } else {
                ForgotPasswordPayload forgotPasswordPayload = new ForgotPasswordPayload();
                forgotPasswordPayload.setEmail(String.valueOf(forgotPasswordViewModel.getEmail().getValue()));
                // The state is posted rather than set, so observers get it later on the main
                // thread. The event carries the view model's simple class name and Scope.CORE.
                if (NetworkUtils.INSTANCE.isNetworkAvailable(forgotPasswordViewModel.getContext())) {
                    forgotPasswordViewModel.getMutableUiState().postValue(ForgotPasswordSentState.INSTANCE);
                    RxBus rxBus = RxBus.Companion.getInstance();
                    Class<ForgotPasswordViewModel> viewModelClass = ForgotPasswordViewModel.class;
                    String simpleName = viewModelClass.getSimpleName();
                    Intrinsics.checkNotNullExpressionValue(simpleName, "ForgotPasswordViewModel::class.java.simpleName");
                    rxBus.post(new PostForgotPasswordEvent(forgotPasswordPayload, simpleName, Scope.CORE));
                } else {
                    forgotPasswordViewModel.getMutableUiState().postValue(ForgotPasswordErrorState.INSTANCE);
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        boolean emailValid;
        long dirtyFlags;
        MutableLiveData<String> emailErrorLiveData;
        String emailText;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForgotPasswordViewModel forgotPasswordViewModel = this.viewModel;
        boolean emailNotEmpty = false;
        // 31 covers all five bits. 21 is emailValid, viewModel or full refresh, and 30 is every
        // bit but emailValid. Example: a keystroke sets only bit 2, so 2 & 21 is 0 and the enabled
        // state is left alone, while 2 & 30 updates the text and the error.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 21) != 0) {
                LiveData<?> emailValidLiveData;
                if (forgotPasswordViewModel != null) {
                    emailValidLiveData = forgotPasswordViewModel.getEmailValid();
                } else {
                    emailValidLiveData = null;
                }
                // Subscribes slot 0 to the current emailValid LiveData; passing null drops the old
                // subscription when the view model is gone.
                updateLiveDataRegistration(0, emailValidLiveData);
                // safeUnbox maps a missing or null Boolean to false, so the button stays disabled
                // until validity is known.
                emailValid = ViewDataBinding.safeUnbox(emailValidLiveData != null ? (Boolean) emailValidLiveData.getValue() : null);
            } else {
                emailValid = false;
            }
            if ((dirtyFlags & 30) != 0) {
                MutableLiveData<String> emailLiveData = null;
                if (forgotPasswordViewModel != null) {
                    emailLiveData = forgotPasswordViewModel.getEmail();
                    emailErrorLiveData = forgotPasswordViewModel.getEmailError();
                } else {
                    emailErrorLiveData = null;
                }
                // Both registrations run even when the view model is null, which releases the
                // previously observed LiveData objects.
                updateLiveDataRegistration(1, emailLiveData);
                updateLiveDataRegistration(3, emailErrorLiveData);
                if (emailLiveData != null) {
                    emailText = emailLiveData.getValue();
                } else {
                    emailText = null;
                }
                // a missing email counts as not empty
                emailNotEmpty = emailText == null || !emailText.isEmpty();
                if ((dirtyFlags & 28) != 0 && emailErrorLiveData != null) {
                    emailErrorLiveData.getValue();
                }
            } else {
                emailErrorLiveData = null;
                emailText = null;
            }
        } else {
            emailErrorLiveData = null;
            emailText = null;
            emailValid = false;
        }
        // Mask 21: re-evaluated when validity, the view model or everything changes.
        if ((dirtyFlags & 21) != 0) {
            this.submitButton.setEnabled(emailValid);
        }
        // Bit 16 only, so the listeners are attached once per invalidateAll, not on every
        // keystroke.
        if ((dirtyFlags & 16) != 0) {
            this.submitButton.setOnClickListener(this.mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.usernameWatcher);
        }
        // Mask 22: email, view model or full refresh.
        if ((dirtyFlags & 22) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailText);
        }
        if ((dirtyFlags & 30) != 0) {
            // Receives the error LiveData itself plus the non-empty flag, both computed under mask
            // 30.
            BindingAdapters.setErrorText(this.inputLayout, emailErrorLiveData, emailNotEmpty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, meaning executeBindings still has work.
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
            // Assigns rather than ORs. Bit 16 alone matches every mask used in executeBindings, so
            // all values are rebound.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeEmailValid((MediatorLiveData) object, fieldId);
            case 1:
                return onChangeEmail((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModel((ForgotPasswordViewModel) object, fieldId);
            case 3:
                return onChangeEmailError((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmailValid(MediatorLiveData object, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 1; other property ids are ignored, and
        // the same rule holds for the handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmail(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ForgotPasswordViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailError(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 30 is handled. The view model is registered in slot 2, so its change
        // notices reach onChangeViewModel, and bit 4 is part of every mask that reads from it.
        if (30 == variableId) {
            ForgotPasswordViewModel forgotPasswordViewModel = (ForgotPasswordViewModel) variable;
            updateRegistration(2, forgotPasswordViewModel);
            this.viewModel = forgotPasswordViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            this.notifyPropertyChanged(30);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
