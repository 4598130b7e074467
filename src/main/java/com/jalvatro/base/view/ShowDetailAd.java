/*
 * Shows the single ad received as the "single_ad" extra. The big image loads in the background
 * through ImageLoader. The download button checks the network first: offline it only warns, and
 * online it enqueues the ad's download through TjUserClickLogic.
 */
package com.jalvatro.base.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvatro.base.logic.TjUserClickLogic;
import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.service.ImageLoader;
import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.NetTools;

/**
 * 单条广告详情：名称、大图、下载按钮
 */
public class ShowDetailAd extends Activity {
	/**
	 * Created with the activity on the UI thread, so the loader's posts run there.
	 */
	private Handler handler = new Handler();
	private TjAtom adAtom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adAtom = (TjAtom) getIntent().getSerializableExtra("single_ad");
		setContentView(AppTools.getLayoutIdByName(this, "jalvatro_ad_detail"));
		((TextView) findViewById(AppTools.getWidgetIdByName(this, "ad_detail_name"))).setText(adAtom.getAppName());
		findViewById(AppTools.getWidgetIdByName(this, "ad_detail_image")).setTag(adAtom.getBigImageUrl());
		ImageLoader loader = new ImageLoader(handler, this);
		loader.setImgViewID("ad_detail_image");
		// The decor view holds the whole layout, so the loader finds ad_detail_image by name
		// inside it and loads the URL tagged on it just above.
		loader.loadBitmap((ViewGroup) getWindow().getDecorView());
		findViewById(AppTools.getWidgetIdByName(this, "ad_detail_download")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NetTools.notConnectDialog(ShowDetailAd.this, "网络未连接，请您先联网")) {
					new TjUserClickLogic(ShowDetailAd.this).downloadManager(adAtom);
				}
			}
		});
	}
}
