/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: the SDK's download service.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
