package com.zenvemex.ble.blescanner;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Chooses between continuous and manual scanning. The choice is saved at once under "Scantype"
 * (true = continuous) and HomeActivity picks it up in onResume. Manual mode also keeps the scan
 * time in seconds under "Scantime".
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

	// The default matches the one RadarViewActivity.getScanningTime reads with.
	private static final int DEFAULT_SCANTIME = 55;
	private static final int MIN_SCANTIME = 10;
	private static final int MAX_SCANTIME = 300;

	private ImageView imgBack, imgContinuesScan, imgManualScan;
	private RelativeLayout relContinueScan, relManualScan;
	private TextView txtScantime;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);

		initialization();
		setclickListener();
		updateScanTypeUI();
	}

	private void initialization() {

		preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
		imgBack = (ImageView) findViewById(R.id.settings_img_back);
		imgContinuesScan = (ImageView) findViewById(R.id.settings_img_continuesscan);
		imgManualScan = (ImageView) findViewById(R.id.settings_img_manualscan);
		relContinueScan = (RelativeLayout) findViewById(R.id.settings_rel_continuescan);
		relManualScan = (RelativeLayout) findViewById(R.id.settings_rel_manualscan);
		txtScantime = (TextView) findViewById(R.id.settings_txt_scantime);
	}

	private void setclickListener() {

		imgBack.setOnClickListener(this);
		relContinueScan.setOnClickListener(this);
		relManualScan.setOnClickListener(this);
		txtScantime.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		if (v == imgBack) {
			finish();
		} else if (v == relContinueScan) {
			saveScanType(true);
		} else if (v == relManualScan || v == txtScantime) {
			// Manual mode is kept even when the dialog is cancelled; the stored time then stays.
			saveScanType(false);
			showScanTimeDialog();
		}
	}

	private void saveScanType(boolean isContinuous) {

		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("Scantype", isContinuous);
		editor.apply();
		updateScanTypeUI();
	}

	/**
	 * Only the tick of the chosen mode is shown, and the scan time only in manual mode.
	 */
	private void updateScanTypeUI() {

		boolean isContinuous = preferences.getBoolean("Scantype", true);
		imgContinuesScan.setVisibility(isContinuous ? View.VISIBLE : View.INVISIBLE);
		imgManualScan.setVisibility(isContinuous ? View.INVISIBLE : View.VISIBLE);
		txtScantime.setText(getString(R.string.strScanTimeSec, preferences.getInt("Scantime", DEFAULT_SCANTIME)));
		txtScantime.setVisibility(isContinuous ? View.GONE : View.VISIBLE);
	}

	private void showScanTimeDialog() {

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.numberpickerdialog);
		final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.numberPickerdialog_picker);
		Button btnSet = (Button) dialog.findViewById(R.id.numberPickerdialog_btn_set);
		Button btnCancel = (Button) dialog.findViewById(R.id.numberPickerdialog_btn_cancel);

		picker.setMinValue(MIN_SCANTIME);
		picker.setMaxValue(MAX_SCANTIME);
		picker.setWrapSelectorWheel(false);
		picker.setValue(preferences.getInt("Scantime", DEFAULT_SCANTIME));

		btnSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the focus commits a value typed into the picker's text field.
				picker.clearFocus();
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("Scantime", picker.getValue());
				editor.apply();
				updateScanTypeUI();
				dialog.dismiss();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
