/*
 * Each broadcast flips the overlay by checking filterView, so successive broadcasts give on, off,
 * on. The service serves as the Context for prefs and the window manager.
 */
package protect.eye.spirit.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ToggleReceiver extends BroadcastReceiver {
	final FloatWindowService service;

	ToggleReceiver(FloatWindowService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (FilterWindow.isShowing()) {
			FilterWindow.hide(service);
		} else {
			FilterWindow.show(service);
		}
	}
}
