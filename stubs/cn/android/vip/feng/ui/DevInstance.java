/*
 * Stand-in for the Seven (7ji) ad SDK, which no registry serves: its popup ad, which shows a
 * plain Dialog naming the SDK and the ids it was given once it is loaded.
 */
package cn.android.vip.feng.ui;

import android.app.AlertDialog;
import android.content.Context;

public class DevInstance {
	private static DevInstance instance;
	private String appId;
	private String channelId;
	private boolean loaded;

	public static DevInstance getInstance() {
		if (instance == null)
			instance = new DevInstance();
		return instance;
	}

	public void initialize(Context context, String appId, String channelId) {
		this.appId = appId;
		this.channelId = channelId;
	}

	public void loadP() {
		loaded = appId != null;
	}

	public void showPopGe(Context context) {
		if (!loaded)
			return;
		loaded = false;
		new AlertDialog.Builder(context).setTitle("Seven popup").setMessage(appId + " / " + channelId).show();
	}
}
