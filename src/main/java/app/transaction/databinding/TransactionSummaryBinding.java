/*
 * Binds two text views to two LiveData counts from a TransactionViewModel: the received count to
 * primaryText and the void count to secondaryText. setViewModel() registers the model on slot 0
 * and sets bit 1. LiveData callbacks set bit 2 or 4 through onFieldChange(), and invalidateAll()
 * sets the full-rebind bit 8. executeBindings() re-reads, re-registers and rewrites only the count
 * whose mask matches the snapshot.
 */
package app.transaction.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.transaction.views.transaction.TransactionViewModel;

public class TransactionSummaryBinding extends TransactionSummaryBindingBase {

    public final LinearLayout container;

    public final TextViewPlain primaryText;

    public final TextViewPlain secondaryText;

    public long dirtyFlags = -1L;

    public TransactionSummaryBinding(DataBindingComponent component, View root) {
        // Views are mapped after super() here. Slot 0 is the root container, and slots 1 and 2 are
        // the two text views.
        super(component, root, 3);
        Object[] views = ViewDataBinding.mapBindings(component, root, 3, null, null);
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        this.primaryText = (TextViewPlain) views[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextViewPlain) views[2];
        this.secondaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        String voidCount = null;
        String receivedCount = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransactionViewModel viewModel = this.viewModel;
        // 15 covers every bit, so this check only skips passes with no work.
        if ((flags & 15L) != 0) {
            // 11 = 8 | 2 | 1: full rebind, received-count change or new view model. Example: a
            // void-count update sets only bit 4, and 4 & 11 is 0, so the received count is neither
            // re-read nor rewritten.
            if ((flags & 11L) != 0) {
                LiveData receivedCountLiveData = null;
                if (viewModel != null) {
                    receivedCountLiveData = viewModel.getReceivedCountLiveData();
                }
                // Moves the slot 1 observer to the current LiveData, or drops it when the view
                // model is null, in which case primaryText is given null.
                updateLiveDataRegistration(1, receivedCountLiveData);
                if (receivedCountLiveData != null) {
                    receivedCount = (String) receivedCountLiveData.getValue();
                }
            }
            // 13 = 8 | 4 | 1, the same pattern for the void count on slot 2.
            if ((flags & 13L) != 0) {
                LiveData voidCountLiveData = null;
                if (viewModel != null) {
                    voidCountLiveData = viewModel.getVoidCountLiveData();
                }
                updateLiveDataRegistration(2, voidCountLiveData);
                if (voidCountLiveData != null) {
                    voidCount = (String) voidCountLiveData.getValue();
                }
            }
        }
        // Same masks as the reads, so a view is written only when its value was read in this pass.
        if ((flags & 11L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, receivedCount);
        }
        if ((flags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, voidCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                TransactionViewModel viewModel = (TransactionViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData<String> receivedCountLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                MutableLiveData<String> voidCountLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Only id 30 is accepted, and it is forwarded to setViewModel(). The object must be a
        // TransactionViewModel or null.
        if (30 != variableId) {
            return false;
        }
        setViewModel((TransactionViewModel) object);
        return true;
    }

    @Override
    public void setViewModel(TransactionViewModel viewModel) {
        // Registering slot 0 means a later whole-object change sets bit 1. Bit 1 is in both 11 and
        // 13, so both counts are re-read.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
