/*
 * Shows the phone's build, Bluetooth and screen details on one screen and can hand a short summary
 * to an email app. onCreate inflates the layout, then initialization looks up every view and takes
 * one snapshot of the display metrics and configuration, then the back and share icons get their
 * listeners, and getDeviceInfo fills each text view. Both size helpers and the density and size
 * names are read once at that point, so the screen does not refresh afterwards. The share icon
 * builds the email text from the device-name view after it has been filled.
 */
package com.zenvemex.ble.blescanner;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class DeviceInformationActivity extends BaseActivity implements View.OnClickListener {

	private ImageView imgback, imgShare;
	private TextView txtDeviceName, txtAndroidVersion, txtManufacturer, txtModel, txtBrand, txtBoard, txtProduct, txtBleSupported, txtPeripherelSupported, txtResolution, txtDimensionDIP, txtDimensionPX, txtSize;
	private BluetoothAdapter btAdapter;
	private String Tag = DeviceInformationActivity.this.getClass().getSimpleName();
	private WindowManager mWm;
	private Display mDisplay;
	private Configuration mConfig;
	private DisplayMetrics mDisplayMetrics;
	private DisplayMetrics mRealDisplayMetrics;
	private int width_px, height_px, height_dp, width_dp;
	private String widthxheight_dp, widthxheight_px;
	/**
	 * Compared against the real height in GET_widthxheight_dp; when they are equal, height_px is
	 * used in place of the measured value.
	 */
	private static final int Unknown = -0xFF;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.deviceinfo);
		// Has to run before getDeviceInfo, which reads the view and metrics fields that
		// initialization assigns.
		initialization();
		setclicklistener();
		getDeviceInfo();
	}

	private void setclicklistener() {

		imgback.setOnClickListener(this);
		imgShare.setOnClickListener(this);
	}

	private void getDeviceInfo() {

		float density = DeviceInformationActivity.this.getResources().getDisplayMetrics().density;

		txtDeviceName.setText(android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
		// BUILD ANDROID VERSION
		txtAndroidVersion.setText(android.os.Build.VERSION.RELEASE);

		// BUILD MANUFACTURER
		txtManufacturer.setText(Build.MANUFACTURER);

		// BUILD MODEL
		txtModel.setText(Build.MODEL);

		// BUILD BRAND
		txtBrand.setText(android.os.Build.BRAND);

		// BUILD BOARD
		txtBoard.setText(android.os.Build.BOARD);

		// BUILD PRODUCT
		txtProduct.setText(android.os.Build.PRODUCT);

		// BLE Supported
		if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {

			txtBleSupported.setText(DeviceInformationActivity.this.getResources().getString(R.string.strYES));
		} else {
			txtBleSupported.setText(DeviceInformationActivity.this.getResources().getString(R.string.strNO));
		}

		// Build SDK
		int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);

		// Peripherel Supported
		if (sdkVersion >= 21) {

			if (null != btAdapter && btAdapter.isMultipleAdvertisementSupported()) {

				txtPeripherelSupported.setText(DeviceInformationActivity.this.getResources().getString(R.string.strYES));
			} else {
				txtPeripherelSupported.setText(DeviceInformationActivity.this.getResources().getString(R.string.strNO));
			}
		} else {
			txtPeripherelSupported.setText(DeviceInformationActivity.this.getResources().getString(R.string.strNO));
		}

		// Set Density
		txtResolution.setText(getDensityName(density));

		// Set Dimension in PX
		txtDimensionPX.setText(GET_widthxheight_px());

		// Set Dimension in DP
		txtDimensionDIP.setText(GET_widthxheight_dp());

		// Set Size
		txtSize.setText(getSizeName());
	}

	private String getSizeName() {

		String sizeName = "Undefined";
		// The mask keeps only the size bits of screenLayout. Any value not matched below, for
		// example the undefined size, leaves "Undefined".
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			sizeName = "Normal";
			break;

		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			sizeName = "Large";
			break;

		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			sizeName = "Small";
			break;

		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			sizeName = "Xlarge";
			break;
		}

		return sizeName;
	}

	/**
	 * Thresholds are checked from highest to lowest, so the first bucket the density reaches wins.
	 * For example, 2.625 fails the 4.0 and 3.0 checks and returns "xhdpi"; anything below 1.0
	 * falls through to "ldpi".
	 */
	private String getDensityName(float density) {

		if (density >= 4.0) {

			return "xxxhdpi";
		}
		if (density >= 3.0) {

			return "xxhdpi";
		}
		if (density >= 2.0) {

			return "xhdpi";
		}
		if (density >= 1.5) {

			return "hdpi";
		}
		if (density >= 1.0) {

			return "mdpi";
		}

		return "ldpi";
	}

	private void initialization() {

		mWm = (WindowManager) getSystemService(WINDOW_SERVICE);
		mDisplay = mWm.getDefaultDisplay();
		mConfig = getResources().getConfiguration();
		mDisplayMetrics = new DisplayMetrics();
		mDisplay.getMetrics(mDisplayMetrics);
		mRealDisplayMetrics = new DisplayMetrics();
		mDisplay.getRealMetrics(mRealDisplayMetrics);
		txtDeviceName = (TextView) findViewById(R.id.deviceinfo_txt_devicename);
		txtAndroidVersion = (TextView) findViewById(R.id.deviceinfo_txt_androidversion);
		txtManufacturer = (TextView) findViewById(R.id.deviceinfo_txt_manufacturer);
		txtModel = (TextView) findViewById(R.id.deviceinfo_txt_model);
		txtBrand = (TextView) findViewById(R.id.deviceinfo_txt_Brand);
		txtBoard = (TextView) findViewById(R.id.deviceinfo_txt_Board);
		txtProduct = (TextView) findViewById(R.id.deviceinfo_txt_Product);
		txtBleSupported = (TextView) findViewById(R.id.deviceinfo_txt_bleSupported);
		txtPeripherelSupported = (TextView) findViewById(R.id.deviceinfo_txt_peripheral);
		txtResolution = (TextView) findViewById(R.id.deviceinfo_txt_resolution);
		txtDimensionPX = (TextView) findViewById(R.id.deviceinfo_txt_dimension_px);
		txtDimensionDIP = (TextView) findViewById(R.id.deviceinfo_txt_dimension_dip);
		txtSize = (TextView) findViewById(R.id.deviceinfo_txt_size);
		btAdapter = BluetoothAdapter.getDefaultAdapter();

		imgback = (ImageView) findViewById(R.id.deviceinfo_img_back);
		imgShare = (ImageView) findViewById(R.id.deviceinfo_img_share);
	}

	/**
	 * Reads fresh real metrics on each call instead of the cached mRealDisplayMetrics. Real
	 * metrics include areas such as the navigation bar, so a 1080 x 2400 panel reports its full
	 * size. The result is also kept in widthxheight_px.
	 */
	public String GET_widthxheight_px() {

		int mWidthPixels = 0;
		int mHeightPixels = 0;
		DisplayMetrics realMetrics = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		display.getRealMetrics(realMetrics);
		mWidthPixels = realMetrics.widthPixels;
		mHeightPixels = realMetrics.heightPixels;

		widthxheight_px = mWidthPixels + " x " + mHeightPixels;
		return widthxheight_px;
	}

	/**
	 * Height is converted from the cached real pixel height with rounding, while width is taken
	 * directly from the configuration's screenWidthDp. For example, 2340 px at density 2.75 gives
	 * 2340 / 2.75 = 850.9, plus 0.5 = 851.4, truncated to 851.
	 */
	public String GET_widthxheight_dp() {
		int mPortraitWidth = mRealDisplayMetrics.widthPixels;
		int mPortraitHeight = mRealDisplayMetrics.heightPixels;
		if (mPortraitHeight == Unknown)
			mPortraitHeight = height_px;
		height_dp = (int) (((double) mPortraitHeight / mDisplayMetrics.density) + 0.5);

		width_dp = mConfig.screenWidthDp;

		widthxheight_dp = width_dp + " x " + height_dp;

		return widthxheight_dp;
	}

	@Override
	public void onClick(View v) {

		// Views are told apart by reference against the two icons fetched in initialization.
		if (v == imgback) {
			finish();
		} else if (v == imgShare) {

			sendDeviceInformationByEmail();
		}
	}

	private void sendDeviceInformationByEmail() {

		String strdeviceInfo = "";
		float density = DeviceInformationActivity.this.getResources().getDisplayMetrics().density;
		// The HTML only carries the device name, read from the view that getDeviceInfo has already
		// filled. Html.fromHtml turns it into styled text for the email body.
		strdeviceInfo = "<html>" + "<body>" + "<div width=\"'120'\"> <b>" + "hardware" + "</b>" + "</div>"
				+ "<div style=\"' float:left;width:200px;'\">" + "Device Name" + "</div>" + "<div style=\"' float:left;width:200px;'\">" + txtDeviceName.getText() + "</div>" + "</div>" + "</p>" + "</body>" + "</html>";

		// The mailto has an empty address, so the user fills in the recipient in the chosen app.
		Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
		Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.strDeviceInformation));
		Email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(strdeviceInfo));
		startActivity(Intent.createChooser(Email, getResources().getString(R.string.strSend_email)));
	}
}
