/*
 * Exercises the house-ad screens and the image loader under Robolectric: the wall list and its
 * rows, the offline guard, the detail screen, the WheelAd carousel, and ImageLoader's sampling and
 * cache. Ads come from MainActivityTest.adsJson, and downloads are read back from the
 * DownloadManager shadow. Images are real PNG files in the temp directory, reached through file:
 * URIs. ImageLoader opens them on its own thread, so the checks poll until the drawable appears.
 */
package com.jalvatro.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.service.ImageLoader;
import com.jalvatro.base.test.MainActivity;
import com.jalvatro.base.test.MainActivityTest;
import com.jalvatro.base.utils.JsonConvertTools;
import com.jalvatro.popstar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HouseAdScreensTest {
	private Application app = RuntimeEnvironment.getApplication();

	/**
	 * Parsed into a growable ArrayList, since WheelAd is expected to shorten the list it is given.
	 */
	private ArrayList<TjAtom> ads(float... coins) {
		return new ArrayList<TjAtom>(Arrays.asList(JsonConvertTools.getAdBin(MainActivityTest.adsJson(coins)).getDispListAll()));
	}

	private ShadowDownloadManager downloads() {
		return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
	}

	/** The one download enqueued; the shadow numbers them from 1 at first, from 0 after a reset. */
	private DownloadManager.Request download() {
		assertEquals(1, downloads().getRequestCount());
		DownloadManager.Request request = downloads().getRequest(0);
		return request != null ? request : downloads().getRequest(1);
	}

	private static String image(int width, int height) throws Exception {
		File file = File.createTempFile("ad-image", ".png");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A blank bitmap of the given size; only its width is checked later.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// A file: URI, which java.net.URL opens from disk with no network.
		return Uri.fromFile(file).toString();
	}

	private static Bitmap awaitImage(ImageView view) throws InterruptedException {
		// Polls up to 300 times at 10 ms, about 3 seconds, idling the main looper each time so the
		// loader's handler post runs; if no image ever arrives, getBitmap below is called on null
		// and throws.
		for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private ShowWallAd wall(ArrayList<TjAtom> ads) {
		Intent intent = new Intent(app, ShowWallAd.class);
		// With no extra, the wall gets no list; the first test's last check expects an empty
		// adapter then.
		if (ads != null)
			intent.putExtra("ad_list", ads);
		return Robolectric.buildActivity(ShowWallAd.class, intent).setup().get();
	}

	private View row(ShowWallAd wall, int position) {
		ListView list = (ListView) wall.findViewById(R.id.ad_list_content);
		// Under Robolectric the ListView has no row children until populateItems lays them out.
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}

	@Test
	public void wallRowsShowDownloadAndOpenDetail() throws Exception {
		ArrayList<TjAtom> ads = ads(1, 2);
		ShowWallAd wall = wall(ads);
		View row = row(wall, 1);
		assertEquals("Ad1", ((TextView) row.findViewById(R.id.ad_item_name)).getText().toString());
		// The row's button reaches DownloadManager, and the request carries the ad's URL and uses
		// the ad's name as its title.
		row.findViewById(R.id.ad_item_download).performClick();
		assertEquals("http://localhost/ad1.apk", shadowOf(download()).getUri().toString());
		assertEquals("Ad1", shadowOf(download()).getTitle());
		ListView list = (ListView) wall.findViewById(R.id.ad_list_content);
		// A tap on the row itself, rather than on its button, opens ShowDetailAd with that row's
		// ad.
		shadowOf(list).performItemClick(0);
		Intent detail = shadowOf(wall).getNextStartedActivity();
		assertEquals(ShowDetailAd.class.getName(), detail.getComponent().getClassName());
		assertEquals("Ad0", ((TjAtom) detail.getSerializableExtra("single_ad")).getAppName());
		wall.findViewById(R.id.ad_list_close).performClick();
		assertTrue(wall.isFinishing());
		assertEquals(0, ((ListView) wall(null).findViewById(R.id.ad_list_content)).getAdapter().getCount());
	}

	@Test
	public void offlineDownloadShowsDialogAndEnqueuesNothing() {
		// With no active network, notConnectDialog shows its message and returns false, so nothing
		// is enqueued.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		row(wall(ads(1)), 0).findViewById(R.id.ad_item_download).performClick();
		assertEquals("网络未连接，请您先联网", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(0, downloads().getRequestCount());
	}

	@Test
	public void detailShowsNameAndImageAndDownloads() throws Exception {
		// Adds a bigImageUrl key ahead of appName, pointing at a 40 by 20 PNG, since adsJson
		// writes no image URLs.
		String json = MainActivityTest.adsJson(1).replace("\"appName\"", "\"bigImageUrl\":\"" + image(40, 20) + "\",\"appName\"");
		Intent intent = new Intent(app, ShowDetailAd.class).putExtra("single_ad", JsonConvertTools.getAdBin(json).getDispListAll()[0]);
		Activity detail = Robolectric.buildActivity(ShowDetailAd.class, intent).setup().get();
		assertEquals("Ad0", ((TextView) detail.findViewById(R.id.ad_detail_name)).getText().toString());
		// A width of 40 shows the image arrived at full size through ShowDetailAd's own loader.
		assertEquals(40, awaitImage((ImageView) detail.findViewById(R.id.ad_detail_image)).getWidth());
		detail.findViewById(R.id.ad_detail_download).performClick();
		assertEquals("http://localhost/ad0.apk", shadowOf(download()).getUri().toString());
	}

	@Test
	public void wheelKeepsFiveAndHidesSpareDots() {
		ArrayList<TjAtom> seven = ads(1, 1, 1, 1, 1, 1, 1);
		// Seven ads go in; the carousel keeps five and shortens the list passed in, and all five
		// dots, v_dot0 to v_dot4, show.
		View full = new WheelAd(app, seven).getBanner();
		assertEquals(5, seven.size());
		assertEquals(View.VISIBLE, full.findViewById(R.id.v_dot4).getVisibility());
		View three = new WheelAd(app, ads(1, 1, 1)).getBanner();
		assertEquals(View.VISIBLE, three.findViewById(R.id.v_dot2).getVisibility());
		// With three ads, the dots past the third are GONE.
		assertEquals(View.GONE, three.findViewById(R.id.v_dot3).getVisibility());
		assertEquals(View.GONE, three.findViewById(R.id.v_dot4).getVisibility());
	}

	@Test
	public void wheelTitleAndDotsFollowThePageAndAutoScrollWraps() throws Exception {
		WheelAd wheel = new WheelAd(app, ads(1, 1, 1));
		ViewGroup banner = (ViewGroup) wheel.getBanner();
		ViewPager pager = (ViewPager) banner.findViewById(R.id.vp);
		TextView title = (TextView) banner.findViewById(R.id.tv_title);
		assertEquals("Ad0", title.getText().toString());
		// The selected dot is told apart by the resource its background was built from; dot 0
		// starts selected and dot 1 does not.
		int selected = shadowOf(banner.findViewById(R.id.v_dot0).getBackground()).getCreatedFromResId();
		assertNotEquals(selected, shadowOf(banner.findViewById(R.id.v_dot1).getBackground()).getCreatedFromResId());
		// Moving to page 2 shows Ad2's name and moves the selected background to dot 2.
		pager.setCurrentItem(2);
		assertEquals("Ad2", title.getText().toString());
		assertEquals(selected, shadowOf(banner.findViewById(R.id.v_dot2).getBackground()).getCreatedFromResId());
		// From the last page, the auto-scroll wraps to page 0; the loop waits about 3 seconds at
		// most.
		for (int i = 0; i < 300 && pager.getCurrentItem() != 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0, pager.getCurrentItem());
		wheel.onStop();
		// The banner goes into an activity window so its pages are laid out; clicking the first
		// page's image then enqueues a download for one of the ads.
		Robolectric.buildActivity(Activity.class).setup().get().setContentView(banner);
		shadowOf(Looper.getMainLooper()).idle();
		pager.getChildAt(0).findViewById(R.id.wheel_image).performClick();
		assertTrue(shadowOf(download()).getUri().toString().startsWith("http://localhost/ad"));
	}

	@Test
	public void loaderFillsTheNamedViewScalesAndCaches() throws Exception {
		// MainActivity.test is expected to load test_image_load at full size, 64 pixels wide.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ImageView target = (ImageView) activity.findViewById(R.id.test_image_load);
		String url = image(64, 32);
		target.setTag(url);
		activity.test();
		assertEquals(64, awaitImage(target).getWidth());

		ImageLoader loader = new ImageLoader(new Handler(), app);
		loader.setImgViewID("test_image_load");
		// Sample size 2 halves each side, so the 64 by 32 image decodes 32 wide.
		loader.setSampleSize(2);
		loader.setCache(true);
		target.setImageDrawable(null);
		loader.loadBitmap((ViewGroup) activity.findViewById(R.id.image_layout));
		Bitmap first = awaitImage(target);
		assertEquals(32, first.getWidth());
		// Once the file is deleted, only the cache can supply the image, and getting back the very
		// same Bitmap object shows the second load was a cache hit.
		new File(Uri.parse(url).getPath()).delete();
		target.setImageDrawable(null);
		loader.loadBitmap((ViewGroup) activity.findViewById(R.id.image_layout));
		assertTrue(first == awaitImage(target));
	}
}
