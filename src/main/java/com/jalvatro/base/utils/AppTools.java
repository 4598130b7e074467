/*
 * Looks up, by name, the host app's layouts, view ids and manifest meta-data, which this code
 * reaches without compiled R ids.
 */
package com.jalvatro.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppTools {
	/**
	 * 读取application的meta-data，没有时返回null
	 */
	public static String getMetaDataValue(Context context, String name) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(name);
			// toString also covers meta-data written as numbers, which the Bundle holds as numeric
			// objects rather than strings.
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			LogTools.e(AppTools.class, "No meta-data:" + name);
			return null;
		}
	}

	public static int getLayoutIdByName(Context context, String name) {
		// getIdentifier returns 0 when no resource has that name, and callers then inflate or look
		// up id 0.
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getWidgetIdByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
