/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the SDK's init report, which here
 * only logs.
 */
package com.qq.e.a;

import android.content.Context;

public class a {
	/** Opens the report; the stand-in keeps no state. */
	public static void a() {
	}

	public static void a(Context context, String appId) {
		com.qq.e.comm.a.a("init appid:" + appId);
	}

	public static void a(String event, String kind) {
		com.qq.e.comm.a.a(event + ":" + kind);
	}
}
