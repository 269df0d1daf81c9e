/*
 * A started, not bound, service that keeps the toggle receiver registered while it is alive. The
 * static running flag lets the tests avoid creating a second instance.
 */
package protect.eye.spirit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Holds the filter: the "triggle.protect1" broadcast turns it on when off and off when on.
 */
public class FloatWindowService extends Service {
	public static boolean running = false;
	private ToggleReceiver receiver;

	public static void startService(Context context) {
		context.startService(new Intent(context, FloatWindowService.class));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		receiver = new ToggleReceiver(this);
		registerReceiver(receiver, new IntentFilter("triggle.protect1"));
		// With "isAuto" set, the filter appears as soon as the service starts, as it does after
		// boot; otherwise it waits for the first toggle.
		if (getSharedPreferences("user_info", MODE_PRIVATE).getBoolean("isAuto", false)) {
			FilterWindow.show(this);
		}
	}

	@Override
	public void onDestroy() {
		// Unregistering and hiding here leave no receiver or overlay behind once the service is
		// gone.
		unregisterReceiver(receiver);
		FilterWindow.hide(this);
		running = false;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
