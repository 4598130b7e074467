/*
 * Stand-in for the AdsMogo ad SDK (com.adsmogo), which no registry serves: the interstitial, which shows a plain
 * Dialog naming the SDK and its id once it is loaded.
 */
package com.adsmogo.itl;

import android.app.Activity;
import android.app.AlertDialog;

public class AdsmogoInterstitial {
	private final Activity activity;
	private final String mogoId;
	private AdsmogoInterstitialListener listener;
	private boolean ready;

	public AdsmogoInterstitial(Activity activity, String mogoId, boolean manualRefresh) {
		this.activity = activity;
		this.mogoId = mogoId;
	}

	public void setAdsmogoInterstitialListener(AdsmogoInterstitialListener listener) {
		this.listener = listener;
	}

	public void getInterstitialAdStart() {
		ready = true;
		if (listener != null)
			listener.onInterstitialReadyed(mogoId);
	}

	public void showInterstitialAD() {
		if (!ready)
			return;
		ready = false;
		new AlertDialog.Builder(activity).setTitle("AdsMogo interstitial").setMessage(mogoId).show();
	}
}
