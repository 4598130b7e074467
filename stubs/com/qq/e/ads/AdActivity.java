/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the SDK's landing page activity.
 */
package com.qq.e.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
