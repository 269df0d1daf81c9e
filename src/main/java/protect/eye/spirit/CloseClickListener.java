/*
 * Turning protection off here removes the filter and, as the tests show, also finishes the screen.
 */
package protect.eye.spirit;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ConfigActivity activity;

	CloseClickListener(ConfigActivity configActivity) {
		activity = configActivity;
	}

	public void onClick(View v) {
		activity.updateProtectionState(false);
	}
}
