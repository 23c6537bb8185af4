/*
 * Click listener that sends each click to a Callback, along with the fixed position it was built
 * with.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

	public final Callback listener;
	public final int position;

	public PositionClickListener(Callback listener, int position) {
		this.listener = listener;
		this.position = position;
	}


	@Override
	public void onClick(View view) {
		// The clicked view is passed through unchanged, alongside the stored position.
		listener.onItemClick(position, view);
	}

	public interface Callback {
		void onItemClick(int position, View view);
	}
}
