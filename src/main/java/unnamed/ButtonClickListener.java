/*
 * Forwards a click to the listener of the SubTypeDrawerPresenter held as owner, picking the
 * callback from kind. Kinds 0 and 2 both call onFirstOption, and kinds 1 and 3 both call
 * onSecondOption, so two kind values lead to each callback. The listener is read from the owner at
 * click time, not at construction, and a null listener makes the click a no-op.
 */
package unnamed;

import android.view.View;

import app.calendar.drawer.SubTypeDrawerPresenter;

public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0: {
                SubTypeDrawerPresenter.SubTypeOptionListener listener = ((SubTypeDrawerPresenter) this.owner).getListener();
                if (listener != null) {
                    listener.onFirstOption();
                }
                break;
            }
            case 1: {
                SubTypeDrawerPresenter.SubTypeOptionListener listener = ((SubTypeDrawerPresenter) this.owner).getListener();
                if (listener != null) {
                    listener.onSecondOption();
                }
                break;
            }
            case 2: {
                SubTypeDrawerPresenter.SubTypeOptionListener listener = ((SubTypeDrawerPresenter) this.owner).getListener();
                if (listener != null) {
                    listener.onFirstOption();
                }
                break;
            }
            case 3: {
                SubTypeDrawerPresenter.SubTypeOptionListener listener = ((SubTypeDrawerPresenter) this.owner).getListener();
                if (listener != null) {
                    listener.onSecondOption();
                }
                break;
            }
            // Any kind outside 0 to 3 reaches throw null, which raises a NullPointerException when
            // clicked rather than at construction.
            default:
                throw null;
        }
    }

    public ButtonClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
