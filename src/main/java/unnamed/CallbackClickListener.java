/*
 * Turns a click into a DrawerView listener callback chosen by kind: 0 calls onPrimaryClick, 1
 * calls onClose and 2 calls onSecondaryClick. The listener is read from the owner at click time
 * and skipped when null.
 */
package unnamed;

import android.view.View;

import app.calendar.drawer.DrawerView;

public final class CallbackClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0: {
                DrawerView.DrawerListener listener = ((DrawerView) this.owner).getListener();
                if (listener != null) {
                    listener.onPrimaryClick();
                }
                break;
            }
            case 1: {
                DrawerView.DrawerListener listener = ((DrawerView) this.owner).getListener();
                if (listener != null) {
                    listener.onClose();
                }
                break;
            }
            case 2: {
                DrawerView.DrawerListener listener = ((DrawerView) this.owner).getListener();
                if (listener != null) {
                    listener.onSecondaryClick();
                }
                break;
            }
            // The constructor never checks kind, so a value outside 0 to 2 only fails here, on
            // click, with a NullPointerException.
            default:
                throw null;
        }
    }

    public CallbackClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
