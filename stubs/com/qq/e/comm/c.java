/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the banner web view's client.
 */
package com.qq.e.comm;

import android.webkit.WebViewClient;

public class c extends WebViewClient {
	public c(com.qq.e.ads.c controller) {
	}
}
