/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the interstitial controller: the ad
 * page, the bridge from a page path to its handler, and the ad's size in pixels (d, e).
 */
package com.qq.e.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class z {
	static int d;
	static int e;
	private final Context context;
	private final String posId;
	private final Map<String, Consumer<String>> handlers = new HashMap<String, Consumer<String>>();

	public z(Context context, AdSize size, String posId) {
		this.context = context;
		this.posId = posId;
		float density = context.getResources().getDisplayMetrics().density;
		d = (int) (size.width * density + 0.5f);
		e = (int) (size.height * density + 0.5f);
	}

	public String a(AdRequest request) {
		return "<html><body>GDT interstitial ad, posid " + posId + "</body></html>";
	}

	public Context getContext() {
		return context;
	}

	/** The URL of the ad image that the page would send. */
	public String adUrl() {
		return "http://e.qq.com/ad/" + posId;
	}

	public Map<String, Consumer<String>> p() {
		return handlers;
	}
}
