/*
 * Wraps the Adsmogo SDK behind BaseAdHelper. The constructor builds both the banner layout and the
 * interstitial, each using the ID found under the MOGO_ID metadata key. getAdView hands out the
 * banner, loadTable starts an interstitial request, and showTable displays the current
 * interstitial and then requests the next one. Both SDK listeners are empty stubs, so no SDK
 * callback changes this helper's state.
 */
package com.jalvatro.base.platform;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.adp.AdsmogoCustomEventPlatformEnum;
import com.adsmogo.av.AdsmogoLayout;
import com.adsmogo.controller.listener.AdsmogoListener;
import com.adsmogo.itl.AdsmogoInterstitial;
import com.adsmogo.itl.AdsmogoInterstitialListener;
import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;

/**
 * 芒果
 */
public class MogoHelper extends BaseAdHelper {
	/**
	 * This is the metadata key, not the ID itself; each init method passes it to
	 * AppTools.getMetaDataValue to obtain the ID.
	 */
	private String MOGO_ID = "MOGO_ID";
	private AdsmogoInterstitial adsmogoFull;
	private AdsmogoInterstitialListener adsmogoFullListener;
	private AdsmogoLayout adsmogoLayout; // ad layout

	/**
	 * The constructor runs all three init steps, so getAdView, loadTable and showTable can be used
	 * right after construction. The context must be an Activity, because both initBanner and
	 * initTable cast it.
	 */
	public MogoHelper(Context context) {
		super(context);

		initAd();
		initBanner();
		initTable();
	}

	@Override
	public void initAd() {

	}

	@Override
	public void initTable() {
		adsmogoFull = new AdsmogoInterstitial((Activity) getContext(),
				AppTools.getMetaDataValue(getContext(), MOGO_ID), true);
		// Every callback here does nothing except return a neutral default of null, 0 or false.
		adsmogoFullListener = new AdsmogoInterstitialListener() {

			@Override
			public View onInterstitialGetView() {
				return null;
			}

			@Override
			public int onInterstitialSucceed(String arg0) {
				return 0;
			}

			@Override
			public void onInterstitialStartReady(String arg0) {

			}

			@Override
			public void onInterstitialRealClickAd(String arg0) {

			}

			@Override
			public void onInterstitialReadyed(String arg0) {

			}

			@Override
			public int onInterstitialFailed() {
				return 0;
			}

			@Override
			public void onInterstitialCloseAd(boolean arg0) {

			}

			@Override
			public boolean onInterstitialClickCloseButtonAd() {
				return false;
			}

			@Override
			public void onInterstitialClickAd(String arg0) {

			}
		};
		adsmogoFull.setAdsmogoInterstitialListener(adsmogoFullListener);
	}

	@Override
	public void initBanner() {
		adsmogoLayout = new AdsmogoLayout((Activity) getContext(),
				AppTools.getMetaDataValue(getContext(), MOGO_ID));
		adsmogoLayout.setAdsmogoListener(new AdsmogoListener() {

			@Override
			public void onRequestAd(String arg0) {

			}

			@Override
			public void onReceiveAd(ViewGroup arg0, String arg1) {

			}

			@Override
			public void onRealClickAd() {

			}

			@Override
			public void onFailedReceiveAd() {

			}

			@Override
			public void onCloseMogoDialog() {

			}

			@Override
			public boolean onCloseAd() {
				return false;
			}

			@Override
			public void onClickAd(String arg0) {

			}

			@Override
			public Class getCustomEvemtPlatformAdapterClass(
					AdsmogoCustomEventPlatformEnum arg0) {
				return null;
			}

		});
	}

	@Override
	public void loadTable() {
		LogTools.e(this, "loadTable");
		adsmogoFull.getInterstitialAdStart();

	}

	@Override
	public void showTable() {
		LogTools.e(this, "showTable");
		// Showing first and then calling loadTable queues a fresh interstitial for the next
		// showTable call.
		adsmogoFull.showInterstitialAD();
		loadTable();
	}

	@Override
	public View getAdView() {
		// Returns the layout built in initBanner, which the caller can add to a parent as an
		// ordinary View.
		return adsmogoLayout;
	}

}
