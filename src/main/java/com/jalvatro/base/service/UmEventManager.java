/*
 * Sends one analytics event, "ad_install_complete", through MobclickAgent, with the channel and
 * app name under the keys channel and app_name.
 */
package com.jalvatro.base.service;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计事件
 */
public class UmEventManager {
	public static void adInstallCompleteEvent(Context context, String channel, String appName) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("channel", channel);
		map.put("app_name", appName);
		MobclickAgent.onEvent(context, "ad_install_complete", map);
	}
}
