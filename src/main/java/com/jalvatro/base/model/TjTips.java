package com.jalvatro.base.model;

/**
 * 提示信息；JsonConvertTools.getAdTips解析，尚无字段被读取
 */
public class TjTips {
}
