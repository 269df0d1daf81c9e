/*
 * Delays the check by 500 ms on the activity's handler, so the service's ToggleReceiver, which
 * hears the same broadcast, flips the filter first. The tests idle 600 ms to get past this delay.
 */
package protect.eye.spirit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Once the service has handled the toggle, ServiceCheckTask closes the screen if protection is off.
 */
class ProtectReceiver extends BroadcastReceiver {
	final ConfigActivity activity;

	ProtectReceiver(ConfigActivity configActivity) {
		activity = configActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.handler.postDelayed(new ServiceCheckTask(this), 500);
	}
}
