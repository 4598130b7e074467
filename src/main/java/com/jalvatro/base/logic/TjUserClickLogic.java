/*
 * Turns a house ad into a system download: the ad's URL becomes the request, its app name becomes
 * the download's title, and the id that enqueue gives back is returned.
 */
package com.jalvatro.base.logic;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.utils.LogTools;

public class TjUserClickLogic {
	private Context context;

	public TjUserClickLogic(Context context) {
		this.context = context;
	}

	/**
	 * 用系统DownloadManager下载广告的安装包，标题为应用名
	 */
	public long downloadManager(TjAtom tjAtom) {
		LogTools.v(this, "Download:" + tjAtom.getDownloadUrl());
		// DownloadManager.Request accepts only http and https URIs and throws for any other
		// scheme, so the ad's URL must use one of them.
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(tjAtom.getDownloadUrl()));
		request.setTitle(tjAtom.getAppName());
		DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		return dm.enqueue(request);
	}
}
