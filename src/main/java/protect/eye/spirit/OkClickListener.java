/*
 * Finishes the hint screen when its OK button is tapped; nothing is saved or sent.
 */
package protect.eye.spirit;

import android.view.View;

class OkClickListener implements View.OnClickListener {
	final XiaoMiActivity activity;

	OkClickListener(XiaoMiActivity xiaoMiActivity) {
		activity = xiaoMiActivity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
