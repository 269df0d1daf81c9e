/*
 * Popup ad window that ConfigActivity shows on its first focus after a resume; while it can show,
 * the config layout is hidden, and closing it makes that layout visible again.
 */
package protect.eye.spirit;

import android.content.Context;
import android.view.View;

import com.cloudyway.adwindow.AdWindow;
import com.cloudyway.adwindow.WindowShowMode;

class PopupAdWindow extends AdWindow {
	final ConfigActivity activity;

	PopupAdWindow(ConfigActivity configActivity, String myAdId, WindowShowMode showMode, View positionReference, Context context, int adIconResId, int adWaitingTime) {
		super(myAdId,showMode, positionReference, context, adIconResId, adWaitingTime);
		activity = configActivity;
	}



	@Override
	protected void onClosed() {
		activity.findViewById(R.id.layoutConfig).setVisibility(View.VISIBLE);
		super.onClosed();
	}
}
