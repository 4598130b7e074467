/*
 * Stand-in for the AdsMogo ad SDK (com.adsmogo), which no registry serves: the interstitial's listener.
 */
package com.adsmogo.itl;

import android.view.View;

public interface AdsmogoInterstitialListener {
	View onInterstitialGetView();

	int onInterstitialSucceed(String adName);

	void onInterstitialStartReady(String adName);

	void onInterstitialRealClickAd(String adName);

	void onInterstitialReadyed(String adName);

	int onInterstitialFailed();

	void onInterstitialCloseAd(boolean closed);

	boolean onInterstitialClickCloseButtonAd();

	void onInterstitialClickAd(String adName);
}
