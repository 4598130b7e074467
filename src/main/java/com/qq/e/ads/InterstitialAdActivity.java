/*
 * Shows the shared interstitial web view in a dialog-themed activity. It locks the current
 * orientation, takes the web view from its previous parent, calls expandAd with the "apurl" extra
 * and registers a close handler. Pressing back clears loaded through InterstitialAd.onBack and
 * then finishes.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

public class InterstitialAdActivity  extends Activity {

	@Override
	protected void onDestroy() {		
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	public void onBackPressed() {
        InterstitialAd.onBack();
       finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTheme(android.R.style.Theme_Dialog);
		int orientation = this.getResources().getConfiguration().orientation;	
		// Locks to the current orientation so a rotation does not restart the activity and the
		// reparented web view.
		if(orientation== Configuration.ORIENTATION_LANDSCAPE)
			{

				this.setRequestedOrientation
				(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		else	if(orientation== Configuration.ORIENTATION_PORTRAIT)
			{

				this.setRequestedOrientation
				(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

	WebView view=InterstitialAd.getAdWebView();
	// The web view may still sit in a dialog or popup, so it is detached before becoming this
	// activity's content.
	if(view.getParent()!=null){
	((ViewGroup)view.getParent()).removeAllViews();
	}
    setContentView(view,new ViewGroup.LayoutParams(z.d,z.e));
	// For an apurl of "abc", this loads "javascript:GDTInterstitialAd.expandAd('abc');".
	view.loadUrl("javascript:GDTInterstitialAd.expandAd('"+getIntent().getStringExtra("apurl")+"');");
	InterstitialAd.getController().p().put
	("/closeInterstitialAd", new y(this));
	}

}
