/*
 * Binds a row with an action button and two text views to a transaction view model's two LiveData
 * strings, and posts a loaded state to the model when the button is clicked. Three fields are
 * observed: slot 0 is the date LiveData, slot 1 the label LiveData and slot 2 the model itself,
 * and each change sets its own dirty bit. executeBindings clears the flags under the lock,
 * re-fetches and re-registers the LiveData that the dirty bits call for, then writes text and
 * visibility. The label view is hidden when its text is empty.
 */
package app.transaction.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import app.ui.listener.PositionClickListener;
import f.a.h.h.transaction.TransactionStateLoaded;

import com.zenmelin.boostuisdk.component.base.button.FloatingActionButtonBase;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.transaction.views.transaction.TransactionViewModel;

public class TransactionButtonBinding extends AmountDetailsBindingBase implements PositionClickListener.Callback {
    /**
     * Bits: 0x1 is the date LiveData, 0x2 the label LiveData, 0x4 the view model and 0x8 the
     * catch-all set by invalidateAll. 0x10 and 0x20 record the empty-label branch in a pass's
     * local copy.
     */
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.view.View.OnClickListener clickListener;

    public TransactionButtonBinding(DataBindingComponent dataBindingComponent, View root) {
        // Four slots and no id map, so every view is located by its binding tag; slot 0 is the
        // root layout and slot 3 the floating action button.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, null));
    }

    // The views are mapped once and then handed to the super constructor.
    private TransactionButtonBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 3, (FloatingActionButtonBase) bindings[3], (TextViewPlain) bindings[1],
                (TextViewPlain) bindings[2]);
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView.setTag(null);
        this.detailView.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);

        this.clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask of executeBindings, so the next pass rebinds everything and
            // attaches the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 30 is accepted; any other id returns false.
        if (30 == variableId) {
            setViewModel((TransactionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TransactionViewModel viewModel) {
        // The model is observed as field 2, and the LiveData it exposes are registered separately
        // in executeBindings. Replacing the model therefore sets 0x4, and both LiveData lookups
        // run again.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observed slot to the handler that sets that slot's bit; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelYesterdayDateLiveData((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelYesterdayLabelLiveData((MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModel((TransactionViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelYesterdayDateLiveData(MutableLiveData ViewModelYesterdayDateLiveData,
        int fieldId) {
        // Only fieldId 0 marks the date dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelYesterdayLabelLiveData(MutableLiveData ViewModelYesterdayLabelLiveData,
        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(TransactionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelYesterdayDateLiveDataGetValue = null;
        java.lang.String viewModelYesterdayLabelLiveDataGetValue = null;
        TransactionViewModel viewModel = this.viewModel;
        LiveData<java.lang.String> viewModelYesterdayLabelLiveData = null;
        int viewModelYesterdayLabelLiveDataGetValueViewMODEGONE = 0;
        boolean viewModelYesterdayLabelLiveDataGetValueViewModelYesterdayLabelLiveDataGetValueIsEmpty =
            false;
        LiveData<java.lang.String> viewModelYesterdayDateLiveData = null;

        // 0xf covers the three data bits and the catch-all bit; when none is set, no LiveData is
        // read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means date, model or catch-all, so a label change alone (0x2) leaves the date
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yesterdayDateLiveData
                        viewModelYesterdayDateLiveData = viewModel.getYesterdayDateLiveData();
                    }
                    // Called even when the model is null, because registering null at slot 0 drops
                    // any earlier observer there, so a replaced or cleared model stops driving
                    // this view. LiveData observed by the binding only delivers changes once a
                    // lifecycle owner is set on it.
                    updateLiveDataRegistration(0, viewModelYesterdayDateLiveData);


                if (viewModelYesterdayDateLiveData != null) {
                    // read viewModel.yesterdayDateLiveData.getValue()
                    viewModelYesterdayDateLiveDataGetValue = viewModelYesterdayDateLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yesterdayLabelLiveData
                        viewModelYesterdayLabelLiveData = viewModel.getYesterdayLabelLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelYesterdayLabelLiveData);


                if (viewModelYesterdayLabelLiveData != null) {
                    // read viewModel.yesterdayLabelLiveData.getValue()
                    viewModelYesterdayLabelLiveDataGetValue = viewModelYesterdayLabelLiveData.getValue();
                }


                // A null label leaves isEmpty false, so the view stays VISIBLE with no text. For
                // example, "" gives GONE, and any non-empty text gives VISIBLE.
                if (viewModelYesterdayLabelLiveDataGetValue != null) {
                    // read viewModel.yesterdayLabelLiveData.getValue().isEmpty()
                    viewModelYesterdayLabelLiveDataGetValueViewModelYesterdayLabelLiveDataGetValueIsEmpty = viewModelYesterdayLabelLiveDataGetValue.isEmpty();
                }
                // The result is recorded only in the local flag copy: 0x20 for an empty label,
                // 0x10 otherwise.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelYesterdayLabelLiveDataGetValueViewModelYesterdayLabelLiveDataGetValueIsEmpty) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.yesterdayLabelLiveData.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelYesterdayLabelLiveDataGetValueViewMODEGONE = viewModelYesterdayLabelLiveDataGetValueViewModelYesterdayLabelLiveDataGetValueIsEmpty
                ? android.view.View.GONE
                : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(this.clickListener);
        }
        // Text and visibility are written together from values computed above, which always ran
        // because any bit in 0xe is also in 0xf.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.amountView, viewModelYesterdayLabelLiveDataGetValue);
            this.amountView.setVisibility(viewModelYesterdayLabelLiveDataGetValueViewMODEGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.detailView, viewModelYesterdayDateLiveDataGetValue);
        }
    }

    @Override
    public final void onItemClick(int argX1, View argX2) {
        // The model is read once into a local. With no model bound the click is ignored; otherwise
        // the loaded state is posted to the model's state source.
        TransactionViewModel viewModel = this.viewModel;
        boolean viewModelNull = (viewModel) != (null);
        if (viewModelNull) {
            viewModel.getStateSource().postValue(TransactionStateLoaded.INSTANCE);
        }
    }
}
