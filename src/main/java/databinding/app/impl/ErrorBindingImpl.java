/*
 * Binds the error layout: it locates its views, attaches click listeners and fills in the title
 * and description text. Each setter stores a value, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and updates only the
 * views whose inputs changed. The bits are 1 view model, 2 rooted, 4 title, 8 text and 16 full
 * refresh; bits 32 to 256 record which rooted branch was taken.
 */
package databinding.app.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.button.PrimaryButton;
import com.zenmelin.boostuisdk.component.button.SecondaryButton;
import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.core.R;
import com.zenmelin.core.ui.ErrorViewModel;

import app.ui.error.ErrorClickListener;

public class ErrorBindingImpl extends AbstractErrorBinding implements ErrorClickListener.ClickTarget {

    /**
     * Maps view ids to slots 5 to 7 of the array that mapBindings fills; slots 0 to 4 come from
     * the views tagged in the layout.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linear, 5);
        viewsWithIds.put(R.id.img, 6);
        viewsWithIds.put(R.id.linearBtn, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 16.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final TextViewPlain titleView;
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener primaryClickListener;

    public ErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, title, description, two buttons and the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private ErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (SecondaryButton) bindings[3], (PrimaryButton) bindings[4],
                (ImageView) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[7],
                (TextViewPlain) bindings[2]);
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding tags.
        this.secondaryButton.setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView = (TextViewPlain) bindings[1];
        this.titleView.setTag((Object) null);
        this.descriptionView.setTag((Object) null);
        // Stores this binding on the root under the library's dataBinding key so it can be
        // retrieved from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener gets this binding and its own number: 1 for the secondary button and 2 for
        // the primary.
        this.secondaryClickListener = new ErrorClickListener(this, 1);
        this.primaryClickListener = new ErrorClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets the listeners and the default
        // texts.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered in setVariable, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeVm((ErrorViewModel) object, fieldId);
    }

    private boolean onChangeVm(ErrorViewModel errorViewModel, int fieldId) {
        // Only a change to field 0 of the model dirties the binding; other field ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter running meanwhile does not lose
            // its bit: the bit lands in the fresh value and triggers the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean rooted = false;
        Boolean rootedValue = this.rooted;
        String messageTitle = this.messageTitle;
        String messageText = this.messageText;
        // Mask 30 covers rooted, title, text and full refresh. safeUnbox turns a null rooted into
        // false.
        if ((dirtyFlags & 30) != 0) {
            rooted = ViewDataBinding.safeUnbox(rootedValue);
            if ((dirtyFlags & 22) != 0) {
                if (rooted) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (rooted) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        }
        String description = null;
        // Unless the flag is set, the default error texts are shown
        if ((dirtyFlags & 22) != 0) {
            if (!rooted) {
                messageTitle = this.titleView.getResources().getString(R.string.error_oops_title);
            }
        } else {
            // When none of those bits is set, the title is not written below, so this null never
            // reaches the view.
            messageTitle = null;
        }
        // Mask 26 is rooted, text or full refresh. With rooted true the description shows
        // messageText, otherwise the error_oops_description string. Example: setMessageText alone
        // sets bit 8, so only the description is rewritten.
        if ((dirtyFlags & 26) != 0) {
            if (rooted) {
                description = messageText;
            } else {
                description = this.descriptionView.getResources().getString(R.string.error_oops_description);
            }
        }
        // Listeners are attached only on a full refresh (bit 16), so once after construction and
        // again after each invalidateAll.
        if ((dirtyFlags & 16) != 0) {
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
        }
        if ((dirtyFlags & 22) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, messageTitle);
        }
        if ((dirtyFlags & 26) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone already selects every branch in
            // executeBindings.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids: 25 rooted, 10 title, 30 view model, 9 text. Any other id returns false so
        // the caller knows it was not handled.
        if (25 == variableId) {
            setRooted((Boolean) variable);
        } else if (10 == variableId) {
            setMessageTitle((String) variable);
        } else if (30 == variableId) {
            ErrorViewModel model = (ErrorViewModel) variable;
            // Registers the model as local field 0 so that its change events reach onFieldChange.
            updateRegistration(0, model);
            vm = model;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        } else if (9 == variableId) {
            setMessageText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Changing rooted swaps both texts between the stored messages and the default error strings
     * on the next pass.
     */
    public void setRooted(Boolean rooted) {
        this.rooted = rooted;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
