/*
 * Adds or edits a service under a device and lists its characteristics. The device id and name
 * come from extras; a serviceId extra switches to edit mode and fills the form, while its absence
 * hides the add-characteristic bar. onResume reloads characteristics for the device and service
 * pair whenever serviceId is set, so rows saved in AddCharactersticsActivity appear on return.
 * Save validates the name and UUID, writes them with both ids, and closes the screen.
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

import com.zenvemex.ble.adapter.PeripheralCharactersticsAdapter;
import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.model.PeripheralCharacteristicModel;

import java.util.ArrayList;

public class AddServiceActivity extends BaseActivity implements OnClickListener {

	private LinearLayout lnrback;
	private TextView txtsave, txtTitle;
	private RelativeLayout reladdchar;
	private EditText edtservicename, edtserviceuuid;
	private ListView lstservicelist;
	private ArrayList<PeripheralCharacteristicModel> charList;
	private PeripheralCharactersticsAdapter adapter;
	private String serviceName, serviceUUID, deviceName;
	private int deviceId = 0;
	private int serviceId = 0;

	private BleScannerApplication appStorage;
	private DBHelper dbhelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.addservicescreen);
		// initScreen runs before the extras below are read, so the adapter it builds gets
		// serviceId 0, deviceId 0 and a null name; onResume later swaps in an adapter with the
		// loaded values when rows exist.
		initScreen();
		setListener();
		if (getIntent().hasExtra("deviceId")) {
			deviceId = getIntent().getIntExtra("deviceId", 0);
			deviceName = getIntent().getStringExtra("deviceName");
		}
		// Edit mode is keyed on the presence of serviceId, and the name is read from the lowercase
		// key servicename.
		if (getIntent().hasExtra("serviceId")) {
			serviceId = getIntent().getIntExtra("serviceId", 0);
			serviceName = getIntent().getStringExtra("servicename");
			serviceUUID = getIntent().getStringExtra("serviceUUID");
			txtTitle.setText(serviceName);
			edtservicename.setText(serviceName);
			edtserviceuuid.setText(serviceUUID);
		} else {
			reladdchar.setVisibility(View.GONE);
		}
	}

	private void initScreen() {
		lnrback = (LinearLayout) findViewById(R.id.addservicescreen_lnr_back);
		txtsave = (TextView) findViewById(R.id.addservicescreen_txt_save);
		reladdchar = (RelativeLayout) findViewById(R.id.addservicescreen_rel_bottom);
		edtservicename = (EditText) findViewById(R.id.addservicescreen_edt_servicename);
		edtserviceuuid = (EditText) findViewById(R.id.addservicescreen_edt_serviceuuid);
		lstservicelist = (ListView) findViewById(R.id.addservicescreen_lst_servicelist);
		charList = new ArrayList<PeripheralCharacteristicModel>();
		appStorage = ((BleScannerApplication) getApplicationContext());
		dbhelper = appStorage.getDbhelper();
		adapter = new PeripheralCharactersticsAdapter(AddServiceActivity.this, charList, dbhelper, serviceId, deviceId,
				serviceName);
		lstservicelist.setAdapter(adapter);
		// txtTitle is looked up here and is used only by onCreate after initScreen returns.
		txtTitle = (TextView) findViewById(R.id.addservicescreen_txt_serviceNametitle);
	}

	private void setListener() {
		lnrback.setOnClickListener(this);
		txtsave.setOnClickListener(this);
		reladdchar.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Clearing first keeps stale characteristics off the list when the reload below finds
		// nothing.
		if (charList != null && charList.size() > 0) {
			charList.clear();
			adapter.clearCharList();
		}

		if (serviceId != 0) {
			// Replaces the field with the helper's result; the null check below covers a null
			// return.
			charList = dbhelper.getPeripheralCharacteristic(deviceId, serviceId);
			if (charList != null && charList.size() > 0) {
				adapter = new PeripheralCharactersticsAdapter(AddServiceActivity.this, charList, dbhelper, serviceId,
						deviceId, serviceName);
				lstservicelist.setAdapter(adapter);
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.addservicescreen_lnr_back:
			finish();
			break;
		case R.id.addservicescreen_rel_bottom:
			// Forwards the ids so the characteristic screen builds its new model under this
			// service and device; no charId is sent, so it opens in add mode.
			Intent intent = new Intent(AddServiceActivity.this, AddCharactersticsActivity.class);
			intent.putExtra("serviceName", serviceName);
			intent.putExtra("serviceId", serviceId);
			intent.putExtra("deviceId", deviceId);
			startActivity(intent);
			break;
		case R.id.addservicescreen_txt_save:
			saveServiceData();
			break;
		}
	}

	private void saveServiceData() {
		String txtmessage = CheckNullMessage();
		if (!txtmessage.equalsIgnoreCase("")) {
			Utils.alertDialog(AddServiceActivity.this, txtmessage);
		} else {
			// serviceId 0 takes the add path and any other value takes the update path, matching
			// the toast below.
			dbhelper.saveServiceDataToDb(edtservicename.getText().toString().trim(),
					edtserviceuuid.getText().toString().trim(), deviceId, serviceId);
			if (serviceId == 0) {
				Toast.makeText(AddServiceActivity.this, getResources().getString(R.string.strAddedSuccessfully),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(AddServiceActivity.this, getResources().getString(R.string.strUpdatedSuccessfully),
						Toast.LENGTH_SHORT).show();
			}
			finish();
		}
	}

	/**
	 * The name is checked before the UUID, and only the first empty trimmed field is reported;
	 * valid input yields an empty string.
	 */
	private String CheckNullMessage() {
		String txtmessage = "";
		if (edtservicename.getText().toString().trim().equalsIgnoreCase("")) {
			txtmessage = getResources().getString(R.string.strPlease_provide_valid_Servicename);
		} else if (edtserviceuuid.getText().toString().trim().equalsIgnoreCase("")) {
			txtmessage = getResources().getString(R.string.strPlease_provide_valid_UUID);
		}
		return txtmessage;
	}
}
