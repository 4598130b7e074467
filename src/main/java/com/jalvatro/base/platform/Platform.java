/*
 * Holds string keys for ad platforms and app markets as public static fields, plus a plain bean
 * that pairs a platform name with an integer percent.
 */
package com.jalvatro.base.platform;

public class Platform {
	/**
	 * These keys are not final, so every reader sees whatever value was last assigned.
	 */
	public static String GDT = "gdt";
	public static String DIANJIN="dianjin";
	public static String MOGO="mogo";
	public static String ADMOB = "admob";
	public static String ADCOCO = "adcoco";
	public static String SEVEN = "seven";
	public static String JALVATRO = "jalvatro";
	public static String INMOBI = "inmobi";
	public static String CHARTBOOST = "chartboost";
	
	// 应用市场
	public static String MARKET_360SAFE = "m_360safe";
	public static String MARKET_360HELP = "m_360help";
	public static String MARKET_BAIDU = "m_baidu";
	public static String MARKET_WANDOUJIA = "m_wandoujia";
	public static String MARKET_YINGYONGBAO = "m_yingyongbao";
	public static String MARKET_JINSHAN = "m_jinshan";
	public static String MARKET_GOOGLE = "m_google";
	public static String MARKET_ANZHUO = "m_anzhuo";
	public static String MARKET_ANZHI = "m_anzhi";
	
	/**
	 * This is a free string; nothing here checks it against the keys above.
	 */
	private String name;
	/**
	 * The percent is stored exactly as given, with no range check.
	 */
	private int percent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

}
