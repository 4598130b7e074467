/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the page's /closeInterstitialAd
 * handler for the popup window.
 */
package com.qq.e.ads;

import android.app.Activity;

import java.util.function.Consumer;

class v implements Consumer<String> {
	private final InterstitialAd ad;

	v(InterstitialAd ad, Activity activity) {
		this.ad = ad;
	}

	@Override
	public void accept(String arg) {
		ad.close();
	}
}
