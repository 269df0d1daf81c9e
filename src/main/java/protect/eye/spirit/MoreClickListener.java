/*
 * The settings button opens, through showSettingsDialog, the dialog holding the auto, boot, share
 * and ad controls.
 */
package protect.eye.spirit;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final ConfigActivity activity;

	MoreClickListener(ConfigActivity configActivity) {
		activity = configActivity;
	}

	public void onClick(View v) {
		activity.showSettingsDialog();
	}
}
