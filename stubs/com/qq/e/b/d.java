/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the SDK's switches; b turns on its
 * init report.
 */
package com.qq.e.b;

public class d {
	public static boolean b = true;
}
