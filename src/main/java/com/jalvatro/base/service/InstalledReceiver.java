/*
 * Reacts to package-install broadcasts by matching the installed package against the ad list that
 * AdDbo returns. A match on the first pass logs an install-complete event with the ad's app name.
 * A match on the second pass awards points through OnPointsAwardListener, scaled by the stored
 * user rate. Afterwards the receiver launches the new package if the package manager has a launch
 * intent for it.
 */
package com.jalvatro.base.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvatro.base.data.AdDbo;
import com.jalvatro.base.model.TjBin;
import com.jalvatro.base.utils.LogTools;

@SuppressLint("DefaultLocale")
public class InstalledReceiver extends BroadcastReceiver{
	private Context context;
	private AdDbo dbo;
	
	private OnPointsAwardListener onPointsAwardListener;
	
	public InstalledReceiver(Context context){
		this.context = context;
		dbo = new AdDbo(context);
	}
	@Override
	public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {   
            // The data string has the scheme-qualified form, such as package:com.example.app,
            // which is why each ad package name is prefixed with the scheme and a colon below.
            String packageName = intent.getDataString();   
            String prefix = intent.getScheme(); 
            LogTools.e(this, "Install Add:"+packageName);
            TjBin adBin = dbo.getAdBin();
			if(adBin != null && adBin.getDispListAll() != null) {
				try {
					for(int i= 0;i < adBin.getDispListAll().length;i++) {
						// Both sides are trimmed and lower-cased, so names that differ only in
						// case or surrounding spaces still match, and the loop stops at the first
						// match.
						String adPk = prefix + ":" + adBin.getDispListAll()[i].getPackageName().trim().toLowerCase();
						String pn = packageName.trim().toLowerCase();
						LogTools.e(this, "Adpk:"+adPk + ", Install:"+pn);
						if(adPk.equals(pn)) {  
							UmEventManager.adInstallCompleteEvent(context, "NULL", adBin.getDispListAll()[i].getAppName());
							LogTools.v(this, "Ad:"+adPk + ",Brodcase:"+ pn);
							break;
						}
					}
				}catch(Exception e) {
					e.printStackTrace();
				}
			}  
			// 积分
			TjBin pointBin = dbo.getAdBin();
			if(pointBin != null && pointBin.getDispListAll() != null) {
				try {
					for(int i= 0;i < pointBin.getDispListAll().length;i++) {
						String adPk = prefix + ":" + pointBin.getDispListAll()[i].getPackageName().trim().toLowerCase();
						String pn = packageName.trim().toLowerCase();
						LogTools.e(this, "Point Adpk:"+adPk + ", Install:"+pn);
						// Points are awarded only when a listener is set and the app is new, not
						// replaced by an update, and a negative coin value counts as zero.
						if(adPk.equals(pn) && getOnPointsAwardListener() != null
								&& !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {  
							float points = pointBin.getDispListAll()[i].getCoin();
							if(points < 0) {
								points = 0;
							}
							// The cast truncates: with a user rate of 1.5 and a coin value of 10
							// the award is 15, but a coin value of 3 gives 4.5, which becomes 4.
							getOnPointsAwardListener().receivePoints((int)(dbo.getUserRate() * points));
							break;
						}
					}
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
			// The text after the first colon is the bare package name. With no colon present,
			// indexOf returns -1 and the whole string is used.
			Intent exeIntent=context.getPackageManager().getLaunchIntentForPackage(packageName.substring(packageName.indexOf(":")+1));  
            LogTools.v(this, "Add Package:"+packageName.substring(packageName.indexOf(":")+1));
            // An app with no launcher activity yields null and is not started.
            if(exeIntent != null) {
            	context.startActivity(exeIntent);
            }
        }
	}
	public OnPointsAwardListener getOnPointsAwardListener() {
		return onPointsAwardListener;
	}
	public void setOnPointsAwardListener(
			OnPointsAwardListener onPointsAwardListener) {
		this.onPointsAwardListener = onPointsAwardListener;
	}

}
