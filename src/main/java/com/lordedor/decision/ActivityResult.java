/*
 * Shows the outcome of a decision from the GlobalDataModule passed in the "globaldata" extra. It
 * picks the choice with the highest score in its result array and shows that name with a trust
 * percentage derived from CR. It draws a pie chart of all scores, fetched from the Google Chart
 * API into a WebView, and fills banner slots chosen by device locale. Back returns to
 * ActivityWhichReason with the same data. Next, after a confirmation, starts over in ActivityWhat
 * with a new module.
 */
package com.lordedor.decision;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.domob.android.ads.DomobAdView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;
import com.google.analytics.tracking.android.EasyTracker;
import com.tencent.exmobwin.MobWINManager;
import com.tencent.exmobwin.banner.TAdView;

import java.util.Locale;

public class ActivityResult extends Activity {

	private TextView txtBestResult;
	private TextView txtTrust;
	private WebView webPie;
	private ImageButton btBottomBack;
	private ImageButton btBottomNext;
	private LinearLayout layoutAd1;
	private LinearLayout layoutAd2;
	private LinearLayout layoutAd3;
	/**
	 * Deserialized from the intent in initViews; if it is null there, the user is sent back to
	 * ActivityWhat.
	 */
	private GlobalDataModule globalData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		
		// template methods
		findViews();
		setListeners();
		initViews();
		EasyTracker.getInstance().activityStart(this);
	}
	
	@Override
	protected void onDestroy() {
		// Paired with activityStart in onCreate, so analytics sees one start and one stop per
		// instance.
		EasyTracker.getInstance().activityStop(this);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, R.string.menu_exit);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	
	private View.OnClickListener btBottomBackOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Passes the same globalData back unchanged, so the earlier steps keep their inputs.
			startActivity(new Intent().setClass(ActivityResult.this, ActivityWhichReason.class)
    				.putExtra("globaldata", globalData));
	    	overridePendingTransition(R.anim.in_left, R.anim.out_right);
	    	
	        finish();
	
		}
	};
	
	private View.OnClickListener btBottomNextOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
	    	
			// Asks first because the positive button drops all current choices and scores.
			new AlertDialog.Builder(ActivityResult.this)
			.setTitle(ActivityResult.this.getResources().getText(R.string.app_name))
			.setMessage(R.string.sure_to_refresh)
			.setIcon(android.R.drawable.ic_dialog_info)
			.setNegativeButton(R.string.str_no, null)
			.setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A new GlobalDataModule replaces this one, so the next session does not carry
					// over any of the current data.
					startActivity(new Intent().setClass(ActivityResult.this, ActivityWhat.class)
							.putExtra("globaldata", new GlobalDataModule()));
			    	overridePendingTransition(R.anim.in_left, R.anim.out_right);
			    	
			        finish();
					
				}
			}).show();
			
	        
		}
	};
	
	private void findViews() {
		txtBestResult = (TextView) findViewById(R.id.txtBestResult);
		txtTrust = (TextView) findViewById(R.id.txtTrust);
		webPie = (WebView) findViewById(R.id.webPie);
		btBottomBack = (ImageButton) findViewById(R.id.btBottomBack);
		btBottomNext = (ImageButton) findViewById(R.id.btBottomNext);
		layoutAd1 = (LinearLayout) findViewById(R.id.layoutAd1);
		layoutAd2 = (LinearLayout) findViewById(R.id.layoutAd2);
		layoutAd3 = (LinearLayout) findViewById(R.id.layoutAd3);
	}

	private void setListeners() {
		btBottomBack.setOnClickListener(btBottomBackOnClickListener);
		btBottomNext.setOnClickListener(btBottomNextOnClickListener);
	}
	
	private void initViews() {
			
		globalData = (GlobalDataModule) getIntent().getSerializableExtra("globaldata");
		
		// Without data there is nothing to show; the return stops initViews before it reads
		// globalData.result.
		if (globalData == null) {
			startActivity(new Intent().setClass(this, ActivityWhat.class));
			overridePendingTransition(R.anim.in_left, R.anim.out_right);
	        finish();
	        return;
		}
		
		double[] result = globalData.result;
		String url = "http://chart.apis.google.com/chart?cht=p&chl=Choice&chco=FF9900&chs=";
		
		// 算出最优解
		double tmpNum = result[0];
		// Linear scan for the highest score; the strict > keeps the earliest index on ties, so
		// scores {0.3, 0.3, 0.4} give num 2 and {0.4, 0.4, 0.2} give num 0.
		int num = 0;
		for (int i = 1; i < globalData.activityWhatData.size(); i++) {
			if (result[i] > tmpNum) {
				tmpNum = result[i];
				num = i;
			}
		}
		
		txtBestResult.setText(globalData.activityWhatData.get(num).get("name").toString());
		// The trust rate is 100 minus CR as a percentage, truncated: CR 0.087 gives (int) 91.3,
		// shown as 91%.
		txtTrust.setText(getResources().getText(R.string.trust_rate).toString() + 
				(int) (100.0 - globalData.CR * 100.0) + "%");
		
		// 下载饼状图
		DisplayMetrics metric = new DisplayMetrics();
		// The chart is 0.618 of the screen width wide and 0.618 of that high: a width of 1080
		// pixels gives chs=667x412.
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		url += ((int)(metric.widthPixels * 0.618)) + "x" + ((int)(metric.widthPixels * 0.618 * 0.618));
		// Data uses text encoding with the best score first, then the others in list order: scores
		// {0.2, 0.5, 0.3} with num 1 give t:0.5,0.2,0.3.
		url += "&chd=t:";
		url += result[num];
		for (int i = 0; i < globalData.activityWhatData.size(); i++) {
			if (i != num) {
				url += "," + result[i];
			}
		}
		
		// 广告
		// 设置扩展包   
		AdMobAdapterExtras extras = new AdMobAdapterExtras() .addExtra("color_bg", "FFFFFF" )   
		        .addExtra("color_bg_top", "FFFFFF" )   
		        .addExtra("color_border", "FFFFFF" )   
		        .addExtra("color_link", "ea6312" )   
		        .addExtra("color_text", "bobobo" )   
		        .addExtra("color_url", "FF9900" );  
		
		// The first banner uses the winning choice's name as its targeting keyword.
		AdView adView1 = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		AdRequest request1 = new AdRequest();   
		request1.addKeyword(globalData.activityWhatData.get(num).get("name").toString());   
		request1.setNetworkExtras(extras);
		layoutAd1.addView(adView1);
		adView1.loadAd(request1);
		
		// Only the exact "zh-CN" string gets the Domob and MobWIN banners. Any other locale,
		// including zh-TW or a language with no country such as "zh-", gets a second AdMob banner
		// and leaves layoutAd3 empty.
		if (getLocaleLanguage().equals("zh-CN")) {
			DomobAdView domobAdView = new DomobAdView(this, "YOUR_DOMOB_PUBLISHER_ID", "320x50");
			domobAdView.setKeyword(globalData.activityWhatData.get(num).get("name").toString());
			layoutAd2.addView(domobAdView);
			
			MobWINManager.init(this, 1);
			TAdView tadView = new TAdView(this);
			layoutAd3.addView(tadView);
		}
		else {
			AdView adView2 = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			AdRequest request2 = new AdRequest(); 
			if (num == 0) {
				// The keyword is the first choice that did not win; index 1 exists because
				// ActivityWhat refuses to continue with fewer than two choices.
				request2.addKeyword(globalData.activityWhatData.get(1).get("name").toString());
			}
			else {
				request2.addKeyword(globalData.activityWhatData.get(0).get("name").toString());
			}
			request2.setNetworkExtras(extras);
			layoutAd2.addView(adView2);
			adView2.loadAd(request2);
		}
		
		// WebView
		webPie.loadUrl(url);
		// The chart image is wrapped in centered HTML; with a null base URL the absolute chart URL
		// still loads.
		String pie = "<center><img src=" + url + "></center>";
		webPie.loadDataWithBaseURL(null, pie, null, null, null);
        webPie.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
	}
	
	/**
	 * Builds language-country from the default locale, such as "zh-CN" or "en-US"; an empty
	 * country leaves a trailing dash.
	 */
	public String getLocaleLanguage() {
	    final Locale l = Locale.getDefault();
	    return String.format("%s-%s", l.getLanguage(),l.getCountry());
	}
}
