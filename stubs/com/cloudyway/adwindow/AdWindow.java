/*
 * Stand-in for the maker's ad service: shows the icon once per ad id in a popup, closed by a tap
 * or after adWaitingTime ms.
 */
package com.cloudyway.adwindow;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class AdWindow implements View.OnClickListener, Runnable {
	private final String adId;
	private final View positionReference;
	private final Context context;
	private final int adIconResId;
	private final int adWaitingTime;
	private PopupWindow popup;

	public AdWindow(String adId, WindowShowMode showMode, View positionReference, Context context,
			int adIconResId, int adWaitingTime) {
		this.adId = adId;
		this.positionReference = positionReference;
		this.context = context;
		this.adIconResId = adIconResId;
		this.adWaitingTime = adWaitingTime;
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences("ads", Context.MODE_PRIVATE);
	}

	public boolean canShow() {
		return !prefs().getBoolean(adId, false);
	}

	public void show() {
		prefs().edit().putBoolean(adId, true).commit();
		ImageView icon = new ImageView(context);
		icon.setImageResource(adIconResId);
		icon.setOnClickListener(this);
		popup = new PopupWindow(icon, 240, 240);
		popup.showAtLocation(positionReference, Gravity.CENTER, 0, 0);
		positionReference.postDelayed(this, adWaitingTime);
	}

	@Override
	public void onClick(View v) {
		run();
	}

	@Override
	public void run() {
		if (popup != null) {
			popup.dismiss();
			popup = null;
			onClosed();
		}
	}

	protected void onClosed() {
	}
}
