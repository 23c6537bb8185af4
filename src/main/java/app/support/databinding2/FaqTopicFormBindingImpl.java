/*
 * Attaches click listeners on three views of a topic form layout to the shared FAQ view model.
 * Each listener posts a different state object to the model's UI state: the submit button posts
 * RefreshState, the attachment layout ClearState and the footer layout EmptyState. Setting or
 * changing the model marks bit 0x1, and invalidateAll marks bit 0x2. On a pass where either bit is
 * set, executeBindings reuses or creates each listener, points it at the current model and
 * reattaches all three.
 */
package app.support.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.zenmelin.support.R;
import com.zenmelin.support.view.history.FAQSharedViewModel;

import app.support.history.event.ClearState;
import app.support.history.event.EmptyState;
import app.support.history.event.RefreshState;

public class FaqTopicFormBindingImpl extends ViewRequestBindingBase {

    public final RelativeLayout mboundView0;
    /**
     * Three cached listeners, one per clickable view, created on the first pass that has a
     * non-null model and reused afterwards.
     */
    public ActionClickListener mViewModelActionAndroidViewViewOnClickListener;
    public ResolveClickListener mViewModelResolveAndroidViewViewOnClickListener;
    public ReopenClickListener mViewModelReopenAndroidViewViewOnClickListener;
    /**
     * Holds ids only for slots 4 to 13; the views in slots 0 to 3 are not looked up by id here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textViewHeading, 4);
        sViewsWithIds.put(R.id.relativeTopic, 5);
        sViewsWithIds.put(R.id.tvTopicTitle, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.tvTopic, 8);
        sViewsWithIds.put(R.id.tvCategoryError, 9);
        sViewsWithIds.put(R.id.tvMandatory, 10);
        sViewsWithIds.put(R.id.etMessage, 11);
        sViewsWithIds.put(R.id.tvMessageError, 12);
        sViewsWithIds.put(R.id.listViewAttachments, 13);
    }

    public FaqTopicFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots match the indexes 0 to 13 used in the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FaqTopicFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the base constructor's parameter list, so the slot
        // numbers here are not ascending.
        super(bindingComponent, root, 1
                , (com.zenmelin.boostuisdk.component.edittext.EditTextPlain) bindings[11]
                , (com.zenmelin.boostuisdk.component.button.PrimaryButton) bindings[3]
                , (com.zenmelin.boostuisdk.component.list.RecyclerView) bindings[13]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[9]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[7]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[8]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[6]
        );
        this.submitButton.setTag(null);
        this.attachmentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with the refresh bit 0x2 alone.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            com.zenmelin.support.view.history.FAQSharedViewModel ViewModel = (com.zenmelin.support.view.history.FAQSharedViewModel) variable;
            // Re-registers slot 0 to the new model so its changes reach onFieldChange; a null
            // model clears the registration.
            updateRegistration(0, ViewModel);
            this.viewModel = ViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPostValue((FAQSharedViewModel) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole view model
    private boolean onChangeViewModelPostValue(FAQSharedViewModel ViewModelPostValue, int fieldId) {
        // Any other field id is ignored, so only a whole-model change schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under one lock, so a setVariable racing with this pass keeps
        // its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FAQSharedViewModel viewModel = this.viewModel;
        ActionClickListener viewModelActionAndroidViewViewOnClickListener = null;
        ResolveClickListener viewModelResolveAndroidViewViewOnClickListener = null;
        ReopenClickListener viewModelReopenAndroidViewViewOnClickListener = null;

        // 0x3 is model bit 0x1 plus refresh bit 0x2. For example, after construction the mask is
        // 0x2; if setVariable runs before the first pass it becomes 0x3, and one pass handles
        // both.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three locals stay null, so the calls below clear every
                // listener instead of keeping ones tied to an old model.
                if (viewModel != null) {
                    viewModelReopenAndroidViewViewOnClickListener = (mViewModelReopenAndroidViewViewOnClickListener == null) ? (mViewModelReopenAndroidViewViewOnClickListener = new ReopenClickListener()) : mViewModelReopenAndroidViewViewOnClickListener;
                    viewModelReopenAndroidViewViewOnClickListener.value = viewModel;
                    viewModelResolveAndroidViewViewOnClickListener = (mViewModelResolveAndroidViewViewOnClickListener == null) ? (mViewModelResolveAndroidViewViewOnClickListener = new ResolveClickListener()) : mViewModelResolveAndroidViewViewOnClickListener;
                    viewModelResolveAndroidViewViewOnClickListener.value = viewModel;
                    viewModelActionAndroidViewViewOnClickListener = (mViewModelActionAndroidViewViewOnClickListener == null) ? (mViewModelActionAndroidViewViewOnClickListener = new ActionClickListener()) : mViewModelActionAndroidViewViewOnClickListener;
                    viewModelActionAndroidViewViewOnClickListener.value = viewModel;

            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs in the same pass as the block above, so all three views point at the same model
            // after each pass.
            this.submitButton.setOnClickListener(viewModelActionAndroidViewViewOnClickListener);
            this.attachmentLayout.setOnClickListener(viewModelResolveAndroidViewViewOnClickListener);
            this.footerLayout.setOnClickListener(viewModelReopenAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ActionClickListener implements android.view.View.OnClickListener {
        public FAQSharedViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time. It is set before the listener is ever attached, so it is
            // non-null while attached.
            this.value.getUiState().postValue(RefreshState.INSTANCE);
        }
    }
    public static class ResolveClickListener implements android.view.View.OnClickListener {
        public FAQSharedViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getUiState().postValue(ClearState.INSTANCE);
        }
    }
    public static class ReopenClickListener implements android.view.View.OnClickListener {
        public FAQSharedViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getUiState().postValue(EmptyState.INSTANCE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
