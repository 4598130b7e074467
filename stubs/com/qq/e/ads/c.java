/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the banner controller. It writes a plain
 * ad page naming the SDK and the position id; nothing calls a network.
 */
package com.qq.e.ads;

import android.app.Activity;

public class c {
	private final String posId;
	private String page;
	private AdView adView;
	private AdListener listener;

	public c(Activity activity, AdSize size, String posId) {
		this.posId = posId;
	}

	public void a(AdView view) {
		adView = view;
	}

	public void a(AdListener adListener) {
		listener = adListener;
	}

	public void a(d popupEvent) {
	}

	/** The ad page for a request. */
	public String a(AdRequest request) {
		page = "<html><body>GDT banner ad, posid " + posId + "</body></html>";
		return page;
	}

	/** A page has loaded: where it is the ad page, the view shows. */
	void loaded(String html) {
		if (!html.equals(page))
			return;
		adView.show();
		if (listener != null)
			listener.onAdReceive();
	}

	public void q() {
		com.qq.e.comm.a.a("banner exposed:" + posId);
	}

	public void r() {
		com.qq.e.comm.a.a("banner hidden:" + posId);
	}

	public void s() {
		com.qq.e.comm.a.a("banner shown:" + posId);
	}
}
