/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the banner's listener.
 */
package com.qq.e.ads;

public interface AdListener {
	void onAdReceive();
}
