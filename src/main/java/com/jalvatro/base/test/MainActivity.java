/*
 * Test screen for the ad manager. onCreate creates a JalvatroBaseManager, starts loading an
 * interstitial, sets the user rate to 1, wires the buttons, and then appends the manager's banner
 * view at 320 by 50 dp. Each button calls one manager method: showBaseAd with 1, 3, 4 or 2, the
 * interstitial, or one of the two wall lists. The test method builds an ImageLoader into a named
 * layout, and onCreate does not call it.
 */
package com.jalvatro.base.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalvatro.base.model.JalvatroBaseManager;
import com.jalvatro.base.service.ImageLoader;
import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;
import com.jalvatro.popstar.R;

/**
 * Screen that wires one button to each JalvatroBaseManager ad call.
 */
public class MainActivity extends Activity {
	private JalvatroBaseManager manager;
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity, which
	 * is the main thread. The test method hands it to ImageLoader.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actionbar);

		manager = new JalvatroBaseManager(MainActivity.this);
		// Interstitial loading starts before the buttons are wired, so it is already under way by
		// the time the interstitial button can be pressed.
		manager.loadInterstitialAd();
		manager.setUserRate(1f);

		init();

		// 将密度无关像素转换成像素
		float scale = getResources().getDisplayMetrics().density;
		// 计算横幅广告的尺寸
		int bannerWidth = (int) (320 * scale + 0.5f);
		// Adding 0.5 before the int cast rounds to the nearest pixel. At density 1.5, 320 dp
		// becomes 480.5 and then 480, and 50 dp becomes 75.5 and then 75.
		int bannerHeight = (int) (50 * scale + 0.5f);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(bannerWidth, bannerHeight);
		// addContentView places the banner on top of the existing layout instead of replacing it,
		// at the fixed pixel size computed above.
		addContentView(manager.getBannerView(), lp);
	}

	public void init() {
		Button qqButton = (Button) findViewById(R.string.official_qq);
		qqButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The value that showBaseAd returns is only logged, never acted on.
				LogTools.v(this, "1:"+manager.showBaseAd(1));
			}
		});

		Button updateButton = (Button) findViewById(R.string.actionbar_activity_not_found);
		updateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogTools.v(this, "2:"+manager.showBaseAd(3));
			}
		});

		Button aboutButton = (Button) findViewById(R.string.intro);
		aboutButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogTools.v(this, "3:"+manager.showBaseAd(4));
			}
		});
		Button adssetButton = (Button) findViewById(R.string.action_settings);
		adssetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogTools.v(this, "3:"+ manager.showBaseAd(2));
			}
		});
		Button interstitial = (Button) findViewById(R.string.ad_list_title);
		interstitial.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manager.showInterstitialAd();
			}
		});
		
		Button adWallBt = (Button) findViewById(R.string.ad_list_download);
		adWallBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogTools.e(this, "Wall0");
				manager.showWallList();
			}
		});
		
		Button adWallPB = (Button) findViewById(R.string.install_apk_error);
		adWallPB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogTools.e(this, "Point0");
				manager.showWallPointsList();
			}
		});
	}

	public void test() {
		ImageLoader il = new ImageLoader(handler, this);
		il.setSampleSize(1);
		il.setImgViewID("test_image_load");

		// The container is looked up by its name through AppTools at runtime, not through a
		// generated R field.
		ViewGroup vg = (ViewGroup) findViewById(AppTools.getWidgetIdByName(MainActivity.this, "image_layout"));
		il.loadBitmap(vg);
	}

}
