/*
 * Binds title, subtitle and description strings into a header layout using a four-bit dirty mask.
 * Each setter stores its value, sets its own bit and requests a rebind, and executeBindings later
 * copies only the changed strings into their text views. Bits 0x1, 0x2 and 0x4 mark title,
 * subtitle and description, and 0x8 marks a full refresh. invalidateAll sets 0x8 from the
 * constructor, so the first pass writes all three views.
 */
package app.support.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.support.R;

public class FaqDetailHeaderBindingImpl extends FaqDetailHeaderBinding {

    /**
     * Text view in binding slot 1 that receives the description; the base class has no named field
     * for it.
     */
    public final TextViewPlain mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Maps ids of views with no binding expression to their slots in the array that mapBindings
     * fills. Slots 4 and 5 are handed to the base constructor as the relative layout and the plain
     * text view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llNoItemsMessage, 4);
        sViewsWithIds.put(R.id.your_id, 5);
    }

    public FaqDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FaqDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[3]
                , (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView1 = (com.zenmelin.boostuisdk.component.textview.TextViewPlain) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because the 0x8 bit alone makes every check in
            // executeBindings pass.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, and a non-String value fails the cast with
        // ClassCastException.
        if (21 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (19 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (20 == variableId) {
            setDescription((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title1 = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Text) {
        this.subtitle1 = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable java.lang.String Text) {
        this.description = Text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the mask under the lock, so a setter running at the same time is
            // either handled in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleStr = subtitle1;
        java.lang.String descriptionStr = description;
        java.lang.String titleStr = title1;

        // 0xa is subtitle bit 0x2 plus refresh bit 0x8. For example, after setTitle alone the mask
        // is 0x1, so this check and the 0xc description check fail and only the 0x9 title check
        // passes.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, subtitleStr);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, descriptionStr);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.title, titleStr);
        }
    }
}
