/*
 * Manages an interstitial ad. The controller, web view, listener and loaded flag are static, so
 * they are shared by every instance and by InterstitialAdActivity. The constructor creates the
 * controller at a fixed 300x250 size only when InterstitialAdActivity, GdtBrowserActivity and
 * DownloadService all resolve. loadAd renders the controller's HTML into a new web view and
 * registers a "/receiveAdImg" handler. show, showDialog and showPopupWindown each act only while
 * loaded is true, and each clears it. close dismisses the dialog or popup and restores the saved
 * orientation.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.qq.e.comm.DownloadService;

public class InterstitialAd {

    private Context context;
    /**
     * Static: a new instance whose checks pass replaces the controller that earlier instances and
     * the activity use.
     */
    private static z adController;
    private static com.qq.e.comm.d adWebView;
    PopupWindow popupWindow;
   
    /**
     * The activity's requested orientation before a dialog or popup locked it; close restores it.
     */
    int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    String adUrl;
    Dialog dialog;
    static InterstitialAdListener adListener;
  /**
   * A display method clears it before showing, and onBack clears it too, so a loaded ad is shown
   * at most once.
   */
  static  boolean  loaded = false;

    public InterstitialAd(Context context, String appId, String posId) {
    	
        this.context = context;
        // Only Error is caught here; exceptions from this block propagate to the caller.
        try {  
        	if(com.qq.e.b.d.b) {
	            com.qq.e.a.a.a();
	            com.qq.e.a.a.a(context, appId);
	            com.qq.e.a.a.a();
	            com.qq.e.a.a.a("adinit", "inters");
            }
        } catch (Error e) {
        }
        // If any check fails, no controller is created and the static field keeps its earlier
        // value, which may be null.
        if (context.getPackageManager().resolveActivity(
                new Intent().setClass(context,
                        InterstitialAdActivity.class),
                PackageManager.MATCH_DEFAULT_ONLY) == null)
            com.qq.e.comm.a.a(307);
        else if (context.getPackageManager().resolveActivity(
                new Intent().setClass(context,
                        GdtBrowserActivity.class),
                PackageManager.MATCH_DEFAULT_ONLY) == null)
            com.qq.e.comm.a.a(306);
        else if (context.getPackageManager().resolveService(
                new Intent().setClass(context,
                        DownloadService.class),
                PackageManager.MATCH_DEFAULT_ONLY) == null)
            com.qq.e.comm.a.a(305);
        else
        {
        	
         adController = new z(context, new AdSize(300, 250, "inte"), posId);
              }
    }

    /**
     * InterstitialAdActivity uses this to register its close handler.
     */
    protected static z getController() {
        return adController;
    }

    private int getScreenOrientation() {
        // Context must be an Activity, or this cast fails.
        Activity activity = (Activity) context;
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int orientation = activity.getResources().getConfiguration().orientation;
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        // Combines the configuration orientation with the display rotation. For example, portrait
        // at ROTATION_180 gives REVERSE_PORTRAIT, and landscape at ROTATION_270 gives
        // REVERSE_LANDSCAPE. Any other orientation value stays UNSPECIFIED.
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
            if (rotation == Surface.ROTATION_0
                    || rotation == Surface.ROTATION_270)
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            else
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            if (rotation == Surface.ROTATION_0
                    || rotation == Surface.ROTATION_90)
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            else
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        return screenOrientation;
    }

    public static void onBack() {
        // Clearing loaded after back means show cannot reopen an ad that was just left.
        loaded = false;
        if (adListener != null) {
            adListener.onBack();
        }
    }

    public void close() {
        Activity activity = (Activity) context;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            // Restores the orientation saved before the dialog locked it.
            activity.setRequestedOrientation(requestedOrientation);
        }
        
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            activity.setRequestedOrientation(requestedOrientation);
        }
        
    }

    /**
     * 加载广告
     */
    public void loadAd() {
    	 
        // Stays null when no constructor's registration checks have passed.
        if (adController == null)
            return;
        String html = adController.a(new AdRequest());
        // Each load replaces the static web view, so later calls to getAdWebView return the new
        // one.
        adWebView = new com.qq.e.comm.d(adController);
        // The handler goes into the map returned by p(), keyed by path, and x receives this
        // instance.
        adController.p().put("/receiveAdImg",
                new x(this));
        adWebView.loadDataWithBaseURL("http://e.qq.com/", html, "text/html",
                "utf-8", null);
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setAdListener(InterstitialAdListener listener) {
    	// Static, so the listener set last applies to every instance and to onBack.
    	InterstitialAd.adListener = listener;
    }

    /**
     * 显示广告
     */
    public void show() {
    	if(loaded){
    	loaded = false;
        // adUrl is passed as "apurl", and InterstitialAdActivity places it in a JavaScript call.
        Intent intent = new Intent();
        intent.setClass(context,
                InterstitialAdActivity.class);
        intent.putExtra("apurl", adUrl);
        context.startActivity(intent);
    	}
    }

    public static WebView getAdWebView() {
        return adWebView;
    }

    /**
     * 显示为Dialog弹窗
     */
    public void showDialog() {
    	// Like show() and showPopupWindown(), this consumes loaded, so one load opens one dialog.
    	if(loaded){
    	loaded = false;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        dialog.setCancelable(true);
        // The size comes from static fields of z, which InterstitialAdActivity uses as well.
        lp.width = z.d;
        lp.height = z.e;
        WebView webView = getAdWebView();
        // A view can have only one parent, so the web view is detached from its previous dialog,
        // popup or activity before reuse.
        if (webView.getParent() != null)
            ((ViewGroup) webView.getParent()).removeAllViews();
        dialog.setContentView(webView);
        Activity activity = (Activity) context;
        // The orientation is saved, and the current screen orientation is locked only when none
        // was requested, so rotation does not disturb the dialog.
        requestedOrientation = activity.getRequestedOrientation();
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.setRequestedOrientation(getScreenOrientation());
        }
        dialog.show();
        // The close handler is registered after showing and keyed by path, so it replaces any
        // earlier "/closeInterstitialAd" handler.
        adController.p().put("/closeInterstitialAd", new u(this, activity));
        }
    }

    /**
     * 显示为PopupWindow弹窗
     */
    public void showPopupWindown(){
    	if(loaded){
    	loaded = false;
		 // The popup is built on the application context, while the activity's decor view anchors
		 // it below.
		 popupWindow = new PopupWindow(context.getApplicationContext());
		popupWindow.setHeight(z.e);
		popupWindow.setWidth(z.d);
		 popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		 WebView webView = getAdWebView();
	        if (webView.getParent() != null)
	            ((ViewGroup) webView.getParent()).removeAllViews();
		 popupWindow.setContentView(webView);
		 popupWindow.setOutsideTouchable(false); 
		 popupWindow.setTouchable(true);
		 // A non-focusable popup leaves key events such as back to the activity.
		 popupWindow.setFocusable(false);
		 Activity activity = (Activity) context;
		 requestedOrientation = activity.getRequestedOrientation();
		 if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
		 activity.setRequestedOrientation(getScreenOrientation());
		 }
		 // Centres the popup over the activity's decor view with no offset.
		 popupWindow.showAtLocation((activity.getWindow().getDecorView()), Gravity.CENTER, 0, 0);
			 adController.p().put("/closeInterstitialAd", new v(this, activity));
			new w(this);
    	}
    	
    	}
    
}
