/*
 * Shows scanned BLE devices in a ListView and keeps each row current as scan results arrive.
 * getView binds a row from an ExtendedBluetoothDevice. updateRssiOfBondedDevice and ChangeColor
 * first update the list entry, then rewrite the row's widgets in place if it is laid out, without
 * a full notifyDataSetChanged. The same adapter runs the row dialogs: raw data, rename and a live
 * RSSI graph. The graph shares state through dialogMacAddress, counter, colorCode, rssiTimeList,
 * timeSet and lineChartView, so showGraphDialog must run before setGraphData receives points and
 * exportToCSV has data to write.
 */
package com.zenvemex.ble.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovex.main.DeviceType;
import com.brinovex.model.Beacon;
import com.brinovex.model.ScanDataModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zenvemex.ble.blescanner.BleScannerApplication;
import com.zenvemex.ble.blescanner.HomeFragment;
import com.zenvemex.ble.blescanner.ListOfServicesActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.BLEChartData;
import com.zenvemex.ble.common.CircleFillView;
import com.zenvemex.ble.common.CustomMarkerView;
import com.zenvemex.ble.common.HourAxisValueFormatter;
import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.model.ExportCSVModel;
import com.zenvemex.ble.model.ExtendedBluetoothDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter positions are indexes into mListValues, and getCount, getItem and getView all read that
 * list directly.
 */
public class DeviceListAdapter extends BaseAdapter {

    /**
     * Sentinel RSSI meaning no reading. getView compares the stored RSSI against it and, when they
     * are equal, leaves the RSSI text and the fill circle as they are.
     */
    public static final int NO_RSSI = -1000;
    /**
     * Backing list for the adapter. The direct row lookups in updateRssiOfBondedDevice,
     * updateLogicalNameOfDevice and ChangeColor assume its order matches what the ListView last
     * drew. The list is public and is also returned by getlistdata, so any outside change has to
     * be followed by notifyDataSetChanged, as BaseAdapter requires.
     */
    public  ArrayList<ExtendedBluetoothDevice> mListValues = new ArrayList<ExtendedBluetoothDevice>();
    private final Context mContext;
    /**
     * One reusable lookup probe. Each lookup writes an address into it, and ArrayList.indexOf then
     * calls its equals against every entry in order, returning the first index it treats as equal,
     * or -1. Because the same instance is shared, one lookup must finish before the next address
     * is written.
     */
    private final ExtendedBluetoothDevice.AddressComparator comparator = new ExtendedBluetoothDevice.AddressComparator();
    private String TAG = getClass().getSimpleName();
    private DBHelper dbhelper;

    private BleScannerApplication appStorage;
    private ListView list;
    private LineChart lineChartView;
    /**
     * MAC address of the device whose graph dialog is open, or empty when none is open.
     * updateRssiOfBondedDevice feeds the chart only for a matching address. The dialog's Cancel
     * and Export buttons clear it.
     */
    private String dialogMacAddress = "";
    /**
     * Line and marker colour for the current graph dialog. It is kept as a field so createSet can
     * read it when the data set is built on the first point.
     */
    private int colorCode = 0;
    /**
     * Time/RSSI pairs recorded while the graph dialog is open. showGraphDialog creates a new list,
     * setGraphData appends to it, and exportToCSV writes it out.
     */
    private ArrayList<ExportCSVModel> rssiTimeList;
    /**
     * X value for the next chart entry. It is incremented once per point and reset to 0 when a
     * graph dialog opens or its data is exported.
     */
    private int counter = 0;
    /**
     * Whether HourAxisValueFormatter's reference timestamp has been set for the current dialog.
     * The dismiss listener clears it, so the next dialog takes its own first point's time.
     */
    boolean timeSet = false;
    private HomeFragment homeFragment;

    /**
     * Starts with an empty device list. The DB helper comes from the application object, so the
     * context's application must be a BleScannerApplication or the cast throws ClassCastException.
     */
    public DeviceListAdapter(Context context, ListView list, HomeFragment homeFragment) {

        this.mContext = context;
        this.list = list;
        this.appStorage = (BleScannerApplication) context.getApplicationContext();
        this.dbhelper = appStorage.getDbhelper();
        this.homeFragment = homeFragment;
    }

    /**
     * Same as the first constructor, but the caller's list object becomes the backing list itself.
     * Later changes made through either reference are therefore seen by both.
     */
    public DeviceListAdapter(Context context, ListView list, ArrayList<ExtendedBluetoothDevice> mListValues, HomeFragment homeFragment) {

        this.mContext = context;
        this.list = list;
        this.mListValues = mListValues;
        this.appStorage = (BleScannerApplication) context.getApplicationContext();
        this.dbhelper = appStorage.getDbhelper();
        this.homeFragment = homeFragment;
    }

