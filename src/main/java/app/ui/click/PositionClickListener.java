/*
 * Click listener that remembers a list position given at construction and forwards it, with the
 * clicked view, to a callback, so one callback can serve many rows.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final PositionClickCallback callback;
    public final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        callback.onPositionClick(position, v);
    }


    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }
}
