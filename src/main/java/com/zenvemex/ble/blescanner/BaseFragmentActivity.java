/*
 * FragmentActivity counterpart of BaseActivity. It fetches the application's analytics tracker in
 * onCreate and logs start and end SCREEN_VIEW events, named with the subclass's simple name, in
 * onStart and onStop. The application must be a BleScannerApplication for the cast to work.
 */
package com.zenvemex.ble.blescanner;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class BaseFragmentActivity extends FragmentActivity 
{
	/**
	 * This static field is separate from BaseActivity's, though both are filled from the same
	 * getDefaultTracker call.
	 */
	protected static FirebaseAnalytics mTracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BleScannerApplication application = (BleScannerApplication) getApplication();
		mTracker = application.getDefaultTracker();
	}

	@Override
	public void onStart() 
	{
		super.onStart();
		Bundle bundle = new Bundle();
		bundle.putString("screen_name", "Screen ~ "+getClass().getSimpleName().toString() + " " + getResources().getString(R.string.strStart));
		mTracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
	}

	@Override
	public void onStop() {
		super.onStop();
		Bundle bundle = new Bundle();
		bundle.putString("screen_name", "Screen ~ "+getClass().getSimpleName().toString() + " " + getResources().getString(R.string.strEnd));
		mTracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
	}

}
