/*
 * Maps a click to one SupportOption and passes it to the ButtonListView's listener through its
 * single onButtonClick callback: kind 0 sends CALL, 1 sends EMAIL, 2 sends FAQ and 3 sends
 * TUTORIAL. The owner must be a ButtonListView, since it is cast on every click. A null listener
 * drops the click, and an unknown kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.calendar.drawer.ButtonListView;
import app.options.SupportOption;

public final class ContactOptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0: {
                ButtonListView.ButtonListListener listener = ((ButtonListView) this.owner).getListener();
                if (listener != null) {
                    listener.onButtonClick(SupportOption.CALL);
                }
                break;
            }
            case 1: {
                ButtonListView.ButtonListListener listener = ((ButtonListView) this.owner).getListener();
                if (listener != null) {
                    listener.onButtonClick(SupportOption.EMAIL);
                }
                break;
            }
            case 2: {
                ButtonListView.ButtonListListener listener = ((ButtonListView) this.owner).getListener();
                if (listener != null) {
                    listener.onButtonClick(SupportOption.FAQ);
                }
                break;
            }
            case 3: {
                ButtonListView.ButtonListListener listener = ((ButtonListView) this.owner).getListener();
                if (listener != null) {
                    listener.onButtonClick(SupportOption.TUTORIAL);
                }
                break;
            }
            default:
                throw null;
        }
    }

    /**
     * Kind is stored unchecked; it only selects the SupportOption once onClick runs.
     */
    public ContactOptionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
