/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the popup window's exposure report.
 */
package com.qq.e.ads;

class w {
	w(InterstitialAd ad) {
		com.qq.e.comm.a.a("interstitial popup exposed:" + ad.adUrl);
	}
}