    /**
     * Applies a new scan result to the entry with the same address. The model and radar history
     * are always updated. Only when makeResistent is true and the row is laid out are the row's
     * widgets rewritten. An address not in the list changes nothing.
     */
    public void updateRssiOfBondedDevice(BluetoothDevice bondeddevice, ScanDataModel scanDataModel, boolean makeResistent) {

        comparator.address = bondeddevice.getAddress();
        // Uses the shared probe: the bonded device's address is written first, then indexOf
        // searches the list with it.
        int index = mListValues.indexOf(comparator);

        if (index >= 0) {
            ExtendedBluetoothDevice device = mListValues.get(index);
            // The model is updated before any view work, so getView shows current values the next
            // time the row is bound, even if it is off screen now.
            device.getModel().setInRange(scanDataModel.isInRange());
            device.getModel().setCount(scanDataModel.getCount());
            device.model.setDeviceRssi(scanDataModel.getDeviceRssi());

            // keep only the latest RSSI values for the radar
            if (device.getRssilistforradar() != null && device.getRssilistforradar().size() >= 4) {
                // Example: stored readings [-70, -68, -72, -69] drop -70 and then take the new
                // reading at the end, giving four values again. Once the history holds four
                // readings it stays at four.
                device.getRssilistforradar().remove(0);
            }
            device.getRssilistforradar().add(scanDataModel.getDeviceRssi());

            // A count of zero marks the device visible, on screen or not. The contains check keeps
            // the device from being added to the radar list twice.
            if (scanDataModel.getCount() == 0) {
                // getView reads this flag to draw the row at full opacity. ChangeColor sets it
                // back to false.
                device.setDeviceVisible(true);
                if (null != Utils.devicelistforRadar && !Utils.devicelistforRadar.contains(device))
                    Utils.devicelistforRadar.add(device);
            }

            // makeResistent gates every direct view update. When it is false only the data
            // changes, and the screen waits for the next getView pass.
            if (makeResistent) {
                ListView v = list;

                // getChildAt takes an index among the children currently laid out, so the adapter
                // position is shifted by the first visible position. Position 12 with position 10
                // at the top gives child 2. A row scrolled out of view gives an index outside that
                // range, getChildAt returns null, and no widget is touched.
                View view = v.getChildAt(index - v.getFirstVisiblePosition());
                if (view != null) {

                    // Each widget is found by id on every call rather than through the ViewHolder
                    // tag. These are the same ids getView binds, so both paths write to the same
                    // widgets.
                    TextView tv = (TextView) view.findViewById(R.id.ScanActivity_list_item_rssi);
                    Button btn = (Button) view.findViewById(R.id.ScanActivity_list_item_btn_connect);
                    TextView txt_voltage = (TextView) view.findViewById(R.id.ScanActivity_list_item_Voltage);
                    TextView txt_packets = (TextView) view.findViewById(R.id.ScanActivity_list_item_Packet);
                    TextView txt_temperature = (TextView) view.findViewById(R.id.ScanActivity_list_item_Temp);
                    TextView txt_namespaceid = (TextView) view.findViewById(R.id.ScanActivity_list_item_namespaceid);
                    TextView txt_instanceid = (TextView) view.findViewById(R.id.ScanActivity_list_item_instanceid);
                    TextView txt_eid = (TextView) view.findViewById(R.id.ScanActivity_list_item_eid);
                    TextView txt_uri = (TextView) view.findViewById(R.id.ScanActivity_list_item_URL);
                    TextView txt_txpower = (TextView) view.findViewById(R.id.ScanActivity_list_item_TxPower);
                    TextView txt_devicename = (TextView) view.findViewById(R.id.ScanActivity_list_item_deviceName);
                    RelativeLayout rel_list_item = (RelativeLayout) view.findViewById(R.id.ScanActivity_list_item_relMain);
                    CircleFillView rssicircle = (CircleFillView) view.findViewById(R.id.ScanActivity_list_item_rssi_bg);
                    TextView openURLTxt = (TextView) view.findViewById(R.id.ScanActivity_list_item_openURL);
                    TextView distanceTxt = (TextView) view.findViewById(R.id.ScanActivity_list_item_distance);
                    TextView advtimeTxt = (TextView) view.findViewById(R.id.ScanActivity_list_item_advtime);
                    TextView txt_beaconuuid = (TextView) view.findViewById(R.id.ScanActivity_list_item_beacon_UUID);
                    TextView txt_not_connectable = (TextView) view.findViewById(R.id.ScanActivity_list_item_not_connectable);
                    TextView txt_beaconmajor = (TextView) view.findViewById(R.id.ScanActivity_list_item_beacon_major);
                    TextView txt_beaconminor = (TextView) view.findViewById(R.id.ScanActivity_list_item_beacon_minor);
                    ImageView imgDeviceType = (ImageView) view.findViewById(R.id.ScanActivity_list_item_img_DeviceType);

                    // The fill lookup is keyed by magnitude, so an RSSI of -67 reads key 67. A
                    // missing key leaves the circle as it was.
                    int rssi = Math.abs(device.model.getDeviceRssi());

                    // A count of zero restores full opacity.
                    if (scanDataModel.getCount() == 0) {
                        // Only restores opacity here; dimming to 0.3 is done in ChangeColor.
                        rel_list_item.setAlpha(1f);
                    }
                    // Concatenating with an empty string turns the int into text. Passing the int
                    // alone to setText would be read as a string resource id.
                    tv.setText("" + device.model.getDeviceRssi());

                    // Locale.US forces a dot as the decimal separator with two places. A distance
                    // of 1.5 shows as the strApproxDist text followed by " 1.50 m".
                    distanceTxt.setText(mContext.getString(R.string.strApproxDist).concat(" " + String.format(Locale.US, "%.2f", scanDataModel.getDistance())).concat(" m"));
                    advtimeTxt.setText(mContext.getString(R.string.strAdvTimeInterval).concat(" " + scanDataModel.getAvgTime() + " ms"));

                    // Only the device shown in the open graph dialog gets a chart point. Because
                    // this sits inside the laid-out-row branch, points are added only while that
                    // device's row is on screen and makeResistent is true.
                    if (dialogMacAddress.equalsIgnoreCase(bondeddevice.getAddress())) {
                        setGraphData(device.model.getDeviceRssi());
                    }

                    if (Utils.rssivalue.containsKey(rssi))
                        rssicircle.setValue(Utils.rssivalue.get(rssi));


                    // Eddystone rows hide the iBeacon fields first. Each frame kind then shows its
                    // own fields and hides the others. A null beacon, or one matching none of the
                    // four checks, leaves those fields unchanged.
                    if (scanDataModel.isEddystone()) {

                        txt_beaconmajor.setVisibility(View.GONE);
                        txt_beaconminor.setVisibility(View.GONE);
                        txt_beaconuuid.setVisibility(View.GONE);

                        Beacon beacon = scanDataModel.getBeacon();
                        if (beacon != null && beacon.isIdTlmBeacon()) {

                            // A TLM frame shows battery voltage, temperature and packet count, and
                            // hides every ID, URL and EID field.
                            imgDeviceType.setImageResource(R.drawable.eddy_tlm_icon);
                            openURLTxt.setVisibility(View.GONE);
                            txt_devicename.setText("Eddystone " + mContext.getString(R.string.Trademark) + " (TLM)");
                            txt_packets.setVisibility(View.VISIBLE);
                            txt_voltage.setVisibility(View.VISIBLE);
                            txt_temperature.setVisibility(View.VISIBLE);


                            txt_voltage.setText("Battery Voltage: " + beacon.getVoltage() + " mV");
                            txt_temperature.setText("Temperature: " + beacon.getBeaconeTemprature() + " " + mContext.getString(R.string.celsius));
                            txt_packets.setText("Packets: " + beacon.getAdPackets());
                            txt_uri.setVisibility(View.GONE);
                            txt_txpower.setVisibility(View.GONE);
                            txt_namespaceid.setVisibility(View.GONE);
                            txt_instanceid.setVisibility(View.GONE);
                            txt_eid.setVisibility(View.GONE);


                        } else if (beacon != null && beacon.isUidBeacon()) {

                            // A UID frame shows namespace id, instance id and Tx power, and hides
                            // telemetry, URL and EID.
                            imgDeviceType.setImageResource(R.drawable.eddy_uid_icon);
                            openURLTxt.setVisibility(View.GONE);
                            txt_devicename.setText("Eddystone " + mContext.getString(R.string.Trademark) + " (UID)");
                            txt_namespaceid.setText("NameSpace Id: " + beacon.getNameSpaceid());
                            txt_instanceid.setText("Instance Id: " + beacon.getInstanceId());
                            txt_txpower.setText("Tx Power: ~" + beacon.getTx_power());
                            txt_namespaceid.setVisibility(View.VISIBLE);
                            txt_instanceid.setVisibility(View.VISIBLE);
                            txt_txpower.setVisibility(View.VISIBLE);
                            txt_uri.setVisibility(View.GONE);
                            txt_packets.setVisibility(View.GONE);
                            txt_voltage.setVisibility(View.GONE);
                            txt_temperature.setVisibility(View.GONE);
                            txt_eid.setVisibility(View.GONE);

                        } else if (beacon != null && beacon.isUriBeacon()) {

                            // Of the four frame kinds, only URI makes the open-URL link visible.
                            // The link's click handler, set in getView, opens the beacon's URI.
                            imgDeviceType.setImageResource(R.drawable.eddy_url_icon);
                            openURLTxt.setVisibility(View.VISIBLE);
                            txt_devicename.setText("Eddystone " + mContext.getString(R.string.Trademark) + " (URI)");
                            txt_txpower.setText("Tx Power: ~" + beacon.getTx_power());
                            txt_uri.setText("URL: " + beacon.getUri());
                            txt_uri.setVisibility(View.VISIBLE);
                            txt_txpower.setVisibility(View.VISIBLE);
                            txt_namespaceid.setVisibility(View.GONE);
                            txt_instanceid.setVisibility(View.GONE);
                            txt_packets.setVisibility(View.GONE);
                            txt_voltage.setVisibility(View.GONE);
                            txt_temperature.setVisibility(View.GONE);
                            txt_eid.setVisibility(View.GONE);

                        } else if (beacon != null && beacon.isEidBeacon()) {

                            // An EID frame shows only the encrypted EID line and hides the link
                            // and every other Eddystone field.
                            imgDeviceType.setImageResource(R.drawable.eddy_eid_icon);
                            txt_devicename.setText("Eddystone " + mContext.getString(R.string.Trademark) + " (EID)");
                            txt_eid.setVisibility(View.VISIBLE);
                            txt_namespaceid.setVisibility(View.GONE);
                            txt_instanceid.setVisibility(View.GONE);
                            txt_txpower.setVisibility(View.GONE);
                            txt_uri.setVisibility(View.GONE);
                            openURLTxt.setVisibility(View.GONE);
                            txt_voltage.setVisibility(View.GONE);
                            txt_temperature.setVisibility(View.GONE);
                            txt_packets.setVisibility(View.GONE);

                            txt_eid.setText("EID: " + beacon.getEncryptedEid());

                        }
                    } else {
                        // Devices that are not Eddystone: an iBeacon shows UUID, major and minor,
                        // and any other device gets an icon chosen from its DeviceType.
                        if (scanDataModel.getBeacon() != null && scanDataModel.getBeacon().isIbeacon()) {

                            imgDeviceType.setImageResource(R.drawable.ibeacon_icon);

                            // A device with no name falls back to the not_available_ibeacon text.
                            // Otherwise the stribeacon label is appended after a space.
                            String deviceName = bondeddevice.getName() != null ? bondeddevice.getName() + " " + mContext.getString(R.string.stribeacon) : mContext.getString(R.string.not_available_ibeacon);
                            txt_devicename.setText(deviceName);

                            txt_beaconmajor.setVisibility(View.VISIBLE);
                            txt_beaconminor.setVisibility(View.VISIBLE);
                            txt_beaconuuid.setVisibility(View.VISIBLE);
                            txt_beaconuuid.setText("UUID: " + scanDataModel.getBeacon().getBeaconUUID());
                            txt_beaconmajor.setText("Major: " + scanDataModel.getBeacon().getBeaconMajor());
                            txt_beaconminor.setText("Minor: " + scanDataModel.getBeacon().getBeaconMinor());
                            openURLTxt.setVisibility(View.GONE);
                        } else {

                            // Switching on a null enum throws NullPointerException, so a scan
                            // model without a device type fails here.
                            int imageId = getDevieTypeImage(scanDataModel.getDeviceType());
                            imgDeviceType.setImageResource(imageId);
                            String deviceName = bondeddevice.getName() != null ? bondeddevice.getName() : mContext.getString(R.string.not_available);
                            txt_devicename.setText(deviceName);
                            txt_beaconmajor.setVisibility(View.GONE);
                            txt_beaconminor.setVisibility(View.GONE);
                            txt_beaconuuid.setVisibility(View.GONE);
                            openURLTxt.setVisibility(View.GONE);


                        }


                        // Shared clean-up for both non-Eddystone cases. It hides every Eddystone
                        // field a row could still show from an earlier frame.
                        txt_eid.setVisibility(View.GONE);
                        txt_packets.setVisibility(View.GONE);
                        txt_voltage.setVisibility(View.GONE);
                        txt_temperature.setVisibility(View.GONE);
                        txt_namespaceid.setVisibility(View.GONE);
                        txt_instanceid.setVisibility(View.GONE);
                        txt_uri.setVisibility(View.GONE);
                        txt_txpower.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Add a (ble) device to the list
     *
     * @param device the device object
     * @param force  not used
     */

    public void addOrUpdateDevice(ExtendedBluetoothDevice device, boolean force) {

        // Appends without looking for an existing entry with the same address, so adding the same
        // device twice gives two rows. When the radar list exists, it receives the same object.
        mListValues.add(device);
        if (Utils.devicelistforRadar != null)
            Utils.devicelistforRadar.add(device);

        // Makes the ListView rebind its rows through getView, which picks up the new entry and
        // count.
        notifyDataSetChanged();
    }

    /**
     * clear list
     */
    public void clearDevices() {
        // Only this adapter's list is cleared; Utils.devicelistforRadar keeps its entries.
        mListValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListValues.size();
    }

    @Override
    public Object getItem(int position) {
        return mListValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not follow a device when entries are added or the
        // list is cleared.
        return position;
    }

    /**
     * Get the listview element at the position requested.
     *
     * @return the view at the position specified
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds or reuses a row and binds every field from the entry at position. Rows are
        // recycled, so each branch sets the visibility of the optional fields it handles. Click
        // listeners are set again on every bind so they capture the current device. With an empty
        // list nothing is bound and convertView is returned as passed.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder viewHolder;
        if (mListValues != null && mListValues.size() > 0) {
            final ExtendedBluetoothDevice device = mListValues.get(position);


            // A row is inflated only when no recycled view is offered. Its widgets are then found
            // once and cached in a ViewHolder stored as the row's tag, which later binds read
            // back.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.scanactivity_list_item, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.relMain = (RelativeLayout) convertView.findViewById(R.id.ScanActivity_list_item_relMain);

                /**
                 * Its for Device name.
                 */
                viewHolder.name = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_deviceName);


                /**
                 * Its for device mac address.
                 */
                viewHolder.address = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_deviceAddress);
                viewHolder.rawdata = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_rawdata1);
                viewHolder.logicalname = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_txt_logicalname);

                /**
                 * Its for device rssi value.
                 */
                viewHolder.rssivalue = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_rssi);


