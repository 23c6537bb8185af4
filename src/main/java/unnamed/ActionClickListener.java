/*
 * Routes a click to the DrawerPanel held as owner, choosing the callback by kind: 0 calls onShow,
 * 1 calls onHide and 2 calls onReset on the panel's listener. A null listener makes the click do
 * nothing, and any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.calendar.drawer.DrawerPanel;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Must be a DrawerPanel, because every branch casts it; any other type fails with a
     * ClassCastException on click.
     */
    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0: {
                DrawerPanel.DrawerListener listener = ((DrawerPanel) this.owner).getListener();
                if (listener != null) {
                    listener.onShow();
                }
                break;
            }
            case 1: {
                DrawerPanel.DrawerListener listener = ((DrawerPanel) this.owner).getListener();
                if (listener != null) {
                    listener.onHide();
                }
                break;
            }
            case 2: {
                DrawerPanel.DrawerListener listener = ((DrawerPanel) this.owner).getListener();
                if (listener != null) {
                    listener.onReset();
                }
                break;
            }
            default:
                throw null;
        }
    }

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
