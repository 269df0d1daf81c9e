/*
 * Keeps one overlay in static state read by the service, its ToggleReceiver and the tests. show
 * adds a tinted view, and hide removes it and clears filterView.
 */
package protect.eye.spirit.service;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

/**
 * The see-through overlay that tints the whole screen while protection is on.
 */
public class FilterWindow {
	// the overlay while protection is on, else null
	public static View filterView;
	// index into COLORS, in the order of ConfigActivity.menuIcons
	public static int colorIndex = 0;
	private static final int[] COLORS = { 0x4CAF50, 0xFFD600, 0x795548, 0xFF80AB, 0x000000 };

	public static void setColorIndex(int index) {
		colorIndex = index;
	}

	/**
	 * Alpha is level*230/100 with integer truncation, so level 45 gives 103, 10 gives 23 and 70
	 * gives 161. Levels 0 to 100 span alpha 0 to 230. The COLORS entries carry no alpha byte, so
	 * OR-ing keeps both parts.
	 */
	public static int getFilterColor(int level, int colorIndex) {
		return (level * 230 / 100) << 24 | COLORS[colorIndex];
	}

	public static boolean isShowing() {
		return filterView != null;
	}

	static void show(Context context) {
		int level = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getInt("filtercount", 45);
		filterView = new View(context);
		filterView.setBackgroundColor(getFilterColor(level, colorIndex));
		// The window is neither touchable nor focusable, so taps and keys reach the apps beneath
		// it. TRANSLUCENT lets the alpha blend with the screen.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				LayoutParams.TYPE_APPLICATION_OVERLAY, LayoutParams.FLAG_NOT_FOCUSABLE
						| LayoutParams.FLAG_NOT_TOUCHABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(filterView, params);
	}

	static void hide(Context context) {
		if (filterView != null) {
			((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(filterView);
			// Nulling the field makes isShowing false, so the next toggle shows the filter again.
			filterView = null;
		}
	}
}
