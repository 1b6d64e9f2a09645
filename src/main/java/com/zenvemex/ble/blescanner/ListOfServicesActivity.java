/*
 * Shows the GATT services, characteristics and descriptors of one BLE device, and reports its
 * connection and bond state. The device comes in through the static Utils.device, and a
 * BluetoothDeviceActor connects to it with this activity as its DeviceInterface. A broadcast
 * receiver follows connection changes and updates the status text and the connect, disconnect and
 * graph controls. When discovery finishes, servicesList turns the GATT objects into models for an
 * ExpandableRecyclerListAdapter. Later value and descriptor callbacks are passed to that adapter
 * on the UI thread. onDestroy unregisters the receiver, closes the GATT link and clears
 * Utils.device.
 */
package com.zenvemex.ble.blescanner;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovex.main.DeviceType;
import com.zenvemex.ble.adapter.ExpandableRecyclerListAdapter;
import com.zenvemex.ble.common.BluetoothDeviceActor;
import com.zenvemex.ble.common.DeviceInterface;
import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.model.CharacteristicModel;
import com.zenvemex.ble.model.DescriptorModel;
import com.zenvemex.ble.model.ServiceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListOfServicesActivity extends BaseActivity implements DeviceInterface, View.OnClickListener {
    private BluetoothDevice mBluetoothdevice;
    private String TAG = getClass().getSimpleName();
    private TextView txtConnect, txtDisconnect, txtBondStatus, txtconnectStatus, txtDeviceName;
    /**
     * servicelist is the list the adapter shows. tempservicelist holds every service not named
     * "device information" for the current discovery pass, so those can be appended after it.
     */
    private CopyOnWriteArrayList<ServiceModel> servicelist, tempservicelist;
    /**
     * In servicesList a local variable with the same name hides this field. There the field is
     * only cleared.
     */
    private CopyOnWriteArrayList<CharacteristicModel> characteristiclist;
    private ImageView imgback, imgGraph;
    private BluetoothDeviceActor bda;
    public RecyclerView recyclerView;
    public ExpandableRecyclerListAdapter adapter;
    private Context context;
    /**
     * True only when the launching intent carries DeviceType.heartRate; in every other case the
     * graph icon is hidden at start.
     */
    private boolean isHeartRateDevice = false;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Window features must be requested before setContentView.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(R.layout.servicesactivity);
        initialization();
        setListener();

        // The device type comes as a serializable extra whose key is the devicetype string
        // resource. It is null when the screen is opened without it.
        DeviceType heartRateDevice = (DeviceType) getIntent()
                .getSerializableExtra(getString(R.string.devicetype));

        if (heartRateDevice != null && heartRateDevice == DeviceType.heartRate)
            isHeartRateDevice = true;
        else
            imgGraph.setVisibility(View.GONE);

        // The registerReceiver overload that takes flags exists from API 33, and newer platforms
        // want an explicit export flag for receivers registered at runtime. Older versions use the
        // plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBluetoothGattReceiver, Utils.makeIntentFilter(), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mBluetoothGattReceiver, Utils.makeIntentFilter());
        }
        // The actor is given this activity, so its callbacks (servicesList,
        // updateCharacteristicValue, updateDescriptorValue) land in the methods below.
        bda = new BluetoothDeviceActor(ListOfServicesActivity.this);
        connectStatus(getResources().getString(R.string.str_CONNECTING));

        // The device is handed over through a static field that onDestroy clears. When it is null,
        // no connection is attempted and the name and bond labels keep their layout defaults.
        mBluetoothdevice = Utils.device;
        if (mBluetoothdevice != null) {
            bda.connectedDevice(mBluetoothdevice);
            //1st Bond status
            if (mBluetoothdevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                txtBondStatus.setText("BONDED");
            } else {
                txtBondStatus.setText(getResources().getString(R.string.strNOT_BONDED));
            }

            //2nd set device name
            String deviceName = mBluetoothdevice.getName();
            // A null or empty advertised name shows the "not available" text instead.
            if (deviceName != null && !deviceName.equalsIgnoreCase(""))
                txtDeviceName.setText(deviceName);
            else
                txtDeviceName.setText(getResources().getString(R.string.not_available));
        }
    }

    private void setListener() {
        txtConnect.setOnClickListener(this);
        txtDisconnect.setOnClickListener(this);
        imgback.setOnClickListener(this);
        imgGraph.setOnClickListener(this);
    }

    /**
     * Posts to the UI thread because it is called both from click handlers and from the broadcast
     * receiver. The text shown is the status prefix resource, a space, then the given string.
     */
    private void connectStatus(String string) {
        final String str = string;
        ListOfServicesActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                txtconnectStatus.setText(getResources().getString(R.string.strStatus)
                        .concat(" " + str));
            }
        });
    }

    private void initialization() {
        context = this;
        txtBondStatus = (TextView) findViewById(R.id.serviceactivity_txt_bondstatus);
        txtconnectStatus = (TextView) findViewById(R.id.serviceactivity_txt_status);
        txtDeviceName = (TextView) findViewById(R.id.serviceactivity_txt_name);
        txtConnect = (TextView) findViewById(R.id.serviceactivity_txt_connect);
        txtDisconnect = (TextView) findViewById(R.id.serviceactivity_txt_disconnect);
        imgback = (ImageView) findViewById(R.id.serviceactivity_img_back);
        imgGraph = (ImageView) findViewById(R.id.serviceactivity_img_graph);
        servicelist = new CopyOnWriteArrayList<>();
        tempservicelist = new CopyOnWriteArrayList<>();
        characteristiclist = new CopyOnWriteArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.serviceactivity_recycler_list);
    }

    /**
     * Actions are compared without regard to case. ACTION_DEVICE_NOT_FOUND is deliberately handled
     * with no action. The service list itself does not come through here but through the
     * servicesList callback.
     */
    private BroadcastReceiver mBluetoothGattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(Utils.ACTION_GATT_CONNECTED)) {
                connectStatus(getResources().getString(R.string.str__CONNECTED));
                // The graph icon is shown first, then updateDeviceStatus checks again at once. The
                // icon stays visible only if an adapter exists and reports a nonzero heart-rate
                // status.
                imgGraph.setVisibility(View.VISIBLE);
                updateDeviceStatus();

            } else if (action.equalsIgnoreCase(Utils.ACTION_DEVICE_NOT_FOUND)) {

            } else if (action.equalsIgnoreCase(Utils.ACTION_GATT_DISCONNECTED)) {
                connectStatus(getResources().getString(R.string.str__DISCONNECTED));
                imgGraph.setVisibility(View.GONE);
                updateDeviceStatus();

            } else if (action.equalsIgnoreCase(Utils.ACTION_CONNECT_FAIL)) {
                connectStatus(getResources().getString(R.string.str__CONNECTIONFAIL));
                imgGraph.setVisibility(View.GONE);
                updateDeviceStatus();
                // After a failed connection the cached service and characteristic lists are
                // emptied.
                servicelist.clear();
                characteristiclist.clear();

            } else if (action.equalsIgnoreCase(Utils.ACTION_GATT_SERVICE_DISCOVERED)) {
                // Service discovery is reported as in progress and the graph stays hidden until
                // the device is checked again.
                connectStatus(getResources().getString(R.string.strDISCOVERING_SERVICES));
                imgGraph.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Shows only one of connect or disconnect, according to the actor's live connection state. The
     * graph icon needs both a connection and adapter.isHeartRateService() other than 0, so it is
     * always hidden before the first discovery creates an adapter.
     */
    private void updateDeviceStatus() {
        if (bda.isConnected()) {
            txtDisconnect.setVisibility(View.VISIBLE);
            txtConnect.setVisibility(View.GONE);
            if (adapter != null && adapter.isHeartRateService() != 0) {
                imgGraph.setVisibility(View.VISIBLE);
            } else {
                imgGraph.setVisibility(View.GONE);
            }
        } else {
            txtDisconnect.setVisibility(View.GONE);
            txtConnect.setVisibility(View.VISIBLE);
            imgGraph.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == txtConnect) {
            connectStatus("CONNECTING...");
            if (bda != null & mBluetoothdevice != null) {
                // Connects again to the same device object taken from Utils.device in onCreate.
                bda.connectedDevice(mBluetoothdevice);
                updateDeviceStatus();
            }

        } else if (view == txtDisconnect) {
            if (bda != null & mBluetoothdevice != null) {
                bda.disConnectedDevice();
                connectStatus("DISCONNECTED");
                updateDeviceStatus();
            }

        } else if (view == imgback) {
            // Disconnects before finishing so that the link is not kept open; onDestroy still
            // disconnects and closes the GATT object afterwards.
            if (bda != null && bda.isConnected()) {
                bda.disConnectedDevice();
            }
            finish();

        } else if (view == imgGraph) {

            if (bda.isConnected() && adapter != null) {
                // Status 1 opens the graph dialog and 2 asks the user to turn on notifications;
                // the adapter's other values do nothing here.
                int status = adapter.isHeartRateService();
                if (status == 1)
                    adapter.showGraphDialog();
                else if (status == 2) {
                    Utils.showAlertMessage(context,
                            getString(R.string.strEnableNotifyService));
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered, and the catch keeps
        // teardown from failing. Disconnecting before close frees the GATT client.
        try {
            if (mBluetoothGattReceiver != null) {
                unregisterReceiver(mBluetoothGattReceiver);
            }
            if (bda != null && bda.mBluetoothGatt != null) {
                bda.mBluetoothGatt.disconnect();
                if (bda.mBluetoothGatt != null)
                    bda.mBluetoothGatt.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        // Cleared so that a later screen cannot pick up this device from the static field by
        // mistake.
        Utils.device = null;
    }

    /**
     * Scan callbacks from DeviceInterface have no use on this screen and are left empty.
     */
    @Override
    public void addDevice(BluetoothDevice mLeDevice, String lastseen, int Rssi, Boolean isFavourite) {
        //avoiding this method
    }

    @Override
    public void updateScannedDevice(BluetoothDevice device, int rssi) {
        //avoiding this method
    }

    /**
     * Rebuilds all models from scratch on each discovery, so a repeated discovery does not add
     * duplicates. The service named "device information" is put first. For example, if the
     * resolved names come back as A, device information, B, the adapter receives device
     * information, A, B.
     */
    @Override
    public void servicesList(List<BluetoothGattService> servicesList) {
        if (servicelist != null && servicelist.size() > 0) {
            servicelist.clear();
        }
        if (tempservicelist != null && tempservicelist.size() > 0) {
            tempservicelist.clear();
        }
        if (characteristiclist != null && characteristiclist.size() > 0) {
            characteristiclist.clear();
        }
        for (int i = 0; i < servicesList.size(); i++) {

            // UUIDs are lowercased so the name lookups in Utils and the UUIDs the adapter later
            // matches use one form.
            String uuid = servicesList.get(i).getUuid().toString().toLowerCase(Locale.getDefault());
            String servicename = Utils.resolveServiceName(uuid);
            String type;
            if (servicesList.get(i).getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY) {
                type = getResources().getString(R.string.strPRIMARYSERVICE);
            } else {
                type = getResources().getString(R.string.strSECONDARYSERVICE);
            }
            ArrayList<BluetoothGattCharacteristic> characteristiclist = (ArrayList<BluetoothGattCharacteristic>) servicesList.get(i).getCharacteristics();
            CopyOnWriteArrayList<CharacteristicModel> chatlist = new CopyOnWriteArrayList<>();


            for (int j = 0; j < characteristiclist.size(); j++) {
                // Builds a comma-separated label from the property bits. With the READ and NOTIFY
                // bits set it becomes "<read>,<notify>,", and the trim below removes the last
                // comma to give "<read>,<notify>".
                String properties = "";
                CharacteristicModel objCharacteristicModel = new CharacteristicModel();
                String cuuid = characteristiclist.get(j).getUuid().toString().toLowerCase(Locale.getDefault());
                String charaname = Utils.resolveCharacteristicName(cuuid);
                int charactprop = characteristiclist.get(j).getProperties();
                if ((charactprop & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                    properties = properties + getResources().getString(R.string.str__READ) + ",";
                }
                // hasWriteProp and hasProp record the two kinds of write; either one is enough to
                // give the characteristic a write type below.
                boolean hasWriteProp = false;
                if ((charactprop & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                    hasWriteProp = true;
                    properties = properties + getResources().getString(R.string.str__WRITE) + ",";
                }
                if ((charactprop & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    properties = properties + getResources().getString(R.string.str__NOTIFY) + ",";
                }
                if ((charactprop & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                    properties = properties + getResources().getString(R.string.str__INDICATE) + ",";
                }
                boolean hasProp = false;
                if ((charactprop & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                    hasProp = true;
                    properties = properties + getResources().getString(R.string.str__WRITE_NO_RESPONSE) + ",";
                }

                objCharacteristicModel.setName(charaname);
                objCharacteristicModel.setUuid(cuuid);

                // A characteristic with none of the five checked bits gets an empty properties
                // string instead of a trimmed one.
                if (properties != null && !properties.equalsIgnoreCase("")) {
                    properties = properties.substring(0, properties.length() - 1);
                    objCharacteristicModel.setProperities(properties);
                } else {
                    objCharacteristicModel.setProperities("");
                }
                // Both write kinds get the "write request" label. A characteristic that has
                // neither keeps the model's default write type.
                if (hasWriteProp || hasProp) {
                    objCharacteristicModel.setWriteType(getResources().getString(R.string.str_WRITE_REQUEST));
                }

                // Only the name and UUID of each descriptor are stored here; its value arrives
                // later through updateDescriptorValue.
                ArrayList<BluetoothGattDescriptor> descriptors = (ArrayList<BluetoothGattDescriptor>) characteristiclist.get(j).getDescriptors();
                CopyOnWriteArrayList<DescriptorModel> discriptorList = new CopyOnWriteArrayList<>();

                for (int k = 0; k < descriptors.size(); k++) {
                    DescriptorModel objDescriptorModel = new DescriptorModel();
                    String duuid = descriptors.get(k).getUuid().toString().toLowerCase(Locale.getDefault());
                    String descriname = Utils.resolveDescriptorName(duuid);

                    objDescriptorModel.setDiscriptorName(descriname);
                    objDescriptorModel.setDiscriptorUUID(duuid);

                    discriptorList.add(objDescriptorModel);
                }
                objCharacteristicModel.setDiscriptorList(discriptorList);
                chatlist.add(objCharacteristicModel);
            }

            // The model is built with an empty first argument and the characteristic list, and
            // that list is set again just below.
            ServiceModel objServiceModel = new ServiceModel("", chatlist);
            objServiceModel.setServiceUUID(uuid);
            objServiceModel.setServiceName(servicename);
            objServiceModel.setServiceType(type);
            objServiceModel.setCharacteristicList(chatlist);
            // The resolved name is compared without regard to case against "device information" to
            // choose which list the service joins.
            if (objServiceModel.getServiceName().equalsIgnoreCase("device information")) {
                servicelist.add(objServiceModel);
            } else {
                tempservicelist.add(objServiceModel);
            }
        }
        // Appends the remaining services in discovery order after the device information service,
        // if one was found.
        if (tempservicelist != null) {
            for (int i = 0; i < tempservicelist.size(); i++) {
                servicelist.add(tempservicelist.get(i));
            }
        }
        // The adapter is built on the UI thread because this callback can come from another
        // thread. A new adapter replaces the old one on each discovery.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                adapter = new ExpandableRecyclerListAdapter(ListOfServicesActivity.this, servicelist, bda, recyclerView);
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();

                // Change animations are turned off, so the frequent notifyDataSetChanged calls
                // from value updates redraw rows without a cross-fade.
                if (itemAnimator instanceof DefaultItemAnimator) {
                    ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                }

                // The divider is added only when no decoration exists yet, so repeated discoveries
                // do not stack dividers.
                if (recyclerView.getItemDecorationCount() == 0)
                    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                            DividerItemDecoration.VERTICAL));
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapter);
            }
        });


    }

    /**
     * Forwards a read or notified characteristic value to the adapter on the UI thread, then
     * redraws every row. Any exception from the adapter, including one raised when no adapter
     * exists yet, is caught and dropped.
     */
    @Override
    public void updateCharacteristicValue(final String charUUID, final int intValue,
                                          final String strvalue, final String serviceUUID, final View view, final String hexvalue) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    adapter.updateDeviceCharacteristicValue(charUUID, intValue, strvalue, serviceUUID, view, recyclerView, hexvalue);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Passes a descriptor value read as a string to the adapter, then redraws the whole list.
     */
    @Override
    public void updateDescriptorValue(final String charUUID, final String serviceUUID, final String strValue, final String desUUID) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                adapter.updateDeviceDescriptorValue(charUUID, serviceUUID, strValue, desUUID);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Connection state on this screen is followed through the broadcast receiver instead of this
     * callback.
     */
    @Override
    public void connectedDevice(BluetoothDevice device) {

    }

    /**
     * Passes the on or off state of a characteristic's notifications to the adapter on the UI
     * thread, then redraws the whole list.
     */
    @Override
    public void updateDescriptorValue(String charUUID, String serviceUUID, boolean isNotify) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                adapter.updateDescriptorNotificationValue(charUUID, serviceUUID, isNotify);
                adapter.notifyDataSetChanged();
            }
        });
    }

    // Showing the messages in the alert dialog;

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(context)
                .setTitle("Alert")
                .setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();

    }

}
