/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the page's /closeInterstitialAd
 * handler for InterstitialAdActivity: finishes it.
 */
package com.qq.e.ads;

import android.app.Activity;

import java.util.function.Consumer;

class y implements Consumer<String> {
	private final Activity activity;

	y(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(String arg) {
		activity.finish();
	}
}
