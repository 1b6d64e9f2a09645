/*
 * Loads the stored scan filters into five checkboxes, four text fields and an RSSI seek bar, and
 * keeps each input enabled only while its checkbox is checked. Apply checks the UUID fields, then
 * writes all six filter keys in one editor and finishes. The preferences file is named after the
 * app name string, the same file HomeActivity's filter getters read. The keys written here must
 * therefore match those getters exactly: the literal "filterbyName" and "rssivalue", and the
 * string-resource keys. Back finishes without touching the preferences.
 */
package com.zenvemex.ble.blescanner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.common.AdmobBanner;
import com.zenvemex.ble.common.AdvUtils;

/**
 * Edits the scan filters read by HomeActivity, RadarViewActivity and ScanDevices. Apply saves
 * every filter and returns RESULT_OK, which RadarViewActivity waits for; back leaves the stored
 * filters unchanged. An unchecked filter is stored as "", -1 or false.
 */
public class FilterActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * String.matches must match the whole input, so a valid UUID with a space or extra character
	 * before or after it is refused; both letter cases are accepted.
	 */
	private static final String UUID_PATTERN = "[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}";
	// RSSI is kept as a positive magnitude: 80 lets -80 dBm and stronger through.
	private static final int MAX_RSSI = 100;

	private ImageView imgBack;
	private TextView txtApplyFilter, txtRssiValue;
	private CheckBox chkName, chkMacAddress, chkRssi, chkSerUUID, chkIBeacon;
	private EditText edtName, edtMacAddress, edtSerUUID, edtIBeaconUUID;
	private SeekBar seekbarRssi;
	private RelativeLayout adViewContainer;
	/**
	 * Opened in initialization, which onCreate runs before fillStoredFilters reads from it.
	 */
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.filter_new);

		// initialization must run first, because setlistener and fillStoredFilters use the views
		// it finds, and the bar's maximum must be set before fillStoredFilters sets its progress.
		initialization();
		// Listeners are attached before the stored values are filled in, so the setChecked and
		// setProgress calls there already reach onCheckedChanged and onProgressChanged whenever
		// they change a value.
		setlistener();
		fillStoredFilters();

		// The layout may have no ad container; subscribers get no banner.
		if (adViewContainer != null && !AdvUtils.isInAppSubscribe(this)) {
			AdmobBanner mAdmobBanner = new AdmobBanner();
			mAdmobBanner.loadBanner(this, adViewContainer);
		}
	}

	private void initialization() {

		preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
		imgBack = (ImageView) findViewById(R.id.filter_img_back);
		txtApplyFilter = (TextView) findViewById(R.id.filter_txt_applifilter);
		txtRssiValue = (TextView) findViewById(R.id.filter_txt_rssivalue);
		chkName = (CheckBox) findViewById(R.id.filter_chk_name);
		chkMacAddress = (CheckBox) findViewById(R.id.filter_chk_macaddress);
		chkRssi = (CheckBox) findViewById(R.id.filter_chk_rssi);
		chkSerUUID = (CheckBox) findViewById(R.id.filter_chk_ser_uuid);
		chkIBeacon = (CheckBox) findViewById(R.id.filter_chk_ibeacon);
		edtName = (EditText) findViewById(R.id.filter_edt_byName);
		edtMacAddress = (EditText) findViewById(R.id.filter_edt_macaddress);
		edtSerUUID = (EditText) findViewById(R.id.filter_edt_ser_uuid);
		edtIBeaconUUID = (EditText) findViewById(R.id.filter_edt_ibeacon_uuid);
		seekbarRssi = (SeekBar) findViewById(R.id.filter_seekbar);
		adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainerFilter);
		// With a maximum of 100, the bar covers 0 to -100 dBm as shown by updateRssiText.
		seekbarRssi.setMax(MAX_RSSI);
	}

	private void setlistener() {

		imgBack.setOnClickListener(this);
		txtApplyFilter.setOnClickListener(this);
		chkName.setOnCheckedChangeListener(this);
		chkMacAddress.setOnCheckedChangeListener(this);
		chkRssi.setOnCheckedChangeListener(this);
		chkSerUUID.setOnCheckedChangeListener(this);
		chkIBeacon.setOnCheckedChangeListener(this);
		seekbarRssi.setOnSeekBarChangeListener(this);
	}

	/**
	 * A filter is checked when it holds a value. An RSSI of -1 (off) puts the bar at its end,
	 * which lets every device through once checked.
	 */
	private void fillStoredFilters() {

		String filterByName = preferences.getString("filterbyName", "");
		String filterByAddress = preferences.getString(getString(R.string.strfilterbyAddress), "");
		int rssivalue = preferences.getInt("rssivalue", -1);
		String filterBySerUUID = preferences.getString(getString(R.string.strfilterbySerUUID), "");
		boolean filterByIBeacon = preferences.getBoolean(getString(R.string.strfilterbyIBeacon), false);
		String filterByIBeaconUUID = preferences.getString(getString(R.string.strfilterbyIBeaconUUID), "");

		edtName.setText(filterByName);
		edtMacAddress.setText(filterByAddress);
		seekbarRssi.setProgress(rssivalue == -1 ? MAX_RSSI : rssivalue);
		edtSerUUID.setText(filterBySerUUID);
		edtIBeaconUUID.setText(filterByIBeaconUUID);

		chkName.setChecked(!filterByName.equalsIgnoreCase(""));
		chkMacAddress.setChecked(!filterByAddress.equalsIgnoreCase(""));
		chkRssi.setChecked(rssivalue != -1);
		chkSerUUID.setChecked(!filterBySerUUID.equalsIgnoreCase(""));
		chkIBeacon.setChecked(filterByIBeacon);

		// setChecked calls the listener only on a change, so the inputs are set here too.
		updateInputs();
		// The label takes the bar's progress, not rssivalue, so an unset filter shows "-100 dBm"
		// rather than "--1 dBm".
		updateRssiText(seekbarRssi.getProgress());
	}

	private void updateInputs() {

		edtName.setEnabled(chkName.isChecked());
		edtMacAddress.setEnabled(chkMacAddress.isChecked());
		seekbarRssi.setEnabled(chkRssi.isChecked());
		edtSerUUID.setEnabled(chkSerUUID.isChecked());
		edtIBeaconUUID.setEnabled(chkIBeacon.isChecked());
	}

	private void updateRssiText(int progress) {

		// Progress 65 gives "-65 dBm"; the minus sign is added as text, since progress is never
		// negative.
		txtRssiValue.setText("-" + progress + " dBm");
	}

	@Override
	public void onClick(View v) {

		if (v == imgBack) {
			finish();
		} else if (v == txtApplyFilter) {
			applyFilter();
		}
	}

	/**
	 * A checked service UUID must be in the 8-4-4-4-12 form, or ScanDevices could not build its
	 * scan filter. A checked iBeacon filter may leave the UUID empty to accept any iBeacon.
	 */
	private void applyFilter() {

		// An unchecked field counts as empty whatever it holds, so text left in a disabled field
		// is neither checked nor saved.
		String serUUID = chkSerUUID.isChecked() ? edtSerUUID.getText().toString().trim() : "";
		String iBeaconUUID = chkIBeacon.isChecked() ? edtIBeaconUUID.getText().toString().trim() : "";

		// An empty service field with its box checked does not match the pattern either, so it is
		// refused with the same toast.
		if (chkSerUUID.isChecked() && !serUUID.matches(UUID_PATTERN)) {
			Toast.makeText(this, getString(R.string.strPlease_provide_valid_UUID), Toast.LENGTH_SHORT).show();
			return;
		}
		// iBeaconUUID is already "" when its box is unchecked, so this test only applies to a
		// checked field that holds text.
		if (!iBeaconUUID.equalsIgnoreCase("") && !iBeaconUUID.matches(UUID_PATTERN)) {
			Toast.makeText(this, getString(R.string.strPlease_provide_valid_UUID), Toast.LENGTH_SHORT).show();
			return;
		}

		// Nothing is written until both checks pass, so a refused Apply leaves the previous
		// filters in place.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("filterbyName", chkName.isChecked() ? edtName.getText().toString().trim() : "");
		editor.putString(getString(R.string.strfilterbyAddress), chkMacAddress.isChecked() ? edtMacAddress.getText().toString().trim() : "");
		editor.putInt("rssivalue", chkRssi.isChecked() ? seekbarRssi.getProgress() : -1);
		editor.putString(getString(R.string.strfilterbySerUUID), serUUID);
		editor.putBoolean(getString(R.string.strfilterbyIBeacon), chkIBeacon.isChecked());
		editor.putString(getString(R.string.strfilterbyIBeaconUUID), iBeaconUUID);
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a screen resumed right after finish already reads the new values.
		editor.apply();

		// A caller that started this screen for a result sees RESULT_OK only here; leaving through
		// back yields RESULT_CANCELED.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Whichever box changed, all five enable states are recomputed from the checkboxes.
		updateInputs();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		// fromUser is not checked, so the label also follows the setProgress call in
		// fillStoredFilters.
		updateRssiText(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
