/*
 * Abstract base for the profile card binding. It receives eight views from its subclass
 * constructor but keeps only the card, container, title and description as public fields. It also
 * declares a bindable ProfileViewModel, whose setter subclasses implement to store the model and
 * trigger a rebind.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.profile.ProfileViewModel;

public abstract class ProfileBinding3 extends ViewDataBinding {

    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final RelativeLayout profileContainer;
    @NonNull
    public final TextViewPlain titleView;
    @NonNull
    public final TextViewPlain descView;

    @Bindable
    public ProfileViewModel viewModel;

    public ProfileBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardContainer
            , ImageView ivEditProfile
            , ImageView ivEmptyState
            , LinearLayout llMerchant
            , RelativeLayout profileContainer
            , TextViewPlain tvEditProfile
            , TextViewPlain titleView
            , TextViewPlain descView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The kept fields are final, so these view references are fixed once construction ends.
        this.cardContainer = cardContainer;
        this.profileContainer = profileContainer;
        this.titleView = titleView;
        this.descView = descView;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
}
