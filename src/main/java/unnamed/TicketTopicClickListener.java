/*
 * Handles the two buttons of the topic picker shown by a CreateTicketFragment. Kind 0 cancels: it
 * shows the title's right icon again, hides the cancel icon and dismisses the fragment's drawer.
 * Kind 1 confirms: it takes the topic under the picker from the shared view model's list, stores
 * it on the fragment, writes the stored topic into tvTopic and dismisses the drawer.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.support.R;
import com.zenmelin.support.view.history.FAQSharedViewModel;
import com.zenmelin.support.view.history.create.CreateTicketFragment;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class TicketTopicClickListener implements View.OnClickListener {
    /**
     * Root of the picker layout; the picker and icons are looked up through it, while tvTopic
     * comes from the fragment's own view.
     */
    public final Object view;
    public final int kind;
    /**
     * Must be a CreateTicketFragment, which supplies the drawer, the view model and the selected
     * topic.
     */
    public final Object fragment;

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0: {
                View root = (View) this.view;
                Intrinsics.checkNotNullExpressionValue(root, "view");
                ImageView rightIcon = (com.zenmelin.boostuisdk.component.imageview.ImageView) root.findViewById(R.id.img_title_second_right);
                Intrinsics.checkNotNullExpressionValue(rightIcon, "view.img_title_second_right");
                rightIcon.setVisibility(0);
                View cancelRoot = (View) this.view;
                Intrinsics.checkNotNullExpressionValue(cancelRoot, "view");
                ImageView cancelIcon = (com.zenmelin.boostuisdk.component.imageview.ImageView) cancelRoot.findViewById(R.id.imgCancel);
                Intrinsics.checkNotNullExpressionValue(cancelIcon, "view.imgCancel");
                cancelIcon.setVisibility(8);
                CreateTicketFragment.getDrawer((CreateTicketFragment) this.fragment).dismiss();
                return;
            }
            case 1: {
                // Stores the picked topic, shows it and closes the picker
                ArrayList<String> topics = ((FAQSharedViewModel) ((CreateTicketFragment) this.fragment).getViewModel()).getAttachmentUris();
                if (topics != null) {
                    CreateTicketFragment target = (CreateTicketFragment) this.fragment;
                    View root = (View) this.view;
                    Intrinsics.checkNotNullExpressionValue(root, "view");
                    NumberPicker picker = (CustomNumberPicker) root.findViewById(R.id.picker);
                    Intrinsics.checkNotNullExpressionValue(picker, "view.picker");
                    // The picker value is the list index: with topics [Billing, Login] and value
                    // 0, Billing becomes the selected item, and a value past the end throws an
                    // IndexOutOfBoundsException.
                    Object topic = topics.get(picker.getValue());
                    Intrinsics.checkNotNullExpressionValue(topic, "it[view.picker.value]");
                    target.setSelectedItem((String) topic);
                }
                // This runs even when the topic list is null, so the label then shows the
                // fragment's existing selection; requireView throws an IllegalStateException if
                // the fragment has no view.
                TextView topicView = (TextViewPlain) ((CreateTicketFragment) this.fragment).requireView().findViewById(R.id.tvTopic);
                Intrinsics.checkNotNullExpressionValue(topicView, "tvTopic");
                topicView.setText(((CreateTicketFragment) this.fragment).getSelectedItem());
                CreateTicketFragment.getDrawer((CreateTicketFragment) this.fragment).dismiss();
                return;
            }
            default:
                throw null;
        }
    }

    /**
     * The arguments come in the order kind, fragment, then the picker's root view.
     */
    public TicketTopicClickListener(int kind, Object fragment, Object view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }
}
