/*
 * Parsed house-ad list; JalvatroBaseManager treats a null dispListAll as no ads.
 */
package com.jalvatro.base.model;

/**
 * 广告服务器下发的自家广告列表
 */
public class TjBin {
	private TjAtom[] dispListAll;

	public TjAtom[] getDispListAll() {
		return dispListAll;
	}
}
