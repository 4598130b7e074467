/*
 * Adapts DevInstance to BaseAdHelper for popups only. The constructor initializes the instance
 * with app and channel IDs read from metadata, loadTable preloads, and showTable shows a popup and
 * then preloads again. There is no banner, so getAdView returns null.
 */
package com.jalvatro.base.platform;

import android.content.Context;
import android.view.View;

import cn.android.vip.feng.ui.DevInstance;

import com.jalvatro.base.utils.AppTools;

// 7吉
public class SevenHelper extends BaseAdHelper {
	private DevInstance devInstance;
	/**
	 * These two fields are metadata keys, not the IDs themselves.
	 */
	private String SEVEN_APP_ID = "SEVEN_APP_ID";
	private String SEVEN_CHANNEL_ID = "SEVEN_CHANNEL_ID";

	public SevenHelper(Context context) {
		super(context);
		initAd();
		initBanner();
		initTable();
	}

	@Override
	public void initAd() {

	}

	@Override
	public void initTable() {
		devInstance = DevInstance.getInstance();
		devInstance.initialize(
				getContext(),
				AppTools.getMetaDataValue(getContext(), SEVEN_APP_ID),
				AppTools.getMetaDataValue(getContext(), SEVEN_CHANNEL_ID));
	}

	@Override
	public void initBanner() {

	}

	@Override
	public void loadTable() {
		devInstance.loadP();
	}

	@Override
	public void showTable() {
		devInstance.showPopGe(getContext());
		devInstance.loadP();
	}

	@Override
	public View getAdView() {
		return null;
	}

}
