package app.profile.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final OnItemClickHandler handler;
    /**
     * Fixed at construction. Every click reports this value, even if the clicked view later shows
     * another item.
     */
    public final int position;

    public PositionClickListener(OnItemClickHandler handler, int position) {
        // A null handler fails only on click.
        this.handler = handler;
        this.position = position;
    }

    /**
     * When a view is clicked, trigger click handler with relevant position.
     * @param v - clicked view.
     */
    @Override
    public void onClick(View v) {
        handler.onItemClick(position, v);
    }

    public interface OnItemClickHandler {

        /**
         * On item click to be implemented.
         */
        void onItemClick(int position, View view);
    }
}
