/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: an ad's size in dp and its kind.
 */
package com.qq.e.ads;

public class AdSize {
	final int width;
	final int height;
	final String kind;

	public AdSize(int width, int height, String kind) {
		this.width = width;
		this.height = height;
		this.kind = kind;
	}
}
