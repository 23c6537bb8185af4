/*
 * Binds the profile card to a ProfileViewModel. setViewModel or setVariable stores the model,
 * watches it in observed slot 1 and raises bit 1. executeBindings then reads errorMessage (a
 * LiveData watched in slot 0) and messageQueue (an ObservableField watched in slot 2), registering
 * both again so a new model's objects are the ones watched. When either changes, onFieldChange
 * raises that object's bit, and the next pass updates only the text it feeds. Bit 3 is the
 * full-rebind bit, which also attaches the click listener.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.profile.ProfileViewModel;

import app.ui.click.PositionClickListener;
import app.profile.ui.Empty;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * titleView shows viewModel.messageQueue and descView shows viewModel.errorMessage. A click on
 * profileContainer posts Empty.INSTANCE to mutableUiState.
 */
public class ProfileBindingImpl extends ProfileBinding3 implements PositionClickListener.PositionClickCallback {

    /**
     * Id-mapped views take slots 4 to 7 of the eight-slot array. The card, both texts and the
     * container are cast from slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEmptyState, 4);
        sViewsWithIds.put(R.id.llMerchant, 5);
        sViewsWithIds.put(R.id.tvEditProfile, 6);
        sViewsWithIds.put(R.id.ivEditProfile, 7);
    }

    // variables
    @NonNull
    public final View.OnClickListener clickListener;

    // state
    public long mDirtyFlags = -1L;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots: 0 for errorMessage, 1 for viewModel and 2 for
        // messageQueue.
        super(bindingComponent, root, 3
                , (CardView) bindings[0]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[3]
                , (TextViewPlain) bindings[6]
                , (TextViewPlain) bindings[2]
                , (TextViewPlain) bindings[1]
        );
        this.cardContainer.setTag(null);
        this.profileContainer.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This binding is passed as the PositionClickCallback, with id 1.
        clickListener = new PositionClickListener(this, 1);

        // Called last, once the listener exists, because the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 3 alone makes every mask in executeBindings match, so
            // every view is refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the viewModel variable id, and unknown ids return false.
        if (30 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        // Moves slot 1's observation from the old model to this one.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true asks the binding to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelErrorMessage((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModel((ProfileViewModel) object, fieldId);
            case 2:
                return onChangeViewModelMessageQueue((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
        // Only fieldId 0 raises the bit. Other property ids leave the flags unchanged and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageQueue(ObservableField<String> ViewModelMessageQueue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int callbackId, @Nullable View view) {
        // localize variables for thread safety
        ProfileViewModel viewModel = this.viewModel;
        // callbackId and view are not read. With no model set, the click does nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // postValue hands the state to the main thread, so the update happens after this
            // handler returns rather than immediately.
            viewModel.getMutableUiState().postValue(Empty.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock. A change that arrives during this pass raises a fresh
        // bit for another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel viewModel = this.viewModel;
        String errorMessage = null;
        ObservableField<String> messageQueue = null;
        String titleValue = null;
        LiveData<String> errorMessage1 = null;

        // 0xf covers all four bits, so reads happen only when something is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is bits 0, 1 and 3: errorMessage changed, the model changed, or a full rebind.
            // For example, a messageQueue change alone (0x4) skips this block.
            if ((dirtyFlags & 0xbL) != 0) {
                // read viewModel.errorMessage
                errorMessage1 = viewModel != null ? viewModel.getErrorMessage() : null;
                // Registering slot 0 again drops the old model's LiveData. LiveData is observed
                // only once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, errorMessage1);
                // read viewModel.errorMessage.getValue()
                errorMessage = errorMessage1 != null ? errorMessage1.getValue() : null;
            }

            // 0xe is bits 1, 2 and 3. After setViewModel (0x2), both this block and the 0xb block
            // run.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.messageQueue
                messageQueue = viewModel != null ? viewModel.getMessageQueue() : null;
                updateRegistration(2, messageQueue);

                if (messageQueue != null) {
                    // read viewModel.messageQueue.get()
                    titleValue = messageQueue.get();
                }
            }
        }

        // The listener is final, so attaching it on full rebinds alone is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.profileContainer.setOnClickListener(clickListener);
        }
        // A null model or null field yields null text.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.descView, errorMessage);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.errorMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.messageQueue
        flag 3 (0x8L): null
    flag mapping end*/
}
