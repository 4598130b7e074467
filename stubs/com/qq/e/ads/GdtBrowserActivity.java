/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the SDK's browser activity.
 */
package com.qq.e.ads;

import android.app.Activity;

public class GdtBrowserActivity extends Activity {
}
