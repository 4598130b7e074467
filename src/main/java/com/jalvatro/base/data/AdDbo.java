/*
 * Keeps the ad server's data in the private "jalvatro_ad" preferences. The house-ad list is stored
 * as JSON, converted both ways through JsonConvertTools; the platform shares are stored as the raw
 * JSON given and parsed on each read; the points rate is a float. Every setter writes with commit,
 * so the value is on disk before it returns.
 */
package com.jalvatro.base.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvatro.base.model.TjBin;
import com.jalvatro.base.platform.PlatformBoss;
import com.jalvatro.base.utils.JsonConvertTools;

/**
 * 保存广告服务器下发的内容（JSON文本）
 */
public class AdDbo {
	private static final String AD_BIN = "ad_bin";
	private static final String PLATFORM_BOSS = "platform_boss";
	private static final String USER_RATE = "user_rate";
	private SharedPreferences sp;

	public AdDbo(Context context) {
		sp = context.getSharedPreferences("jalvatro_ad", Context.MODE_PRIVATE);
	}

	public TjBin getAdBin() {
		return JsonConvertTools.getAdBin(sp.getString(AD_BIN, null));
	}

	public void setAdBin(TjBin bin) {
		sp.edit().putString(AD_BIN, JsonConvertTools.adBinToJson(bin)).commit();
	}

	public PlatformBoss getPlatformBoss() {
		return JsonConvertTools.getPlatformBoss(sp.getString(PLATFORM_BOSS, null));
	}

	public void setPlatformBoss(String json) {
		sp.edit().putString(PLATFORM_BOSS, json).commit();
	}

	public float getUserRate() {
		// Reads 1 until setUserRate has stored a value.
		return sp.getFloat(USER_RATE, 1f);
	}

	public void setUserRate(float rate) {
		sp.edit().putFloat(USER_RATE, rate).commit();
	}
}
