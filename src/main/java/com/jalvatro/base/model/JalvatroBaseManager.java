/*
 * Gives the host Activity one entry point to ads. The constructor rolls once to pick a platform
 * helper from the stored shares, and the interstitial and banner calls then go to that helper.
 * House ads come from the ad list stored in AdDbo, read afresh on each call: getBannerView falls
 * back to a carousel of them, showBaseAd opens one in ShowDetailAd, and the two walls hand a list
 * to ShowWallAd. The constructor also registers an InstalledReceiver for package installs, and
 * setOnPointsAwardListener reaches that receiver later.
 */
package com.jalvatro.base.model;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.jalvatro.base.data.AdDbo;
import com.jalvatro.base.platform.BaseAdHelper;
import com.jalvatro.base.platform.GdtHelper;
import com.jalvatro.base.platform.MogoHelper;
import com.jalvatro.base.platform.Platform;
import com.jalvatro.base.platform.PlatformBoss;
import com.jalvatro.base.platform.SevenHelper;
import com.jalvatro.base.service.InstalledReceiver;
import com.jalvatro.base.service.OnPointsAwardListener;
import com.jalvatro.base.utils.LogTools;
import com.jalvatro.base.view.ShowDetailAd;
import com.jalvatro.base.view.ShowWallAd;
import com.jalvatro.base.view.WheelAd;

import java.util.ArrayList;
import java.util.Random;

/**
 * 广告入口：选平台、横幅、插屏、自家广告与积分墙
 */
public class JalvatroBaseManager {
	private Activity activity;
	private AdDbo adDbo;
	private BaseAdHelper adHelper;
	private InstalledReceiver installedReceiver;

	/**
	 * Builds the helper of the platform that the stored PlatformBoss picks (GDT when none is
	 * stored or picked) and registers the install receiver.
	 */
	public JalvatroBaseManager(Activity activity) {
		this.activity = activity;
		this.adDbo = new AdDbo(activity);
		PlatformBoss boss = adDbo.getPlatformBoss();
		// Example: with shares gdt 30 and mogo 50, rolls 0–29 give gdt and 30–79 give mogo. Rolls
		// 80–99 give null, which, like a missing boss, falls through to GDT below.
		String name = boss == null ? null : boss.getPlatformName(new Random().nextInt(100));
		LogTools.v(this, "Platform:" + name);
		if (Platform.MOGO.equals(name)) {
			adHelper = new MogoHelper(activity);
		} else if (Platform.SEVEN.equals(name)) {
			adHelper = new SevenHelper(activity);
		} else {
			adHelper = new GdtHelper(activity);
		}
		installedReceiver = new InstalledReceiver(activity);
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// Package-added broadcasts carry a package: data URI, and a filter that names no scheme
		// matches only intents without data, so this line is what lets installs reach the
		// receiver.
		filter.addDataScheme("package");
		activity.registerReceiver(installedReceiver, filter);
	}

	public void loadInterstitialAd() {
		adHelper.loadTable();
	}

	public void showInterstitialAd() {
		adHelper.showTable();
	}

	public void setUserRate(float rate) {
		adDbo.setUserRate(rate);
	}

	public void setOnPointsAwardListener(OnPointsAwardListener listener) {
		// The receiver is created in the constructor, so a listener can be set at any time after
		// construction.
		installedReceiver.setOnPointsAwardListener(listener);
	}

	/**
	 * The platform's banner; where it has none, the house ads' carousel; with no house ads, an
	 * empty view.
	 */
	public View getBannerView() {
		View view = adHelper.getAdView();
		if (view != null) {
			return view;
		}
		ArrayList<TjAtom> ads = getAdList(false);
		return ads.isEmpty() ? new View(activity) : new WheelAd(activity, ads).getBanner();
	}

	/**
	 * Opens the n-th house ad (1-based); false, opening nothing, where no ad stands at n.
	 */
	public boolean showBaseAd(int n) {
		ArrayList<TjAtom> ads = getAdList(false);
		if (n < 1 || n > ads.size()) {
			return false;
		}
		Intent intent = new Intent(activity, ShowDetailAd.class);
		// n is 1-based, so n = 1 sends the first ad. The ad travels as a Serializable extra under
		// "single_ad", the key ShowDetailAd reads.
		intent.putExtra("single_ad", ads.get(n - 1));
		activity.startActivity(intent);
		return true;
	}

	public void showWallList() {
		showWall(getAdList(false));
	}

	public void showWallPointsList() {
		showWall(getAdList(true));
	}

	private void showWall(ArrayList<TjAtom> ads) {
		Intent intent = new Intent(activity, ShowWallAd.class);
		// The list goes under "ad_list", the key ShowWallAd reads. An ArrayList is passed, so
		// putExtra takes the Serializable overload.
		intent.putExtra("ad_list", ads);
		activity.startActivity(intent);
	}

	private ArrayList<TjAtom> getAdList(boolean pointsOnly) {
		ArrayList<TjAtom> ads = new ArrayList<TjAtom>();
		TjBin bin = adDbo.getAdBin();
		if (bin != null && bin.getDispListAll() != null) {
			for (TjAtom atom : bin.getDispListAll()) {
				// Example: for coins 2, 0, -1 and 0.5, the full wall gets all four ads, while the
				// points wall keeps only the ads with 2 and 0.5.
				if (!pointsOnly || atom.getCoin() > 0) {
					ads.add(atom);
				}
			}
		}
		return ads;
	}
}
