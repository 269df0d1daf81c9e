/*
 * Main screen for the screen filter: a seek bar sets filter strength from 0 to 80 percent, and a
 * ray menu picks one of five filter colors. Both paths go through applyFilterLevel, which recolors
 * the shared FilterWindow view, updates the percent label and saves the level. onCreate registers
 * a receiver, starts the float window service and builds the views; onResume then turns the filter
 * on from an intent extra, from a running service or from a delayed task. A touch that no view
 * consumes closes the screen, sometimes through an exit ad. A popup ad may cover the settings
 * layout on the first focus after a resume.
 */
package protect.eye.spirit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.capricorn.RayMenu;
import com.cloudyway.adwindow.AdButton;
import com.cloudyway.adwindow.AdWindow;
import com.cloudyway.adwindow.ButtonShowMode;
import com.cloudyway.adwindow.WindowShowMode;

import java.util.Random;

import protect.eye.spirit.service.FilterWindow;
import protect.eye.spirit.service.FloatWindowService;
import protect.eye.spirit.service.ShareTexts;

public class ConfigActivity extends com.cloudyway.activity.ShareActivity {
	SeekBar sb;
	Button moreButton;
	SharedPreferences prefs;
	RayMenu rayMenu;
	Button closeButton;
	TextView indicator;
	/**
	 * Upper bound for both the seek bar and applyFilterLevel; levels above it are ignored.
	 */
	private final int maxProgress = 80;
	/**
	 * Level used when no filtercount has been saved yet.
	 */
	private final int defaultProgress = 45;
	SettingsDialog settingsDialog;
	Handler handler = new ConfigHandler(this);
	private AdButton mainAd;

	/**
	 * Ordered by color index: the ray menu item at position i sets FilterWindow.colorIndex to i,
	 * and the main icon is looked up here by that index, so the index must stay within 0 to 4.
	 */
	private static final int[] menuIcons = new int[] { R.drawable.nature,
			R.drawable.yellow, R.drawable.brown, R.drawable.pink,
			R.drawable.black, };
	private BroadcastReceiver receiver;
	boolean ready = false;

	private AdWindow exitAd;
	private AdWindow popupAd;
	boolean popupEnabled = true;
	/**
	 * Set while the popup ad is on screen, so a touch then finishes the screen directly instead of
	 * stacking the exit ad on top.
	 */
	boolean popupShowing = false;

	private Random random;


	/**
	 * Values outside 0 to 80 do nothing at all, not even a save. For 45, the filter view is
	 * recolored for the current color index and level, the label reads 45%, and 45 is stored as
	 * filtercount.
	 */
	void applyFilterLevel(final int level){
		if (level >= 0 && level <= maxProgress) {
			if (FilterWindow.filterView != null) {
				FilterWindow.filterView.setBackgroundColor(FilterWindow.getFilterColor(level, FilterWindow.colorIndex));
			}

			if (indicator != null) {
				indicator.setText(level + "%");
			}
			saveFilterCount(level);
		}
	}


	void updateProtectionState(final boolean open){
		// The same broadcast is sent to start and to stop, so the isShowing check is what keeps a
		// request from flipping the filter into the opposite state; stopping also closes this
		// screen.
		if (open && !FilterWindow.isShowing()) {
			// start eye protection
			sendBroadcast(new Intent("triggle.protect1"));
		} else if (!open && FilterWindow.isShowing()) {
			// stop eye protection
			sendBroadcast(new Intent("triggle.protect1"));
			finish();
		}
	}
	private void saveFilterCount(int count) {
		Log.d("ConfigActivity", "save " + count);
		prefs = this.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		// commit writes synchronously, so the level is stored before the method returns.
		prefs.edit().putInt("filtercount", count).commit();
	}

	@Override
	protected Intent getXiaoMiIntent() {
		return new Intent(this, XiaoMiActivity.class);
	}

	@Override
	protected int getIconResId() {
		return R.drawable.ic_launcher;
	}

	private void initShareMessages() {
		shareConfigured = true;
		ShareTexts.wandoujiaText = "【分享】手机蓝光有害眼睛，app帮你护眼  http://www.wandoujia.com/apps/protect.eye.spirit";
		ShareTexts.googlePlayText = "【分享】手機藍光有害眼睛，app幫你護眼  " + "https://play.google.com/store/apps/details?id=protect.eye.spirit";
	}


	@Override
	protected Intent getCustomIntent() {
		return null;
	}
	@Override
	protected int getAdContainerId() {
		return R.id.adContainer;
	}

