/*
 * Robolectric tests that check how the GDT banner and interstitial ads behave inside MainActivity
 * and inside plain activities. Results are read back through shadows: the data last loaded into
 * the banner's web view, the next started activity, log lines under the GDT tag, the latest dialog
 * or popup, and the requested orientation. Interstitial state is reached through static members of
 * InterstitialAd (getAdWebView, getController, onBack), so tests share it. Each test calls loadAd
 * before any show.
 */
package com.qq.e.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalvatro.base.test.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GdtTest {
	private Application app = RuntimeEnvironment.getApplication();

	/**
	 * Takes the last child of the content frame, because MainActivity is expected to add its
	 * AdView last; a ClassCastException here means something else was added after it.
	 */
	private AdView banner(MainActivity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		return (AdView) content.getChildAt(content.getChildCount() - 1);
	}

	/**
	 * Reads the HTML most recently given to loadDataWithBaseURL; the stub controller builds that
	 * page as "posid " plus the position id.
	 */
	private String page(AdView view) {
		return shadowOf(view.getWebView()).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void bannerLoadsTheAdPageOnlyWithPermissions() {
		// Built before any permission is granted, so the notice page is expected, yet the view
		// still shows.
		AdView notice = banner(Robolectric.buildActivity(MainActivity.class).setup().get());
		assertTrue(page(notice).contains("请确保应用程序拥有以下权限"));
		assertEquals(View.VISIBLE, notice.getVisibility());
		// Permissions are granted only after the first activity is built; a fresh activity is then
		// needed to see the ad page for position id gdt-banner-pos-id.
		shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
				"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
		AdView ad = banner(Robolectric.buildActivity(MainActivity.class).setup().get());
		assertTrue(page(ad).contains("posid gdt-banner-pos-id"));
		assertEquals(View.VISIBLE, ad.getVisibility());
	}

	@Test
	public void bannerWithoutDeclaredActivityHasNoController() {
		// Removing AdActivity from the package manager makes it look undeclared.
		shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, AdActivity.class));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With AdActivity undeclared, the banner is expected to have no controller, so
		// setAdPopupEvent(null) returns false and error 304 is logged.
		assertFalse(new AdView(activity, new AdSize(320, 50, "banner"), "app", "pos").setAdPopupEvent(null));
		assertTrue(ShadowLog.getLogsForTag("GDT").stream().anyMatch(log -> log.msg.equals("error code 304")));
	}

	@Test
	public void interstitialShowsInItsActivityAndBackCallsListener() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clicking this view is expected to start the interstitial activity, whose apurl extra is
		// the stub controller's adUrl for that position id.
		main.findViewById(com.jalvatro.popstar.R.string.ad_list_title).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("http://e.qq.com/ad/gdt-interstitial-pos-id", intent.getStringExtra("apurl"));
		// A one-element array lets the lambda set a flag that the test can read afterwards.
		final boolean[] back = {false};
		new InterstitialAd(main, "app", "pos").setAdListener(() -> back[0] = true);
		// The activity is built from the captured intent, so it receives the same apurl extra.
		InterstitialAdActivity activity = Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup().get();
		assertTrue(InterstitialAd.getAdWebView().getParent() != null);
		activity.onBackPressed();
		assertTrue(back[0]);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loadedIsConsumedByShowAndDialogAndClearedByBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		InterstitialAd ad = new InterstitialAd(activity, "app", "pos");
		ad.loadAd();
		ad.show();
		// getNextStartedActivity removes the intent it returns, so each null below means that show
		// started nothing new.
		assertEquals(InterstitialAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The first show consumed the loaded state, so this call starts nothing.
		ad.show();
		assertNull(shadowOf(activity).getNextStartedActivity());
		ad.loadAd();
		// showDialog consumes the loaded ad too, so the show after it has nothing to display.
		ad.showDialog();
		ad.show();
		assertNull(shadowOf(activity).getNextStartedActivity());
		ad.loadAd();
		// The static onBack clears the loaded state, even though no ad was shown.
		InterstitialAd.onBack();
		ad.show();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void dialogAndPopupLockOrientationAndCloseHandlerRestoresIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		InterstitialAd ad = new InterstitialAd(activity, "app", "pos");
		ad.loadAd();
		ad.showDialog();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		// Calls the page's /closeInterstitialAd handler directly, as the page would; the stub
		// handler calls close on the ad.
		InterstitialAd.getController().p().get("/closeInterstitialAd").accept(null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
		ad.loadAd();
		ad.showPopupWindown();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		// The handler is looked up again under the same path, now while the popup window is
		// showing.
		InterstitialAd.getController().p().get("/closeInterstitialAd").accept(null);
		assertFalse(popup.isShowing());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
	}
}
