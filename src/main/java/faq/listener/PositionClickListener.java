/*
 * Adapts View.OnClickListener to a callback that also receives a fixed integer given at
 * construction, so one callback can tell several listeners apart.
 */
package faq.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final ClickCallback callback;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onClick2(position, view);
    }

    public interface ClickCallback {
        void onClick2(int position, View view);
    }
}
