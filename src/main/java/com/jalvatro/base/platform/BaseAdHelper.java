/*
 * Common shape of every ad platform. JalvatroBaseManager calls only loadTable, showTable and
 * getAdView, and a null from getAdView sends it to the house-ad banner.
 */
package com.jalvatro.base.platform;

import android.content.Context;
import android.view.View;

/**
 * 广告平台的基类
 */
public abstract class BaseAdHelper {
	private Context context;

	public BaseAdHelper(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public abstract void initAd();

	public abstract void initBanner();

	public abstract void initTable();

	public abstract void loadTable();

	public abstract void showTable();

	public abstract View getAdView();
}
