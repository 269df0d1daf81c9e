/*
 * Bridges the seek bar to the activity. Every progress change reapplies the filter level,
 * including programmatic ones, because fromUser is ignored. The percent indicator is visible only
 * while a drag is in progress.
 */
package protect.eye.spirit;

import android.view.View;
import android.widget.SeekBar;

class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final ConfigActivity activity;

	FilterSeekBarListener(ConfigActivity configActivity) {
		activity = configActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.applyFilterLevel(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		activity.indicator.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		activity.indicator.setVisibility(View.INVISIBLE);
	}
}
