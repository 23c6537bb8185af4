/*
 * Declares the delete button and label handles of a removable item row, plus a text slot that the
 * concrete binding writes into the label through setText.
 */
package app.support.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDeleteBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final TextView label;
    /**
     * Assigning this directly skips the dirty bit, so the label keeps its old text.
     */
    public String text;

    public ItemDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton deleteButton
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.label = label;
    }
    public abstract void setText(@Nullable String text);

}
