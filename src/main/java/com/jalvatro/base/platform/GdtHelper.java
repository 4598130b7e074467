/*
 * Connects the com.qq.e ads library. The constructor creates a 320 by 50 banner, starts fetching
 * it, and builds the interstitial. The app and position ids for both are read from the host app's
 * manifest meta-data under the keys held in the three fields. The interstitial is loaded through
 * loadTable, and every showTable starts the next load, so each show after the first uses the ad
 * the previous show began loading.
 */
package com.jalvatro.base.platform;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;
import com.qq.e.ads.InterstitialAd;

/**
 * 广点通
 */
public class GdtHelper extends BaseAdHelper {
	private String GDT_APP_ID = "GDT_APP_ID";
	private String GDT_BANNER_POS_ID = "GDT_BANNER_POS_ID";
	private String GDT_INTERSTITIAL_POS_ID = "GDT_INTERSTITIAL_POS_ID";
	private AdView adView;
	private InterstitialAd interstitialAd;

	/**
	 * Runs initAd, initBanner and initTable in that order. The context must be an Activity.
	 */
	public GdtHelper(Context context) {
		super(context);
		initAd();
		initBanner();
		initTable();
	}

	@Override
	public void initAd() {

	}

	@Override
	public void initBanner() {
		// The cast throws unless the context is an Activity; JalvatroBaseManager always passes its
		// Activity.
		adView = new AdView((Activity) getContext(), new AdSize(320, 50, "banner"),
				AppTools.getMetaDataValue(getContext(), GDT_APP_ID),
				AppTools.getMetaDataValue(getContext(), GDT_BANNER_POS_ID));
		adView.fetchAd(new AdRequest());
	}

	@Override
	public void initTable() {
		interstitialAd = new InterstitialAd(getContext(),
				AppTools.getMetaDataValue(getContext(), GDT_APP_ID),
				AppTools.getMetaDataValue(getContext(), GDT_INTERSTITIAL_POS_ID));
	}

	@Override
	public void loadTable() {
		LogTools.e(this, "loadTable");
		interstitialAd.loadAd();
	}

	/**
	 * Shows the loaded interstitial, then loads the next one.
	 */
	@Override
	public void showTable() {
		LogTools.e(this, "showTable");
		interstitialAd.show();
		loadTable();
	}

	@Override
	public View getAdView() {
		return adView;
	}
}
