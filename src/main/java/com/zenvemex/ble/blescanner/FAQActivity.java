/*
 * Shows the bundled FAQ page in a WebView, with a back button that finishes the activity.
 */
package com.zenvemex.ble.blescanner;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

/**
 * Shows the FAQ page bundled in the assets, so it opens without a network connection.
 */
public class FAQActivity extends BaseActivity implements View.OnClickListener {

	private ImageView imgBack;
	private WebView wvFaq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.faq_activity);

		imgBack = (ImageView) findViewById(R.id.faq_img_back);
		wvFaq = (WebView) findViewById(R.id.wv_faq);
		imgBack.setOnClickListener(this);
		wvFaq.loadUrl("file:///android_asset/faq.html");
	}

	@Override
	public void onClick(View v) {

		if (v == imgBack) {
			finish();
		}
	}
}
