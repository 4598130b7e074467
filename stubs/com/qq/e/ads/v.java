/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the page's /closeInterstitialAd
 * handler for the popup window.
 */
package com.qq.e.ads;

import android.app.Activity;

class v extends u {
	v(InterstitialAd ad, Activity activity) {
		super(ad, activity);
	}
}
