/*
 * Abstract base for a profile layout binding that keeps the root ConstraintLayout and the
 * ProfileViewModel and leaves setProfile to subclasses.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.profile.views.profile.ProfileViewModel;

public abstract class ProfileLayoutBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public ProfileViewModel viewModel;

    /**
     * i is the local observable slot count handed to ViewDataBinding; rootView becomes rootLayout.
     */
    public ProfileLayoutBindingBase(Object o, View view, int i, ImageView profileImage, LinearLayout infoLayout, ConstraintLayout rootView) {
        super(o, view, i);
        this.rootLayout = rootView;
    }

    /**
     * Subclasses store the model and schedule a rebind; null is allowed by the annotation.
     */
    public abstract void setProfile(@Nullable ProfileViewModel profile);
}
