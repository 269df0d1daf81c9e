/*
 * Drives the app through Robolectric. launch builds the config screen, sets its random source and
 * runs it to focus. It then creates the service the screen asked for, since Robolectric records
 * started services but never creates them. Time moves only through idle, which advances the main
 * looper so delayed posts run, such as the one-second filter start and the 500 ms close check.
 * Preferences saved by one launch are seen by later launches in the same test.
 */
package protect.eye.spirit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Random;

import protect.eye.spirit.service.FilterWindow;
import protect.eye.spirit.service.FloatWindowService;
import protect.eye.spirit.service.ShareTexts;

/**
 * Runs the app's jobs from its start, with its screens and service started as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Static fields outlive a test inside Robolectric's class loader, so a filter, colour or
	 * running flag left by one test would change the next.
	 */
	@Before
	public void clearFilter() {
		FilterWindow.filterView = null;
		FilterWindow.colorIndex = 0;
		FloatWindowService.running = false;
	}

	// makes the activity's randomChance() always give chance
	static void setChance(ConfigActivity activity, final boolean chance) {
		// Only nextBoolean is overridden, so any other draw from this object behaves as an
		// ordinary Random.
		ReflectionHelpers.setField(activity, "random", new Random() {
			@Override
			public boolean nextBoolean() {
				return chance;
			}
		});
	}

	// launches the config screen, then creates the service it asked for unless it runs already
	ConfigActivity launch(boolean chance, Intent intent) {
		ActivityController<ConfigActivity> controller = Robolectric.buildActivity(ConfigActivity.class, intent);
		setChance(controller.get(), chance);
		controller.setup().windowFocusChanged(true);
		Intent started = shadowOf(app).getNextStartedService();
		// Every launch must request the service; getNextStartedService also removes that request
		// from the queue.
		assertNotNull(started);
		// A second instance would register a second ToggleReceiver. Both would flip the same
		// static filterView, so each broadcast would turn the filter on and straight back off.
		if (!FloatWindowService.running) {
			Robolectric.buildService(FloatWindowService.class, started).create();
		}
		return controller.get();
	}

	ConfigActivity launch() {
		return launch(false, null);
	}

	/**
	 * The filter appears one second after opening, so 1600 ms leaves a margin past that post.
	 */
	ConfigActivity openWithFilter() {
		ConfigActivity activity = launch();
		idle(1600);
		return activity;
	}

	/**
	 * Runs every post that falls due within the span. idle(0) runs only posts already due, such as
	 * queued broadcasts.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static int filterColor() {
		return ((ColorDrawable) FilterWindow.filterView.getBackground()).getColor();
	}

	// The config screen

	@Test
	public void launchShowsPanelAtDefaultLevel() {
		ConfigActivity activity = launch();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutConfig).getVisibility());
		assertEquals("45%", activity.indicator.getText().toString());
	}

	@Test
	public void filterShowsOneSecondAfterOpening() {
		ConfigActivity activity = launch();
		// At 900 ms the one-second post has not run; by 1900 ms it has, giving alpha 45*230/100 =
		// 103.
		idle(900);
		assertFalse(FilterWindow.isShowing());
		idle(1000);
		assertEquals(103, Color.alpha(filterColor()));
		assertFalse(activity.isFinishing());
		// The service hides the filter, then ProtectReceiver's 500 ms check finishes the screen;
		// the 600 ms idle covers both.
		app.sendBroadcast(new Intent("triggle.protect1"));
		idle(600);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void closeButtonRemovesFilterAndCloses() {
		ConfigActivity activity = openWithFilter();
		activity.closeButton.performClick();
		idle(600);
		assertFalse(FilterWindow.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void openExtraFalseTurnsFilterOff() {
		openWithFilter();
		// The service is already running from the first launch, so launch skips creating it. The
		// "open" extra set to false turns protection off.
		ConfigActivity activity = launch(false, new Intent(app, ConfigActivity.class).putExtra("open", false));
		idle(600);
		assertFalse(FilterWindow.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void seekBarSetsAndSavesLevel() {
		ConfigActivity activity = openWithFilter();
		SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.sb).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(activity.sb);
		assertEquals(View.VISIBLE, activity.indicator.getVisibility());
		// setProgress fires onProgressChanged without a user, so 10 gives 10*230/100 = 23 and 70
		// gives 161.
		activity.sb.setProgress(10);
		assertEquals(23, Color.alpha(filterColor()));
		activity.sb.setProgress(70);
		assertEquals(161, Color.alpha(filterColor()));
		assertEquals("70%", activity.indicator.getText().toString());
		listener.onStopTrackingTouch(activity.sb);
		assertEquals(View.INVISIBLE, activity.indicator.getVisibility());
		assertEquals(70, launch().sb.getProgress());
	}

	private static MotionEvent down(float x, float y) {
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
	}

	@Test
	public void pressOnPanelStaysAndPressOutsideCloses() {
		ConfigActivity activity = launch();
		int[] panel = new int[2];
		activity.findViewById(R.id.lightlayout).getLocationInWindow(panel);
		activity.dispatchTouchEvent(down(panel[0] + 1, panel[1] + 1));
		assertFalse(activity.isFinishing());
		// The window corner lies outside the panel, so this press reaches the activity's
		// onTouchEvent.
		activity.dispatchTouchEvent(down(1, 1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitAdShowsOnceAndClosesScreenWhenItCloses() {
		ConfigActivity activity = launch();
		// Chance is set only after launch, so no start-up popup appears, but the outside press
		// chooses the exit ad.
		setChance(activity, true);
		activity.dispatchTouchEvent(down(1, 1));
		assertFalse(activity.isFinishing());
		// The ad closes itself within 4000 ms, and that close finishes the screen.
		idle(4000);
		assertTrue(activity.isFinishing());
		activity = launch();
		setChance(activity, true);
		activity.dispatchTouchEvent(down(1, 1));
		// The exit ad shows only once per ad id, so the second outside press closes the screen at
		// once.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void popupAdHidesLayoutUntilItCloses() {
		View layout = launch(true, null).findViewById(R.id.layoutConfig);
		// With chance true at start-up, a popup ad covers the screen and the panel stays hidden
		// until it closes.
		assertEquals(View.INVISIBLE, layout.getVisibility());
		idle(4000);
		assertEquals(View.VISIBLE, layout.getVisibility());
	}

	@Test
	public void rayMenuPicksPinkFilter() {
		ConfigActivity activity = openWithFilter();
		// Child 0 is the main icon and child 1 the row of items; item 3 is the pink filter.
		ImageView mainIcon = (ImageView) activity.rayMenu.getChildAt(0);
		mainIcon.performClick();
		assertEquals(View.INVISIBLE, activity.sb.getVisibility());
		((ViewGroup) activity.rayMenu.getChildAt(1)).getChildAt(3).performClick();
		assertFalse(activity.rayMenu.isExpanded());
		assertEquals(View.VISIBLE, activity.sb.getVisibility());
		assertEquals(R.drawable.pink, shadowOf(mainIcon.getDrawable()).getCreatedFromResId());
		// colorIndex 3 at the default level gives alpha 103 over 0xFF80AB.
		assertEquals(Color.argb(103, 0xFF, 0x80, 0xAB), filterColor());
	}

	@Test
	public void mainAdButtonShowsOnFirstLaunchOnly() {
		// The main ad button counts as done once shown, so the second launch hides it.
		assertEquals(View.VISIBLE, launch().findViewById(R.id.btnAdMain).getVisibility());
		assertEquals(View.GONE, launch().findViewById(R.id.btnAdMain).getVisibility());
	}

	@Test
	public void firstLaunchOnXiaomiOpensHintOnly() {
		// With this manufacturer, the first launch opens the hint screen, and a flag saved then
		// stops the second launch from opening it.
		ShadowBuild.setManufacturer("Xiaomi");
		Intent hint = shadowOf(launch()).getNextStartedActivity();
		assertEquals(XiaoMiActivity.class.getName(), hint.getComponent().getClassName());
		assertNull(shadowOf(launch()).getNextStartedActivity());
	}

	@Test
	public void hintOkCloses() {
		XiaoMiActivity hint = Robolectric.buildActivity(XiaoMiActivity.class).setup().get();
		hint.findViewById(R.id.buttonOk).performClick();
		assertTrue(hint.isFinishing());
	}

	// The filter service

	@Test
	public void broadcastTogglesFilterWithNoScreen() {
		// Built with no screen, so only the service's receiver reacts; idle(0) delivers each
		// queued broadcast.
		ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class).create();
		app.sendBroadcast(new Intent("triggle.protect1"));
		idle(0);
		assertTrue(FilterWindow.isShowing());
		app.sendBroadcast(new Intent("triggle.protect1"));
		idle(0);
		assertFalse(FilterWindow.isShowing());
		app.sendBroadcast(new Intent("triggle.protect1"));
		idle(0);
		service.destroy();
		assertFalse(FilterWindow.isShowing());
	}

	@Test
	public void bootStartsServiceUnlessBootAutoIsOff() {
		app.getSharedPreferences("user_info", 0).edit().putBoolean("isAuto", true).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle(0);
		Robolectric.buildService(FloatWindowService.class, shadowOf(app).getNextStartedService()).create();
		assertTrue(FilterWindow.isShowing());
		app.getSharedPreferences("user_info", 0).edit().putBoolean("bootAuto", false).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle(0);
		// The first request was already taken from the queue, so null means the second boot
		// started nothing.
		assertNull(shadowOf(app).getNextStartedService());
	}

	// The settings dialog

	static Dialog openSettings(ConfigActivity activity) {
		activity.moreButton.performClick();
		idle(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void boxesSaveAndReopenAsSaved() {
		SharedPreferences prefs = app.getSharedPreferences("user_info", 0);
		Dialog dialog = openSettings(launch());
		((CheckBox) dialog.findViewById(R.id.auto_box)).setChecked(true);
		((CheckBox) dialog.findViewById(R.id.auto_start)).setChecked(false);
		// setChecked fires the listeners, which commit to "user_info" at once, so the values are
		// already saved here.
		assertTrue(prefs.getBoolean("isAuto", false));
		assertFalse(prefs.getBoolean("bootAuto", true));
		dialog = openSettings(launch());
		assertTrue(((CheckBox) dialog.findViewById(R.id.auto_box)).isChecked());
		assertFalse(((CheckBox) dialog.findViewById(R.id.auto_start)).isChecked());
	}

	@Test
	public void shareOpensChooserWithShareText() {
		ConfigActivity activity = launch();
		openSettings(activity).findViewById(R.id.buttonShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(ShareTexts.googlePlayText, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void adButtonShowsUntilTapped() {
		View ad = openSettings(launch()).findViewById(R.id.btnAdConfig);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// A tap marks the ad done, so the next launch's dialog hides the button.
		ad.performClick();
		assertEquals(View.GONE, openSettings(launch()).findViewById(R.id.btnAdConfig).getVisibility());
	}
}
