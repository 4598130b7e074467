/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the interstitial's listener.
 */
package com.qq.e.ads;

public interface InterstitialAdListener {
	void onBack();
}
