/*
 * Holds the platforms with their percent shares, parsed by JsonConvertTools from the JSON that
 * AdDbo stores; a null list makes every roll return null.
 */
package com.jalvatro.base.platform;

import java.util.List;

/**
 * 各广告平台的份额
 */
public class PlatformBoss {
	private List<Platform> platforms;

	/**
	 * Picks the platform whose share holds roll (0..99), walking the list and adding percents.
	 * Returns null when the shares end before roll.
	 */
	public String getPlatformName(int roll) {
		int sum = 0;
		if (platforms != null) {
			for (Platform platform : platforms) {
				sum += platform.getPercent();
				if (roll < sum) {
					return platform.getName();
				}
			}
		}
		return null;
	}
}
