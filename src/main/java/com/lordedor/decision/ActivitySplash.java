/*
 * Shows the splash layout for SPLASH_LENGTH milliseconds, then opens ActivityWhat with a fresh
 * GlobalDataModule and finishes, so Back from the next screen does not return here.
 */
package com.lordedor.decision;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class ActivitySplash extends Activity {
	
	private long SPLASH_LENGTH = 3000;
	private Handler handler = new Handler();
	private GlobalDataModule globalData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		// Created once here and carried to ActivityWhat in the "globaldata" extra.
		globalData = new GlobalDataModule();
		
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() 
			{
		    	startActivity(new Intent().setClass(ActivitySplash.this, ActivityWhat.class)
		    			.putExtra("globaldata", globalData));
		    	overridePendingTransition(R.anim.in_right, R.anim.out_left);
		    	
		        finish();
			}
		}, SPLASH_LENGTH);
	}
	
	@Override
	protected void onDestroy() {
		// Leaving during the splash, by Back for example, cancels the pending start.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
