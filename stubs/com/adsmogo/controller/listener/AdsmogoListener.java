/*
 * Stand-in for the AdsMogo ad SDK (com.adsmogo), which no registry serves: the banner's listener.
 */
package com.adsmogo.controller.listener;

import android.view.ViewGroup;

import com.adsmogo.adp.AdsmogoCustomEventPlatformEnum;

public interface AdsmogoListener {
	void onRequestAd(String adName);

	void onReceiveAd(ViewGroup view, String adName);

	void onRealClickAd();

	void onFailedReceiveAd();

	void onCloseMogoDialog();

	boolean onCloseAd();

	void onClickAd(String adName);

	Class getCustomEvemtPlatformAdapterClass(AdsmogoCustomEventPlatformEnum platform);
}