                viewHolder.btnConnect = (Button) convertView.findViewById(R.id.ScanActivity_list_item_btn_connect);
                viewHolder.rssicircle = (CircleFillView) convertView.findViewById(R.id.ScanActivity_list_item_rssi_bg);
                viewHolder.imgFavorite = (ImageView) convertView.findViewById(R.id.ScanActivity_list_item_img_favorite);
                viewHolder.imgGraph = (ImageView) convertView.findViewById(R.id.ScanActivity_list_item_img_graph);
                viewHolder.relRssi = (RelativeLayout) convertView.findViewById(R.id.ScanActivity_list_item_rssi_rel);
                viewHolder.txtOpenURL = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_openURL);

                viewHolder.txtNameSpaceId = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_namespaceid);
                viewHolder.txtInstanceId = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_instanceid);
                viewHolder.txtEid = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_eid);
                viewHolder.txtURL = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_URL);
                viewHolder.txtTxPower = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_TxPower);

                viewHolder.txtVoltage = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_Voltage);
                viewHolder.txtPackets = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_Packet);
                viewHolder.txtTemperature = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_Temp);
                viewHolder.txtDistance = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_distance);
                viewHolder.txtAdvTime = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_advtime);
                viewHolder.txtUUID = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_beacon_UUID);
                viewHolder.txtNotConnectable = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_not_connectable);
                viewHolder.txtMajor = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_beacon_major);
                viewHolder.txtMinor = (TextView) convertView.findViewById(R.id.ScanActivity_list_item_beacon_minor);
                viewHolder.imgDeviceType = (ImageView) convertView.findViewById(R.id.ScanActivity_list_item_img_DeviceType);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            String deviceName = device.model.getDeviceName();

            viewHolder.rssicircle.setBackground(device.getmDrawable()); // set color for every item in the list.
            // The alias line appears only when a logical name exists and differs from the device
            // name ignoring case. "Tag" against "TAG" counts as equal and hides the line.
            if ((device.model.getDeviceLogicalName() != null) && (!device.model.getDeviceLogicalName().equalsIgnoreCase(device.model.getDeviceName()))) {
                viewHolder.logicalname.setText(mContext.getString(R.string.strAlias) + " " + device.model.getDeviceLogicalName());
                viewHolder.logicalname.setVisibility(View.VISIBLE);
            } else {
                viewHolder.logicalname.setVisibility(View.GONE);
            }

            viewHolder.address.setText(device.device.getAddress());

            // A stored NO_RSSI skips both the RSSI text and the circle fill. As in
            // updateRssiOfBondedDevice, the fill map is keyed by the absolute value, e.g. 67 for
            // -67.
            if (device.model.getDeviceRssi() != NO_RSSI) {

                int rssi = Math.abs(device.model.getDeviceRssi());
                viewHolder.rssivalue.setText("" + device.model.getDeviceRssi());
                if (Utils.rssivalue.containsKey(rssi))
                    viewHolder.rssicircle.setValue(Utils.rssivalue.get(rssi));

            }

            // set isfavorite value
            if (device.getIsFavorite() == 1) {
                // A value of 1 marks a favourite. Any other value hides the star with INVISIBLE,
                // so it keeps its space in the layout.
                viewHolder.imgFavorite.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgFavorite.setVisibility(View.INVISIBLE);
            }

            //Approx Distance and ADV Time Interval

            if (device.model != null) {

                // Same format as the live update path: two decimals in Locale.US, so 0.987 shows
                // as "0.99 m". The interval is shown as stored, followed by " ms".
                String strDistanceValue = mContext.getString(R.string.strApproxDist).concat(" " + String.format(Locale.US, "%.2f", device.model.getDistance())).concat(" m");
                viewHolder.txtDistance.setText(strDistanceValue);
                String strAdvTime = mContext.getString(R.string.strAdvTimeInterval).concat(" " + device.model.getAvgTime() + " ms");
                viewHolder.txtAdvTime.setText(strAdvTime);
            }

            // These branches test the frame kind in the order UID, URI, TLM, EID. The label text
            // and shown fields match the live update path for each kind.
            if (device.model.isEddystone()) {

                viewHolder.txtMajor.setVisibility(View.GONE);
                viewHolder.txtMinor.setVisibility(View.GONE);
                viewHolder.txtUUID.setVisibility(View.GONE);

                Beacon bec = device.model.getBeacon();
                if (bec != null) {

                    if (bec.isUidBeacon()) {

                        viewHolder.imgDeviceType.setImageResource(R.drawable.eddy_uid_icon);
                        viewHolder.txtOpenURL.setVisibility(View.GONE);
                        viewHolder.name.setText("Eddystone " + mContext.getString(R.string.Trademark) + " (UID)");
                        viewHolder.txtNameSpaceId.setVisibility(View.VISIBLE);
                        viewHolder.txtInstanceId.setVisibility(View.VISIBLE);
                        viewHolder.txtTxPower.setVisibility(View.VISIBLE);
                        viewHolder.txtURL.setVisibility(View.GONE);
                        viewHolder.txtVoltage.setVisibility(View.GONE);
                        viewHolder.txtTemperature.setVisibility(View.GONE);
                        viewHolder.txtPackets.setVisibility(View.GONE);
                        viewHolder.txtEid.setVisibility(View.GONE);

                        viewHolder.txtNameSpaceId.setText("NameSpace Id: " + bec.getNameSpaceid());
                        viewHolder.txtInstanceId.setText("Instance Id: " + bec.getInstanceId());
                        viewHolder.txtTxPower.setText("Tx Power: ~" + bec.getTx_power());


                    } else if (bec.isUriBeacon()) {

                        viewHolder.imgDeviceType.setImageResource(R.drawable.eddy_url_icon);
                        viewHolder.txtOpenURL.setVisibility(View.VISIBLE);
                        viewHolder.name.setText("Eddystone " + mContext.getString(R.string.Trademark) + " (URI)");
                        viewHolder.txtTxPower.setVisibility(View.VISIBLE);
                        viewHolder.txtURL.setVisibility(View.VISIBLE);
                        viewHolder.txtNameSpaceId.setVisibility(View.GONE);
                        viewHolder.txtInstanceId.setVisibility(View.GONE);
                        viewHolder.txtVoltage.setVisibility(View.GONE);
                        viewHolder.txtTemperature.setVisibility(View.GONE);
                        viewHolder.txtPackets.setVisibility(View.GONE);
                        viewHolder.txtEid.setVisibility(View.GONE);

                        viewHolder.txtTxPower.setText("Tx Power: ~" + bec.getTx_power());
                        viewHolder.txtURL.setText("URL: " + bec.getUri());

                    } else if (bec.isIdTlmBeacon()) {

                        viewHolder.imgDeviceType.setImageResource(R.drawable.eddy_tlm_icon);
                        viewHolder.txtOpenURL.setVisibility(View.GONE);
                        viewHolder.name.setText("Eddystone " + mContext.getString(R.string.Trademark) + " (TLM)");
                        viewHolder.txtVoltage.setVisibility(View.VISIBLE);
                        viewHolder.txtTemperature.setVisibility(View.VISIBLE);
                        viewHolder.txtPackets.setVisibility(View.VISIBLE);
                        viewHolder.txtNameSpaceId.setVisibility(View.GONE);
                        viewHolder.txtInstanceId.setVisibility(View.GONE);
                        viewHolder.txtTxPower.setVisibility(View.GONE);
                        viewHolder.txtURL.setVisibility(View.GONE);
                        viewHolder.txtEid.setVisibility(View.GONE);


                        viewHolder.txtVoltage.setText("Battery Voltage: " + bec.getVoltage() + " mV");
                        viewHolder.txtTemperature.setText("Temperature: " + bec.getBeaconeTemprature() + " " + mContext.getString(R.string.celsius));
                        viewHolder.txtPackets.setText("Packets: " + bec.getAdPackets());


                    } else if (bec.isEidBeacon()) {

                        viewHolder.imgDeviceType.setImageResource(R.drawable.eddy_eid_icon);
                        viewHolder.txtEid.setVisibility(View.VISIBLE);
                        viewHolder.name.setText("Eddystone " + mContext.getString(R.string.Trademark) + " (EID)");
                        viewHolder.txtNameSpaceId.setVisibility(View.GONE);
                        viewHolder.txtInstanceId.setVisibility(View.GONE);
                        viewHolder.txtTxPower.setVisibility(View.GONE);
                        viewHolder.txtURL.setVisibility(View.GONE);
                        viewHolder.txtVoltage.setVisibility(View.GONE);
                        viewHolder.txtTemperature.setVisibility(View.GONE);
                        viewHolder.txtPackets.setVisibility(View.GONE);
                        viewHolder.txtOpenURL.setVisibility(View.GONE);

                        viewHolder.txtEid.setText("EID: " + bec.getEncryptedEid());
                    }

                } // end of (bec != null) condition
            } else if (device.getModel().getBeacon() != null && device.getModel().getBeacon().isIbeacon()) {

                // An iBeacon row uses the device name plus the stribeacon label, or the
                // not_available_ibeacon placeholder, and shows only the UUID, major and minor
                // lines.
                viewHolder.imgDeviceType.setImageResource(R.drawable.ibeacon_icon);

                String strDevicetemp = deviceName != null ? deviceName + " " + mContext.getString(R.string.stribeacon) : mContext.getString(R.string.not_available_ibeacon);
                viewHolder.name.setText(strDevicetemp);
                if (device.model.getBeacon() != null) {

                    viewHolder.txtUUID.setText("UUID: " + device.model.getBeacon().getBeaconUUID());
                    viewHolder.txtMajor.setText("Major: " + device.model.getBeacon().getBeaconMajor());
                    viewHolder.txtMinor.setText("Minor: " + device.model.getBeacon().getBeaconMinor());
                }
                viewHolder.txtMajor.setVisibility(View.VISIBLE);
                viewHolder.txtMinor.setVisibility(View.VISIBLE);
                viewHolder.txtUUID.setVisibility(View.VISIBLE);
                viewHolder.txtOpenURL.setVisibility(View.GONE);
                viewHolder.txtURL.setVisibility(View.GONE);
                viewHolder.txtEid.setVisibility(View.GONE);
                viewHolder.txtVoltage.setVisibility(View.GONE);
                viewHolder.txtTemperature.setVisibility(View.GONE);
                viewHolder.txtPackets.setVisibility(View.GONE);
                viewHolder.txtNameSpaceId.setVisibility(View.GONE);
                viewHolder.txtInstanceId.setVisibility(View.GONE);
                viewHolder.txtTxPower.setVisibility(View.GONE);
            } else {


                // Any other device gets an icon from its DeviceType, its name or a placeholder,
                // and every beacon field hidden.
                int imageId = getDevieTypeImage(device.getModel().getDeviceType());
                viewHolder.imgDeviceType.setImageResource(imageId);
                String strDevice = deviceName != null ? deviceName : mContext.getString(R.string.not_available);
                viewHolder.name.setText(strDevice);

                viewHolder.txtOpenURL.setVisibility(View.GONE);
                viewHolder.txtURL.setVisibility(View.GONE);
                viewHolder.txtEid.setVisibility(View.GONE);
                viewHolder.txtVoltage.setVisibility(View.GONE);
                viewHolder.txtTemperature.setVisibility(View.GONE);
                viewHolder.txtPackets.setVisibility(View.GONE);
                viewHolder.txtNameSpaceId.setVisibility(View.GONE);
                viewHolder.txtInstanceId.setVisibility(View.GONE);
                viewHolder.txtTxPower.setVisibility(View.GONE);
                viewHolder.txtMajor.setVisibility(View.GONE);
                viewHolder.txtMinor.setVisibility(View.GONE);
                viewHolder.txtUUID.setVisibility(View.GONE);

            }

            // check device is visible to radar or not and change the opacity of item.
            if (device.isDeviceVisible()) {
                // The flag is set to true by updateRssiOfBondedDevice on a zero count and to false
                // by ChangeColor. A rebind therefore keeps the dimming those methods applied to
                // the live row; dimmed rows draw at 30% opacity.
                viewHolder.relMain.setAlpha(1);
            } else {
                viewHolder.relMain.setAlpha((float) 0.3);
            }


            /*Copy device address to clipboard*/
            viewHolder.address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the address text at click time. Because the listener is replaced on
                    // every bind, a recycled row copies its current device's address.
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(viewHolder.address.getText());
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.strCopied_clipboard), Toast.LENGTH_SHORT).show();
                }
            });

            viewHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The rename dialog edits this model object directly, so the new alias is
                    // visible wherever the same model is held.
                    openDialogForRenameDevice(device.model);

                }
            });

            // For Raw data
            viewHolder.rawdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRawData(mContext, device.model);
                }
            });

            viewHolder.txtOpenURL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens a link only for an Eddystone URI frame with a non-null URI. The text
                    // goes to Uri.parse as is, and the system resolves ACTION_VIEW to a handler.
                    if (device.model.isEddystone()) {
                        Beacon bec = device.model.getBeacon();
                        if (bec != null) {
                            if (bec.isUriBeacon()) {
                                if (bec.getUri() != null) {
                                    Uri webpage = Uri.parse(bec.getUri());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });


            // A non-connectable device swaps the Connect button for a notice. With the button
            // GONE, its click handler below can only fire for connectable devices.
            if (device.getModel().isConnectable()) {
                viewHolder.txtNotConnectable.setVisibility(View.GONE);
                viewHolder.btnConnect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.txtNotConnectable.setVisibility(View.VISIBLE);
                viewHolder.btnConnect.setVisibility(View.GONE);
            }

            viewHolder.btnConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen BluetoothDevice is handed over through the static Utils.device
                    // rather than the intent, and it is set before the activity starts. The
                    // DeviceType enum goes in as a Serializable extra keyed by a string resource.
                    Utils.device = device.device;

                    Intent intent = new Intent(mContext, ListOfServicesActivity.class);
                    DeviceType deviceType = device.getModel().getDeviceType();

                    intent.putExtra(mContext.getString(R.string.devicetype), deviceType);
                    mContext.startActivity(intent);
                }
            });


            viewHolder.relRssi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (device.getIsFavorite() == 0) { // 0 is equivalent to be non-favorite and 1 is favorite
                        viewHolder.imgFavorite.setVisibility(View.VISIBLE);
                        device.setIsFavorite(1);
                        // The star, the in-memory flag and the stored flag change together, keyed
                        // by MAC address, so a later rebind or reload shows the same state. A
                        // stored 0 becomes 1 and 1 becomes 0.
                        dbhelper.updateFavorite(device.device.getAddress(), 1);
                    } else {

                        viewHolder.imgFavorite.setVisibility(View.INVISIBLE);
                        device.setIsFavorite(0);
                        dbhelper.updateFavorite(device.device.getAddress(), 0);
                    }
                }
            });

            viewHolder.imgGraph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon is disabled while the dialog is built and enabled again once
                    // showGraphDialog returns.
                    viewHolder.imgGraph.setEnabled(false);
                    int code = device.getColorcode();
                    String macAddress = device.device.getAddress();
                    // Passes the label as displayed, so Eddystone and iBeacon rows pass their
                    // composed title rather than the advertised name.
                    String name = viewHolder.name.getText().toString();

                    showGraphDialog(mContext, name, macAddress, code);
                    viewHolder.imgGraph.setEnabled(true);
                }
            });
        }
        return convertView;
    }

    /**
     * For Raw Data
     */
    private void showRawData(Context context, ScanDataModel deviceModel) {

        // Shows the scan record text with "0x" in front and a RawAdapter list built from the
        // model's raw list. The dialog's copy action copies the record without that prefix.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rawdata);
        TextView rawData = dialog.findViewById(R.id.tvRawText);
        String text = "0x" + deviceModel.getScanRecord();
        rawData.setText(text);
        RecyclerView recyclerView = dialog.findViewById(R.id.rvRawData);
        RawAdapter adapter = new RawAdapter(deviceModel.getRawList());
        recyclerView.setAdapter(adapter);
        dialog.findViewById(R.id.dialog_qrdata_txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        /**
         * Functionality to copy raw data to clipboard.
         */

        dialog.findViewById(R.id.tvRawCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has an empty label and holds the bare scan record, so pasting gives no
                // "0x".
                android.content.ClipData clip = android.content.ClipData.newPlainText("", deviceModel.getScanRecord());
                // getSystemService may return null, hence the check; the toast is shown either
                // way.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(context, context.getResources().getString(R.string.strCopied_clipboard), Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();

    }

    /**
     * Maps a device type to its list icon. Any type without its own case, including unlisted ones,
     * gets other_icon. A null type throws NullPointerException at the switch.
     */
    private int getDevieTypeImage(DeviceType deviceType) {

        switch (deviceType) {

            case heartRate:
                return R.drawable.heartrate_icon;

            case thermometer:
                return R.drawable.thermometer_icon;

            case weight:
                return R.drawable.img_weight_scale;

            case oximeter:
                return R.drawable.img_pulse;

            case glucose:
                return R.drawable.glucouse_icon;

            case findMe:
                return R.drawable.find_me_icon;

            case proximity:
                return R.drawable.proximity_icon;

            case bloodPressure:
                return R.drawable.blood_pressure;

            case alterNotification:
                return R.drawable.alter_notify_icon;

            case phoneAlterStatus:
                return R.drawable.phone_alter_icon;

            case microsoft:
                return R.drawable.microsoft_icon;
            case apple:
                return R.drawable.apple_icon;

            case speedAndCadence:
                return R.drawable.speed_cadence_icon;

            case altBeacon:
                return R.drawable.altbeacon_icon;


            case EddystoneEID:
                return R.drawable.eddy_eid_icon;

            default:
                return R.drawable.other_icon;
        }
    }

    /**
     * Rename dialog, pre-filled with the current alias. OK with trimmed, non-empty text stores the
     * new name. Blank text only shows a toast. The dialog closes in both cases.
     */
    protected void openDialogForRenameDevice(ScanDataModel deviceModel) {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logicalname);

        final TextView txtOK = (TextView) dialog.findViewById(R.id.dialog_logicalname_txt_ok);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.dialog_logicalname_txt_cancel);
        final EditText edtlogicalName = (EditText) dialog.findViewById(R.id.dialog_logicalname_edt_value);
        edtlogicalName.setText(deviceModel.getDeviceLogicalName());
        txtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input of only spaces counts as empty and is rejected.
                String keyValue = edtlogicalName.getText().toString().trim();
                if (keyValue != null && !keyValue.equalsIgnoreCase("")) {


                    // The name is stored in the database first, then on the model, then on the
                    // visible row. updateLogicalNameOfDevice reads the name back from the model,
                    // so the model must be set before it runs.
                    dbhelper.updateLogicalName(deviceModel.getDeviceMacaddress(), keyValue);
                    deviceModel.setDeviceLogicalName(keyValue);
                    updateLogicalNameOfDevice(deviceModel.getDevice(), deviceModel);

                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.strProvide_valid_logical), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * A null list, possible only through the second constructor, gives 0 here, where getCount
     * would throw NullPointerException.
     */
    public int getdevicelistSize() {
        if (mListValues != null && mListValues.size() > 0) {
            return mListValues.size();
        }
        return 0;
    }

    /**
     * This is for updating the logical name.
     */
    public void updateLogicalNameOfDevice(BluetoothDevice bondeddevice, ScanDataModel deviceModel) {

        // Copies the alias into the list entry found by address. If that row is laid out, the
        // alias line is shown with the new text, even when the alias equals the device name, until
        // getView next rebinds the row.
        comparator.address = bondeddevice.getAddress();
        int index = mListValues.indexOf(comparator);

        if (index >= 0) {
            ExtendedBluetoothDevice device = mListValues.get(index);
            device.model.setDeviceLogicalName(deviceModel.getDeviceLogicalName());
            ListView v = list;

            // Same child offset as in updateRssiOfBondedDevice: an off-screen row gives null and
            // only the data changes.
            View view = v.getChildAt(index - v.getFirstVisiblePosition());
            if (view != null) {
                TextView name = (TextView) view.findViewById(R.id.ScanActivity_list_item_txt_logicalname);
                name.setText(mContext.getString(R.string.strAlias) + " " + deviceModel.getDeviceLogicalName());
                name.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Returns the live list itself. Changes made through it reach the ListView only after
     * notifyDataSetChanged.
     */
    public ArrayList<ExtendedBluetoothDevice> getlistdata() {
        return mListValues;
    }

    /**
     * Marks the device with the scan model's MAC address as not visible. If makeResistent is true
     * and its row is laid out, the row is dimmed to 0.3. The body goes through runOnUiThread,
     * which runs at once on the UI thread and posts otherwise, so mContext must be an Activity or
     * the cast throws ClassCastException.
     */
    public void ChangeColor(final int index, final ScanDataModel scanDataModel, final boolean makeResistent) {

        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Writes the shared probe and searches with it inside the Runnable, on the UI
                // thread. The position comes from this address lookup.
                comparator.address = scanDataModel.getDeviceMacaddress();
                int position = mListValues.indexOf(comparator);
                if (position >= 0) {
                    mListValues.get(position).setDeviceVisible(false);
                    if (makeResistent) {
                        ListView v = list;

                        View view = v.getChildAt(position - v.getFirstVisiblePosition());
                        if (view != null) {
                            RelativeLayout rel = (RelativeLayout) view.findViewById(R.id.ScanActivity_list_item_relMain);
                            if (rel != null) {
                                rel.setAlpha((float) 0.3);
                            }
                        }
                    }
                }
            }
        });

    }


    /**
     * Opens the live RSSI chart for one device and resets the per-dialog state: address, x
     * counter, colour and recorded list. From then on, matching updates in
     * updateRssiOfBondedDevice add points through setGraphData. Any exception while building the
     * dialog is caught and logged.
     */
    public void showGraphDialog(Context context, final String bleName, final String macAddress, int colorCode) {

        try {
            this.dialogMacAddress = macAddress;
            counter = 0;
            this.colorCode = colorCode;
            this.rssiTimeList = new ArrayList<>();

            final Dialog dialogGraph = new Dialog(context);
            dialogGraph.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View v = inflater.inflate(com.zenvemex.ble.blescanner.R.layout.dialog_graph_view, null, false);
            dialogGraph.setContentView(v);
            // Not cancelable, so the back key and outside taps do not close it. Only Cancel and
            // Export close it, and both clear dialogMacAddress so updates stop feeding the chart.
            dialogGraph.setCancelable(false);
            dialogGraph.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is shown before its widgets are looked up; findViewById searches the
            // content view set above.
            dialogGraph.show();

            TextView tvName = (TextView) dialogGraph.findViewById(com.zenvemex.ble.blescanner.R.id.dialog_graph_tv_ble_name);
            TextView tvMacAddress = (TextView) dialogGraph.findViewById(com.zenvemex.ble.blescanner.R.id.dialog_graph_tv_ble_mac_address);
            Button btnExport = (Button) dialogGraph.findViewById(com.zenvemex.ble.blescanner.R.id.dialog_graph_btn_export);
            Button btnCancel = (Button) dialogGraph.findViewById(com.zenvemex.ble.blescanner.R.id.dialog_graph_btn_cancel);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cancel clears only the address and leaves rssiTimeList and counter. The next
                    // showGraphDialog resets both.
                    dialogMacAddress = "";
                    dialogGraph.dismiss();
                }
            });
            btnExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Export reads the stored address and rssiTimeList, so it has to run before
                    // they are cleared below.
                    exportToCSV(bleName, dialogMacAddress);
                    dialogGraph.dismiss();
                    rssiTimeList.clear();
                    dialogMacAddress = "";
                    counter = 0;
                }
            });

            String nameD = context.getString(R.string.strName) + " : " + bleName;
            tvName.setText(nameD);
            String macD = context.getString(R.string.strMacAddress) + " : " + macAddress;
            tvMacAddress.setText(macD);

            lineChartView = (LineChart) dialogGraph.findViewById(R.id.dialog_graph_chart);
            Description description = lineChartView.getDescription();
            description.setEnabled(false);

            // enable touch gestures
            lineChartView.setTouchEnabled(true);
            // enable scaling and dragging
            lineChartView.setDragEnabled(true);
            lineChartView.setScaleEnabled(true);
            lineChartView.setDrawGridBackground(false);

            // if disabled, scaling can be done on x- and y-axis separately
            lineChartView.setPinchZoom(true);

            // set an alternative background color
            lineChartView.setBackgroundColor(Color.WHITE);


            // add empty data
            LineData data = new LineData();
            data.setValueTextColor(Color.GRAY);
            // An empty LineData is set so setGraphData finds non-null data and creates the data
            // set on the first point.
            lineChartView.setData(data);

            // get the legend (only possible after setting data)
            Legend l = lineChartView.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setTextColor(Color.GRAY);

            XAxis xl = lineChartView.getXAxis();
            xl.setTextColor(Color.GRAY);
            xl.setDrawGridLines(false);
            xl.setAvoidFirstLastClipping(true);
            xl.setEnabled(true);
            // X labels are hidden because x values are sequence numbers from counter, not times.
            xl.setDrawLabels(false);


            YAxis leftAxis = lineChartView.getAxisLeft();
            leftAxis.setTextColor(Color.GRAY);
            // The Y axis is fixed from -120 to 0, so readings such as -67 land on a steady scale
            // as points arrive.
            leftAxis.setAxisMaximum(0f);
            leftAxis.setAxisMinimum(-120f);
            leftAxis.setDrawGridLines(true);

            YAxis rightAxis = lineChartView.getAxisRight();
            rightAxis.setEnabled(false);

            // The marker gets the same colour code as the line.
            CustomMarkerView mv = new CustomMarkerView(context, colorCode);
            lineChartView.setMarker(mv);

            dialogGraph.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Resetting timeSet lets the next dialog set a new reference timestamp from
                    // its first point.
                    timeSet = false;
                }
            });

        } catch (Exception e) {
            Log.e(TAG, " showGraphDialog Error : " + e.getMessage());
        }

    }

    /**
     * this is for to create csv file
     *
     * @param macAddress mac address for export format
     * @param name       ble name
     */
    private void exportToCSV(String name, String macAddress) {
        // Does nothing when no points were recorded. Otherwise it writes a header block and one
        // "time,rssi" row per point through BLEChartData. The name comes from the MAC without
        // colons, so AA:BB:CC:DD:EE:FF gives AABBCCDDEEFF_RSSI_DATA.
        if (rssiTimeList != null && rssiTimeList.size() > 0) {

            BLEChartData chartData = new BLEChartData(macAddress.replace(":", "") + "_RSSI_DATA");

            chartData.chartData(mContext.getString(R.string.strBLEChartData));
            chartData.chartData("Device Name ," + name);
            chartData.chartData("Mac Address ," + macAddress);
            // The empty line separates the header block from the column titles.
            chartData.chartData("");
            chartData.chartData("Time, RSSI");
            for (int i = 0; i < rssiTimeList.size(); i++) {
                ExportCSVModel exportCSVModel = rssiTimeList.get(i);
                String data = exportCSVModel.getTime() + "," + exportCSVModel.getRssi();
                chartData.chartData(data);
            }

            // The writer is closed before its file path is wrapped and shared.
            chartData.close();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "RSSI List");
            // Grants the receiving app read access to the content URI placed in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_TEXT, "History of the RSSI");
            File root = new File(chartData.getFilePath());
            try {
                // FileProvider returns a content URI only when a provider with this authority
                // exists and covers the file's path. Otherwise it throws IllegalArgumentException,
                // which is caught below, and no chooser opens.
                Uri uri = FileProvider.getUriForFile(mContext,
                        "com.zenvemex.ble.blescanner.providers", root);
                if (uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                mContext.startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * this is for Graph
     */
    private void setGraphData(int rssi) {

        // Appends one reading to the open chart and to rssiTimeList. It relies on lineChartView
        // and rssiTimeList set by showGraphDialog. Any exception is caught and logged, so a failed
        // point is dropped.
        try {

            long timeStampLong = System.currentTimeMillis();

            LineData data = lineChartView.getData();

            if (data != null) {

                ILineDataSet set = data.getDataSetByIndex(0);

                if (set == null) {
                    // On a dialog's first point the empty LineData has no set at index 0, so one
                    // is built with the dialog's colour.
                    set = createSet();
                    data.addDataSet(set);
                }

                if (!timeSet) {
                    timeSet = true;
                    // The first point's time becomes HourAxisValueFormatter's static reference;
                    // later points in the same dialog leave it alone.
                    HourAxisValueFormatter.referenceTimestamp = timeStampLong;
                }

                // X comes from the running counter: the first point is x 0, the second x 1, and so
                // on. The entry goes into data set 0.
                data.addEntry(new Entry(counter++, rssi), 0);

                String time = Utils.getCurrentTime(timeStampLong);
                // Point labels show the value cast to an int, so -67.0 shows as "-67". A new
                // formatter is set on every point.
                data.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {

                        float in = value;
                        int integer = (int) in;

                        String s = String.valueOf(integer);

                        return s;
                    }
                });


                // The CSV row uses the same timestamp as the chart point, formatted by
                // Utils.getCurrentTime, with the RSSI as text.
                rssiTimeList.add(new ExportCSVModel(time, String.valueOf(rssi)));


                // let the chart know it's data has changed
                data.notifyDataChanged();
                // After the data change, at most five x units are visible and the left edge moves
                // to the entry count minus 6. With ten entries (x 0 to 9) it goes to x 4, so the
                // newest points stay in view.
                lineChartView.notifyDataSetChanged();

                // limit the number of visible entries
                lineChartView.setVisibleXRangeMaximum(5);

                // move to the latest entry
                lineChartView.moveViewTo(data.getEntryCount() - 6, 0f, YAxis.AxisDependency.LEFT);

            }

        } catch (Exception e) {
            Log.e(TAG, " setGraphData 1 :  " + e);
        }
    }


    private LineDataSet createSet() {

        // Starts as an empty set labelled RSSI on the left axis. It draws a smooth cubic curve in
        // the dialog's colorCode, with no circles but with grey value labels.
        LineDataSet set = new LineDataSet(null, "RSSI");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawCircles(false);
        set.setLineWidth(2f);
        set.setColor(colorCode);
        set.setDrawHighlightIndicators(true);
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.GRAY);
        set.setValueTextSize(12f);

        set.setDrawValues(true);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        return set;
    }

    /**
     * Caches a row's widgets so findViewById runs once per inflated row. getView stores it as the
     * row's tag and reads it back for recycled rows.
     */
    private class ViewHolder {
        private TextView address;
        private TextView name;
        private TextView rawdata;
        private TextView logicalname;
        private TextView rssivalue;
        private TextView txtOpenURL;
        private TextView txtNameSpaceId;
        private TextView txtInstanceId;
        private TextView txtEid;
        private TextView txtURL;
        private TextView txtTxPower;
        private TextView txtVoltage;
        private TextView txtPackets;
        private TextView txtTemperature;
        private TextView txtDistance;
        private TextView txtAdvTime;
        private TextView txtUUID;
        private TextView txtNotConnectable;
        private TextView txtMajor;
        private TextView txtMinor;
        private CircleFillView rssicircle;
        private RelativeLayout relRssi;
        private RelativeLayout relMain;
        private Button btnConnect;
        private ImageView imgFavorite;
        private ImageView imgGraph;
        private ImageView imgDeviceType;


    }

}
