/*
 * Settings dialog opened from ConfigActivity. onCreate inflates the layout, then initContent binds
 * two checkboxes to saved preferences, wires the share button and builds an ad button. It writes
 * into the activity's prefs field, so the dialog and the activity share one handle to the same
 * preference file.
 */
package protect.eye.spirit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import com.cloudyway.adwindow.AdButton;
import com.cloudyway.adwindow.ButtonShowMode;

class SettingsDialog extends Dialog {
	AdButton adBanner;
	final ConfigActivity activity;

	public SettingsDialog(ConfigActivity configActivity, Context context, int theme) {
		super(context, theme);
		activity = configActivity;
	}




	private void initContent() {
		activity.prefs = activity.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		CheckBox autoBox = findViewById(R.id.auto_box);
		// Auto mode shows as unchecked when the key is absent or false.
		if (activity.prefs.contains("isAuto")
				&& activity.prefs.getBoolean("isAuto", false)) {
			autoBox.setChecked(true);
		} else {
			autoBox.setChecked(false);
		}
		autoBox.setOnCheckedChangeListener(new AutoCheckListener(this));
		CheckBox bootBox = findViewById(R.id.auto_start);
		// Boot start shows as checked when no value has been saved.
		if (activity.prefs.getBoolean("bootAuto", true)) {
			bootBox.setChecked(true);
		} else {
			bootBox.setChecked(false);
		}
		bootBox.setOnCheckedChangeListener(new BootCheckListener(this));
		findViewById(R.id.buttonShare)
				.setOnClickListener(new ShareClickListener(this));
		adBanner = new AdButton(
				"ad_config", R.id.btnAdConfig, ButtonShowMode.DONT_SHOW_AFTER_COMPLETED,
				findViewById(R.id.rl_config), activity, R.drawable.ic_launcher);
	}

	@Override
	public void onAttachedToWindow() {

		super.onAttachedToWindow();
		// adBanner exists here because onCreate has already run initContent before the dialog is
		// attached, and refreshing at this point updates it each time the dialog is attached.
		adBanner.refresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.auto_setting);

		initContent();
	}
}
