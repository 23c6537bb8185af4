/*
 * Binds the edit-profile layout to an EditProfileViewModel in both directions. Three
 * InverseBindingListener watchers push text typed into the username, phone and email fields into
 * the model's LiveData. Changes to those LiveData values, and to the validation state, set bits in
 * mDirtyFlags through onFieldChange. executeBindings takes and clears those bits under the lock
 * and refreshes only the views they mark. Save and cancel clicks arrive in onPositionClick as
 * source ids 1 and 2; these post UI state to the model and, for save, an update-profile event on
 * RxBus.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmelin.apisdk.repository.data.model.payload.UpdateProfilePayload;
import com.zenmelin.apisdk.utils.rxbus.RxBus;
import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext;
import com.zenmelin.boostuisdk.component.edittext.TextInputLayout;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.editprofile.EditProfileViewModel;
import app.events.PerformUpdateProfileEvent;
import app.model.Scope;
import app.glide.NetworkUtils;
import app.profile.editprofile.ProfileResetState;
import app.profile.editprofile.ProfileSuccessState;
import app.ui.click.PositionClickListener;

public class EditProfileBindingImpl extends AbstractEditProfileBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Maps ids of views that have no binding expression to slots 6 to 11 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener cancelClickListener;
    /**
     * Bit set of pending updates, each bit being 1 shifted by a local field id: 1 name, 2 view
     * model, 4 validation state, 8 email, 16 phone number. Bit 32 means a full refresh. Every read
     * and write happens inside synchronized (this).
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener saveClickListener;
    /**
     * Created once in the constructor and attached to the text fields only during a full refresh.
     */
    public InverseBindingListener emailWatcher;
    public InverseBindingListener phoneWatcher;
    public InverseBindingListener usernameWatcher;

    /**
     * Copies the username field's text into the model's name LiveData. Nothing is written when no
     * model is set or getName returns null.
     */
    class UsernameWatcher implements InverseBindingListener {
        UsernameWatcher() {
        }

        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(EditProfileBindingImpl.this.etUsername);
            EditProfileViewModel viewModel = EditProfileBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> username = viewModel.getName();
                if (username != null) {
                    username.setValue(value);
                }
            }
        }
    }

    /**
     * Same pattern as UsernameWatcher, but for the phone field and the model's phone number
     * LiveData.
     */
    class PhoneNumberWatcher implements InverseBindingListener {
        PhoneNumberWatcher() {
        }

        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(EditProfileBindingImpl.this.etPhoneNumber);
            EditProfileViewModel viewModel = EditProfileBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> phoneNumber = viewModel.getPhoneNumber();
                if (phoneNumber != null) {
                    phoneNumber.setValue(value);
                }
            }
        }
    }

    /**
     * Same pattern for the email field and the model's getEmail LiveData.
     */
    class EmailWatcher implements InverseBindingListener {
        EmailWatcher() {
        }

        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(EditProfileBindingImpl.this.etEmail);
            EditProfileViewModel viewModel = EditProfileBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> email = viewModel.getEmail();
                if (email != null) {
                    email.setValue(value);
                }
            }
        }
    }

    static {
        sViewsWithIds.put(R.id.tvUsernameLabel, 6);
        sViewsWithIds.put(R.id.tilUsername, 7);
        sViewsWithIds.put(R.id.tvEmailLabel, 8);
        sViewsWithIds.put(R.id.tilEmail, 9);
        sViewsWithIds.put(R.id.tvMobileLabel, 10);
        sViewsWithIds.put(R.id.tilMobile, 11);
    }

    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array. Slot 0 is the root layout, slots 1 to 5 are the bound
        // views, and slots 6 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: 5 is cancel, 4 save, 2 username, 3 phone and 1
        // email, and the labels and input layouts come from slots 6 to 11. The 5 passed up is the
        // number of tracked local fields, ids 0 to 4.
        super(bindingComponent, root, 5, (SecondaryButton) bindings[5], (PrimaryButton) bindings[4], (TextInputEdittext) bindings[2], (TextInputEdittext) bindings[3], (TextInputEdittext) bindings[1], (TextInputLayout) bindings[9], (com.google.android.material.textfield.TextInputLayout) bindings[11], (TextInputLayout) bindings[7], (TextViewPlain) bindings[8], (TextViewPlain) bindings[10], (TextViewPlain) bindings[6]);
        // The watchers must exist before the first executeBindings, which invalidateAll below
        // schedules and which attaches them.
        this.usernameWatcher = new UsernameWatcher();
        this.phoneWatcher = new PhoneNumberWatcher();
        this.emailWatcher = new EmailWatcher();
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.etUsername.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.etEmail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The integer is the source id handed back to onPositionClick: 2 for cancel, 1 for save.
        this.cancelClickListener = new PositionClickListener(this, 2);
        this.saveClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so changes that arrive while it runs set
     * fresh bits for the next pass instead of being lost. Each mask combines one value's bit with
     * 2 (model swapped) and 32 (full refresh); for example, 35 = 32 | 2 | 1 for the name.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String usernameValue = null;
        String emailGetValue = null;
        String phone = null;
        boolean isSubmitEnabled = false;
        EditProfileViewModel viewModel = this.mViewModel;
        // 63 covers all six bits, so the model's LiveData is read only when at least one value
        // must be refreshed.
        if ((63 & dirtyFlags) != 0) {
            MutableLiveData<String> phoneNumber;
            if ((dirtyFlags & 35) != 0) {
                MutableLiveData<String> username;
                if (viewModel != null) {
                    username = viewModel.getName();
                } else {
                    username = null;
                }
                // Moves the observer for local field 0 to the current name LiveData, or drops it
                // when the model or LiveData is null. Later value changes then reach onFieldChange
                // as field 0.
                updateLiveDataRegistration(0, username);
                if (username != null) {
                    usernameValue = (String) username.getValue();
                }
            }
            if ((dirtyFlags & 38) != 0) {
                LiveData<Boolean> isSubmitEnabled2;
                if (viewModel != null) {
                    isSubmitEnabled2 = viewModel.getValidationState();
                } else {
                    isSubmitEnabled2 = null;
                }
                updateLiveDataRegistration(2, isSubmitEnabled2);
                Boolean b = null;
                if (isSubmitEnabled2 != null) {
                    b = (Boolean) isSubmitEnabled2.getValue();
                }
                // A null or missing validation value unboxes to false, which leaves save disabled.
                isSubmitEnabled = ViewDataBinding.safeUnbox(b);
            }
            if ((dirtyFlags & 42) != 0) {
                LiveData<String> email;
                if (viewModel != null) {
                    email = viewModel.getEmail();
                } else {
                    email = null;
                }
                updateLiveDataRegistration(3, email);
                if (email != null) {
                    emailGetValue = (String) email.getValue();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    phoneNumber = viewModel.getPhoneNumber();
                } else {
                    phoneNumber = null;
                }
                updateLiveDataRegistration(4, phoneNumber);
                if (phoneNumber != null) {
                    phone = (String) phoneNumber.getValue();
                }
            }
        }
        // Listeners and watchers are attached only on a full refresh. Bit 32 is set only by
        // invalidateAll, which the constructor calls.
        if ((32 & dirtyFlags) != 0) {
            this.btnCancel.setOnClickListener(this.cancelClickListener);
            this.btnSave.setOnClickListener(this.saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etUsername, null, null, null, this.usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, null, null, null, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null, null, null, this.emailWatcher);
        }
        if ((dirtyFlags & 38) != 0) {
            this.btnSave.setEnabled(isSubmitEnabled);
        }
        if ((dirtyFlags & 35) != 0) {
            // setText leaves the field alone when its text already matches. A value just written
            // by a watcher therefore does not rewrite the field the user is typing in.
            TextViewBindingAdapter.setText(this.etUsername, usernameValue);
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etPhoneNumber, phone);
            // Keep the cursor at the end of the bound phone number.
            if (phone != null) {
                this.etPhoneNumber.setSelection(phone.length());
            }
        }
        if ((dirtyFlags & 42) != 0) {
            TextViewBindingAdapter.setText(this.etEmail, emailGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. Bit 32 alone matches every mask in
            // executeBindings, so every value is reread.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model and each observed LiveData set the dirty bit for their local field id. Only
        // fieldId 0 is accepted; any other property change returns false and marks nothing.
        // Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                MutableLiveData<String> username = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                EditProfileViewModel viewModel = (EditProfileViewModel) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                LiveData<Boolean> isSubmitEnabled = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                MutableLiveData<String> email = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                MutableLiveData<String> phoneNumber = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 30 belongs to this layout. Returning false tells the caller that the
        // variable was not used.
        if (30 != variableId) {
            return false;
        }
        setViewModel((EditProfileViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(EditProfileViewModel ViewModel) {
        // Registers the new model under local field 1 before storing it, so property changes on it
        // set dirty bit 2 through onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View callerView) {
        EditProfileViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // With a network, the UI state is reset and an update-profile event carrying
                    // the model's phone number is posted on RxBus, tagged with the view model's
                    // simple class name and Scope.CORE. Without one, ProfileSuccessState is posted
                    // and no event is sent.
                    if (NetworkUtils.INSTANCE.isNetworkAvailable(viewModel.getContext())) {
                        viewModel.getUiState().postValue(ProfileResetState.INSTANCE);
                        String phone = (String) viewModel.getPhoneNumber().getValue();
                        // A null phone number throws after ProfileResetState has already been
                        // posted, so no event goes out.
                        if (phone == null) {
                            throw new NullPointerException();
                        }
                        RxBus.Companion.getInstance().post(new PerformUpdateProfileEvent(new UpdateProfilePayload("", "", phone), EditProfileViewModel.class.getSimpleName(), Scope.CORE));
                        return;
                    }
                    viewModel.getUiState().postValue(ProfileSuccessState.INSTANCE);
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Cancel only clears the model's loading flag.
                    viewModel.setLoading(false);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
