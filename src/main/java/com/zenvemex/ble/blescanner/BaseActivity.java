/*
 * Base Activity for screens that log to Firebase Analytics. onCreate fetches the application's
 * tracker, and onStart and onStop each log a SCREEN_VIEW event naming the subclass with the start
 * or end string. The cast requires the app's Application class to be BleScannerApplication.
 */
package com.zenvemex.ble.blescanner;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class BaseActivity extends Activity {

	/**
	 * Static, so every subclass shares one field, and each onCreate reassigns it from the
	 * application.
	 */
	protected static FirebaseAnalytics mTracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		BleScannerApplication application = (BleScannerApplication) getApplication();
		mTracker = application.getDefaultTracker();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Bundle bundle = new Bundle();
		bundle.putString("screen_name", "Screen ~ "+getClass().getSimpleName().toString() + " " + getResources().getString(R.string.strStart));
		mTracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Bundle bundle = new Bundle();
		bundle.putString("screen_name", "Screen ~ "+getClass().getSimpleName().toString() + " " + getResources().getString(R.string.strEnd));
		mTracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
	}
}
