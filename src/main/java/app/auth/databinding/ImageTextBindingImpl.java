/*
 * Binds an OnboardingModel to an icon and two text views inside a ConstraintLayout. setData stores
 * the model, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings
 * clears the flags and, if either bit is set, reads the model's content, title and image id and
 * pushes them into the views. Nothing is observed, so changes inside the same model object only
 * show after another setData or invalidateAll.
 */
package app.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.base.textview.TextViewBase;
import com.zenmelin.boostuisdk.component.imageview.ImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.onboarding.state.OnboardingModel;

public class ImageTextBindingImpl extends AbstractImageTextBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 means the data changed and bit 2 a full refresh. -1 marks everything dirty until the
     * constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views, with no unbound-id map and no include layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false. Index 1 is the
        // icon, 2 the subtitle view and 3 the title view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextViewBase) bindings[3]
                , (TextViewBase) bindings[2]
        );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        int imageResource = 0;
        Integer imageResourceId = null;
        String content = null;
        // The flags are copied and cleared under the lock so a setData during this pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnboardingModel onboardingModel = this.data;
        if ((dirtyFlags & 3) != 0) {
            if (onboardingModel != null) {
                content = onboardingModel.getContent();
                title = onboardingModel.getTitle();
                imageResourceId = onboardingModel.getImageResourceId();
            } else {
                title = null;
            }
            // A null model or a null image id unboxes to 0, and that 0 is handed to
            // setImageResource.
            imageResource = ViewDataBinding.safeUnbox(imageResourceId);
        } else {
            title = null;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setImageResource(this.iconView, imageResource);
            TextViewBindingAdapter.setText(this.titleView, content);
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 11 is handled, and it goes through setData so the dirty bit and
        // notification work the same either way.
        if (11 == variableId) {
            setData((OnboardingModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setData(@Nullable OnboardingModel onboardingModel) {
        this.data = onboardingModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property 11, the same id setVariable accepts.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
}
