/*
 * Abstract base for an edit-profile binding. It keeps references to the root layout, the title,
 * the name, email, phone, address and gender value views, a nested infoBinding and the view model.
 * Subclasses pass the views in the constructor's parameter order and assign viewModel later.
 */
package app.profile.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.profile.views.editprofile.EditProfileViewModel;

public abstract class EditProfileBindingBase extends ViewDataBinding {
    public EditProfileViewModel viewModel;
    public final LinearLayout rootLayout;
    public final TextViewPlain titleView;
    public final TextViewPlain nameView;
    public final TextViewPlain emailView;
    public final TextViewPlain phoneView;
    public final TextViewPlain addressView;
    public final TextViewPlain genderView;
    /**
     * May be null; when it is present, the constructor links it as a contained binding.
     */
    public final AbstractEditProfileBinding infoBinding;

    public EditProfileBindingBase(Object obj, View root, int id
            , ImageView logoView
            , ImageView avatarGroup
            , LinearLayout rootLayout
            , TextViewPlain titleView
            , TextViewPlain nameLabel
            , TextViewPlain nameView
            , TextViewPlain emailView
            , TextViewPlain emailLabel
            , TextViewPlain phoneView
            , TextViewPlain phoneLabel
            , TextViewPlain addressLabel
            , TextViewPlain genderLabel
            , TextViewPlain addressView
            , TextViewPlain genderView
            , TextViewPlain noteView
            , AbstractEditProfileBinding infoBinding) {
        // id is passed on as the local observable slot count for ViewDataBinding.
        super(obj, root, id);

        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.nameView = nameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.genderView = genderView;
        this.infoBinding = infoBinding;
        // setContainedBinding ties the nested binding to this one as its child. The null check
        // lets layouts without that include use this base.
        if (infoBinding != null) {
            setContainedBinding(infoBinding);
        }
    }
}
