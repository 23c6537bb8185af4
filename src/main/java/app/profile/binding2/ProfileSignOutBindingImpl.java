/*
 * Sign-out row binding whose container click starts the logout flow on the bound ProfileViewModel.
 * Construction maps the container and tvSignOut, creates a position 1 listener and calls
 * invalidateAll, so the first executeBindings attaches the listener. On click, onPositionClick
 * first restores the model's event subscriptions if their composite disposable is already
 * disposed. It then checks the network: with a connection it posts Eligible and sends a
 * PerformLogoutEvent on RxBus, and without one it posts Denied.
 */
package app.profile.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.Lifecycle;

import app.events.PerformLogoutEvent;
import app.model.Scope;
import app.glide.NetworkUtils;
import app.profile.ui.Denied;
import app.profile.ui.Eligible;
import app.ui.click.PositionClickListener;
import com.zenmelin.apisdk.utils.rxbus.RxBus;
import com.zenmelin.base.event.AutoDisposable;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.R;
import com.zenmelin.profile.views.profile.ProfileViewModel;

public class ProfileSignOutBindingImpl extends ProfileSignOutBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSignOut, 1);
    }

    public final View.OnClickListener mCallback;

    public long mDirtyFlags = -1;

    public ProfileSignOutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the container and slot 1 is tvSignOut from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProfileSignOutBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (TextViewPlain) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        // The listener reports position 1, but onPositionClick does not branch on the position, so
        // every click on container takes the same path.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the next executeBindings attach the listener, while setViewModel only
            // adds bit 1.
            mDirtyFlags = 0x2L;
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
        if (30 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        // Registering the model in slot 0 sends its change callbacks to onChangeViewModel; id 30
        // is then notified to this binding's own observers.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: the constructor leaves 0x2, so the first pass sets the listener. A later
        // setViewModel yields 0x1, and 0x1 & 0x2 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfileViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Read once into a local, so the null check and every later call in this handler use the
        // same model.
        ProfileViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            // re-subscribe when the previous subscriptions were already disposed
            if (mViewModel.getAutoDisposable().getCompositeDisposable().isDisposed()) {
                AutoDisposable autoDisposable = mViewModel.getAutoDisposable();
                Lifecycle lifecycle = mViewModel.getLifecycleOwner().getLifecycle();
                // The lifecycle comes from the model's lifecycle owner and is bound to the
                // AutoDisposable before the profile events are subscribed again.
                autoDisposable.bindLifecycle(lifecycle);
                mViewModel.subscribeToProfileEvents();
            }
            // The connectivity check uses the model's context, and its result alone chooses
            // between the two outcomes.
            if (NetworkUtils.INSTANCE.isNetworkAvailable(mViewModel.getContext())) {
                mViewModel.getMutableUiState().postValue(Eligible.INSTANCE);
                // The UI state is posted before the event is sent. The event names
                // ProfileViewModel by its simple class name and carries Scope.CORE.
                RxBus.Companion.getInstance().post(new PerformLogoutEvent(ProfileViewModel.class.getSimpleName(), Scope.CORE));
            } else {
                // Without a connection no logout event is sent; only Denied is posted.
                mViewModel.getMutableUiState().postValue(Denied.INSTANCE);
            }
        }
    }
}
