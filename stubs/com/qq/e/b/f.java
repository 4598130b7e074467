/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the times (ms) of the banner's
 * construction (a), fetch (c) and exposure (e).
 */
package com.qq.e.b;

public class f {
	public static long a;
	public static long c;
	public static long e;
}
