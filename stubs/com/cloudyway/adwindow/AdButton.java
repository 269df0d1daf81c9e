// Stand-in for the maker's ad service: a button with the icon that shows until its ad is done.
package com.cloudyway.adwindow;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

public class AdButton implements View.OnClickListener {
	private final String adId;
	private final int buttonId;
	private final ButtonShowMode mode;
	private final View parent;
	private final int iconResId;
	private final SharedPreferences prefs;

	public AdButton(String adId, int buttonId, ButtonShowMode mode, View parent, Context context, int iconResId) {
		this.adId = adId;
		this.buttonId = buttonId;
		this.mode = mode;
		this.parent = parent;
		this.iconResId = iconResId;
		prefs = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
	}

	public void refresh() {
		Button button = parent.findViewById(buttonId);
		if (prefs.getBoolean(adId, false)) {
			button.setVisibility(View.GONE);
			return;
		}
		button.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
		button.setOnClickListener(this);
		button.setVisibility(View.VISIBLE);
		if (mode == ButtonShowMode.SHOW_ONCE) {
			prefs.edit().putBoolean(adId, true).commit();
		}
	}

	@Override
	public void onClick(View v) {
		prefs.edit().putBoolean(adId, true).commit();
		v.setVisibility(View.GONE);
	}
}
