/*
 * Stand-in for the maker's base activity: the hint on a Xiaomi phone's first launch, a plain ad,
 * sharing and analytics.
 */
package com.cloudyway.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import protect.eye.spirit.service.ShareTexts;

public abstract class ShareActivity extends Activity {
	protected boolean shareConfigured;
	protected boolean exitAdDisabled;

	protected abstract Intent getXiaoMiIntent();

	protected abstract int getIconResId();

	protected abstract Intent getCustomIntent();

	protected abstract int getAdContainerId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = getSharedPreferences("share", MODE_PRIVATE);
		if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && !prefs.getBoolean("xiaomiShown", false)) {
			prefs.edit().putBoolean("xiaomiShown", true).commit();
			startActivity(getXiaoMiIntent());
		}
		ImageView ad = new ImageView(this);
		ad.setImageResource(getIconResId());
		((ViewGroup) findViewById(getAdContainerId())).addView(ad);
	}

	public void share() {
		if (!shareConfigured) {
			return;
		}
		Intent intent = getCustomIntent();
		if (intent == null) {
			String text = "CN".equals(Locale.getDefault().getCountry()) ? ShareTexts.wandoujiaText : ShareTexts.googlePlayText;
			intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		}
		startActivity(Intent.createChooser(intent, null));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
