/*
 * Every event returns true, so a press just inside the panel leaves the screen open, while a press
 * at the window corner finishes it.
 */
package protect.eye.spirit;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes touches on the panel, so that only presses outside it reach onTouchEvent.
 */
class LightLayoutTouchListener implements View.OnTouchListener {
	final ConfigActivity activity;

	LightLayoutTouchListener(ConfigActivity configActivity) {
		activity = configActivity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
