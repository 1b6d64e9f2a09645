/*
 * Collects a name, an email address and feedback text, then opens an email app with them addressed
 * to the feedback address from resources. Tapping the next button logs a screen-view analytics
 * event and runs the checks in a fixed order: name, email present, email format, feedback. The
 * first check that fails shows its own toast and stops there, so at most one message appears per
 * tap. The back icon only closes the screen.
 */
package com.zenvemex.ble.blescanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout relNext;
	private EditText edtEmail, edtName, edtFeedback;
	private String emailpattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
	private ImageView imgBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedback);

		initialization();
		setlistener();
	}

	private void initialization() {

		relNext = (RelativeLayout) findViewById(R.id.feedback_rel_next);
		imgBack = (ImageView) findViewById(R.id.feedback_img_back);
		edtEmail = (EditText) findViewById(R.id.feedback_edt_email);
		edtName = (EditText) findViewById(R.id.feedback_edt_byName_Address);
		edtFeedback = (EditText) findViewById(R.id.feedback_edt_feedback);
	}

	private void setlistener() {

		relNext.setOnClickListener(this);
		imgBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		if (v == relNext) {

			checkValidation();
		} else if (v == imgBack) {

			this.finish();
		}
	}

	private void checkValidation() {

		// Google Analytics
		if (mTracker != null) {

			Bundle mBundle = new Bundle();
			mBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Screen ~ Send Feedback");
			mTracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, mBundle);
		}

		if (edtName != null && !edtName.getText().toString().trim().equalsIgnoreCase("")) {

			if (edtEmail != null && !edtEmail.getText().toString().trim().equalsIgnoreCase("")) {

				if (this.edtEmail.getText().toString().matches(emailpattern)) {

					if (edtFeedback != null && !edtFeedback.getText().toString().trim().equalsIgnoreCase("")) {

						Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", this.getString(R.string.feedbackemail), null));
						emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
						// The body is the feedback, a blank line, then the name and the email on
						// separate lines.
						emailIntent.putExtra(Intent.EXTRA_TEXT, edtFeedback.getText().toString() + "\n\n" + edtName.getText().toString() + "\n" + edtEmail.getText().toString());
						startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.strSend_Email)));
					} else {
						Toast.makeText(this, this.getResources().getString(R.string.strProvide_feedback), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, this.getResources().getString(R.string.strProvide_crct_email), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, this.getResources().getString(R.string.strProvide_email), Toast.LENGTH_SHORT).show();
			}
		} else {

			Toast.makeText(this, this.getResources().getString(R.string.strProvide_name), Toast.LENGTH_SHORT).show();
		}

	}
}
