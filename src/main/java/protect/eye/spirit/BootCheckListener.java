/*
 * Writes the start-at-boot box to "bootAuto" with a synchronous commit. BootReceiver reads it with
 * a default of true, so only unticking the box stops boot starts.
 */
package protect.eye.spirit;

import android.widget.CompoundButton;

class BootCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SettingsDialog dialog;

	BootCheckListener(SettingsDialog settingsDialog) {
		dialog = settingsDialog;
	}

	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		dialog.activity.prefs.edit().putBoolean("bootAuto", isChecked).commit();
	}
}
