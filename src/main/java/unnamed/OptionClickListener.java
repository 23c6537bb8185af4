/*
 * Sends a click to the PeriodDrawerPresenter's listener, choosing the callback by kind. The order
 * differs from the method names: kind 0 calls onFirstOption, kind 1 calls onThirdOption and kind 2
 * calls onSecondOption, so the kind given at construction must follow this mapping.
 */
package unnamed;

import android.view.View;

import app.calendar.drawer.PeriodDrawerPresenter;

public final class OptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0: {
                PeriodDrawerPresenter.PeriodOptionListener listener = ((PeriodDrawerPresenter) this.owner).getListener();
                if (listener != null) {
                    listener.onFirstOption();
                }
                break;
            }
            case 1: {
                PeriodDrawerPresenter.PeriodOptionListener listener = ((PeriodDrawerPresenter) this.owner).getListener();
                if (listener != null) {
                    listener.onThirdOption();
                }
                break;
            }
            case 2: {
                PeriodDrawerPresenter.PeriodOptionListener listener = ((PeriodDrawerPresenter) this.owner).getListener();
                if (listener != null) {
                    listener.onSecondOption();
                }
                break;
            }
            // Kinds other than 0 to 2 throw a NullPointerException when clicked, while a missing
            // listener only makes the click do nothing.
            default:
                throw null;
        }
    }

    public OptionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
