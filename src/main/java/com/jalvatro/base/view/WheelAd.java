/*
 * Builds a self-scrolling image banner from at most five TjAtom entries. The constructor sets up
 * an ImageLoader and calls init. init randomly trims the list, inflates one item view per entry,
 * attaches the ViewPager with its page listener, and then calls initDot for the dots and title.
 * getBanner starts a single-thread scheduler that advances currentItem every five seconds and
 * posts to handler, which moves the pager on the handler's thread. Swipes and the scheduler share
 * currentItem, and onStop shuts the scheduler down.
 */
package com.jalvatro.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvatro.base.banner.ImageWheelAdapter;
import com.jalvatro.base.data.AdDbo;
import com.jalvatro.base.logic.TjUserClickLogic;
import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.service.ImageLoader;
import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;
import com.jalvatro.base.utils.NetTools;
import com.jalvatro.popstar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WheelAd {
	private Context context;                                              
	private FrameLayout    root;
	private List<TjAtom>   adList;
	private ImageLoader    loader;
	/**
	 * This is the widget name of the image inside each item layout. It is also given to the loader
	 * through setImgViewID, so both look up the same view.
	 */
	private String         imageId = "wheel_image";
	private ViewPager      viewPager;
	private  List<View>    imageViews;
	private  TextView             tv_title;
	private  List<View>           dots;
	/**
	 * This is volatile because the scheduler thread writes it and the handler's thread reads it.
	 */
	private  volatile int         currentItem  = 0;  
	/**
	 * Holds the dot index highlighted last, so onPageSelected can reset it before highlighting the
	 * new one.
	 */
	private  int                  oldPosition = 0; 
	private  AdDbo                adDbo;
	private  ScheduledExecutorService scheduledExecutorService;

	@SuppressLint("HandlerLeak")
	private  Handler handler=new Handler(){
					@Override
					public void handleMessage(Message msg) {
						viewPager.setCurrentItem(currentItem); 
					}
				};
//	整个轮播图的类
	public WheelAd(Context context,List<TjAtom> adList){
		this.context   = context; 
		// The same handler is given to the ImageLoader.
		this.loader    = new ImageLoader(handler,context); 
		this.loader.setCache(true);
		this.loader.setImgViewID(imageId);
		this.loader.setSampleSize(1);
		this.loader.setAddInverse(false);
		this.adDbo         = new AdDbo(context);
		this.adList        = adList;
		init(); 
	}
	  
	public void init() { 
		imageViews = new ArrayList<View>();
		// Removes size minus five random entries, for example three removals for eight entries,
		// leaving five. This matches the five dots in initDot. The caller's list is modified in
		// place.
		if(adList.size()>5){
			for(int i=0, k=adList.size()-5;i<k;){
				int index=new Random().nextInt(adList.size());
				adList.remove(index);
				i++;
			}
		}
		LogTools.e(this, "Banner size:"+adList.size());
		for (int i = 0; i < adList.size(); i++) {
			LogTools.e(this, "Banner size:"+adList.size()); 
			final RelativeLayout adLayout=(RelativeLayout) View.inflate(context,AppTools.getLayoutIdByName(context, "ad_wheel_item"), null);
			// The layout's tag holds the entry that the click handler reads back. The image view's
			// tag holds the big image URL and is set before loadBitmap receives the layout.
			adLayout.setTag(adList.get(i));
			adLayout.findViewById(AppTools.getWidgetIdByName(context, imageId)).setTag(adList.get(i).getBigImageUrl()); 
			adLayout.findViewById(AppTools.getWidgetIdByName(context, imageId)).setOnClickListener(new View.OnClickListener() {				
				@Override  
				public void onClick(View v) {  
					// The download starts only when notConnectDialog returns true.
					if(NetTools.notConnectDialog(context,"网络未连接，请您先联网")) {
						TjUserClickLogic   clickLogic  = new TjUserClickLogic(context);
						clickLogic.downloadManager((TjAtom)adLayout.getTag());
					}
				}
			}); 
			loader.loadBitmap(adLayout); 
			imageViews.add(adLayout);  
		} 
		 //图片滚动显示
		root    = (FrameLayout) View.inflate(context, AppTools.getLayoutIdByName(context, "jalvatro_ad_wheel"),null);
		viewPager = (ViewPager) root.findViewById(AppTools.getWidgetIdByName(context, "vp"));
		viewPager.setAdapter(new ImageWheelAdapter(imageViews)); 
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps currentItem in step with manual swipes, so the next automatic step
				// continues from the page the user chose.
				currentItem = position;
				tv_title.setText(adList.get(position).getAppName());
				dots.get(oldPosition).setBackgroundResource(R.drawable.btn_more_clickgameexcellent);
				dots.get(position).setBackgroundResource(R.drawable.btn_more_clickeasygame);
				oldPosition = position;
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageScrollStateChanged(int arg0) {} 
		});  
		// This must follow the inflation of root, because initDot looks up the dots and tv_title
		// inside it and the page listener uses both.
		initDot();
	}

	 
	public  void initDot(){
		dots = new ArrayList<View>();  
		dots.add(root.findViewById(AppTools.getWidgetIdByName(context,"v_dot0")));  
		dots.add(root.findViewById(AppTools.getWidgetIdByName(context,"v_dot1")));  
		dots.add(root.findViewById(AppTools.getWidgetIdByName(context,"v_dot2")));  
		dots.add(root.findViewById(AppTools.getWidgetIdByName(context,"v_dot3")));   
		dots.add(root.findViewById(AppTools.getWidgetIdByName(context,"v_dot4"))); 
		// Hides the dots that have no entry. With three entries, dots 3 and 4 become GONE.
		if(dots.size()>adList.size()){
			for (int i = 0 ; i < dots.size(); i ++) {
				if(i>adList.size()-1){
					dots.get(i).setVisibility(View.GONE); 
				}  
			} 
		}
		tv_title = (TextView) root.findViewById(AppTools.getWidgetIdByName(context, "tv_title"));	
		// The title starts with the first entry's name, because the pager opens on page 0.
		tv_title.setText(adList.get(0).getAppName());
	}
	
	
	// 切换显示图片
	private class ScrollTask implements Runnable {

		public void run() {

			synchronized (viewPager) {
				// Wraps around: with five pages, page 4 is followed by page 0.
				currentItem = (currentItem + 1) % imageViews.size(); 
				// The message is empty because handleMessage just applies the current currentItem.
				handler.obtainMessage().sendToTarget(); 
			}
		} 
	} 
	
	public void onStart() {
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// The first step comes after 1 second and then one every 5 seconds.
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 5, TimeUnit.SECONDS);
	}
 
	public void onStop() {
		// After shutdown the executor cannot be reused, and onStart builds a new one each time.
		scheduledExecutorService.shutdown(); 
	} 
	
	
	public View getBanner() {
		// Each call starts another scheduler and stores it in the field, so onStop reaches only
		// the one stored last.
		onStart();
		return root;
	}
}
