/*
 * Hosts the scanner's main list, switching one ListView between live scan results, stored history
 * and stored favorites through three tab buttons, and shows chips for the filters the hosting
 * HomeActivity holds. The activity feeds scan results in through addOrUpdate and updateRssi. Each
 * result goes to the device list adapter and into copylist, a per-address list guarded by
 * copylistLock. Once startTimer is called, a Timer runs MonitorTask every 3 seconds on its own
 * thread; it walks copylist and grays out devices that have gone several ticks without a refresh.
 * Views are bound in onCreateView, and the click, refresh and timer paths use those fields;
 * onDestroyView stops the timer.
 */
package com.zenvemex.ble.blescanner;

import android.app.AlertDialog;
import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinovex.model.ScanDataModel;
import com.zenvemex.ble.adapter.DeviceFavoriteAdapter;
import com.zenvemex.ble.adapter.DeviceHistoryAdapter;
import com.zenvemex.ble.adapter.DeviceListAdapter;
import com.zenvemex.ble.common.AdmobBanner;
import com.zenvemex.ble.common.AdvUtils;
import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.logs.BLEScannerLog;
import com.zenvemex.ble.model.DeviceHistoryModel;
import com.zenvemex.ble.model.ExtendedBluetoothDevice;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private View view;
    /**
     * Adapter for live scan results. It is a field of the fragment instance, so it survives view
     * recreation, and initialization reuses its device list when it still holds entries.
     */
    public DeviceListAdapter mAdapter;
    private ListView deviceList;

    private SwipeRefreshLayout swipeContainer;
    private ArrayList<DeviceHistoryModel> historyList;
    private ArrayList<DeviceHistoryModel> favoriteList;

    /**
     * True while the nearby tab is shown. It is passed into every adapter update, and it gates the
     * swipe-enable logic in the scroll listener.
     */
    private boolean isNearby = true;
    private DeviceHistoryAdapter mHistoryAdapter;
    private DeviceFavoriteAdapter mFavoriteAdapter;
    /**
     * One entry per device address, in arrival order, so an index here is the index passed to
     * ChangeColor and RemovView. It is written on the caller's thread in addOrUpdate and read on
     * the Timer thread in MonitorTask.
     */
    ArrayList<ExtendedBluetoothDevice> copylist = null;
    /**
     * A single reusable lookup probe: addOrUpdate sets its address and passes it to indexOf.
     * Because this one shared object is mutated, each lookup must happen inside copylistLock.
     */
    private final ExtendedBluetoothDevice.AddressComparator copylistComparator = new ExtendedBluetoothDevice.AddressComparator();
    /**
     * Guards copylist between addOrUpdate, the refresh handler, clearCopyList and MonitorTask.
     */
    private final Object copylistLock = new Object();

    private RelativeLayout relFilterMain, relFilterName, relFilterAddress, relFilterRssi, relFilterSerUUID,
            relFilterIBeacon;

    private TextView txtFilterName, txtFilterAddress, txtFilterRssi, txtFilterSerUUID, txtFilterIBeaconUUID;
    private ImageView imgFilterDeleteAll, imgFilterDeleteName, imgFilterDeleteAddress, imgFilterDeleteRssi,
            imgFilterDeleteSerUUID, imgFilterDeleteIBeacon;

    private DBHelper dbhelper;
    private TextView txtNearbyTab, txtHistoryTab, txtFavoriteTab;
    private Context ctx;
    SharedPreferences preferences;

    private final int PERMISSION_REQUEST_CODE = 200;
    private TextView txtExportData, txtDeleteAllHistory;
    private LinearLayout linBottomDownload;
    private LinearLayout homeactivity_lin_bottom;
    private MonitorTask monitortask;
    /**
     * Null whenever no monitor is running; stopTimer resets it, and startTimer tests it through
     * stopTimer.
     */
    private Timer monitorTimer = null;
    private ImageView imgCloud;
    private RelativeLayout adViewContainer;
    String TAG = getClass().getSimpleName();
    private BleScannerApplication appStorage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept until onDetach clears it.
        this.ctx = context;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences file named after the app name string resource.
        preferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // Created here in onCreate, before any view exists, so addOrUpdate and MonitorTask can
        // lock and use it without a null check on this path.
        copylist = new ArrayList<>();


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_home, container, false);

        // Must run before setclicklistener, which attaches listeners to the views found here.
        initialization();
        setclicklistener();
        return view;
    }

    private void initialization() {
        // The application object owns the shared database helper used by the history, favorite and
        // scan paths.
        appStorage = (BleScannerApplication) getActivity().getApplicationContext();
        dbhelper = appStorage.getDbhelper();

        adViewContainer = view.findViewById(R.id.adViewContainer);
        deviceList = (ListView) view.findViewById(R.id.homeactivity_list_devices);
        // Looked up in the activity's view hierarchy, not in this fragment's inflated view, unlike
        // linBottomDownload, which uses the same id below.
        homeactivity_lin_bottom = getActivity().findViewById(R.id.homeactivity_lin_bottom);
        imgCloud = getActivity().findViewById(R.id.imgCloud);
        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);

        historyList = new ArrayList<>();
        favoriteList = new ArrayList<>();
        // On the first view creation the adapter starts empty. On a later recreation, an adapter
        // that still holds devices gets its list carried into a new adapter bound to the new
        // ListView.
        if (mAdapter == null) {
            mAdapter = new DeviceListAdapter(getActivity(), deviceList, HomeFragment.this);
            deviceList.setAdapter(mAdapter);
        } else if (mAdapter != null && mAdapter.getlistdata() != null && mAdapter.getlistdata().size() > 0) {

            // The same list object is handed over, so scan results collected before the view was
            // destroyed stay on screen.
            ArrayList<ExtendedBluetoothDevice> list = mAdapter.getlistdata();

            mAdapter = new DeviceListAdapter(getActivity(), deviceList, list, HomeFragment.this);

            deviceList.setAdapter(mAdapter);
        } else {
            mAdapter = new DeviceListAdapter(getActivity(), deviceList, HomeFragment.this);
            deviceList.setAdapter(mAdapter);
        }

        // Both adapters start over empty lists. The history and favorite tab clicks replace them
        // with adapters built from database reads.
        mHistoryAdapter = new DeviceHistoryAdapter(getActivity(), historyList, mAdapter);

        mFavoriteAdapter = new DeviceFavoriteAdapter(getActivity(), historyList, mAdapter);

        txtNearbyTab = (TextView) view.findViewById(R.id.homeactivity_btn_tab_nearby);
        txtHistoryTab = (TextView) view.findViewById(R.id.homeactivity_btn_tab_history);
        txtFavoriteTab = (TextView) view.findViewById(R.id.homeactivity_btn_tab_favorite);


        deviceList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Uses the top edge of the first laid-out child; with no children it counts as 0.
                // For example, a first row scrolled up so its top is -12 gives -12.
                int topRowVerticalPosition = (deviceList == null || deviceList.getChildCount() == 0) ? 0 : deviceList.getChildAt(0).getTop();
                if (isNearby) {
                    // Pull-to-refresh is allowed only on the nearby tab and only when the top row
                    // is fully visible (top >= 0). With top -12 it is disabled, so an upward drag
                    // scrolls the list instead.
                    swipeContainer.setEnabled((topRowVerticalPosition >= 0));
                }

            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                BluetoothAdapter bleAdapter = BluetoothAdapter.getDefaultAdapter();

                // Clears the shared radar list, the adapter, copylist and the activity's list, in
                // that order, so a refresh starts every view of the scan from nothing.
                if (Utils.devicelistforRadar != null && Utils.devicelistforRadar.size() > 0) {
                    Utils.devicelistforRadar.clear();
                }
                mAdapter.clearDevices();

                // copylist is cleared under the lock so a MonitorTask pass on the Timer thread
                // never walks it while it shrinks.
                synchronized (copylistLock) {
                    if (copylist != null && copylist.size() > 0) {
                        copylist.clear();
                    }
                }
                ((HomeActivity) getActivity()).clearDeviceList();

                // The scan animation restarts only when Bluetooth is present and on; otherwise the
                // lists are just emptied.
                if (bleAdapter != null) {
                    if (bleAdapter.isEnabled()) {

                        ((HomeActivity) getActivity()).runAnimation();
                    }
                }

                // The spinner is stopped at once rather than when results arrive. addOrUpdate also
                // stops it on each result.
                swipeContainer.setRefreshing(false);


            }
        });
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        relFilterMain = (RelativeLayout) view.findViewById(R.id.homeactivityFragment_rel_filter_main);
        relFilterName = (RelativeLayout) view.findViewById(R.id.homeactivityFragment_rel_filter_name);
        relFilterIBeacon = (RelativeLayout) view.findViewById(R.id.homeactivityFragment_rel_filter_iBeacon);

        relFilterAddress = (RelativeLayout) view.findViewById(R.id.homeactivityFragment_rel_filter_address);
        relFilterRssi = (RelativeLayout) view.findViewById(R.id.homeactivityFragment_rel_filter_rssi);
        relFilterSerUUID = (RelativeLayout) view.findViewById(R.id.homeactivityFragment_rel_filter_seruuid);

        txtFilterName = (TextView) view.findViewById(R.id.homeactivityFragment_txt_filter_name);
        txtFilterAddress = (TextView) view.findViewById(R.id.homeactivityFragment_txt_filter_address);
        txtFilterRssi = (TextView) view.findViewById(R.id.homeactivityFragment_txt_filter_rssi);
        txtFilterSerUUID = (TextView) view.findViewById(R.id.homeactivityFragment_txt_filter_seruuid);
        txtFilterIBeaconUUID = (TextView) view.findViewById(R.id.homeactivityFragment_txt_filter_iBeacon);
        txtExportData = view.findViewById(R.id.homeactivity_txt_exportdata);
        txtDeleteAllHistory = view.findViewById(R.id.homeactivity_txt_deleteall_history);
        imgFilterDeleteAll = (ImageView) view.findViewById(R.id.homeactivityFragment_img_filter_delete);
        imgFilterDeleteName = (ImageView) view.findViewById(R.id.homeactivityFragment_img_filter_Name_delete);
        imgFilterDeleteIBeacon = (ImageView) view.findViewById(R.id.homeactivityFragment_img_filter_iBeacon_delete);

        imgFilterDeleteAddress = (ImageView) view.findViewById(R.id.homeactivityFragment_img_filter_address_delete);
        imgFilterDeleteRssi = (ImageView) view.findViewById(R.id.homeactivityFragment_img_filter_rssi_delete);
        imgFilterDeleteSerUUID = (ImageView) view.findViewById(R.id.homeactivityFragment_img_filter_seruuid_delete);
        // Same id as homeactivity_lin_bottom, but searched in the fragment's own view. It holds
        // the history export and delete actions and is shown only on the history tab.
        linBottomDownload = (LinearLayout) view.findViewById(R.id.homeactivity_lin_bottom);


    }

    private void setclicklistener() {
        txtFavoriteTab.setOnClickListener(this);
        txtHistoryTab.setOnClickListener(this);
        txtNearbyTab.setOnClickListener(this);
        imgFilterDeleteAll.setOnClickListener(this);
        imgFilterDeleteAddress.setOnClickListener(this);
        imgFilterDeleteName.setOnClickListener(this);
        imgFilterDeleteRssi.setOnClickListener(this);
        imgFilterDeleteSerUUID.setOnClickListener(this);
        imgFilterDeleteIBeacon.setOnClickListener(this);
        txtDeleteAllHistory.setOnClickListener(this);
        txtExportData.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Tabs are matched by view identity. Each tab branch sets isNearby, the bar and ad
        // visibility, which adapter the shared ListView shows, the tab backgrounds, and whether
        // swipe refresh is enabled.
        if (v == txtNearbyTab) {
            adViewContainer.setVisibility(View.GONE);
            linBottomDownload.setVisibility(View.GONE);
            isNearby = true;
            homeactivity_lin_bottom.setVisibility(View.VISIBLE);
            imgCloud.setVisibility(View.VISIBLE);
            // Re-binds the same scan adapter, so devices found while another tab was shown are
            // still there.
            deviceList.setAdapter(mAdapter);
            // The activity is told true when there are no devices to show and false otherwise.
            if (mAdapter != null && mAdapter.getdevicelistSize() > 0) {
                ((HomeActivity) getActivity()).updateVisibility(false);
            } else {
                ((HomeActivity) getActivity()).updateVisibility(true);
            }
            ((HomeActivity) getActivity()).isNearByFragment(isNearby);
            txtNearbyTab.setBackgroundResource(R.drawable.home_btn_nearby_selected);
            txtHistoryTab.setBackgroundResource(R.drawable.home_btn_history_notselected);
            txtFavoriteTab.setBackgroundResource(R.drawable.home_btn_favorite_notselected);
            // Filter chips are recomputed only here; the other tabs just hide the filter bar.
            updateFilterUI();
            // Re-enabled unconditionally; the scroll listener then narrows it to when the list is
            // at the top.
            swipeContainer.setEnabled(true);

        } else if (v == txtHistoryTab) {
            adViewContainer.setVisibility(View.GONE);
            isNearby = false;
            homeactivity_lin_bottom.setVisibility(View.GONE);
            imgCloud.setVisibility(View.GONE);
            if (historyList != null && historyList.size() > 0) {
                historyList.clear();
            }
            if (dbhelper != null) {

                // History is re-read from the database on every tab click. exportHistoryData and
                // the delete-all dialog work on this list and on the adapter built from it.
                historyList = dbhelper.getDeviceHistory();
            }
            mHistoryAdapter = new DeviceHistoryAdapter(getActivity(), historyList, mAdapter);
            deviceList.setAdapter(mHistoryAdapter);
            // The export/delete bar appears only when history has at least one row; an empty
            // history leaves it hidden.
            if (historyList != null && historyList.size() > 0) {
                linBottomDownload.setVisibility(View.VISIBLE);
            }
            ((HomeActivity) getActivity()).isNearByFragment(isNearby);
            txtNearbyTab.setBackgroundResource(R.drawable.home_btn_nearby_notselected);
            txtHistoryTab.setBackgroundResource(R.drawable.home_btn_history_selected);
            txtFavoriteTab.setBackgroundResource(R.drawable.home_btn_favorite_notselected);
            relFilterMain.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).updateVisibility(false);
            swipeContainer.setEnabled(false);
        } else if (v == txtFavoriteTab) {
            adViewContainer.setVisibility(View.VISIBLE);
            // The banner loads only for users without an in-app subscription, but its container is
            // made visible either way.
            if (!AdvUtils.isInAppSubscribe(getActivity())) {
                AdmobBanner mAdmobBanner = new AdmobBanner();
                mAdmobBanner.loadBanner(getActivity(), adViewContainer);
            }
            isNearby = false;
            linBottomDownload.setVisibility(View.GONE);
            // Favorites are re-read on every tab click. dbhelper is used here without the null
            // check the history branch has.
            favoriteList = dbhelper.getFavoriteDevices();
            homeactivity_lin_bottom.setVisibility(View.GONE);
            imgCloud.setVisibility(View.GONE);
            mFavoriteAdapter = new DeviceFavoriteAdapter(getActivity(), favoriteList, mAdapter);
            deviceList.setAdapter(mFavoriteAdapter);
            ((HomeActivity) getActivity()).isNearByFragment(isNearby);
            txtNearbyTab.setBackgroundResource(R.drawable.home_btn_nearby_notselected);
            txtHistoryTab.setBackgroundResource(R.drawable.home_btn_history_notselected);
            txtFavoriteTab.setBackgroundResource(R.drawable.home_btn_favorite_selected);
            relFilterMain.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).updateVisibility(false);
            swipeContainer.setEnabled(false);
        } else if (v == imgFilterDeleteAll)
        {
            ((HomeActivity) getActivity()).deleteAllFilter();
            // Each filter-removal button delegates to the activity and then empties the shared
            // radar list, so radar views built under the old filter are dropped.
            removeAllRadarView();
        } else if (v == imgFilterDeleteName) {
            ((HomeActivity) getActivity()).deleteNameFilter();
            removeAllRadarView();
        } else if (v == imgFilterDeleteAddress) {
            ((HomeActivity) getActivity()).deleteAddressFilter();
            removeAllRadarView();
        } else if (v == imgFilterDeleteRssi) {
            ((HomeActivity) getActivity()).deleteRssiFilter();
            removeAllRadarView();
        } else if (v == imgFilterDeleteSerUUID) {
            ((HomeActivity) getActivity()).deleteSerUUIDFilter();
            removeAllRadarView();
        } else if (v == imgFilterDeleteIBeacon) {
            ((HomeActivity) getActivity()).deleteIBeaconUUIDFilter();
            removeAllRadarView();
        } else if (v == txtExportData) {
            ((HomeActivity) getActivity()).showAdHistoryData();
        } else if (v == txtDeleteAllHistory) {
            // Deletion happens only if the user confirms in the dialog built by alertDialog.
            alertDialog(getActivity(), "Are you sure you want to delete all history ?");
        }
    }

    private void showMessageOKCancel(String message,
                                     DialogInterface.OnClickListener okListener) {
        // The Cancel button has no listener, so it only closes the dialog. The OK action is
        // supplied by the caller.
        new AlertDialog.Builder(getActivity())
                .setTitle("Alert")
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    public void exportHistoryData() {
        // Writes nothing and sends nothing unless the last history tab load produced at least one
        // row.
        if (historyList != null) {
            if (historyList.size() > 0) {
                BLEScannerLog mlog = new BLEScannerLog();
                // The log gets a title line, then a column header, then one comma-separated line
                // per history row.
                mlog.historylog(getResources().getString(R.string.strBLE_Scanner_History_Log));
                mlog.historylog("DeviceName, Logical Name, MacAddress, DeviceAddedTime, LastSeenTime");
                for (int i = 0; i < historyList.size(); i++) {
                    DeviceHistoryModel model = historyList.get(i);
                    // Java source for the text n\a, used when the device name is null.
                    String mstr = "n\\a";

                    if (model.getDeviceName() != null) {
                        mstr = model.getDeviceName();
                    }

                    // A null or empty logical name is replaced by an empty string, which also
                    // changes the model in historyList. For example, no name and no logical name
                    // gives the line: n\a, ,<mac>, <added>, <updated>.
                    if (model.getLogicalName() != null && !model.getLogicalName().equalsIgnoreCase("")) {

                        // After the logical name the separator is a comma with no space, unlike
                        // the other columns.
                        mstr += ", " + model.getLogicalName() + "," + model.getDeviceMacaddress() + ", " + model.getDatetimeAdded() + ", " + model.getDatetimeupdated();
                    } else {
                        model.setLogicalName("");
                        mstr += ", " + model.getLogicalName() + "," + model.getDeviceMacaddress() + ", " + model.getDatetimeAdded() + ", " + model.getDatetimeupdated();
                    }

                    mlog.historylog(mstr);
                }

                // The log is closed before Utils.sendLogs is called.
                mlog.closeLog();

                // The subject line carries the software version read from the activity.
                Utils.sendLogs(getActivity(), "", "BLEScanner History LOG : " +
                                "Software Version_v " + Utils.getSoftwareVersion(getActivity()), "Please find " +
                                "attached" +
                                " log with email.",
                        "");
            }
        }
    }

    public void alertDialog(Context context, String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The database rows are deleted first, then the current history adapter is
                // emptied; this is the adapter set by the last history tab click.
                dbhelper.deleteAllHistory();
                mHistoryAdapter.removeAllHistories();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog mdialog = builder.create();

        mdialog.show();
    }

    public void updateRssi(BluetoothDevice device, ScanDataModel model) {

        // isNearby is passed along with the update, as with every other adapter call from this
        // fragment.
        mAdapter.updateRssiOfBondedDevice(device, model, isNearby);
    }

    public void addOrUpdate(BluetoothDevice device, ScanDataModel scanModel) {
        ExtendedBluetoothDevice ble = null;
        // The favorite flag is 1 only when the address is already stored and checkIsFavoriteTrue
        // returns 1; unknown addresses and every other value give 0.
        boolean isUserAvailable = dbhelper.checkIsDeviceAvailable(device.getAddress());
        if (isUserAvailable) {
            int isFavorite = dbhelper.checkIsFavoriteTrue(device.getAddress());
            if (isFavorite == 1) {
                ble = new ExtendedBluetoothDevice(scanModel, device, 1, getActivity());

                mAdapter.addOrUpdateDevice(ble, isNearby);

            } else {
                ble = new ExtendedBluetoothDevice(scanModel, device, 0, getActivity());

                mAdapter.addOrUpdateDevice(ble, isNearby);

            }

        } else {
            ble = new ExtendedBluetoothDevice(scanModel, device, 0, getActivity());

            mAdapter.addOrUpdateDevice(ble, isNearby);

        }


        // Each scan result replaces the entry for its address, or is appended for a new address. A
        // scan that arrives between ticks is what keeps a device from being counted out.
        synchronized (copylistLock) {
            // ArrayList.indexOf calls the probe's equals on each element, so the comparator's
            // matching by address decides whether an entry already exists.
            copylistComparator.address = device.getAddress();
            int index = copylist.indexOf(copylistComparator);
            if (index >= 0) {
                // The new object replaces the old one at the same index, so indices passed to
                // ChangeColor and RemovView stay stable for that device.
                copylist.set(index, ble);
            } else {
                copylist.add(ble);
            }
        }

        // Any incoming result ends a pending pull-to-refresh spinner.
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the monitor so MonitorTask does not touch the adapter or activity after the list
        // view is gone.
        stopTimer();
    }


    public void updateFilterUI() {
        String filterByName = ((HomeActivity) getActivity()).getFilterByName();
        String filterByAddress = ((HomeActivity) getActivity()).getFilterByAddress();
        int getRssiValue = ((HomeActivity) getActivity()).getRssivalue();
        String getSerUUID = ((HomeActivity) getActivity()).getFilterByServiceName();
        String getIBeaconUUID = ((HomeActivity) getActivity()).getFilterByIBeaconUUID();
        boolean isbeacon = ((HomeActivity) getActivity()).getFilterByIBeacon();
        // The filter bar is hidden only when all of these hold: RSSI is -1 (no RSSI filter), name,
        // address and service UUID are empty, and the iBeacon flag is off. The iBeacon UUID alone
        // does not keep it visible.
        if (getRssiValue == -1 && filterByName.equalsIgnoreCase("") && filterByAddress.equalsIgnoreCase("") && getSerUUID.equalsIgnoreCase("") && (isbeacon == false)) {
            relFilterMain.setVisibility(View.GONE);
        } else {
            relFilterMain.setVisibility(View.VISIBLE);
        }
        if (filterByName != null && !filterByName.equalsIgnoreCase("")) {
            relFilterName.setVisibility(View.VISIBLE);
            txtFilterName.setText(filterByName);
        } else {
            relFilterName.setVisibility(View.GONE);
            txtFilterName.setText("");
        }

        if (filterByAddress != null && !filterByAddress.equalsIgnoreCase("")) {
            relFilterAddress.setVisibility(View.VISIBLE);
            txtFilterAddress.setText(filterByAddress);
        } else {
            relFilterAddress.setVisibility(View.GONE);
            txtFilterAddress.setText("");
        }

        if (getSerUUID != null && !getSerUUID.equalsIgnoreCase("")) {
            relFilterSerUUID.setVisibility(View.VISIBLE);
            txtFilterSerUUID.setText(getSerUUID);
        } else {
            relFilterSerUUID.setVisibility(View.GONE);
            txtFilterSerUUID.setText("");
        }

        // -1 means no RSSI filter. The stored value is shown with a minus sign prepended, so 70
        // displays as RSSI: -70.
        if (getRssiValue != -1) {
            relFilterRssi.setVisibility(View.VISIBLE);
            txtFilterRssi.setText("RSSI: -" + getRssiValue);
        } else {
            relFilterRssi.setVisibility(View.GONE);
            txtFilterRssi.setText("");
        }
        // The iBeacon chip follows the boolean flag. The UUID only changes its label, and an empty
        // UUID shows just the word iBeacon.
        if (isbeacon) {
            relFilterIBeacon.setVisibility(View.VISIBLE);
            if (getIBeaconUUID != null && !getIBeaconUUID.equalsIgnoreCase("")) {
                txtFilterIBeaconUUID.setText("iBeacon: -" + getIBeaconUUID);
            } else {
                txtFilterIBeaconUUID.setText("" + "iBeacon");
            }
        } else {
            relFilterIBeacon.setVisibility(View.GONE);
            txtFilterIBeaconUUID.setText("");
        }
    }


    public void removeAllRadarView() {
        if (Utils.devicelistforRadar != null && Utils.devicelistforRadar.size() > 0) {
            // Utils.devicelistforRadar is a static list shared across the app, so this affects
            // every view that reads it.
            Utils.devicelistforRadar.clear();
        }
    }

    public void stopRefreshing() {
        swipeContainer.setRefreshing(false);
    }

    void startTimer() {
        // Stopping first means repeated calls never leave two timers running.
        stopTimer();

        monitorTimer = new Timer();
        monitortask = new MonitorTask();

        // First tick after 3 seconds, then every 3 seconds, on the Timer's own background thread.
        monitorTimer.schedule(monitortask, 3000, 3000);
    }

    void stopTimer() {
        if (monitorTimer != null) {
            // Cancels both the Timer and the task. Only the Timer reference is reset, and
            // startTimer creates a fresh task each time.
            monitorTimer.cancel();
            if (monitortask != null) {
                monitortask.cancel();
            }
            monitorTimer = null;
        }
    }

    void grayAllDevice() {
        // Forces every tracked device out of range at once: each row is marked not visible,
        // recolored, removed from the activity's radar, and has inRange cleared. It does this only
        // when Bluetooth is present and enabled.
        if (copylist != null && copylist.size() > 0) {
            try {
                BluetoothAdapter bleAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bleAdapter != null) {
                    if (bleAdapter.isEnabled()) {
                        for (int i = 0; i < copylist.size(); i++) {
                            ExtendedBluetoothDevice device = copylist.get(i);
                            ScanDataModel mainModel = device.getModel();
                            if (mAdapter != null) {
                                device.setDeviceVisible(false);
                                mAdapter.ChangeColor(i, mainModel, isNearby);
                            }
                            if ((HomeActivity) getActivity() != null) {
                                ((HomeActivity) getActivity()).RemovView(device, i, mainModel);
                            }
                            // Clearing inRange makes MonitorTask start counting missed ticks for
                            // this device on its next pass.
                            mainModel.setInRange(false);

                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    // Marks devices out of range after three consecutive ticks without an update
    class MonitorTask extends TimerTask {
        @Override
        public void run() {
            // The whole pass runs under the lock, so addOrUpdate on another thread waits until the
            // walk finishes.
            synchronized (copylistLock) {
            if (copylist != null && copylist.size() > 0) {
                try {
                    BluetoothAdapter bleAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bleAdapter != null) {
                        if (bleAdapter.isEnabled()) {
                            for (int i = 0; i < copylist.size(); i++) {
                                ExtendedBluetoothDevice device = copylist.get(i);
                                ScanDataModel mainModel = device.getModel();

                                // A device whose flag is still set is skipped this tick, and its
                                // count is not changed here. A missing device advances 0 to 1 to 2
                                // to 3 on consecutive ticks, and graying happens on the tick that
                                // reaches 3. Example: flag set at tick A, missing at B, C, D gives
                                // counts 1, 2, 3, and it is grayed at D.
                                if (!mainModel.isInRange()) {
                                    if (mainModel.getCount() == 0) {
                                        mainModel.setCount(1);
                                    } else if (mainModel.getCount() == 1) {
                                        mainModel.setCount(2);
                                    } else if (mainModel.getCount() == 2) {
                                        mainModel.setCount(3);
                                        // A model whose device is the same object as Utils.device
                                        // goes back to 0 instead of being grayed, so it starts a
                                        // new three-tick cycle. The check is by reference, not by
                                        // address.
                                        if (Utils.device != null && mainModel.getDevice() == Utils.device) {
                                            mainModel.setCount(0);
                                        } else if (mainModel.getCount() == 3) {
                                            // Once a model sits at 3 with no update, none of the
                                            // branches above match again, so later ticks do not
                                            // gray it a second time.
                                            if (mAdapter != null) {
                                                device.setDeviceVisible(false);
                                                mAdapter.ChangeColor(i, mainModel, isNearby);
                                            }
                                            if ((HomeActivity) getActivity() != null) {
                                                ((HomeActivity) getActivity()).RemovView(device, i, mainModel);
                                            }
                                        }
                                    }
                                }
                                // Runs for every device, whether or not it was counted. The flag
                                // therefore lasts at most until the next tick, and only a new scan
                                // result can keep a device counted as in range.
                                mainModel.setInRange(false);

                            }
                        }
                    }
                } catch (Exception e) {

                }

            }
            }
        }
    }

    public void clearCopyList() {
        synchronized (copylistLock) {
            // Taken under the same lock as MonitorTask, so the list is never cleared in the middle
            // of a monitor pass.
            if (copylist != null && copylist.size() > 0) {
                copylist.clear();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the context reference once the fragment leaves its activity.
        ctx = null;
    }


}
