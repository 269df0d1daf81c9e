// Stand-in for Umeng analytics: logs a screen's session start and end, and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void onResume(Context context) {
		Log.d("MobclickAgent", "session start: " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("MobclickAgent", "session end: " + context.getClass().getSimpleName());
	}
}
