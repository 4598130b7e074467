/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the interstitial's shared web view. As
 * the ad page would, it answers /receiveAdImg once it has loaded a page.
 */
package com.qq.e.comm;

import android.webkit.WebView;

import com.qq.e.ads.z;

import java.util.function.Consumer;

public class d extends WebView {
	private final z controller;

	public d(z controller) {
		super(controller.getContext());
		this.controller = controller;
	}

	@Override
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
		Consumer<String> handler = controller.p().get("/receiveAdImg");
		if (handler != null)
			handler.accept(controller.adUrl());
	}
}
