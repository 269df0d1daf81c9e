/*
 * Handler bound to the main looper, so anything posted to it runs on the UI thread, whichever
 * thread builds it.
 */
package protect.eye.spirit;

import android.os.Handler;
import android.os.Looper;

class ConfigHandler extends Handler {
	final ConfigActivity activity;

	ConfigHandler(ConfigActivity configActivity) {
		super(Looper.getMainLooper());
		activity = configActivity;
	}
}
