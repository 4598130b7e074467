/*
 * Feeds a list view with one row per house ad, each built fresh by getView from layouts and views
 * found by name through AppTools. Each row gets the ad's name, and the icon URL goes on the icon
 * view's tag. The row is then handed to a shared ImageLoader, which reads that tag and fills the
 * icon in the background. A tap on a row's download button passes that row's ad to the listener
 * set by setOnDownloadClcikListener; with no listener set, the tap does nothing.
 */
package com.jalvatro.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvatro.base.interf.OnDownloadClcikListener;
import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.service.ImageLoader;
import com.jalvatro.base.utils.AppTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告墙列表：每行一条广告（图标、名称、下载按钮）
 */
public class AppListAdapter extends BaseAdapter {
	private Context context;
	private List<TjAtom> adList;
	private ImageLoader loader;
	private OnDownloadClcikListener onDownloadClcikListener;

	public AppListAdapter(Context context, List<TjAtom> adList, Handler handler) {
		this.context = context;
		// A null list becomes an empty one, so a wall with no ads shows zero rows instead of
		// failing in getCount.
		this.adList = adList == null ? new ArrayList<TjAtom>() : adList;
		// The loader posts decoded icons through this handler, so it must run on the UI thread,
		// where views may be changed.
		this.loader = new ImageLoader(handler, context);
		this.loader.setCache(true);
		// Must match the view whose tag is set in getView, or the loader finds no image view to
		// fill.
		this.loader.setImgViewID("ad_item_icon");
	}

	public void setOnDownloadClcikListener(OnDownloadClcikListener onDownloadClcikListener) {
		this.onDownloadClcikListener = onDownloadClcikListener;
	}

	@Override
	public int getCount() {
		return adList.size();
	}

	@Override
	public Object getItem(int position) {
		return adList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TjAtom atom = adList.get(position);
		ViewGroup row = (ViewGroup) View.inflate(context, AppTools.getLayoutIdByName(context, "jalvatro_ad_list_item"), null);
		((TextView) row.findViewById(AppTools.getWidgetIdByName(context, "ad_item_name"))).setText(atom.getAppName());
		row.findViewById(AppTools.getWidgetIdByName(context, "ad_item_icon")).setTag(atom.getIconUrl());
		row.findViewById(AppTools.getWidgetIdByName(context, "ad_item_download")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onDownloadClcikListener != null) {
					onDownloadClcikListener.download(atom);
				}
			}
		});
		// Runs after the tag is set above; an ad with a null icon URL makes the loader return
		// without loading anything.
		loader.loadBitmap(row);
		return row;
	}
}
