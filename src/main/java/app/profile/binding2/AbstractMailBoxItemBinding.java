/*
 * Declares the binding shape for one mailbox list item: an icon and two text views, plus the
 * MailBoxes value they show. Subclasses implement setMailBoxes to store that value and refresh the
 * views.
 */
package app.profile.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.MailBoxes;
import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class AbstractMailBoxItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public MailBoxes mMailBoxes;
    public final TextViewPlain tvSubtitle;
    public final TextViewPlain tvTitle;

    /**
     * The imageUrl argument is the view kept as ivIcon.
     */
    public AbstractMailBoxItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageUrl, TextViewPlain tv_title, TextViewPlain tv_subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = imageUrl;
        this.tvTitle = tv_title;
        this.tvSubtitle = tv_subtitle;
    }

    public abstract void setMailBoxes(MailBoxes mailBoxesVar);
}
