/*
 * Runs the app's main screen. It installs a static MainClass built with this activity, so scan
 * events come back here through ScanInterface on background threads and are posted to the UI
 * thread. There they update deviceList, HomeFragment's list and radar, and the history database.
 * Scan settings and filters live in SharedPreferences; each scanDevices call records them as one
 * string, and onResume restarts the scan when another screen changed them. Peripheral editors
 * return an AdvDeviceModel that savePeripheral writes as a JSON file through PeripheralFragment.
 * While subscribed with upload on, a main-thread Handler sends the device list over HTTP or MQTT
 * on a fixed period.
 */
package com.zenvemex.ble.blescanner;

import android.Manifest;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brinovex.main.ApiCompatHelper;
import com.brinovex.main.MainClass;
import com.brinovex.main.ScanInterface;
import com.brinovex.model.Beacon;
import com.brinovex.model.ScanDataModel;
import com.google.gson.Gson;
import com.zenvemex.ble.adapter.DrawerOptionsAdapter;
import com.zenvemex.ble.common.AdmobInterstitial;
import com.zenvemex.ble.common.AdvUtils;
import com.zenvemex.ble.common.Constant;
import com.zenvemex.ble.common.GetAdvDeviceModel;
import com.zenvemex.ble.common.UpdatePeripheralInterface;
import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.eddystone.AltBeaconActivity;
import com.zenvemex.ble.eddystone.EddystoneEIDTxActivity;
import com.zenvemex.ble.eddystone.EddystoneTLMTxActivity;
import com.zenvemex.ble.eddystone.EddystoneUIDTxActivity;
import com.zenvemex.ble.eddystone.EddystoneURITxActivity;
import com.zenvemex.ble.eddystone.IBeaconActivity;
import com.zenvemex.ble.fragments.PeripheralFragment;
import com.zenvemex.ble.model.AdvDeviceModel;
import com.zenvemex.ble.model.ExtendedBluetoothDevice;
import com.zenvemex.ble.serverPush.MqttCallbackHandler;
import com.zenvemex.ble.serverPush.MqttHelper;
import com.zenvemex.ble.serverPush.PushData;
import com.zenvemex.ble.serverPush.RetrofitClient;
import com.zenvemex.ble.serverPush.SaveServerConfig;
import com.zenvemex.ble.serverPush.ServerActivity;
import com.zenvemex.ble.serverPush.ServerConfig;
import com.zenvemex.ble.subscription.SubscriptionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. Hosts the scanner (HomeFragment) and the peripheral list (PeripheralFragment) as
 * two tabs, runs the scan through MainClass, keeps the drawer, saves the peripheral editors'
 * results and uploads the scanned devices to the user's server while subscribed.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, ScanInterface,
        UpdatePeripheralInterface {

    /**
     * Implemented by RadarViewActivity, so a device that goes out of range leaves the radar too.
     */
    public interface removeVewiIterface {
        /**
         * RemovView calls this after the device has been taken out of Utils.devicelistforRadar.
         */
        void removeView(ExtendedBluetoothDevice extededBT, int position);

        void removeAllView();
    }

    /**
     * onActivityResult tells results apart only by request code, and every code not matched
     * earlier falls through to savePeripheral. These codes must therefore differ from the AdvUtils
     * add and edit codes.
     */
    private static final int RADAR_REQUEST_CODE = 306;
    private static final int PERMISSION_REQUEST_CODE = 1003;
    /**
     * checkBluetooth's note says the location prompt answers under 1002, so this value must match
     * the code Utils.initLocation uses.
     */
    private static final int LOCATION_REQUEST_CODE = 1002;
    /**
     * Edit and add codes of the plain BLE editor; both lead savePeripheral to
     * makeJSONObjectfromList.
     */
    private static final int REQUEST_CODE_EDIT_DEVICE = 210;
    private static final int REQUEST_CODE_ADD_DEVICE = 220;

    /**
     * The add picker lists these types in this order. The first seven open their editor with the
     * add code at the same index; the GATT profiles after them are built by GetAdvDeviceModel.
     */
    private final int[] peripheralTypes = {R.string.strBle, R.string.strEddystoneUID,
            R.string.strEddystoneURL, R.string.strEddystoneTLM, R.string.striBeacon,
            R.string.strAltBeacon, R.string.strEddystoneEID, R.string.strHeartRate,
            R.string.strBloodPressure, R.string.strOximeter, R.string.strWeightScale,
            R.string.strProximity, R.string.strAlterNotify, R.string.strFindMe, R.string.strGlucose,
            R.string.strThermoMeter, R.string.strSpeedAndCadence, R.string.strPhoneAlterStatus};
    /**
     * Adding an editor type means inserting it at the same index here, in peripheralTypes and in
     * peripheralAddCodes. It also needs a case in savePeripheral; without one, its result hits the
     * default return and nothing is saved.
     */
    private final Class<?>[] peripheralEditors = {AdvAddDeviceActivity.class,
            EddystoneUIDTxActivity.class, EddystoneURITxActivity.class, EddystoneTLMTxActivity.class,
            IBeaconActivity.class, AltBeaconActivity.class, EddystoneEIDTxActivity.class};
    /**
     * Each code is sent both as the REQUEST_CODE extra and as the request code, so the same value
     * reaches the editor and comes back in onActivityResult.
     */
    private final int[] peripheralAddCodes = {REQUEST_CODE_ADD_DEVICE, AdvUtils.CODE_ADD_EddyUID,
            AdvUtils.CODE_ADD_EddyURI, AdvUtils.CODE_ADD_EddyTLM, AdvUtils.CODE_ADD_iBeacon,
            AdvUtils.CODE_ADD_AltBeacon, AdvUtils.CODE_ADD_EddyEID};

    private DrawerLayout drawerLayout;
    private RelativeLayout drawerPanel;
    private ImageView imgMenu, imgCloud, imgRadar, imgAdd;
    private TextView txtScan, txtNoDevice, txtTabScanner, txtTabPeripheral;
    private LinearLayout linBottom;

    private HomeFragment homeFragment;
    private PeripheralFragment peripheralFragment;
    private SharedPreferences preferences;
    private DBHelper dbhelper;
    private AdmobInterstitial admobInterstitial;
    private SubscriptionUtil subscriptionUtil;

    /**
     * Known devices by address, with the latest model of each. Only touched on the main thread.
     */
    private final LinkedHashMap<String, ScanDataModel> deviceList = new LinkedHashMap<>();
    /**
     * Set by HomeFragment through isNearByFragment. While it is true, the cloud button, bottom bar
     * and "no devices" message apply to the scanner tab.
     */
    private boolean isNearby = true;
    /**
     * A new device hides the empty message only while the scanner tab is showing.
     */
    private boolean isScannerTab = true;
    /**
     * The scan settings and filters the running scan was started with. onResume restarts the scan
     * when Settings or Filter changed them.
     */
    private String lastScanSettings;

    /**
     * Tied to the main looper, so uploadRunnable and uploadScanData run on the UI thread, the same
     * thread that writes deviceList and lastSentData.
     */
    private final Handler uploadHandler = new Handler(Looper.getMainLooper());
    /**
     * The last record sent per address, with timeStamp 0, so an unchanged device can be skipped.
     */
    private final HashMap<String, PushData> lastSentData = new HashMap<>();
    /**
     * mqttConfig is the configuration the current client was built with; a ServerConfig that does
     * not equal it replaces the client.
     */
    private MqttHelper mqttHelper;
    private ServerConfig mqttConfig;
    private boolean isMqttConnected = false;
    /**
     * A JSON array string. While the client is still connecting, later rounds are spliced into it,
     * and onConnectionSuccess publishes the result.
     */
    private String mqttPayload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home);
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // One DBHelper is shared through the application object; it receives the history rows
        // written in getScanDeviceModel.
        dbhelper = ((BleScannerApplication) getApplication()).getDbhelper();

        // Shared state that no other screen sets.
        Utils.setHomeactivity(this);
        Utils.StoreRssivalue();
        AdvUtils.setHomecontext(this);
        // Each onCreate replaces the static MainClass, so the Context its scan casts to
        // ScanInterface is this activity instance.
        Utils.setMainclass(new MainClass(this));

        initialization();
        setClickListener();

        // After a recreation, the fragment manager restores both fragments by tag, so they are
        // looked up first and a second scanner fragment is not stacked over the restored one.
        FragmentManager fm = getFragmentManager();
        homeFragment = (HomeFragment) fm.findFragmentByTag("scanner");
        peripheralFragment = (PeripheralFragment) fm.findFragmentByTag("peripheral");
        // peripheralFragment stays null until the peripheral tab is first shown; showScannerTab
        // and savePeripheral both allow for that.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            fm.beginTransaction().add(R.id.home_container, homeFragment, "scanner").commit();
        }
        showScannerTab();

        admobInterstitial = new AdmobInterstitial();
        admobInterstitial.loadInterstitialAds(this);
        subscriptionUtil = new SubscriptionUtil(this, mTracker);
        subscriptionUtil.billingSetup();

        // Bluetooth turned on or off elsewhere starts or stops the scan. The overload taking flags
        // exists from API 26.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiCompatHelper.registerReceiver(this, bluetoothReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothReceiver, filter);
        }

        // Scanning starts at the end of a chain: checkPermissions, then checkBluetooth, then
        // scanDevices. Each step waits on a dialog or an activity result when something is
        // missing.
        checkPermissions();
    }

    private void initialization() {
        drawerLayout = (DrawerLayout) findViewById(R.id.home_drawer_layout);
        drawerPanel = (RelativeLayout) findViewById(R.id.home_rel_drawer);
        imgMenu = (ImageView) findViewById(R.id.home_img_menu);
        imgCloud = (ImageView) findViewById(R.id.imgCloud);
        imgRadar = (ImageView) findViewById(R.id.home_img_radar);
        imgAdd = (ImageView) findViewById(R.id.home_img_add);
        txtScan = (TextView) findViewById(R.id.home_txt_scan);
        txtNoDevice = (TextView) findViewById(R.id.home_txt_nodevice);
        txtTabScanner = (TextView) findViewById(R.id.home_txt_tab_scanner);
        txtTabPeripheral = (TextView) findViewById(R.id.home_txt_tab_peripheral);
        linBottom = (LinearLayout) findViewById(R.id.homeactivity_lin_bottom);

        ListView drawerList = (ListView) findViewById(R.id.home_list_drawer);
        View footer = getLayoutInflater().inflate(R.layout.item_footer, drawerList, false);
        ((TextView) footer.findViewById(R.id.tv_footer_version)).setText(
                getString(R.string.home_version, Utils.getSoftwareVersion(this)));
        drawerList.addFooterView(footer, null, false);
        drawerList.setAdapter(new DrawerOptionsAdapter(this,
                getResources().getStringArray(R.array.drawer_items), drawerLayout, drawerPanel));
    }

    private void setClickListener() {
        imgMenu.setOnClickListener(this);
        imgCloud.setOnClickListener(this);
        imgRadar.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        txtScan.setOnClickListener(this);
        txtTabScanner.setOnClickListener(this);
        txtTabPeripheral.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == imgMenu) {
            drawerLayout.openDrawer(drawerPanel);
        } else if (view == imgCloud) {
            // Server push is what the subscription sells; without it the plan is offered.
            // checkSubscriptionStatus looks the offer up by its base plan id.
            if (AdvUtils.isInAppSubscribe(this)) {
                // Opening this screen, or starting the subscription check below, are the only two
                // outcomes of the cloud button.
                startActivity(new Intent(this, ServerActivity.class));
            } else {
                subscriptionUtil.checkSubscriptionStatus(subscriptionUtil.getBasePlanID());
            }
        } else if (view == imgRadar) {
            admobInterstitial.showInterstitialAds(this, "RA_0");
        } else if (view == imgAdd) {
            showAddPeripheralDialog();
        } else if (view == txtScan) {
            // One button both stops and starts. Starting goes through checkBluetooth, so a
            // disabled adapter is offered the enable prompt first.
            if (Utils.mainclass.isScanning()) {
                Utils.mainclass.stopScanDevices();
            } else {
                checkBluetooth();
            }
        } else if (view == txtTabScanner) {
            showScannerTab();
        } else if (view == txtTabPeripheral) {
            showPeripheralTab();
        }
    }

    /**
     * The Nearby-only controls follow HomeFragment's sub-tab, reported through isNearByFragment.
     */
    private void showScannerTab() {
        isScannerTab = true;
        AdvUtils.setCurrentFragment("scanner");
        FragmentTransaction transaction = getFragmentManager().beginTransaction().show(homeFragment);
        if (peripheralFragment != null) {
            transaction.hide(peripheralFragment);
        }
        transaction.commit();
        // The add button belongs to the peripheral tab and the radar button to the scanner tab, so
        // each switch hides one and shows the other.
        imgAdd.setVisibility(View.GONE);
        imgRadar.setVisibility(View.VISIBLE);
        imgCloud.setVisibility(isNearby ? View.VISIBLE : View.GONE);
        linBottom.setVisibility(isNearby ? View.VISIBLE : View.GONE);
        updateVisibility(isNearby && deviceList.isEmpty());
        setTabSelected(txtTabScanner, txtTabPeripheral);
    }

    private void showPeripheralTab() {
        isScannerTab = false;
        AdvUtils.setCurrentFragment("peripheral");
        // The first visit adds the fragment and later visits only show it, so its list survives
        // tab switches.
        if (peripheralFragment == null) {
            peripheralFragment = new PeripheralFragment();
            getFragmentManager().beginTransaction().hide(homeFragment)
                    .add(R.id.home_container, peripheralFragment, "peripheral").commit();
        } else {
            getFragmentManager().beginTransaction().hide(homeFragment).show(peripheralFragment).commit();
        }
        imgAdd.setVisibility(View.VISIBLE);
        imgRadar.setVisibility(View.GONE);
        imgCloud.setVisibility(View.GONE);
        linBottom.setVisibility(View.GONE);
        // The empty message belongs to the scanner tab, so it is hidden here whatever deviceList
        // holds.
        txtNoDevice.setVisibility(View.GONE);
        setTabSelected(txtTabPeripheral, txtTabScanner);
    }

    private void setTabSelected(TextView selected, TextView other) {
        selected.setBackgroundColor(getResources().getColor(R.color.title_bar));
        selected.setTextColor(getResources().getColor(R.color.white));
        other.setBackgroundColor(getResources().getColor(R.color.white));
        other.setTextColor(getResources().getColor(R.color.text_dark));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings and Filter are opened without a result, so their changes are picked up here.
        if (lastScanSettings != null && !lastScanSettings.equals(getScanSettings())) {
            // lastScanSettings is null until the first scanDevices call, so onResume never starts
            // a scan ahead of the permission and Bluetooth checks. Example: Filter saves rssivalue
            // 70; the key changes from "...,-1,..." to "...,70,...", so the list is emptied and
            // the scan restarted.
            clearList();
            scanDevices();
        }
        // Filter chips are redrawn from the preferences on each resume while the Nearby sub-tab is
        // active.
        if (isNearby) {
            homeFragment.updateFilterUI();
        }
        // Runs on each resume, so a changed upload switch or frequency from ServerActivity takes
        // effect; startUpload keeps at most one round pending.
        startUpload();
    }

    @Override
    protected void onDestroy() {
        // The scan holds this activity as its ScanInterface, so it ends with it.
        Utils.mainclass.stopScanDevices();
        // Registered once in onCreate, so it is unregistered here once.
        unregisterReceiver(bluetoothReceiver);
        // No upload round runs for this activity after it is destroyed.
        uploadHandler.removeCallbacks(uploadRunnable);
        if (mqttHelper != null) {
            mqttHelper.disconnectClient();
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------- permissions and Bluetooth

    private void checkPermissions() {
        // Below Android 6 there is nothing to request, and the chain goes straight to
        // checkBluetooth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 12 and later, scanning, connecting and advertising are separate runtime
            // permissions; location is asked for on every level.
            String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION}
                    : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.size() > 0) {
                ApiCompatHelper.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
                // The answer comes back in onRequestPermissionsResult, which continues to
                // checkBluetooth only when every requested permission was granted.
                return;
            }
        }
        checkBluetooth();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // The first denial ends the method, so no scan starts. An empty result array leaves the
        // loop without a denial and goes on to checkBluetooth.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // A first denial gets an explanation and a second request; after "don't ask
                // again" only the message is left.
                if (ApiCompatHelper.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.app_name))
                            .setMessage(getString(R.string.strPermissionNeeded))
                            .setPositiveButton(getString(R.string.strOK), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK runs the whole check again, which requests only the
                                    // permissions still missing.
                                    checkPermissions();
                                }
                            })
                            .setNegativeButton(getString(R.string.strCancel), null)
                            .show();
                } else {
                    Utils.showToast(this, getString(R.string.strPermissionNeeded));
                }
                return;
            }
        }
        checkBluetooth();
    }

    /**
     * Asks to turn Bluetooth on when it is off; otherwise asks for location (result 1002) and
     * scans.
     */
    private void checkBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without Bluetooth hardware, nothing starts and no message is shown.
        if (adapter == null) {
            return;
        }
        if (!adapter.isEnabled()) {
            // The system enable prompt answers in onActivityResult under Utils.REQUEST_ENABLE_BT,
            // which then starts the scan.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Utils.REQUEST_ENABLE_BT);
        } else {
            // Location is set up before the scan starts, as it is after the enable prompt.
            Utils.initLocation(this);
            scanDevices();
        }
    }

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // A scan that is already running, such as one started from onActivityResult after the
            // enable prompt, is left as it is.
            if (state == BluetoothAdapter.STATE_ON && !Utils.mainclass.isScanning()) {
                scanDevices();
            } else if (state == BluetoothAdapter.STATE_OFF) {
                // STATE_TURNING_ON and STATE_TURNING_OFF are ignored; only the final states act.
                Utils.mainclass.stopScanDevices();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Utils.REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                Utils.initLocation(this);
                scanDevices();
            } else {
                Utils.showToast(this, getString(R.string.bluetooth_enable_request_msg));
            }
        } else if (requestCode == LOCATION_REQUEST_CODE) {
            // Location was off when the scan started, so it is started again now that it is on.
            if (resultCode == RESULT_OK) {
                // A refused location prompt leaves the scan as it was started.
                scanDevices();
            }
        } else if (requestCode == RADAR_REQUEST_CODE) {
            // The radar deleted a filter and restarted the scan itself; onResume clears the list.
            if (resultCode == RESULT_OK) {
                // Only the chips are redrawn here; the changed settings key makes onResume clear
                // the list.
                homeFragment.updateFilterUI();
            }
        } else if (resultCode == RESULT_OK && data != null) {
            // Every code not matched above counts as a peripheral editor; the DeviceModel extra
            // must be an AdvDeviceModel or the cast throws, and savePeripheral ignores codes it
            // has no case for.
            savePeripheral(requestCode, (AdvDeviceModel) data.getSerializableExtra("DeviceModel"));
        }
    }

    // ---------------------------------------------------------------- scanning

    private boolean getScanType() {
        return preferences.getBoolean("Scantype", true);
    }

    /**
     * 55 s applies until a value is stored, and only when Scantype is false.
     */
    private int getScanningTime() {
        return preferences.getInt("Scantime", 55);
    }

    public int getRssivalue() {
        // -1 is the "no RSSI filter" value, the same one FilterActivity stores and MainClass
        // treats as off.
        return preferences.getInt("rssivalue", -1);
    }

    public String getFilterByName() {
        return preferences.getString("filterbyName", "");
    }

    public String getFilterByAddress() {
        return preferences.getString(getString(R.string.strfilterbyAddress), "");
    }

    public String getFilterByServiceName() {
        return preferences.getString(getString(R.string.strfilterbySerUUID), "");
    }

    public String getFilterByIBeaconUUID() {
        return preferences.getString(getString(R.string.strfilterbyIBeaconUUID), "");
    }

    public boolean getFilterByIBeacon() {
        return preferences.getBoolean(getString(R.string.strfilterbyIBeacon), false);
    }

    private String getScanSettings() {
        // All settings are joined with commas into one comparison key; the defaults give
        // "true,55,,,-1,,,false".
        return getScanType() + "," + getScanningTime() + "," + getFilterByName() + ","
                + getFilterByAddress() + "," + getRssivalue() + "," + getFilterByServiceName() + ","
                + getFilterByIBeaconUUID() + "," + getFilterByIBeacon();
    }

    /**
     * MainClass stops a running scan before it starts the new one with the stored settings.
     */
    private void scanDevices() {
        // Recorded before the scan starts, so onResume compares against the settings the running
        // scan actually uses.
        lastScanSettings = getScanSettings();
        Utils.mainclass.scanDevices(getScanType(), getScanningTime(), getFilterByName(),
                getFilterByAddress(), getRssivalue(), getFilterByServiceName(), getFilterByIBeaconUUID(),
                getFilterByIBeacon());
    }

    /**
     * Empties every device list, as HomeFragment's pull-to-refresh does.
     */
    private void clearList() {
        // Radar views, adapter rows, the copy list and deviceList are all emptied on the UI
        // thread, so the next posted scan event finds every list empty.
        homeFragment.removeAllRadarView();
        homeFragment.mAdapter.clearDevices();
        homeFragment.clearCopyList();
        clearDeviceList();
    }

    public void clearDeviceList() {
        deviceList.clear();
        // lastSentData is cleared with it, so after a clear every device is uploaded again even
        // with duplicates off.
        lastSentData.clear();
        // Passing isNearby shows the empty message only when the Nearby sub-tab is active.
        updateVisibility(isNearby);
    }

    /**
     * Called after a pull-to-refresh: the scanner forgets its devices too, so they come back as
     * new ones.
     */
    public void runAnimation() {
        // Clearing the scanner's stored devices before the restart makes each device pass the
        // filters again and arrive here as new.
        Utils.mainclass.clearHashmap();
        scanDevices();
    }

    @Override
    public void scanningStart() {
        // The scan reports from other threads, so every view change is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                homeFragment.startTimer();
                txtScan.setText(getString(R.string.home_stop_scan));
                txtNoDevice.setText(getString(R.string.home_scanning));
            }
        });
    }

    /**
     * Also runs for every restart, just before scanningStart.
     */
    @Override
    public void scanningStop() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                homeFragment.stopTimer();
                // Rows stay in the list but are greyed while no scan runs.
                homeFragment.grayAllDevice();
                txtScan.setText(getString(R.string.home_start_scan));
                txtNoDevice.setText(getString(R.string.home_no_devices));
            }
        });
    }

    /**
     * A manual scan ran for its full time.
     */
    @Override
    public void scanningStopToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showToast(HomeActivity.this, getString(R.string.home_scan_stopped));
            }
        });
    }

    /**
     * Arrives from the scan callback and every 2 s from the RSSI timer, for new and known devices
     * alike.
     */
    @Override
    public void getScanDeviceModel(final ScanDataModel model) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Until HomeFragment has its view the model is left for the next RSSI round.
                if (homeFragment.mAdapter == null) {
                    return;
                }
                String address = model.getDeviceMacaddress();
                // The MAC address is the key, so a device reported again replaces its model in
                // place and keeps its first position in the LinkedHashMap.
                if (deviceList.containsKey(address)) {
                    deviceList.put(address, model);
                    // After Stop and Start the scanner hands in new models, so the row takes the
                    // current one; updateRssi puts a device heard again back on the radar. Its
                    // history row gets the new time.
                    for (ExtendedBluetoothDevice row : homeFragment.mAdapter.getlistdata()) {
                        // Every row with this address is updated, not only the first.
                        if (row.device.getAddress().equals(address)) {
                            row.setModel(model);
                        }
                    }
                    // A known device gets a history row only while in range; a new device always
                    // gets one when first added.
                    if (model.isInRange()) {
                        dbhelper.insertDeviceInfo(model);
                    }
                    homeFragment.updateRssi(model.getDevice(), model);
                } else {
                    deviceList.put(address, model);
                    dbhelper.insertDeviceInfo(model);
                    homeFragment.addOrUpdate(model.getDevice(), model);
                    // Only hides the message; clearDeviceList or a tab switch shows it again.
                    if (isNearby && isScannerTab) {
                        updateVisibility(false);
                    }
                }
            }
        });
    }

    /**
     * Runs on HomeFragment's timer thread when a device went out of range.
     */
    public void RemovView(ExtendedBluetoothDevice device, int position, ScanDataModel model) {
        // The device leaves the shared radar list even when no radar screen is open.
        Utils.devicelistforRadar.remove(device);
        Context radar = AdvUtils.getRadarviewcontext();
        // getRadarviewcontext is null while no radar is open; a non-null context must implement
        // removeVewiIterface, or the cast throws.
        if (radar != null) {
            ((removeVewiIterface) radar).removeView(device, position);
        }
    }

    public void updateVisibility(boolean isVisible) {
        txtNoDevice.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void isNearByFragment(boolean isNearby) {
        this.isNearby = isNearby;
    }

    // ---------------------------------------------------------------- filters

    public void deleteAllFilter() {
        // All six keys return to the values FilterActivity stores for an unchecked filter.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("filterbyName", "");
        editor.putString(getString(R.string.strfilterbyAddress), "");
        editor.putInt("rssivalue", -1);
        editor.putString(getString(R.string.strfilterbySerUUID), "");
        editor.putBoolean(getString(R.string.strfilterbyIBeacon), false);
        editor.putString(getString(R.string.strfilterbyIBeaconUUID), "");
        editor.apply();
        filterChanged();
    }

    public void deleteNameFilter() {
        preferences.edit().putString("filterbyName", "").apply();
        filterChanged();
    }

    public void deleteAddressFilter() {
        preferences.edit().putString(getString(R.string.strfilterbyAddress), "").apply();
        filterChanged();
    }

    public void deleteRssiFilter() {
        preferences.edit().putInt("rssivalue", -1).apply();
        filterChanged();
    }

    public void deleteSerUUIDFilter() {
        preferences.edit().putString(getString(R.string.strfilterbySerUUID), "").apply();
        filterChanged();
    }

    /**
     * The iBeacon filter has two keys, its switch and its UUID, so both are reset together.
     */
    public void deleteIBeaconUUIDFilter() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(getString(R.string.strfilterbyIBeacon), false);
        editor.putString(getString(R.string.strfilterbyIBeaconUUID), "");
        editor.apply();
        filterChanged();
    }

    /**
     * As on the radar: the list is emptied, the scan restarted and the chips refreshed.
     */
    private void filterChanged() {
        // The list is cleared before the restart, so no device let through by the old filters
        // stays shown.
        clearList();
        scanDevices();
        homeFragment.updateFilterUI();
    }

    // ---------------------------------------------------------------- ads and the screens behind them

    public void showAdForHelp() {
        admobInterstitial.showInterstitialAds(this, "HE_1");
    }

    public void showAdHistoryData() {
        admobInterstitial.showInterstitialAds(this, "HO_2");
    }

    public void navigateToHelp() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    public void exportHis() {
        homeFragment.exportHistoryData();
    }

    public void navigateToRadar() {
        Intent intent = new Intent(this, RadarViewActivity.class);
        // Tells the radar whether a scan is running when it opens.
        intent.putExtra("isScanning", Utils.mainclass.isScanning());
        startActivityForResult(intent, RADAR_REQUEST_CODE);
    }

    // ---------------------------------------------------------------- peripherals

    private void showAddPeripheralDialog() {
        // Labels are resolved each time the picker opens, in peripheralTypes order, so which is an
        // index into that array.
        String[] types = new String[peripheralTypes.length];
        for (int i = 0; i < peripheralTypes.length; i++) {
            types[i] = getString(peripheralTypes[i]);
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.home_add_peripheral))
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Indexes below the editor count (7) open an editor; every later index is
                        // a GATT profile named after its label.
                        if (which < peripheralEditors.length) {
                            Intent intent = new Intent(HomeActivity.this, peripheralEditors[which]);
                            intent.putExtra("REQUEST_CODE", peripheralAddCodes[which]);
                            startActivityForResult(intent, peripheralAddCodes[which]);
                        } else {
                            showProfileNameDialog(getString(peripheralTypes[which]));
                        }
                    }
                })
                .show();
    }

    /**
     * A ready-made GATT profile only needs a name; it is saved at once.
     */
    private void showProfileNameDialog(final String type) {
        final EditText edtName = new EditText(this);
        edtName.setText(type);
        new AlertDialog.Builder(this)
                .setTitle(type)
                .setMessage(getString(R.string.please_enter_devicename))
                .setView(edtName)
                .setPositiveButton(getString(R.string.strOK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = edtName.getText().toString().trim();
                        if (name.equals("")) {
                            Utils.showToast(HomeActivity.this, getString(R.string.adddevice_empty_devicename_msg));
                        } else if (AdvUtils.fileNameExist(name, "")) {
                            // The name must be unused because savePeripheral writes each
                            // peripheral as "<name>.json".
                            Utils.showToast(HomeActivity.this, getString(R.string.addDevice_device_name_exist));
                        } else {
                            // Saved under the plain BLE add code, so makeJSONObjectfromList writes
                            // it as it would an AdvAddDeviceActivity result.
                            savePeripheral(REQUEST_CODE_ADD_DEVICE,
                                    new GetAdvDeviceModel().getAdvDevice(HomeActivity.this, name, type));
                        }
                    }
                })
                .setNegativeButton(getString(R.string.strCancel), null)
                .show();
    }

    /**
     * Writes an editor's result as "<DeviceName>.json". createJOSNFILE never overwrites, so an
     * edit removes the file of the tapped device (PeripheralFragment.devicename) first.
     */
    private void savePeripheral(int requestCode, AdvDeviceModel model) {
        // peripheralFragment exists once the peripheral tab has been shown, and the add button is
        // visible only there.
        if (model == null || peripheralFragment == null) {
            return;
        }
        try {
            JSONObject json;
            // The add and edit codes of each kind share one JSON builder; they differ only in
            // whether the old file is removed below.
            switch (requestCode) {
                case REQUEST_CODE_ADD_DEVICE:
                case REQUEST_CODE_EDIT_DEVICE:
                    json = peripheralFragment.makeJSONObjectfromList(model);
                    break;
                case AdvUtils.CODE_ADD_EddyUID:
                case AdvUtils.CODE_EDIT_EddyUID:
                    json = peripheralFragment.makeJSONEddystoneUID(model);
                    break;
                case AdvUtils.CODE_ADD_EddyURI:
                case AdvUtils.CODE_EDIT_EddyURI:
                    json = peripheralFragment.makeJSONEddystoneURI(model);
                    break;
                case AdvUtils.CODE_ADD_EddyTLM:
                case AdvUtils.CODE_EDIT_EddyTLM:
                    json = peripheralFragment.makeJSONEddystoneTLM(model);
                    break;
                case AdvUtils.CODE_ADD_iBeacon:
                case AdvUtils.CODE_EDIT_iBeacon:
                    json = peripheralFragment.makeJSONEiBeacon(model);
                    break;
                case AdvUtils.CODE_ADD_AltBeacon:
                case AdvUtils.CODE_EDIT_AltBeacon:
                    json = peripheralFragment.makeJSONEAltBeacon(model);
                    break;
                case AdvUtils.CODE_ADD_EddyEID:
                case AdvUtils.CODE_EDIT_EddyEID:
                    json = peripheralFragment.makeJSONEddystoneEID(model);
                    break;
                default:
                    // An unknown code writes nothing.
                    return;
            }
            // The edit codes are listed by hand. A new editor's edit code must appear both in the
            // switch and in this list; otherwise an edit keeps the old file next to the new one.
            if (Arrays.asList(REQUEST_CODE_EDIT_DEVICE, AdvUtils.CODE_EDIT_EddyUID, AdvUtils.CODE_EDIT_EddyURI,
                    AdvUtils.CODE_EDIT_EddyTLM, AdvUtils.CODE_EDIT_iBeacon, AdvUtils.CODE_EDIT_AltBeacon,
                    AdvUtils.CODE_EDIT_EddyEID).contains(requestCode)) {
                // As a delete does, the entry being replaced stops advertising first.
                AdvDeviceModel old = PeripheralFragment.dvcList.get(AdvUtils.getSelectedPosition());
                // An entry that is advertising is stopped first, so the deleted file does not
                // leave an advertisement running for it.
                if (old.isCheck()) {
                    peripheralFragment.deviceAdapter.startPeriperalAdvertise(false, old);
                }
                AdvUtils.deleteFilefromFolder(AdvUtils.getSelectedPosition(), this);
            }
            peripheralFragment.createJOSNFILE(model.getDeviceName() + ".json", json.toString());
            peripheralFragment.updateDeviceList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A remote central wrote a value. AdvertisePeripheral passes (value, hex value, service UUID,
     * characteristic UUID), whatever the interface's parameter names say.
     */
    @Override
    public void updateNotifyValue(String charValue, String hexValue, String serviceUUID, String charUUID) {
        AdvUtils.setValueinmodel(charValue, serviceUUID, charUUID);
    }

    // ---------------------------------------------------------------- live upload

    /**
     * (Re)starts the upload rounds when the user is subscribed and upload is on in ServerActivity.
     */
    private void startUpload() {
        // Any pending round is cancelled first, so repeated calls never leave two rounds
        // scheduled.
        uploadHandler.removeCallbacks(uploadRunnable);
        if (isUploadOn()) {
            // The first round runs one period after the call, not at once.
            uploadHandler.postDelayed(uploadRunnable, getUploadFrequency());
        }
    }

    private boolean isUploadOn() {
        return AdvUtils.isInAppSubscribe(this) && preferences.getBoolean(Constant.IS_UPLOAD, false);
    }

    private long getUploadFrequency() {
        // DATA_FREQUENCY is stored as a string of seconds; the default "5" gives 5000 ms.
        return Integer.parseInt(preferences.getString(Constant.DATA_FREQUENCY, "5")) * 1000L;
    }

    private final Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked at each run, so turning upload off or losing the subscription ends the loop
            // at its next run without a removeCallbacks.
            if (isUploadOn()) {
                uploadScanData();
                uploadHandler.postDelayed(this, getUploadFrequency());
            }
        }
    };

    /**
     * Sends the devices of the running scan as one list. With duplicates off a device whose
     * record did not change since it was last sent is left out.
     */
    private void uploadScanData() {
        ServerConfig config = SaveServerConfig.INSTANCE.getData(this);
        // With no server configured or no scan running, this round sends nothing, but
        // uploadRunnable still schedules the next one.
        if (config == null || !Utils.mainclass.isScanning()) {
            return;
        }
        // Duplicates default to on, so every known device is sent each round unless the user
        // turned this off.
        boolean isDuplicate = preferences.getBoolean(Constant.IS_DUPLICATE, true);
        ArrayList<PushData> list = new ArrayList<>();
        final ArrayList<String> sentAddresses = new ArrayList<>();
        for (ScanDataModel model : deviceList.values()) {
            // The comparison relies on PushData.equals. For example, a device whose RSSI and other
            // fields stay the same between rounds compares equal and is skipped; the copy actually
            // sent carries the current time.
            PushData unstamped = makePushData(model, 0);
            if (!isDuplicate && unstamped.equals(lastSentData.get(model.getDeviceMacaddress()))) {
                continue;
            }
            // Recorded before the request completes; a failed HTTP request removes these entries
            // again, so those devices go out in the next round.
            lastSentData.put(model.getDeviceMacaddress(), unstamped);
            sentAddresses.add(model.getDeviceMacaddress());
            list.add(makePushData(model, System.currentTimeMillis()));
        }
        // When nothing has changed since the last round, no request is made.
        if (list.isEmpty()) {
            return;
        }
        if (config.isHttp()) {
            // Without authentication, an empty token is passed.
            String token = config.isAuthentication() ? config.getAuthToken() : "";
            RetrofitClient.INSTANCE.getApiService().postDynamicJson(token, config.getUrl(), list)
                    .enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            // Any status outside 200–299 counts as not sent.
                            if (!response.isSuccessful()) {
                                // On Android, Retrofit delivers this callback on the main thread,
                                // so lastSentData is still only touched there.
                                for (String address : sentAddresses) {
                                    lastSentData.remove(address);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {
                            t.printStackTrace();
                            for (String address : sentAddresses) {
                                lastSentData.remove(address);
                            }
                        }
                    });
        } else {
            // MQTT receives the same list serialised as one JSON array string.
            publishMqtt(config, new Gson().toJson(list));
        }
    }

    /**
     * One client is kept while the configuration stays the same; a payload made while it connects
     * is sent once the connection is up.
     */
    private void publishMqtt(ServerConfig config, String json) {
        if (mqttPayload != null && !isMqttConnected) {
            // The two arrays are spliced by dropping the first's closing bracket and the second's
            // opening one: "[a]" and "[b]" become "[a,b]". This only happens while no connection
            // is up.
            mqttPayload = mqttPayload.substring(0, mqttPayload.length() - 1) + "," + json.substring(1);
        } else {
            mqttPayload = json;
        }
        // Any config that does not equal the one the client was built with disconnects that client
        // and builds a new one.
        if (mqttHelper != null && !config.equals(mqttConfig)) {
            mqttHelper.disconnectClient();
            mqttHelper = null;
        }
        if (mqttHelper == null) {
            isMqttConnected = false;
            mqttConfig = config;
            // Each new client gets a freshly generated client id from the Paho library.
            mqttHelper = new MqttHelper(this, config.getUrl(), MqttClient.generateClientId(), config.getUserName(),
                    config.getPassword(), new MqttCallbackHandler() {
                @Override
                public void onConnectionFailure(Throwable exception) {
                    // Dropping the helper makes the next round build a new client; the payload
                    // spliced so far stays pending and grows with that round.
                    mqttHelper = null;
                }

                @Override
                public void onConnectionSuccess() {
                    // The pending payload is published once here; later rounds see isMqttConnected
                    // and send their own json directly.
                    isMqttConnected = true;
                    mqttHelper.publishMessage(mqttConfig.getTopic(), mqttPayload, 1, false);
                }

                @Override
                public void connectionLost() {
                }

                @Override
                public void deliveryComplete() {
                }
            });
        } else if (isMqttConnected) {
            // While the client is still connecting, nothing is sent now, and this round's json
            // waits in mqttPayload.
            mqttHelper.publishMessage(config.getTopic(), json, 1, false);
        }
    }

    /**
     * Fields as in SampleActivity's samples: the beacon fields are filled for the beacon type the
     * scan found and left empty otherwise.
     */
    private PushData makePushData(ScanDataModel model, long timeStamp) {
        Beacon beacon = model.getBeacon();
        // The defaults describe a plain device; the type stays "customBLE" unless one beacon kind
        // below matches.
        String deviceType = "customBLE", uuid = "", nameSpace = "", instanceId = "", uri = "",
                voltage = "", temperature = "", packets = "", eid = "";
        int txPower = 0, major = 0, minor = 0;
        if (beacon != null) {
            txPower = beacon.getTx_power();
            // The Eddystone kinds need both the model's Eddystone flag and the frame kind; iBeacon
            // is tested last and only on the beacon's own flag.
            if (model.isEddystone() && beacon.isUidBeacon()) {
                deviceType = "EddystoneUID";
                nameSpace = orEmpty(beacon.getNameSpaceid());
                instanceId = orEmpty(beacon.getInstanceId());
            } else if (model.isEddystone() && beacon.isUriBeacon()) {
                deviceType = "EddystoneURl";
                uri = orEmpty(beacon.getUri());
            } else if (model.isEddystone() && beacon.isIdTlmBeacon()) {
                deviceType = "EddystoneTLM";
                // Units are appended as text, so a voltage of "3000" is sent as "3000 mV".
                voltage = beacon.getVoltage() + " mV";
                temperature = beacon.getBeaconeTemprature() + " " + getString(R.string.celsius);
                packets = orEmpty(beacon.getAdPackets());
            } else if (model.isEddystone() && beacon.isEidBeacon()) {
                deviceType = "EddystoneEID";
                eid = orEmpty(beacon.getEncryptedEid());
            } else if (beacon.isIbeacon()) {
                deviceType = "iBeacon";
                uuid = orEmpty(beacon.getBeaconUUID());
                major = beacon.getBeaconMajor();
                minor = beacon.getBeaconMinor();
            }
        }
        return new PushData(model.getDeviceName(), model.getDeviceLogicalName(), model.getDeviceMacaddress(),
                model.getDeviceRssi(), deviceType, model.getDistance(), model.getAvgTime(), model.isConnectable(),
                txPower, uuid, major, minor, nameSpace, instanceId, uri, voltage, temperature, packets, eid,
                model.getScanRecord(), timeStamp);
    }

    /**
     * PushData is Kotlin and takes no null strings.
     */
    private static String orEmpty(String value) {
        // Used for every beacon string passed to PushData.
        return value == null ? "" : value;
    }
}
