package com.jalvatro.base.model;

/**
 * 广告配置；JsonConvertTools.getAdConfig解析，尚无字段被读取
 */
public class TjConfig {
}
