/*
 * Exit ad window tied to ConfigActivity: showExitAd creates and shows it, and closing it finishes
 * the activity before the base class close handling runs.
 */
package protect.eye.spirit;

import android.content.Context;
import android.view.View;

import com.cloudyway.adwindow.AdWindow;
import com.cloudyway.adwindow.WindowShowMode;

class ExitAdWindow extends AdWindow {
	final ConfigActivity activity;
	ExitAdWindow(ConfigActivity configActivity, String myAdId, WindowShowMode showMode, View positionReference, Context context, int adIconResId, int adWaitingTime) {
		super(myAdId, showMode, positionReference, context, adIconResId, adWaitingTime);
		activity = configActivity;
	}

	@Override
	protected void onClosed() {
		activity.finish();
		super.onClosed();
	}
}
