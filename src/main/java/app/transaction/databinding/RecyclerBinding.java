/*
 * Holds the binding for a layout that exposes one list view. The constructor passes the binding
 * arguments to ViewDataBinding and keeps the list in a final field.
 */
package app.transaction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.list.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBinding(Object bindingComponent, View view, int fieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, fieldCount);
        this.recyclerView = recyclerView;
    }
}
