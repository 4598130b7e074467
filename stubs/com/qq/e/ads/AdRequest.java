/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: one ad request.
 */
package com.qq.e.ads;

public class AdRequest {
}
