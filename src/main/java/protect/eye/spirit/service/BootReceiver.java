/*
 * Reads "bootAuto" with a default of true, so a fresh install starts at boot. The service started
 * then shows the filter only if "isAuto" is set.
 */
package protect.eye.spirit.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the service at boot unless the settings dialog's start-at-boot box was unticked.
 */
public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getBoolean("bootAuto", true)) {
			FloatWindowService.startService(context);
		}
	}
}
