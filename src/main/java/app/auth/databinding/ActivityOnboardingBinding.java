/*
 * Binds the onboarding activity layout and routes its three buttons to the onboarding view model's
 * UI state. The constructor maps eight view slots and tags the root. It then creates three
 * PositionClickListener callbacks numbered 1 to 3, with this binding as their OnItemClickHandler,
 * and calls invalidateAll. The 0x2 bit set by invalidateAll makes executeBindings attach those
 * callbacks to the fab, secondary and primary buttons. setVariable stores and registers the view
 * model, and onItemClick switches on the callback number to post FinishedState, ErrorState or
 * IdleState to its mutable UI state.
 */
package app.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenmelin.boostuisdk.component.button.FloatingActionButton;
import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.indicator.SpringPageIndicator;
import com.zenmelin.merchant.view.onboarding.OnboardingViewModel;
import com.myboost.merchantapp.R;

import app.onboarding.state.ErrorState;
import app.onboarding.state.FinishedState;
import app.onboarding.state.IdleState;
import app.profile.listener.PositionClickListener;

public class ActivityOnboardingBinding extends OnboardingBinding implements PositionClickListener.OnItemClickHandler {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // vpOnboard, lineatBottom, spIndicator and linearBtn take slots 4 to 7. Slots 0 to 3 come
        // from tagged views, read as the root layout, the fab, the secondary button and the
        // primary button.
        viewIdMap.put(R.id.vpOnboard, 4);
        viewIdMap.put(R.id.lineatBottom, 5);
        viewIdMap.put(R.id.spIndicator, 6);
        viewIdMap.put(R.id.linearBtn, 7);
    }
    // views
    public final ConstraintLayout rootLayout;
    // variables
    public final View.OnClickListener mCallback2;
    /**
     * Each callback's number is the source id onItemClick switches on: 1 is attached to fabButton
     * and posts FinishedState, 2 to secondaryButton and posts ErrorState, 3 to primaryButton and
     * posts IdleState.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public long dirtyFlags = -1L;

    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 through 7, the highest being linearBtn from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot layout: 1 fab, 3 primary, 2 secondary, then the id-mapped
        // views 7, 5, 6 and 4.
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[1], (PrimaryButton) bindings[3], (SecondaryButton) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (SpringPageIndicator) bindings[6], (ViewPager) bindings[4]);
        this.fabButton.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Starts false, so any id other than 30 is rejected without touching state.
        boolean variableSet = false;
        if (30 == variableId) {
            OnboardingViewModel viewModel = (OnboardingViewModel) variable;
            // Registers the view model in local slot 0, so its field changes reach onFieldChange
            // with localFieldId 0.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // Bit 0x1 makes hasPendingBindings true. notifyPropertyChanged(30) then tells
                // observers of this binding that "vm" changed, and requestRebind schedules
                // executeBindings.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 ("_all") on slot 0 counts as a change.
        OnboardingViewModel viewModel = (OnboardingViewModel) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the field once into a local, so the null check and the post below use the same
        // reference. A null view model turns every click into a no-op.
        OnboardingViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // Source ids match the numbers given to the callbacks in the constructor; any other id
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getMutableUiState().postValue(FinishedState.INSTANCE);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getMutableUiState().postValue(ErrorState.INSTANCE);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getMutableUiState().postValue(IdleState.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while the views
            // are updated sets a fresh bit instead of being erased by this pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set, which invalidateAll() sets. A view model change
        // alone (0x1) attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {

                this.fabButton.setOnClickListener(mCallback1);
                this.primaryButton.setOnClickListener(mCallback3);
                this.secondaryButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with 0x2, the only bit executeBindings acts on, so every full
            // invalidation reattaches the three callbacks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
