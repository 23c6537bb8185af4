/*
 * Handles the cancel and confirm buttons of the topic picker shown by a ReplyViewRequestFragment.
 * Kind 0 shows the title's right icon again, hides the cancel icon and dismisses the fragment's
 * drawer. Kind 1 reads the topic under the picker from the shared view model's list, saves it as
 * the fragment's title draft, copies that draft into tvTopic and dismisses the drawer.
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
import com.zenmelin.support.view.history.ReplyViewRequestFragment;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class TopicPickerClickListener implements View.OnClickListener {
    /**
     * Root of the picker layout, used for the picker and icon lookups; tvTopic is found in the
     * fragment's own view instead.
     */
    public final Object view;
    public final int kind;
    /**
     * Must be a ReplyViewRequestFragment, which provides the drawer, the view model and the title
     * draft.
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
                ReplyViewRequestFragment.getDrawer((ReplyViewRequestFragment) this.fragment).dismiss();
                return;
            }
            case 1: {
                // Stores the picked topic, shows it and closes the picker
                ArrayList<String> topics = ((FAQSharedViewModel) ((ReplyViewRequestFragment) this.fragment).getViewModel()).getAttachmentUris();
                if (topics != null) {
                    ReplyViewRequestFragment target = (ReplyViewRequestFragment) this.fragment;
                    View root = (View) this.view;
                    Intrinsics.checkNotNullExpressionValue(root, "view");
                    NumberPicker picker = (CustomNumberPicker) root.findViewById(R.id.picker);
                    Intrinsics.checkNotNullExpressionValue(picker, "view.picker");
                    // The picker value indexes the list directly: topics [Refund, Delivery] with
                    // value 1 give Delivery, and a value outside the list throws an
                    // IndexOutOfBoundsException.
                    Object topic = topics.get(picker.getValue());
                    Intrinsics.checkNotNullExpressionValue(topic, "it[view.picker.value]");
                    target.setTitleDraft((String) topic);
                }
                // This runs whether or not a topic was just stored, so a null list leaves the
                // label showing the earlier draft; requireView throws an IllegalStateException
                // when the fragment has no view.
                TextView topicView = (TextViewPlain) ((ReplyViewRequestFragment) this.fragment).requireView().findViewById(R.id.tvTopic);
                Intrinsics.checkNotNullExpressionValue(topicView, "tvTopic");
                topicView.setText(((ReplyViewRequestFragment) this.fragment).getTitleDraft());
                ReplyViewRequestFragment.getDrawer((ReplyViewRequestFragment) this.fragment).dismiss();
                return;
            }
            default:
                throw null;
        }
    }

    /**
     * The arguments come in the order kind, fragment, then the picker's root view.
     */
    public TopicPickerClickListener(int kind, Object fragment, Object view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }
}
