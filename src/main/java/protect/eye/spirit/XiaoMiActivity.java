/*
 * Activity returned by ConfigActivity.getXiaoMiIntent. It shows a screen whose OK button gets an
 * OkClickListener, and it reports pause and resume to the analytics agent around the platform
 * lifecycle calls.
 */
package protect.eye.spirit;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class XiaoMiActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiaomi);

		findViewById(R.id.buttonOk).setOnClickListener(new OkClickListener(this));
	}


	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();

	}

	@Override
	protected void onResume() {
		Log.d("XiaoMiActivity", "onResume");
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
