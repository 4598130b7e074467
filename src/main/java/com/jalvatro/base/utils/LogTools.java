/*
 * Thin wrappers over android.util.Log at error and verbose level.
 */
package com.jalvatro.base.utils;

import android.util.Log;

/**
 * 日志，tag为调用者的类名（调用者传this或Class）
 */
public class LogTools {
	public static void e(Object caller, String msg) {
		Log.e(tag(caller), msg);
	}

	public static void v(Object caller, String msg) {
		Log.v(tag(caller), msg);
	}

	private static String tag(Object caller) {
		// A Class logs under its own name, as static callers do; any other object logs under its
		// runtime class; a null caller throws.
		return caller instanceof Class ? ((Class<?>) caller).getName() : caller.getClass().getName();
	}
}
