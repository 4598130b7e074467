/*
 * A bare ViewPager subclass with only the constructor that layout inflation uses, so it is built
 * from XML.
 */
package com.jalvatro.base.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 轮播图的ViewPager（jalvatro_ad_wheel中的vp）
 */
public class ImageWheel extends ViewPager {
	public ImageWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
