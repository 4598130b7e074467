/*
 * Shows a banner ad in a RelativeLayout with a single child view, webView. The private constructor
 * first checks that AdActivity and DownloadService resolve. Only then does it create the
 * controller and web view, lay them out hidden, and record the permission checks. The public
 * constructors chain to it, then handle appId and an optional listener. fetchAd either shows a
 * permission message or loads what the controller builds for the request. onDraw tells the
 * controller on every draw whether the view is shown.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.qq.e.comm.DownloadService;

/**
 * 横幅广告视图，通过内部的WebView展示广告
 */
public class AdView extends RelativeLayout {

    /** 广告网页视图 */
    private e webView;
    private boolean enabled = true; 
    /**
     * True only when INTERNET, ACCESS_NETWORK_STATE, READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE
     * are all granted; fetchAd checks it.
     */
    private boolean hasPermissions;
    /**
     * Set from the ACCESS_COARSE_LOCATION check alone.
     */
    private boolean locationPermitted;
    private c adController;

    /** private 构造函数，检测AdActivity和DownloadService是否已配置 */
    private AdView(Activity activity, AdSize size, String posId) {
        super(activity);
        // resolveActivity returns null when no manifest entry matches. Then only com.qq.e.comm.a.a
        // is called with a code, and adController and webView stay null.
        if (activity.getPackageManager().resolveActivity(
                new Intent().setClass(activity, AdActivity.class),
                PackageManager.MATCH_DEFAULT_ONLY) == null)
            com.qq.e.comm.a.a(304);
        else if (activity.getPackageManager().resolveService(
                new Intent().setClass(activity, DownloadService.class),
                PackageManager.MATCH_DEFAULT_ONLY) == null)
            com.qq.e.comm.a.a(305);
        else {
            // An empty posId is reported, but setup still continues.
            if (posId == null || posId.length() == 0)
                com.qq.e.comm.a.a(303);
            else
                com.qq.e.comm.a.a("banner ad posid:" + posId);
            com.qq.e.b.f.a = System.currentTimeMillis();
            // A ViewGroup skips onDraw by default. This line makes onDraw run, so the controller
            // gets its visibility calls.
            setWillNotDraw(false);
            adController = new c(activity, size, posId);
            // The controller is linked to this view before the web view that receives it is built.
            adController.a(this);
            webView = new e(activity, size, adController);
            AdServiceManager.setAdview(this);
            webView.setWebViewClient(new com.qq.e.comm.c(adController));
            WebSettings webSettings = webView.getSettings();
            // JavaScript must be on for LoadJs, because it loads javascript: URLs.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setSavePassword(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setBackgroundColor(Color.TRANSPARENT);
            // The view starts as GONE until show() is called.
            setGravity(Gravity.CENTER);
            setFocusable(false);
            setVisibility(GONE);
            setBackgroundColor(Color.TRANSPARENT);
            // The banner spans its parent's width and wraps its height, and the web view is
            // centred horizontally inside it.
            setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            addView(webView, layoutparams);
            // Any of these four missing blocks fetchAd, while the location permission is only
            // recorded.
            hasPermissions = true;
            if (activity.checkCallingOrSelfPermission("android.permission.INTERNET") == PackageManager.PERMISSION_DENIED)
                hasPermissions = false;
            if (activity.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_DENIED)
                hasPermissions = false;
            if (activity.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED)
                hasPermissions = false;
            if (activity.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED)
                hasPermissions = false;
            if (activity
                    .checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_DENIED)
                locationPermitted = false;
            else
                locationPermitted = true;
        }
    }

    /**
     * 构造函数必须传入的参数,activity,appId,posId
     * 
     * @param activity
     *            所在activity
     * @param size
     *            广告尺寸
     * @param appId
     *            应用ID
     * @param posId
     *            广告位ID
     */
    public AdView(Activity activity, AdSize size, String appId, String posId) {
        // The private constructor runs first, so an empty appId is reported only after the view is
        // fully built.
        this(activity, size, posId);
        if (appId == null || appId.length() == 0)
            com.qq.e.comm.a.a(302);
        else
            com.qq.e.comm.a.a("banner appid:" + appId);
        try {
            // Runs only when the static flag com.qq.e.b.d.b is true. Any Throwable is swallowed,
            // so a failure here never aborts construction.
            if (com.qq.e.b.d.b) {
                com.qq.e.a.a.a();
                com.qq.e.a.a.a(activity, appId);
                com.qq.e.a.a.a();
                com.qq.e.a.a.a("adinit", "banner");
                }
        } catch (Throwable throwable) {
        }
    }

    /**
     * 构造函数必须传入的参数,activity,appId,posId
     * 
     * @param activity
     *            所在activity
     * @param size
     *            广告尺寸
     * @param appId
     *            应用ID
     * @param posId
     *            广告位ID
     * @param listener
     *            广告监听者
     */
    public AdView(Activity activity, AdSize size, String appId, String posId,
            AdListener listener) {
        this(activity, size, appId, posId);
        // The listener is attached only when the registration checks passed and the controller
        // exists.
        if (adController != null)
            adController.a(listener);
    }

    public void LoadJs(String url) {
        // For example, LoadJs("GDTMOB.playRepeat();") loads "javascript:GDTMOB.playRepeat();" into
        // the web view.
        webView.loadUrl("javascript:" + url);
    }

    protected final void show() {
        setVisibility(VISIBLE);
    }

    protected final void hide() {
        setVisibility(GONE);
    }

    protected final void onAdExposed() {
        // Stores the current time in a static field before notifying the controller.
        com.qq.e.b.f.e = System.currentTimeMillis();
        adController.q();
    }

    /** 清空adview视图 */
    public void clearAdWebView() {
        // Clears the view by loading an empty HTML document in place of the ad.
        webView.a("<html></html>");
    }

    protected final void playRepeat() {
        LoadJs("GDTMOB.playRepeat();");
    }

    protected final e getWebView() {
        return webView;
    }

    /** 若缺少所需权限，则在adView中显示提示 */
    public void fetchAd(AdRequest request) {
        // Without the permissions, the message is shown and the view is made visible, even though
        // it starts hidden.
        if (!hasPermissions) {
            webView
                    .a("<html><body>请确保应用程序拥有以下权限：INTERNET，ACCESS_NETWORK_STATE，READ_PHONE_STATE,INSTALL_PACKAGES,WRITE_EXTERNAL_STORAGE</body></html>");
            setVisibility(VISIBLE);
            return;
        } else {
            // Stores the current time in a static field, then passes the controller's result for
            // this request to the web view.
            com.qq.e.b.f.c = System.currentTimeMillis();
           webView.a(adController.a(request));
           return;
        }
    }

    /**
     * 根据视图是否显示通知广告控制器
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // isShown is true only when this view and all its ancestors are visible, so hiding a
        // parent also sends the controller its r call.
        if (isShown())
            adController.s();
        else
            adController.r();
    }

    public void setAdListener(AdListener listener) {
        if (adController != null)
            adController.a(listener);
    }

    /** 设置弹窗事件 */
    public boolean setAdPopupEvent(d popupEvent) {
        // The return value tells whether the event was attached, which fails when construction
        // stopped at the registration checks.
        if (adController != null) {
            adController.a(popupEvent);
            return true;
        }
        return false;
    }

    /** 设置是否输出广告日志 */
    public void setShowAdLog(boolean isShow) {
        // The flag is handed to a static setter, so it is not tied to this view.
        com.qq.e.comm.a.a(isShow);
    }


}
