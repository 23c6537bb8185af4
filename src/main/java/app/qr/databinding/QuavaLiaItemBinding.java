/*
 * Declares the binding contract for a card that shows a BusinessMails item: a thumbnail image, a
 * subject and a filter name inside a CardView. The bound item is held in a field, and its setter
 * is left to a concrete subclass.
 */
package app.qr.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.model.BusinessMails;
import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;

public abstract class QuavaLiaItemBinding extends ViewDataBinding {

    public BusinessMails mBusinessMails;

    public final CardView cardView;

    public final ImageView thumbnailView;

    public final TextViewPlain subjectView;

    public final TextViewPlain filterNameView;

    public QuavaLiaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView thumbnailView, TextViewPlain subjectView,
        TextViewPlain filterNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.thumbnailView = thumbnailView;
        this.subjectView = subjectView;
        this.filterNameView = filterNameView;
    }

    /**
     * The concrete subclass stores the item without observing it, so later changes inside the item
     * appear only after another set or a full refresh.
     */
    public abstract void setBusinessMails(BusinessMails businessMails);
}
