/*
 * Declares the binding contract for a badge row. It exposes fixed references to an icon, a label
 * and their container, holds one QrResultInfo, and leaves the setter for that value to a concrete
 * subclass.
 */
package app.qr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.qr.result.QrResultInfo;

public abstract class BadgeItemBinding extends ViewDataBinding {

    public QrResultInfo mBadgeInfo;

    public final ImageView iconView;

    public final RelativeLayout badgeContainer;

    public final TextView labelView;

    public BadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, RelativeLayout badgeContainer, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.badgeContainer = badgeContainer;
        this.labelView = labelView;
    }

    /**
     * The concrete subclass in this package stores the value, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setBadgeInfo(QrResultInfo badgeInfo);
}
