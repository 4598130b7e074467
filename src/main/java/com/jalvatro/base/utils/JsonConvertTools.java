/*
 * Turns JSON strings into the ad model types with Gson and turns a TjBin back into JSON. Each
 * parser builds a new Gson per call and catches every exception, printing the stack trace and
 * returning null. Callers must therefore check for null rather than catch exceptions. The
 * serializer returns an empty string when it fails.
 */
package com.jalvatro.base.utils;

import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.model.TjBin;
import com.jalvatro.base.model.TjConfig;
import com.jalvatro.base.model.TjTips;
import com.jalvatro.base.platform.PlatformBoss;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;

/**
 *         Json解析类
 */
public class JsonConvertTools {
	/**
	 * 解析广告信息列表
	 */
	public static LinkedList<TjAtom> getAdAtomList(String str) {
		LinkedList<TjAtom> list = null;
		try {
			// The anonymous TypeToken subclass keeps the generic type LinkedList<TjAtom> at
			// runtime, which a plain class literal would lose to erasure.
			Type listType = new TypeToken<LinkedList<TjAtom>>() {
			}.getType();
			Gson gson = new Gson();
			// A null or empty input makes Gson return null without throwing, so the result looks
			// the same as a parse failure.
			list = gson.fromJson(str, listType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 解析广告信息
	 */
	public static TjBin getAdBin(String str) {
		TjBin bin = null;
		try {
			// For a non-generic target like TjBin, this TypeToken yields the same Type as
			// TjBin.class.
			Type type = new TypeToken<TjBin>() {
			}.getType();
			Gson gson = new Gson();
			bin = gson.fromJson(str, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bin;
	}

	/**
	 * 解析平台信息
	 */
	public static PlatformBoss getPlatformBoss(String str) {
		PlatformBoss boss = null;
		try {
			Type type = new TypeToken<PlatformBoss>() {
			}.getType();
			Gson gson = new Gson();
			boss = gson.fromJson(str, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return boss;
	}

	/**
	 * 解析配置
	 */
	public static TjConfig getAdConfig(String str) {
		TjConfig config = null;
		try {
			Type type = new TypeToken<TjConfig>() {
			}.getType();
			Gson gson = new Gson();
			config = gson.fromJson(str, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return config;
	}

	/**
	 * 解析提示信息
	 */
	public static TjTips getAdTips(String str) {
		// The raw input is logged before parsing, even when it is null.
		LogTools.v(JsonConvertTools.class, "Tip json:"+str);
		TjTips tips = null;
		try {
			Type type = new TypeToken<TjTips>() {
			}.getType();
			Gson gson = new Gson();
			tips = gson.fromJson(str, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tips;
	}

	/**
	 * 转换成Json字符串 -- TjBin
	 */
	public static String adBinToJson(TjBin bin) {
		String jsonData = "";
		try {
			Gson gson = new Gson();
			// Gson writes a null bin as the text null, not as an empty string.
			jsonData = gson.toJson(bin);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonData;
	}
}
