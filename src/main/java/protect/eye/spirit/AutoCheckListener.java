/*
 * Writes the auto box's state to "isAuto" with a synchronous commit, so
 * FloatWindowService.onCreate sees the new value on its next start.
 */
package protect.eye.spirit;

import android.widget.CompoundButton;

class AutoCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SettingsDialog dialog;

	AutoCheckListener(SettingsDialog settingsDialog) {
		dialog = settingsDialog;
	}

	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		dialog.activity.prefs.edit().putBoolean("isAuto", isChecked).commit();
	}
}
