/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the banner's web view.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.webkit.WebView;

public class e extends WebView {
	private final c controller;

	public e(Activity activity, AdSize size, c controller) {
		super(activity);
		this.controller = controller;
	}

	/** Loads a page and tells the controller. */
	public void a(String html) {
		loadDataWithBaseURL("http://e.qq.com/", html, "text/html", "utf-8", null);
		controller.loaded(html);
	}
}
