/*
 * Shows the about screen and routes its three tappable views through one click handler: the back
 * image closes the screen, the bottom bar logs an event and opens an email chooser, and the
 * website text opens a browser.
 */
package com.zenvemex.ble.blescanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AboutUsActivity extends BaseActivity implements OnClickListener {

	private ImageView imgBack;
	private RelativeLayout relBottom;
	private TextView txtWebsiteLink;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_us_screen);

		// Views must be looked up before listeners are attached, or setclickListener would call
		// methods on null fields.
		initialization();
		setclickListener();
	}

	/**
	 * All onclick listeners setting from here.
	 */
	private void setclickListener() {
		// Set click listener
		imgBack.setOnClickListener(this);
		relBottom.setOnClickListener(this);
		txtWebsiteLink.setOnClickListener(this);
	}

	/**
	 * All UI initializations from here.
	 */
	private void initialization() {

		// Initialize the UI
		imgBack = (ImageView) findViewById(R.id.about_us_screen_btnBack);
		relBottom = (RelativeLayout) findViewById(R.id.about_us_rel_bottom);
		txtWebsiteLink = (TextView) findViewById(R.id.about_us_websitelink);
	}

	@Override
	public void onClick(View v) {
		if (v == imgBack) {
			finish();
		} else if (v == relBottom) {
			// The tracker comes from the base class and may be null; when it is, the email still
			// opens but nothing is logged.
			if (mTracker != null) {
				Bundle bundle = new Bundle();
				String strMessage = "Screen ~ "
						+ getResources().getString(
								R.string.strAboutUsScreen_Contactus_click);
				bundle.putString("screen_name",
						strMessage);
				mTracker.logEvent("screen_view", bundle);
			}
			// ACTION_SENDTO with a scheme-only URI, built from a resource scheme and a fixed
			// recipient, limits the chooser to apps handling that scheme; the subject is prefilled
			// from resources.
			Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
					getResources().getString(R.string.strmailto),
					"support@vendor.example", null));
			mail.putExtra(Intent.EXTRA_SUBJECT,
					getResources().getString(R.string.strNeedsupport));
			startActivity(Intent.createChooser(
					mail,
					getResources().getString(
							R.string.strSend_Email)));
		} else if (v == txtWebsiteLink) {
			// Puts a scheme in front of the resource string to form the URI for ACTION_VIEW.
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://"
							+ getString(R.string.strCompanyWebUrl)));
			startActivity(intent);
		}
	}
}
