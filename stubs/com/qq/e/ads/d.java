/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the banner's popup event.
 */
package com.qq.e.ads;

public interface d {
}
