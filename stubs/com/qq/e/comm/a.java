/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the SDK's log, with its error codes
 * (302 no app id, 303 no position id, 304 AdActivity, 305 DownloadService, 306 GdtBrowserActivity,
 * 307 InterstitialAdActivity not declared).
 */
package com.qq.e.comm;

import android.util.Log;

public class a {
	private static boolean show = true;

	public static void a(int code) {
		Log.e("GDT", "error code " + code);
	}

	public static void a(String msg) {
		if (show)
			Log.i("GDT", msg);
	}

	public static void a(boolean isShow) {
		show = isShow;
	}
}
