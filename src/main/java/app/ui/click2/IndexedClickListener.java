/*
 * Adapts a per-item callback to View.OnClickListener: each instance stores a fixed position and
 * reports it, with the clicked view, on every click.
 */
package app.ui.click2;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }

    public final int position;
    public final ItemClickCallback listener;

    public IndexedClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.listener.onItemClick(this.position, v);
    }
}
