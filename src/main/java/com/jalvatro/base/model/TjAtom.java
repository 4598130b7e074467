/*
 * One house ad, filled by JSON parsing and passed between activities as a Serializable intent
 * extra. It has only getters, so nothing here changes an ad after parsing.
 */
package com.jalvatro.base.model;

import java.io.Serializable;

/**
 * 一条自家广告
 */
public class TjAtom implements Serializable {
	private static final long serialVersionUID = 1L;
	private String appName;
	private String packageName;
	private String iconUrl;
	private String bigImageUrl;
	private String downloadUrl;
	private float coin;

	public String getAppName() {
		return appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getBigImageUrl() {
		return bigImageUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public float getCoin() {
		return coin;
	}
}
