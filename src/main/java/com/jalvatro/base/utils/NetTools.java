/*
 * A connectivity check that warns the user itself, so callers go on only when it returns true.
 */
package com.jalvatro.base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetTools {
	/**
	 * 有网络连接时返回true；否则弹出提示msg并返回false
	 */
	public static boolean notConnectDialog(Context context, String msg) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		}
		// AlertDialog needs a context that can show windows, such as an Activity; the OK button
		// only closes the dialog.
		new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
		return false;
	}
}