	private int loadFilterCount() {
		int defaultValue = defaultProgress;
		SharedPreferences mySharedPreferences = this
				.getSharedPreferences("user_info", Activity.MODE_PRIVATE);
		if (mySharedPreferences.contains("filtercount")) {
			defaultValue = mySharedPreferences.getInt("filtercount",
					defaultProgress);
		}

		return defaultValue;
	}
	/**
	 * The window is built once and reused. When it cannot show, the activity finishes at once;
	 * otherwise ExitAdWindow finishes it when the ad is closed.
	 */
	final void showExitAd(){
		if(exitAd==null){
			exitAd = new ExitAdWindow(this, "ad_bye", WindowShowMode.SHOW_ONCE,
					findViewById(R.id.layoutConfig), this,
					R.drawable.ic_launcher, 4000);
		}
		if (!exitAd.canShow()) {
			finish();
		} else {
			exitAd.show();
		}
	}
	private void initViews() {
		sb = findViewById(R.id.seekBar1);
		sb.setMax(maxProgress);
		sb.setOnSeekBarChangeListener(new FilterSeekBarListener(this));

		int defaultValue = loadFilterCount();

		sb.setProgress(defaultValue);

		closeButton = findViewById(R.id.buttonCLose);
		closeButton.setOnClickListener(new CloseClickListener(this));

		indicator = findViewById(R.id.textViewIndicator);
		// The label starts hidden; applyFilterLevel below only sets its text.
		indicator.setVisibility(View.INVISIBLE);

		applyFilterLevel(defaultValue);

		rayMenu = findViewById(R.id.ray_menu);
		// The main icon mirrors the color currently held by FilterWindow.
		rayMenu.setMainIcon(menuIcons[FilterWindow.colorIndex]);

		for (int i = 0; i < menuIcons.length; i++) {
			ImageView item = new ImageView(this);
			item.setImageResource(menuIcons[i]);
			rayMenu.addItem(i, item, new IconClickListener(this, menuIcons[i], i));
		}

		rayMenu.setRayListener(new MenuToggleListener(this));

		findViewById(R.id.lightlayout).setOnTouchListener(new LightLayoutTouchListener(this));

		mainAd = new AdButton("ad_main", R.id.btnAdMain,
				ButtonShowMode.SHOW_ONCE, findViewById(R.id.lightlayout), this,
				R.drawable.ic_launcher);
		// the popup ad is offered on roughly half of the launches
		if(popupEnabled && randomChance()){
			popupAd = new PopupAdWindow(this, "ad_popup", WindowShowMode.SHOW_ONCE,
					findViewById(R.id.layoutConfig), this ,R.drawable.ic_launcher, 4000);
		}

		// The settings layout stays hidden while a popup may appear. PopupAdWindow shows it again
		// when the popup is closed, and onWindowFocusChanged decides whether the popup is shown at
		// all.
		if(popupAd != null && popupAd.canShow()){
			findViewById(R.id.layoutConfig).setVisibility(View.INVISIBLE);
		}else {
			findViewById(R.id.layoutConfig).setVisibility(View.VISIBLE);
		}

	}
	private void initMoreButton() {
		moreButton = findViewById(R.id.buttonMore);
		moreButton.setOnClickListener(new MoreClickListener(this));
	}
	final void showSettingsDialog(){
		if (settingsDialog == null) {
			settingsDialog = new SettingsDialog(this, this, R.style.setting_dialog);
		}
		settingsDialog.show();
	}


	/**
	 * Creates the generator on first use; each call is an even coin flip.
	 */
	final boolean randomChance(){
		if(random==null){
			random = new Random();
		}
		return random.nextBoolean();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		initShareMessages();
		getSharedPreferences("log", MODE_PRIVATE);

		// Must come before setContentView, because the platform rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Registered before onResume can send the toggle broadcast, and unregistered in onDestroy.
		receiver = new ProtectReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("triggle.protect1");
		registerReceiver(receiver, intentFilter);
		setContentView(R.layout.activity_config);
		FloatWindowService.startService(this);
		// Views are built only after setContentView, since initViews looks each of them up by id.
		initViews();
		prefs = getApplicationContext().getSharedPreferences("user_info",
				Context.MODE_PRIVATE);


		initMoreButton();
		popupEnabled = true;
		super.onCreate(savedInstanceState);
	}



	@Override
	protected void onDestroy() {
		if (receiver != null) {
			unregisterReceiver(receiver);

		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	boolean resumed = false;
	@Override
	protected void onResume() {
		Log.d("ConfigActivity", "onResume");
		popupShowing = false;
		resumed = true;
		mainAd.refresh();
		// An explicit open extra wins, and if the key exists but holds no boolean, getBooleanExtra
		// falls back to true. Without the extra, a filter that is off is turned on at once if the
		// service already runs, or after one second if the saved state flag is false or missing.
		if(this.getIntent().getExtras()!=null && this.getIntent().getExtras().containsKey("open")){
			Log.d("ConfigActivity", "intent.getExtras().containsKey(" + this.getIntent().getBooleanExtra("open", true));
			updateProtectionState(this.getIntent().getBooleanExtra("open", true));

		}  else if (!FilterWindow.isShowing()) {
			if (FloatWindowService.running) {
				updateProtectionState(true);
			} else {
				if(!this.getSharedPreferences("user_info", MODE_PRIVATE).getBoolean("state", false)){
					handler.postDelayed(new DelayedShowFloatTask(this), 1000);
				}
			}
		}


		super.onResume();
	}



	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only the first event of a touch closes the screen. About half of those go through the
		// exit ad, unless it is disabled or the popup is up.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			if(!exitAdDisabled&&!popupShowing&&randomChance()){
				showExitAd();
			}else{
				finish();
			}
		}


		return super.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The popup shows only on the first focus gain after onResume, because resumed is cleared
		// on every focus change.
		if(resumed && hasFocus && popupAd != null && popupAd.canShow()){
			popupShowing = true;
			popupAd.show();
		}
		resumed = false;
		popupEnabled = false;

	}
}
