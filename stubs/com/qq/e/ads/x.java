/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the page's /receiveAdImg handler: keeps
 * the ad URL and marks the ad loaded.
 */
package com.qq.e.ads;

import java.util.function.Consumer;

class x implements Consumer<String> {
	private final InterstitialAd ad;

	x(InterstitialAd ad) {
		this.ad = ad;
	}

	@Override
	public void accept(String url) {
		ad.adUrl = url;
		InterstitialAd.loaded = true;
	}
}
