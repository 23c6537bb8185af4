/*
 * Declares the header views and the view model setter that StatementHeaderBindingImpl implements.
 * The root layout, icon and arrow are fixed at construction.
 */
package app.transaction.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.zenmelin.boostuisdk.component.textview.TextViewPlain;
import com.zenmelin.transaction.views.statements.StatementViewModel;

public abstract class StatementHeaderBinding extends ViewDataBinding {

    public final ImageView arrowView;

    public final ImageView iconView;

    public final ConstraintLayout rootLayout;

    /**
     * The implementation's setter writes this field and registers the view model. The click
     * callbacks read it at the moment of the click.
     */
    public StatementViewModel mStatementViewModel;

    /**
     * labelView and dividerView are accepted but not kept in any field.
     */
    public StatementHeaderBinding(Object bindingComponent, View view, int fieldCount, ConstraintLayout rootLayout, ImageView iconView, ImageView arrowView, TextViewPlain labelView, View dividerView) {
        super(bindingComponent, view, fieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.arrowView = arrowView;
    }

    public abstract void setStatementViewModel(StatementViewModel statementViewModel);
}
