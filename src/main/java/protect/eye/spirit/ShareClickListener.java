/*
 * Delegates to the activity's share(); the test expects this to open a chooser around a text send.
 */
package protect.eye.spirit;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final SettingsDialog dialog;

	ShareClickListener(SettingsDialog settingsDialog) {
		dialog = settingsDialog;
	}

	public void onClick(View v) {
		dialog.activity.share();
	}
}
