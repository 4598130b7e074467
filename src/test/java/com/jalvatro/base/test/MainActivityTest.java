/*
 * Drives MainActivity under Robolectric with ad data and platform shares written into AdDbo before
 * the activity is built. The tests then check which banner appears, which activity or dialog each
 * button opens, which ads each wall lists, and how installs turn into points. Results are read
 * from Robolectric's records of started activities, alert dialogs and log lines.
 * MainActivityTest.adsJson also builds the ad data for HouseAdScreensTest.
 */
package com.jalvatro.base.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.av.AdsmogoLayout;
import com.jalvatro.base.data.AdDbo;
import com.jalvatro.base.model.JalvatroBaseManager;
import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.service.OnPointsAwardListener;
import com.jalvatro.base.utils.JsonConvertTools;
import com.jalvatro.base.view.ShowDetailAd;
import com.jalvatro.base.view.ShowWallAd;
import com.jalvatro.popstar.R;
import com.qq.e.ads.AdView;
import com.qq.e.ads.InterstitialAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Application app = RuntimeEnvironment.getApplication();

	/** House ads as the ad server sends them: names "Ad0".., package " com.example.ad0 ", the coins given. */
	public static String adsJson(float... coins) {
		// Example: adsJson(1, 0) gives Ad0 with coin 1.0 and Ad1 with coin 0.0. Each package name
		// carries surrounding spaces and a capital A, which the install tests send in lowercase
		// without the spaces.
		StringBuilder json = new StringBuilder("{\"dispListAll\":[");
		for (int i = 0; i < coins.length; i++) {
			json.append(i == 0 ? "" : ",").append("{\"appName\":\"Ad").append(i)
					.append("\",\"packageName\":\" com.example.Ad").append(i)
					.append(" \",\"downloadUrl\":\"http://localhost/ad").append(i)
					.append(".apk\",\"coin\":").append(coins[i]).append("}");
		}
		return json.append("]}").toString();
	}

	private MainActivity start(String platform, float... coins) {
		AdDbo dbo = new AdDbo(app);
		// The round trip through getAdBin and setAdBin stores the list just as AdDbo keeps server
		// data.
		dbo.setAdBin(JsonConvertTools.getAdBin(adsJson(coins)));
		if (platform != null)
			dbo.setPlatformBoss("{\"platforms\":[{\"name\":\"" + platform + "\",\"percent\":100}]}");
		// Built only after the writes, because JalvatroBaseManager reads the shares in its
		// constructor.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Intent click(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		// Null when the click started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	private View banner(MainActivity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		return content.getChildAt(content.getChildCount() - 1);
	}

	private String wallNames(Intent intent) {
		assertEquals(ShowWallAd.class.getName(), intent.getComponent().getClassName());
		String names = "";
		// ShowWallAd's extra is the ArrayList that showWall put there.
		for (TjAtom atom : (ArrayList<TjAtom>) intent.getSerializableExtra("ad_list"))
			names += atom.getAppName() + " ";
		return names.trim();
	}

	@Test
	public void startWithoutStoredPlatformUsesGdtAndStoresRate() {
		// No stored shares means a null boss, so GDT is chosen; its interstitial show is seen as
		// the library's InterstitialAdActivity starting.
		MainActivity activity = start(null, 1);
		assertTrue(banner(activity) instanceof AdView);
		assertEquals(1f, new AdDbo(app).getUserRate(), 0);
		Intent shown = click(activity, R.string.ad_list_title);
		assertEquals(InterstitialAdActivity.class.getName(), shown.getComponent().getClassName());
	}

	@Test
	public void baseAdButtonsOpenTheNthAdOrNothing() {
		// Three ads, picked 1-based: the buttons checked below open Ad0, Ad2, nothing, and Ad1 in
		// turn.
		MainActivity activity = start(null, 1, 2, 3);
		assertEquals("Ad0", ((TjAtom) click(activity, R.string.official_qq).getSerializableExtra("single_ad")).getAppName());
		Intent third = click(activity, R.string.actionbar_activity_not_found);
		assertEquals(ShowDetailAd.class.getName(), third.getComponent().getClassName());
		assertEquals("Ad2", ((TjAtom) third.getSerializableExtra("single_ad")).getAppName());
		// This button asks for a number with no ad, so showBaseAd returns false and no activity
		// starts.
		assertNull(click(activity, R.string.intro));
		assertEquals("Ad1", ((TjAtom) click(activity, R.string.action_settings).getSerializableExtra("single_ad")).getAppName());
	}

	@Test
	public void wallsListEveryAdOrOnlyThoseWithCoins() {
		// For coins 2, 0, -1 and 0.5, the full wall lists all four ads, while the points wall
		// keeps only coins above 0: Ad0 and Ad3.
		MainActivity activity = start(null, 2, 0, -1, 0.5f);
		assertEquals("Ad0 Ad1 Ad2 Ad3", wallNames(click(activity, R.string.ad_list_download)));
		assertEquals("Ad0 Ad3", wallNames(click(activity, R.string.install_apk_error)));
	}

	@Test
	public void mogoGivesItsBannerAndInterstitial() {
		MainActivity activity = start("mogo", 1);
		// With mogo at 100 percent, getBannerView returns the Mogo helper's layout.
		assertTrue(banner(activity) instanceof AdsmogoLayout);
		click(activity, R.string.ad_list_title);
		// The Mogo interstitial shows up as an alert dialog, recognised by its title.
		assertEquals("AdsMogo interstitial", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void sevenShowsItsPopupAndFallsBackToHouseBanner() {
		MainActivity activity = start("seven", 1);
		// The seven helper gives no banner view, so getBannerView falls back to the house
		// carousel, found by its pager id vp.
		assertTrue(banner(activity).findViewById(R.id.vp) != null);
		click(activity, R.string.ad_list_title);
		assertEquals("seven-app-id / seven-channel-id",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// With no ads stored, the fallback is a bare empty View, which holds no pager.
		assertFalse(banner(start("seven")).findViewById(R.id.vp) != null);
	}

	/**
	 * Broadcasts an install as the system does: ACTION_PACKAGE_ADDED with a package: URI, and
	 * EXTRA_REPLACING true whenever any replacing flag is passed. Idling the main looper delivers
	 * the broadcast before the points list is returned.
	 */
	private List<Integer> install(JalvatroBaseManager manager, String packageName, boolean... replacing) {
		final List<Integer> points = new ArrayList<Integer>();
		if (manager != null)
			manager.setOnPointsAwardListener(new OnPointsAwardListener() {
				@Override
				public void receivePoints(int p) {
					points.add(p);
				}
			});
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName))
				.putExtra(Intent.EXTRA_REPLACING, replacing.length > 0));
		shadowOf(Looper.getMainLooper()).idle();
		return points;
	}

	@Test
	public void installOfHouseAdLogsEventGivesPointsAndLaunches() {
		MainActivity activity = start(null, 3);
		// A manager of its own, so the listener set in install goes on this manager's receiver.
		JalvatroBaseManager manager = new JalvatroBaseManager(activity);
		// Coin 3 at rate 1.5 makes 4.5, which the test expects to come out as 4 points.
		manager.setUserRate(1.5f);
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.example.ad0";
		info.activityInfo.name = "com.example.ad0.Main";
		// A launcher activity is registered for the ad's package, so after the install there is
		// one to start; the last check expects it started.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.ad0"), info);
		// The broadcast names com.example.ad0, while the stored package has surrounding spaces and
		// a capital A; points still arrive, so the match ignores both.
		assertEquals("[4]", install(manager, "com.example.ad0").toString());
		// The install's analytics event shows in the log under the MobclickAgent tag, with the
		// ad's name in it.
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").get(0).msg.contains("app_name=Ad0"));
		assertEquals("com.example.ad0.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pointsOnlyForNewHouseAdInstallsWithListenerAndNeverNegative() {
		// Coins -3 and 2 at the default rate of 1.
		MainActivity activity = start(null, -3, 2);
		JalvatroBaseManager manager = new JalvatroBaseManager(activity);
		// A negative coin gives a call with 0 points, not -3.
		assertEquals("[0]", install(manager, "com.example.ad0").toString());
		int events = ShadowLog.getLogsForTag("MobclickAgent").size();
		// A package that is no listed ad gives no points and adds no analytics log line.
		assertEquals("[]", install(manager, "com.example.other").toString());
		assertEquals(events, ShadowLog.getLogsForTag("MobclickAgent").size());
		assertEquals("[2]", install(manager, "com.example.ad1").toString());
		// A reinstall, flagged with EXTRA_REPLACING, of a listed ad gives no points.
		assertEquals("[]", install(manager, "com.example.ad1", true).toString());
	}
}
