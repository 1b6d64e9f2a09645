/*
 * Lets the user create or edit an Eddystone URL advertisement entry and hands the finished
 * AdvDeviceModel back to the calling screen. onCreate reads a request code from the intent extras.
 * It either builds a fresh model with defaults or loads the model passed in, keeping that model's
 * name, URL and spinner positions as the baseline that isDataChanged compares against. Spinner
 * callbacks write transmit power and mode straight into the shared model, while name and URL are
 * copied in only when saving or leaving. A successful save returns the model through setResult and
 * finishes the screen.
 */
package com.zenvemex.ble.eddystone;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.blescanner.BaseActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.AdvUtils;
import com.zenvemex.ble.model.AdvDeviceModel;
import com.talmelia.urlshortener.URLShortener;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Eddystone URL TX mode screen, used to create a new Eddystone URL device or
 * to edit an existing one.
 *
 */
public class EddystoneURITxActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	private EditText etDevicename;
	private ImageView uriBackButton;
	private TextView uriSaveText;
	/**
	 * Current spinner indexes, compared with posTxPower and posTxMode in isDataChanged to detect
	 * edits.
	 */
	private int powerPosition, modePosition, protocolPosition;
	private Spinner uriProtocolSpinner, uriPowerSpinner, uriModespinner;
	private EditText uriEditText;
	/**
	 * Spinner positions loaded from the model in edit mode; they stay 0 when creating a device.
	 */
	int posTxMode, posTxPower;
	/**
	 * strUrl and strDeviceName are the loaded values in edit mode. dName is passed with the typed
	 * name to AdvUtils.fileNameExist and is empty for a new device.
	 */
	String strUrl, strDeviceName,dName;
	String defaultUrl = "google.com";
	private TextView txtShorterURL;
	/**
	 * Set in onCreate only for request codes 250 and 260; the spinner callbacks and save paths use
	 * it without a null check, so the screen must be started with one of those codes.
	 */
	AdvDeviceModel advDeviceModel;
	/**
	 * Decides whether back simply finishes (create) or validates and may ask to save (edit).
	 */
	boolean isCreateDevice;
	private String TAG = this.getClass().getSimpleName().toString();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.eddystone_uri_tx_activity);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		initialization();
		if (getIntent().getExtras() != null) {
			// 250: create a new device
			if (getIntent().getExtras().getInt(getString(R.string.requestCode)) == 250) {
				isCreateDevice = true;
				advDeviceModel = new AdvDeviceModel();
				Random r = new Random();
				// A random long can be negative, so the stored id string may begin with a minus
				// sign.
				long id = r.nextLong();
				advDeviceModel.setDeviceModelId(String.valueOf(id));
				dName="";
				advDeviceModel.setUrl(defaultUrl);
				advDeviceModel.setDeviceType(this.getString(R.string.strEddystoneURL));
				advDeviceModel.setUrlTxModePos(0);
				advDeviceModel.setUrlTxPowerPos(0);
				// Index 0 matches the spinners' default selection, so the labels and positions
				// agree until the user picks something else.
				advDeviceModel.setUrlTxPower(AdvUtils.power[0]);
				advDeviceModel.setUrlTxMode(AdvUtils.mode[0]);
				uriEditText.setText(defaultUrl);
			} else if (getIntent().getExtras().getInt(
					this.getString(R.string.requestCode)) == 260) {
				// 260: edit an existing device
				isCreateDevice = false;
				advDeviceModel =  (AdvDeviceModel) getIntent().getSerializableExtra("DeviceModel");
				strUrl = advDeviceModel.getUrl();
				strDeviceName = advDeviceModel.getDeviceName();
				dName = strDeviceName;
				posTxMode = advDeviceModel.getUrlTxModePos();
				posTxPower = advDeviceModel.getUrlTxPowerPos();
				etDevicename.setText(strDeviceName);
				uriEditText.setText(strUrl);
				// The stored positions must be valid indexes into AdvUtils.mode and
				// AdvUtils.power, since the spinners are backed by those arrays.
				uriModespinner.setSelection(posTxMode);
				uriPowerSpinner.setSelection(posTxPower);
			}
		}

	}

	/**
	 * Initialization of views
	 */
	private void initialization() {
		uriSaveText = (TextView) findViewById(R.id.uriSaveText);
		etDevicename = (EditText) findViewById(R.id.eddy_uri_et_deviceName);
		uriBackButton = (ImageView) findViewById(R.id.uri_img_back);
		uriBackButton.setOnClickListener(this);
		uriSaveText.setOnClickListener(this);

		uriPowerSpinner = (Spinner) findViewById(R.id.uripowerSpinner);
		uriModespinner = (Spinner) findViewById(R.id.uriModespinner1);
		uriEditText = (EditText) findViewById(R.id.uriedittext);
		uriProtocolSpinner = (Spinner) findViewById(R.id.protocolSpinner);
		txtShorterURL = (TextView) findViewById(R.id.peripherl_frg_txt_shorter);
		txtShorterURL.setOnClickListener(this);
		ArrayAdapter<String> powerAdapter = new ArrayAdapter<String>(this,
				R.layout.adv_servicetype_item, AdvUtils.power);
		ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this,
				R.layout.adv_servicetype_item, AdvUtils.mode);
		ArrayAdapter<String> protocolADapter = new ArrayAdapter<String>(this,
				R.layout.adv_servicetype_item, AdvUtils.protocols);

		uriPowerSpinner.setAdapter(powerAdapter);
		uriModespinner.setAdapter(modeAdapter);
		uriProtocolSpinner.setAdapter(protocolADapter);
		uriPowerSpinner.setOnItemSelectedListener(this);
		uriModespinner.setOnItemSelectedListener(this);
		uriProtocolSpinner.setOnItemSelectedListener(this);
		txtShorterURL.setVisibility(View.GONE);

	}



	/**
	 * All three spinners share this listener and are told apart by view id. Power and mode store
	 * both the index and its label in the model, e.g. position 2 stores AdvUtils.power[2]; the
	 * protocol choice is only kept in protocolPosition.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		Spinner sp = (Spinner) parent;
		if (sp.getId() == R.id.uripowerSpinner) {
			powerPosition = position;
			advDeviceModel.setUrlTxPowerPos(position);
			advDeviceModel.setUrlTxPower(AdvUtils.power[powerPosition]);
		}
		if (sp.getId() == R.id.uriModespinner1) {
			modePosition = position;
			advDeviceModel.setUrlTxModePos(position);
			advDeviceModel.setUrlTxMode(AdvUtils.mode[modePosition]);
		}
		if (sp.getId() == R.id.protocolSpinner) {
			protocolPosition = position;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Save runs its checks in order: empty URL, empty name, name already taken, then URL pattern.
	 * The first failure shows a toast and stops. Name and URL are written into the model before
	 * the pattern check. In edit mode with nothing changed, Save finishes without setting a
	 * result, so the caller sees RESULT_CANCELED.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.uriSaveText) {
			String strUri = null;
			String strDName = etDevicename.getText().toString().trim();
			strUri = uriEditText.getText().toString().trim();
			if (strUri.equalsIgnoreCase("") || strUri.length() == 0) {
				Toast.makeText(this,
						getString(R.string.uri_uristring_validation_fail_notify_toast),
						Toast.LENGTH_SHORT).show();
			} else if (strDName == null || strDName.equalsIgnoreCase("")) {
				Toast.makeText(this,
						getString(R.string.adddevice_empty_devicename_msg),
						Toast.LENGTH_SHORT).show();
			} else if (AdvUtils.fileNameExist(strDName,dName)) {
				Toast.makeText(this,
						getString(R.string.addDevice_device_name_exist),
						Toast.LENGTH_SHORT).show();
			}else {
				advDeviceModel.setDeviceName(strDName);
				advDeviceModel.setUrl(strUri);
				if(isValidUrl(strUri))
				{
					if(isCreateDevice){
						if(isValidUrl(strUri)){
							saveUriDevice();
						}else{
							Toast.makeText(this,
									getString(R.string.uri_uristring_validation_fail_notify_toast),
									Toast.LENGTH_SHORT).show();
						}
					}else{
						if(isDataChanged()){
							if(isValidUrl(strUri)){
								saveUriDevice();
							}else{
								Toast.makeText(this,
										getString(R.string.uri_uristring_validation_fail_notify_toast),
										Toast.LENGTH_SHORT).show();
							}
						}else
							finish();
					}
				}else{
					Toast.makeText(this,
							getString(R.string.uri_uristring_validation_fail_notify_toast),
							Toast.LENGTH_SHORT).show();
				}

			}

		}

		else if (v.getId() == R.id.uri_img_back) {
			saveAndExit();
		}
		else if(v.getId() == R.id.peripherl_frg_txt_shorter){
			// Shortening needs a non-empty, pattern-valid URL and a network connection; on success
			// the shortened text replaces the field's content.
			String strShortUrl = uriEditText.getText().toString().trim();
			if (strShortUrl.equalsIgnoreCase("") || strShortUrl.length() == 0) {
				Toast.makeText(this,
						getString(R.string.uri_uristring_validation_fail_notify_toast),
						Toast.LENGTH_SHORT).show();
			} else {
				if(isValidUrl(strShortUrl))
				{
					if(AdvUtils.isNetworkAvailable(this)){
						getShortUrl(strShortUrl);
					}
					else
						Toast.makeText(this,
								getString(R.string.pleaseCheckyourInternet),
								Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(this,
							getString(R.string.uri_uristring_validation_fail_notify_toast),
							Toast.LENGTH_SHORT).show();
				}
			}
		}

	}

	/**
	 * The caller reads the model from the "DeviceModel" extra, the same key onCreate uses to
	 * receive it in edit mode.
	 */
	private void saveUriDevice() {
		Intent dIntent = new Intent();
		dIntent.putExtra("DeviceModel", advDeviceModel);
		setResult(RESULT_OK, dIntent);
		finish();
	}

	/**
	 * The progress dialog is shown before the request and dismissed in the callback for both
	 * outcomes. A null result leaves the typed URL untouched and shows a toast.
	 */
	private void getShortUrl(String shortUrl){
		ProgressDialog dailog =  ProgressDialog.show(this, getString(info.hannes.logcat.R.string.app_name),
				getString(R.string.strPleasewait));
		URLShortener.shortUrl(shortUrl, new URLShortener.LoadingCallback() {
			@Override
			public void finishedLoading(String shortenedUrl) {
				if(shortenedUrl != null){
					uriEditText.setText(shortenedUrl);
				}else{
					Toast.makeText(EddystoneURITxActivity.this,
							getString(R.string.strUnabelgenereatUrl),
							Toast.LENGTH_SHORT)
							.show();
				}
				if(dailog != null && dailog.isShowing()){
					dailog.dismiss();
				}
			}

			@Override
			public void startedLoading() {

			}
		});
	}

	/**
	 * URL vlaidation method
	 * @param url
	 * @return
	 */
	protected static boolean isValidUrl(String url) {
		// Lowercases the text and requires the whole string to match Android's Patterns.WEB_URL,
		// so a scheme is optional: "google.com" passes, "google" does not. url must be non-null;
		// callers pass trimmed field text.
		if (android.util.Patterns.WEB_URL.matcher(url.toLowerCase()).matches())
			return true;
		else
			return false;
	}

	public static boolean validateByRegEx(String url) {
		String regex = "^(http://|https://)?(www.)?([a-zA-Z0-9]+).[a-zA-Z0-9]*.[a-z]{3}.?([a-z]+)?$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(url);
		if (matcher.matches()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onBackPressed() {
		saveAndExit();
	}

	/**
	 * Save deviceInfo if exixst and exist from url create screen
	 */
	private void saveAndExit() {
		if(isCreateDevice){
			finish();
		}else{
			String strDName = etDevicename.getText().toString().trim();
			String strUriUrl = uriEditText.getText().toString().trim();
			if (strUriUrl.equalsIgnoreCase("") || strUriUrl.length() == 0) {
				Toast.makeText(this,
						getString(R.string.uri_uristring_validation_fail_notify_toast),
						Toast.LENGTH_SHORT).show();
			} else if (strDName == null || strDName.equalsIgnoreCase("")) {
				Toast.makeText(this,
						getString(R.string.adddevice_empty_devicename_msg),
						Toast.LENGTH_SHORT).show();
			} else {
				if(AdvUtils.fileNameExist(strDName,dName)){
					Toast.makeText(this,
							getString(R.string.addDevice_device_name_exist),
							Toast.LENGTH_SHORT).show();
					return;
				}else
					advDeviceModel.setDeviceName(strDName);
				advDeviceModel.setUrl(strUriUrl);
				// If this check fails, nothing further happens and the screen stays open.
				if(isValidUrl(strUrl)){
					if(isDataChanged()){
						if(isValidUrl(strUriUrl)){
							AlertDialog.Builder ab=new AlertDialog.Builder(this);
							ab.setMessage(getString(R.string.alert_dialog_save_changes_msg));
							ab.setPositiveButton(getString(R.string.eddystone_alert_positive_button),new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
									saveUriDevice();
								}
							});

							ab.setNegativeButton(getString(R.string.eddystone_alert_negative_button), new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
									EddystoneURITxActivity.this.finish();
								}
							});
							ab.show();
						}else
							Toast.makeText(this,
									getString(R.string.uri_uristring_validation_fail_notify_toast),
									Toast.LENGTH_SHORT).show();
					}else
						finish();
				}
			}
		}
	}

	/**
	 * Comparisons ignore case, so editing "Google.com" to "google.com" counts as unchanged. A null
	 * baseline (create mode) makes equalsIgnoreCase return false, which reports a change.
	 */
	private boolean isDataChanged() {
		if (!etDevicename.getText().toString().trim()
				.equalsIgnoreCase(strDeviceName)
				|| !uriEditText.getText().toString().trim()
				.equalsIgnoreCase(strUrl)
				|| powerPosition != posTxPower
				|| modePosition != posTxMode) {
			return true;
		}
		return false;
	}
}
