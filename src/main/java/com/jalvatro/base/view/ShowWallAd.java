/*
 * Shows a list of ad entries handed over in the launching intent under "ad_list", with a close
 * button. onCreate reads the list, sets the layout and then calls init, which wires up the
 * adapter, the row clicks and the close button. A row's download button goes through
 * TjUserClickLogic.downloadManager, but only when NetTools.notConnectDialog returns true. Tapping
 * a row opens ShowDetailAd with that entry under "single_ad".
 */
package com.jalvatro.base.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalvatro.base.adapter.AppListAdapter;
import com.jalvatro.base.interf.OnDownloadClcikListener;
import com.jalvatro.base.logic.TjUserClickLogic;
import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.utils.AppTools;
import com.jalvatro.base.utils.LogTools;
import com.jalvatro.base.utils.NetTools;

import java.util.List;

public class ShowWallAd extends Activity{
	private    ListView   appListView;
	private    Handler         handler = new Handler();
	private    List<TjAtom>    adList;
	private    WheelAd         wAd;
	private    RelativeLayout   root;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The extra must be a serializable List<TjAtom>; the cast is unchecked. It is read before
		// init because init builds the adapter from adList.
		adList=(List<TjAtom>) this.getIntent().getSerializableExtra("ad_list");
		// The layout is looked up by name at runtime, so a layout named "jalvatro_ad_list" must
		// exist in the app's resources.
		this.setContentView(AppTools.getLayoutIdByName( ShowWallAd.this,"jalvatro_ad_list"));
		// Opening uses the same slide pair that the close button applies on exit.
		overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		init(); 
	}

	private void init() {
		// The handler was created with this activity, so it posts to the main thread's looper.
		AppListAdapter  adapter=new AppListAdapter(this,adList,handler);  
		adapter.setOnDownloadClcikListener(new OnDownloadClcikListener() {			
			@Override
			public void download(TjAtom tjAtom) {
				// The download starts only when notConnectDialog returns true; the Chinese text is
				// the message passed to it.
				if(NetTools.notConnectDialog(ShowWallAd.this,"网络未连接，请您先联网")) {
					TjUserClickLogic  logic=new TjUserClickLogic(ShowWallAd.this);
					logic.downloadManager(tjAtom);
				}
			}
		});
		appListView =(ListView) this.findViewById(AppTools.getWidgetIdByName( ShowWallAd.this,"ad_list_content"));
	    appListView.setAdapter(adapter); 
		appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						try {
							LogTools.v( ShowWallAd.this,"Item click");
							// The entry is read back from the adapter at the tapped position. Any
							// exception, such as a failed cast, is caught and printed instead of
							// crashing the list.
							TjAtom adAtom=(TjAtom) parent.getAdapter().getItem(position);
							Intent  intent=new Intent(ShowWallAd.this, ShowDetailAd.class);
							intent.putExtra("single_ad", adAtom);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}); 
           Button  closeBtn=(Button) this.findViewById(AppTools.getWidgetIdByName( ShowWallAd.this,"ad_list_close"));
           closeBtn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				ShowWallAd.this.finish();
				// This is called right after finish so the exit animates with the same slide pair.
				overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
			}
		});
	}


	 
	 
}
