/*
 * Stand-in for the AdsMogo ad SDK (com.adsmogo), which no registry serves: the banner layout, which shows a line
 * naming the SDK and its id and tells its listener that an ad came.
 */
package com.adsmogo.av;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adsmogo.controller.listener.AdsmogoListener;

public class AdsmogoLayout extends FrameLayout {
	private final String mogoId;

	public AdsmogoLayout(Activity activity, String mogoId) {
		super(activity);
		this.mogoId = mogoId;
		TextView text = new TextView(activity);
		text.setText("AdsMogo banner " + mogoId);
		addView(text);
	}

	public void setAdsmogoListener(AdsmogoListener listener) {
		listener.onRequestAd(mogoId);
		listener.onReceiveAd(this, mogoId);
	}
}
