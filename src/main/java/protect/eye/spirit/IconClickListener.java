/*
 * Click handler for one ray menu color: it sets that icon as the main icon, stores its position as
 * the color index, and recolors the filter at the current seek bar level.
 */
package protect.eye.spirit;

import android.view.View;

import protect.eye.spirit.service.FilterWindow;

class IconClickListener implements View.OnClickListener {
	private final int iconResId;
	private final int position;
	final ConfigActivity activity;

	IconClickListener(ConfigActivity configActivity, int iconResId, int position) {
		activity = configActivity;

		this.iconResId = iconResId;
		this.position = position;
	}
	public void onClick(View v) {

		activity.rayMenu.setMainIcon(iconResId);

		FilterWindow.setColorIndex(position);
		activity.applyFilterLevel(activity.sb.getProgress());
	}

}
