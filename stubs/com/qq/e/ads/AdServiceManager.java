/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: holds the latest banner view.
 */
package com.qq.e.ads;

public class AdServiceManager {
	static AdView adView;

	public static void setAdview(AdView view) {
		adView = view;
	}
}
