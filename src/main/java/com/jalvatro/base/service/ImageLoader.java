/*
 * Callers set the loader up through the setters before calling loadBitmap. imgViewID names the
 * target view as a resource id name, sampleSize shrinks the decode, and cache keeps each decoded
 * bitmap under its URL. Each uncached call starts its own thread, which opens the URL with
 * java.net.URL, decodes, optionally caches, and posts the bitmap through the handler, so the view
 * is set on the handler's thread.
 */
package com.jalvatro.base.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 图片加载：在ViewGroup中按名字找到ImageView，从它的tag读取图片URL，在后台线程解码，经Handler显示
 */
public class ImageLoader {
	private Handler handler;
	private Context context;
	private String imgViewID;
	/**
	 * Passed as inSampleSize: 2 decodes a 64 by 32 image at 32 by 16, and 1 keeps the full size.
	 */
	private int sampleSize = 1;
	private boolean cache;
	// Kept for callers; this loader draws no inverse (reflection) under the image.
	private boolean addInverse;
	/**
	 * A concurrent map, because decode threads write to it while the calling thread reads it.
	 */
	private Map<String, Bitmap> bitmaps = new ConcurrentHashMap<String, Bitmap>();

	public ImageLoader(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	public void setImgViewID(String imgViewID) {
		this.imgViewID = imgViewID;
	}

	public void setSampleSize(int sampleSize) {
		this.sampleSize = sampleSize;
	}

	public void setCache(boolean cache) {
		this.cache = cache;
	}

	public void setAddInverse(boolean addInverse) {
		this.addInverse = addInverse;
	}

	public void loadBitmap(ViewGroup group) {
		final ImageView imageView = (ImageView) group.findViewById(AppTools.getWidgetIdByName(context, imgViewID));
		final String url = (String) imageView.getTag();
		if (url == null) {
			return;
		}
		// A cache hit is set at once on the calling thread, with no new thread started.
		Bitmap cached = bitmaps.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = sampleSize;
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
					in.close();
					// decodeStream gives null for data it cannot decode; nothing is cached or
					// posted then, and the view keeps whatever it showed before.
					if (bitmap == null) {
						return;
					}
					if (cache) {
						bitmaps.put(url, bitmap);
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					LogTools.e(ImageLoader.this, "Load failed:" + url + " " + e);
				}
			}
		}).start();
	}
}
