/*
 * Lists the peripheral devices saved in the app's database and opens AddDeviceActivity from the
 * add icon. onCreate attaches an adapter on an empty list, and each onResume empties the current
 * list and reloads it from DBHelper, so devices saved on the add screen show up on return. A new
 * adapter replaces the old one only when the database returns at least one row.
 */
package com.zenvemex.ble.blescanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenvemex.ble.adapter.DevicePerepheralAdapter;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.model.PeripheralDeviceModel;

import java.util.ArrayList;

public class PeripheralDevicesActivity extends BaseActivity implements View.OnClickListener {

    private DBHelper dbhelper;
    private ImageView imgAddDevice;
    private ListView list;
    private BleScannerApplication appStorage;
    private DevicePerepheralAdapter adapter;
    private ArrayList<PeripheralDeviceModel> deviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed before the layout is set, as window features require.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(R.layout.peripheral_screen);
        initialization();
        setlistener();
    }

    private void setlistener() {
        imgAddDevice.setOnClickListener(this);
    }

    private void initialization() {
        // The DBHelper instance is shared through the application object and not created by this
        // screen.
        appStorage = (BleScannerApplication) getApplicationContext();
        dbhelper = appStorage.getDbhelper();
        imgAddDevice = (ImageView) findViewById(R.id.peripheral_screen_img_adddevice);
        list = (ListView) findViewById(R.id.peripheral_lst_devicelist);
        deviceList = new ArrayList<>();
        // An adapter on an empty list is attached at once, so the list view has an adapter before
        // onResume loads the rows.
        adapter = new DevicePerepheralAdapter(PeripheralDevicesActivity.this, deviceList, dbhelper);
        list.setAdapter(adapter);
    }


    /**
     * When the query returns null or no rows, the adapter attached earlier stays, and onResume has
     * already emptied it.
     */
    private void getPeripheralDeviceList() {
        deviceList = dbhelper.getPeripheralDevices();
        if (deviceList != null && deviceList.size() > 0) {
            adapter = new DevicePerepheralAdapter(PeripheralDevicesActivity.this, deviceList, dbhelper);
            list.setAdapter(adapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list held earlier and the adapter's entries are both emptied before the reload, so
        // deleted rows do not stay on screen.
        if (deviceList != null && deviceList.size() > 0) {
            deviceList.clear();
            adapter.clearDeviceList();
        }
        getPeripheralDeviceList();
    }

    @Override
    public void onClick(View view) {
        if (view == imgAddDevice) {
            // Opens the add screen; when it closes, onResume reloads the list.
            startActivity(new Intent(PeripheralDevicesActivity.this, AddDeviceActivity.class));

        }
    }
}
