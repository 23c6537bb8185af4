/*
 * Controls a SearchPanel that switches between a number picker and a text search. Kind 1 enters
 * search mode: it sets the title and shows the cancel icon, search field and result list, while
 * hiding the right icon, description, picker and FAB. Kind 0 shows the right icon and picker
 * again, hides the cancel icon and search field, then calls onDismiss. Kind 2 reports the model
 * item under the picker to onItemClicked. Every view lookup goes through the panel's getView on
 * each click.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.drawer.SearchPanel;
import app.calendar.drawer.SearchPanel.SearchPanelListener;
import com.zenmelin.boostuisdk.R;
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain;
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SearchToggleClickListener implements View.OnClickListener {
    /**
     * Must be a SearchPanel; every branch casts it and reads its view, model and listener from it.
     */
    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0: {
                // Leaves search mode and shows the picker again
                ImageView rightIcon = (com.zenmelin.boostuisdk.component.imageview.ImageView) ((SearchPanel) this.owner).getView()
                        .findViewById(R.id.img_title_second_right);
                Intrinsics.checkNotNullExpressionValue(rightIcon, "view.img_title_second_right");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, which also removes the view
                // from layout.
                rightIcon.setVisibility(0);
                ImageView cancelIcon = (com.zenmelin.boostuisdk.component.imageview.ImageView) ((SearchPanel) this.owner).getView()
                        .findViewById(R.id.imgCancel);
                Intrinsics.checkNotNullExpressionValue(cancelIcon, "view.imgCancel");
                cancelIcon.setVisibility(8);
                EditText searchField = (EditTextPlain) ((SearchPanel) this.owner).getView().findViewById(R.id.etSearch);
                Intrinsics.checkNotNullExpressionValue(searchField, "view.etSearch");
                searchField.setVisibility(8);
                NumberPicker picker = (CustomNumberPicker) ((SearchPanel) this.owner).getView().findViewById(R.id.picker);
                Intrinsics.checkNotNullExpressionValue(picker, "view.picker");
                picker.setVisibility(0);
                // The listener is told only after the views are back in picker mode; a null
                // listener skips the notification but keeps those view changes.
                SearchPanelListener listener = ((SearchPanel) this.owner).getListener();
                if (listener != null) {
                    listener.onDismiss();
                }
                break;
            }
            case 1: {
                // Switches the panel into search mode
                TextView title = (TextViewPlain) ((SearchPanel) this.owner).getView().findViewById(R.id.tv_title_second);
                Intrinsics.checkNotNullExpressionValue(title, "view.tv_title_second");
                // The title is set to a fixed prompt while search mode is active.
                title.setText("Enter Outlet Name");
                ImageView cancelIcon = (com.zenmelin.boostuisdk.component.imageview.ImageView) ((SearchPanel) this.owner).getView()
                        .findViewById(R.id.imgCancel);
                Intrinsics.checkNotNullExpressionValue(cancelIcon, "view.imgCancel");
                // Of the views touched in this branch, only the cancel icon, search field and
                // result list end up visible.
                cancelIcon.setVisibility(0);
                ImageView rightIcon = (com.zenmelin.boostuisdk.component.imageview.ImageView) ((SearchPanel) this.owner).getView()
                        .findViewById(R.id.img_title_second_right);
                Intrinsics.checkNotNullExpressionValue(rightIcon, "view.img_title_second_right");
                rightIcon.setVisibility(8);
                TextView description = (TextViewPlain) ((SearchPanel) this.owner).getView().findViewById(R.id.tv_description);
                Intrinsics.checkNotNullExpressionValue(description, "view.tv_description");
                description.setVisibility(8);
                NumberPicker picker = (CustomNumberPicker) ((SearchPanel) this.owner).getView().findViewById(R.id.picker);
                Intrinsics.checkNotNullExpressionValue(picker, "view.picker");
                picker.setVisibility(8);
                EditText searchField = (EditTextPlain) ((SearchPanel) this.owner).getView().findViewById(R.id.etSearch);
                Intrinsics.checkNotNullExpressionValue(searchField, "view.etSearch");
                searchField.setVisibility(0);
                FloatingActionButton fab = (com.zenmelin.boostuisdk.component.button.FloatingActionButton) ((SearchPanel) this.owner).getView()
                        .findViewById(R.id.btnFab);
                Intrinsics.checkNotNullExpressionValue(fab, "view.btnFab");
                fab.setVisibility(8);
                RecyclerView results = (RecyclerView) ((SearchPanel) this.owner).getView().findViewById(R.id.recylcerviewSearch);
                Intrinsics.checkNotNullExpressionValue(results, "view.recylcerviewSearch");
                results.setVisibility(0);
                break;
            }
            case 2: {
                SearchPanel panel = (SearchPanel) this.owner;
                ArrayList<String> options = panel.getModel().getItems();
                // A null item list makes the click do nothing, and no listener is called.
                if (options != null) {
                    View rootView = panel.getView();
                    // A null root view raises an UninitializedPropertyAccessException naming view,
                    // so the throw null after it is never reached.
                    if (rootView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    NumberPicker picker = (CustomNumberPicker) rootView.findViewById(R.id.picker);
                    Intrinsics.checkNotNullExpressionValue(picker, "view.picker");
                    // The picker's value is used directly as the list index, so the picker range
                    // must stay within the list or get throws an IndexOutOfBoundsException; for
                    // items [North, South] and value 1, the selection is South.
                    String selected = options.get(picker.getValue());
                    // A null entry at that index is skipped silently.
                    if (selected != null) {
                        SearchPanelListener listener = ((SearchPanel) this.owner).getListener();
                        if (listener != null) {
                            Intrinsics.checkNotNullExpressionValue(selected, "it1");
                            NumberPicker currentPicker = (CustomNumberPicker) ((SearchPanel) this.owner).getView()
                                    .findViewById(R.id.picker);
                            Intrinsics.checkNotNullExpressionValue(currentPicker, "view.picker");
                            // The picker value is read again for the position, so the listener
                            // gets both the item and its index, for example (South, 1).
                            listener.onItemClicked(selected, currentPicker.getValue());
                        }
                    }
                }
                break;
            }
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }

    /**
     * Kind picks the branch at click time; owner is held as Object and only cast when onClick
     * runs.
     */
    public SearchToggleClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
