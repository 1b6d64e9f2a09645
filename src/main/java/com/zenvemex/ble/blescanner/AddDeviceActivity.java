/*
 * Adds or renames a device and lists the services stored under it. The name and id arrive as
 * extras, and an empty name hides the add-service bar. Each onResume reloads the service list
 * through the database helper, so services added in AddServiceActivity show up on return. Save
 * validates the name, writes it with the id, and closes the screen.
 */
package com.zenvemex.ble.blescanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.adapter.PeripheralServiceAdapter;
import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.model.PeripheralServiceModel;

import java.util.ArrayList;

public class AddDeviceActivity extends BaseActivity implements OnClickListener {

	private LinearLayout lnrback;
	private TextView txtsave, txtTitle;
	private RelativeLayout relAddservice;
	private EditText edtDeviceName;
	private ListView lstservicelist;
	private String deviceName = "";
	private ArrayList<PeripheralServiceModel> serviceList;
	private PeripheralServiceAdapter adapter;
	private int deviceId = 0;

	private BleScannerApplication appStorage;
	private DBHelper dbhelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newdevicescreen);
		// Extras are read before initScreen so the adapter is built with the passed id and name.
		if (getIntent().hasExtra("name")) {
			deviceName = getIntent().getStringExtra("name");
		}
		if (getIntent().hasExtra("deviceId")) {
			deviceId = getIntent().getIntExtra("deviceId", 0);
		}
		initScreen();
		setListener();

		// Whether the add-service bar appears depends on the name extra, not on deviceId.
		if (!deviceName.equalsIgnoreCase("")) {
			edtDeviceName.setText(deviceName);
		} else {
			relAddservice.setVisibility(View.GONE);
		}
	}

	private void initScreen() {
		lnrback = (LinearLayout) findViewById(R.id.newdevicescreen_lnr_back);
		txtsave = (TextView) findViewById(R.id.newdevicescreen_txt_save);
		relAddservice = (RelativeLayout) findViewById(R.id.newdevicescreen_rel_bottom);
		edtDeviceName = (EditText) findViewById(R.id.newdevicescreen_edt_devicename);
		lstservicelist = (ListView) findViewById(R.id.newdevicescreen_lst_servicelist);
		txtTitle = (TextView) findViewById(R.id.newdevicescreen_txt_title);
		serviceList = new ArrayList<PeripheralServiceModel>();
		appStorage = ((BleScannerApplication) getApplicationContext());
		dbhelper = appStorage.getDbhelper();

		adapter = new PeripheralServiceAdapter(AddDeviceActivity.this, serviceList, dbhelper, deviceId, deviceName);
		lstservicelist.setAdapter(adapter);
	}

	private void setListener() {
		lnrback.setOnClickListener(this);
		txtsave.setOnClickListener(this);
		relAddservice.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Empties both the activity's list and the adapter before reloading, so stale rows are not
		// shown when the query comes back empty.
		if (serviceList != null && serviceList.size() > 0) {
			serviceList.clear();
			adapter.clearDeviceList();
		}

		if (deviceId != 0) {
			// The helper's list replaces the field; a null or empty result leaves the emptied
			// adapter in place.
			serviceList = dbhelper.getPeripheralServices(deviceId);
			if (serviceList != null && serviceList.size() > 0) {
				adapter = new PeripheralServiceAdapter(AddDeviceActivity.this, serviceList, dbhelper, deviceId,
						deviceName);
				lstservicelist.setAdapter(adapter);
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.newdevicescreen_lnr_back:
			finish();
			break;
		// Passes the current id and name so the service screen can attach new services to this
		// device.
		case R.id.newdevicescreen_rel_bottom:
			Intent intent = new Intent(AddDeviceActivity.this, AddServiceActivity.class);
			intent.putExtra("deviceId", deviceId);
			intent.putExtra("deviceName", deviceName);
			startActivity(intent);
			break;
		case R.id.newdevicescreen_txt_save:
			saveDevice();
			break;
		}
	}

	private void saveDevice() {
		String txtmessage = CheckNullMessage();
		if (!txtmessage.equalsIgnoreCase("")) {
			Utils.alertDialog(AddDeviceActivity.this, txtmessage);
		} else {
			// deviceId 0 is the add path, with an added toast; any other id is the update path.
			dbhelper.saveDeviceDataToDb(edtDeviceName.getText().toString().trim(), deviceId);

			if (deviceId == 0) {
				Toast.makeText(AddDeviceActivity.this, getResources().getString(R.string.strAddedSuccessfully),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(AddDeviceActivity.this, getResources().getString(R.string.strUpdatedSuccessfully),
						Toast.LENGTH_SHORT).show();
			}
			finish();
		}
	}

	/**
	 * Returns an empty string when the trimmed name is non-empty, otherwise the error text that
	 * saveDevice shows.
	 */
	private String CheckNullMessage() {
		String txtmessage = "";
		if (edtDeviceName.getText().toString().trim().equalsIgnoreCase("")) {
			txtmessage = getResources().getString(R.string.strPlease_provide_valid_Servicename);
		}
		return txtmessage;
	}
}
