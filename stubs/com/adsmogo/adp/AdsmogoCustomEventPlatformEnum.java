/*
 * Stand-in for the AdsMogo ad SDK (com.adsmogo), which no registry serves: the custom event platforms.
 */
package com.adsmogo.adp;

public enum AdsmogoCustomEventPlatformEnum {
	AdsmogoCustomEventPlatform_1
}
