/*
 * Shows a bundled HTML page from the assets folder in a JavaScript-enabled WebView. The submit
 * button opens an email chooser addressed to the feedbackemail string with a fixed subject, and
 * the back image closes the screen. When a tracker exists, onCreate logs one extra screen-open
 * event.
 */
package com.zenvemex.ble.blescanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

public class BuyBLESdkActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener
{	
	RelativeLayout relSubmit;
	ImageView imgBack;
	
	private WebView wv_sdk;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// requestWindowFeature runs before super.onCreate and setContentView, because a window
		// feature must be requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyblesdk_activity);
		
		initScreen();
		listnearScreen();
		if (mTracker != null)
		{
			Bundle bundle = new Bundle();
			bundle.putString("screen_name", "Screen ~ BuyBLESdkActivity open");
			mTracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
		}
	}
	
	private void initScreen()
	{
		relSubmit = (RelativeLayout) findViewById(R.id.buyBLESdk_rel_submit);
		imgBack = (ImageView) findViewById(R.id.buyBLESdk_img_back);
		
		wv_sdk = (WebView) findViewById(R.id.wv_customizeBLESdkAndApp);
		wv_sdk.getSettings().setJavaScriptEnabled(true);
		wv_sdk.loadUrl("file:///android_asset/customizeBLE.html");
		// Routes touches on the WebView through onTouch, which gives the view focus.
		wv_sdk.setOnTouchListener(this);
	}

	
	private void listnearScreen()
	{
		relSubmit.setOnClickListener(this);
		imgBack.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) 
	{
		// Identity comparison against the views stored by initScreen.
		if (v == relSubmit)
		{
			// Uri.fromParts builds a mailto URI from the address string, so only email apps handle
			// ACTION_SENDTO.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.feedbackemail), null));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Looking for BLE SDK or Application Development");
			Intent chooser = Intent.createChooser(emailIntent, getResources().getString(R.string.strSend_Email));
			startActivity(chooser);
		}
		else if (v == imgBack)
		{	
			finish();
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		 switch (event.getAction()) 
		 {
	        case MotionEvent.ACTION_DOWN:
	        // Falls through.

	        case MotionEvent.ACTION_UP:
	            // On touch down or up, focus is requested only if the WebView does not already
	            // have it.
	            if (!v.hasFocus()) {
	                v.requestFocus();
	            }
	            break;
		 }			
		// Returning false leaves the event unconsumed, so the WebView still handles the touch
		// itself.
		return false;
	}
	
}
