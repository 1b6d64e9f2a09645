/*
 * Shows nearby Bluetooth LE devices as tinted circles on a radar screen, placing each one in a row
 * picked from its averaged signal strength. When a scan is running, a one-second delayed start
 * builds a grid of candidate points from the layout size. A Timer then calls refreshBeacons every
 * six seconds, which reads the shared Utils.devicelistforRadar on the UI thread, averages each
 * device's RSSI samples and maps them to a row. It then either creates a circle view or animates
 * the existing one to a free point in that row. Filters live in shared preferences: the filter bar
 * mirrors them, and removing one clears the radar and restarts the scan through Utils.mainclass.
 */
package com.zenvemex.ble.blescanner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvemex.ble.common.AdvUtils;
import com.zenvemex.ble.common.CircleFillView;
import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.model.ExtendedBluetoothDevice;

import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RadarViewActivity extends BaseActivity implements View.OnClickListener,HomeActivity.removeVewiIterface {

    private String TAG = getClass().getSimpleName();
    private Context context = RadarViewActivity.this;
    private FrameLayout radarlayout;
    /**
     * Display width in pixels; createView uses it to pick the circle size (above 1300) and the
     * text size (above 1500).
     */
    int screenwidth = 0;
    RadarView mRadarView = null;
    /**
     * Set to 18 in onCreate to match the divisor used for elementRadius, then replaced by the real
     * points-per-row count once the grid is built; rowWithNumber uses it as the stride into
     * radarPositions.
     */
    int elementsInARow;
    /**
     * Half of one eighteenth of the layout width; grid spacing is four radii, so with a 1080 px
     * layout the radius is 30 and points sit 120 px apart.
     */
    float elementRadius;
    /**
     * Counted up by calculateNumberOfRowsAndAvailableElementsPositions; row indices run from 0 to
     * numRows - 1, with numRows itself treated as the last row.
     */
    int numRows = 0;
    /**
     * Every grid point, stored row by row from the bottom row upward and left to right within a
     * row, so a row is a contiguous slice of elementsInARow entries.
     */
    CopyOnWriteArrayList<Point> radarPositions = new CopyOnWriteArrayList<>();
    /**
     * Points already handed out during the current refresh pass; refreshBeacons empties it at the
     * start of each pass so no two circles share a point within one pass.
     */
    CopyOnWriteArrayList<Point> occupiedPositions = new CopyOnWriteArrayList<>();
    /**
     * Maps each device to its circle view; whether a device is a key decides between creating a
     * new view and animating the existing one, so lookups depend on the device's equals and
     * hashCode.
     */
    ConcurrentHashMap<ExtendedBluetoothDevice, View> displayedBeacons = new ConcurrentHashMap<ExtendedBluetoothDevice, View>();
    /**
     * Receives the y coordinate of each grid row as the rows are generated.
     */
    private CopyOnWriteArrayList<Float> rawList = new CopyOnWriteArrayList<>();
    /**
     * Taken from the "isScanning" intent extra; the radar only starts when it is true.
     */
    public boolean isScanRunning = false;
    private ImageView imgBack, imgInfo;
    private SwipeDevicePositionTask positionTask;
    private Timer refreshTimer;
    private Handler handler;
    private ImageView imgFilter, imgFilterDeleteAll, imgFilterDeleteName, imgFilterDeleteAddress, imgFilterDeleteRssi, imgFilterDeleteSerUUID;
    private RelativeLayout relFilterMain;
    private RelativeLayout relFilterName, relFilterAddress, relFilterRssi, relFilterSerUUID;
    private TextView txtFilterName, txtFilterAddress, txtFilterRssi, txtFilterSerUUID;

    /**
     * Request code for FilterActivity; onActivityResult rebuilds the radar only for this code.
     */
    private int FILTER_REQUEST_CODE = 305;
    private SharedPreferences preferences;
    /**
     * Set when a filter is removed on this screen; on leaving, it makes the activity return
     * RESULT_OK so the caller knows the filters changed.
     */
    boolean isDeleteFilter = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.radarview);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initialization();
        setClickListener();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        AdvUtils.setRadarviewcontext(context);
        screenwidth = metrics.widthPixels;
        elementsInARow = 18;
        // elementRadius can only be computed after layout, because the width is 0 before then; the
        // listener stays registered, so the radius is recomputed on every layout pass.
        ViewTreeObserver vto1 = radarlayout.getViewTreeObserver();
        if (vto1 != null) {
            vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The division is integer division before the floor, so a 1000 px width gives
                    // 1000 / 18 = 55, then 55 / 2 = 27.
                    elementRadius = (float) Math.floor((radarlayout.getWidth() / 18) / 2);
                }
            });
        }
        isScanRunning = getIntent().getBooleanExtra("isScanning", false);
        if (isScanRunning) {
            // "isRead" defaults to true, so the info dialog appears once; the flag is saved as
            // false before the dialog is shown.
            if (preferences.getBoolean("isRead", true)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isRead", false);
                editor.apply();
                showInfoDialog("Near by devices placed on radar are not at actual directions. Radar indicates devices which are in your proximity.");
            }
            // The one-second delay gives the layout time to size radarlayout and set
            // elementRadius; the grid loop needs a positive radius to advance.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    calculateNumberOfRowsAndAvailableElementsPositions();
                    refreshTimer = new Timer();
                    positionTask = new SwipeDevicePositionTask();
                    // The first refresh runs after 100 ms and then every 6000 ms on the Timer's
                    // own thread; refreshBeacons moves the work onto the UI thread.
                    refreshTimer.schedule(positionTask, 100L, 6000L);
                }
            }, 1000);
        } else {
            // Without a running scan there is nothing to draw, so this dialog's OK button closes
            // the activity.
            showAlertDialog("Please start the scanning to track your BLE device on radar.");
        }
    }

    private void initialization() {
        // All getters and delete methods use this same store, named by the app_name string.
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        radarlayout = (FrameLayout) findViewById(R.id.radarlayout);
        imgBack = (ImageView) findViewById(R.id.radar_img_back);
        imgInfo = (ImageView) findViewById(R.id.radar_img_info);
        mRadarView = (RadarView) findViewById(R.id.radarView);
        mRadarView.setShowCircles(true);
        mRadarView.startAnimation();
        imgFilter = (ImageView) findViewById(R.id.radar_img_top_filter);
        relFilterMain = (RelativeLayout)findViewById(R.id.radar_rel_filter_main);
        relFilterName = (RelativeLayout)findViewById(R.id.radar_rel_filter_name);
        relFilterAddress = (RelativeLayout)findViewById(R.id.radar_rel_filter_address);
        relFilterRssi = (RelativeLayout)findViewById(R.id.radar_rel_filter_rssi);
        relFilterSerUUID = (RelativeLayout) findViewById(R.id.radar_rel_filter_seruuid);
        txtFilterName = (TextView)findViewById(R.id.radar_txt_filter_name);
        txtFilterAddress = (TextView)findViewById(R.id.radar_txt_filter_address);
        txtFilterRssi = (TextView)findViewById(R.id.radar_txt_filter_rssi);
        txtFilterSerUUID = (TextView) findViewById(R.id.radar_txt_filter_seruuid);
        imgFilterDeleteAll = (ImageView)findViewById(R.id.radar_img_filter_delete);
        imgFilterDeleteName = (ImageView)findViewById(R.id.radar_img_filter_Name_delete);
        imgFilterDeleteAddress = (ImageView)findViewById(R.id.radar_img_filter_address_delete);
        imgFilterDeleteSerUUID = (ImageView) findViewById(R.id.radar_img_filter_seruuid_delete);
        imgFilterDeleteRssi = (ImageView)findViewById(R.id.radar_img_filter_rssi_delete);

        // Fills the filter bar from the saved filters before the user interacts.
        updateFilterUI();
    }

    /**
     * Each getter reopens the preference store and reads one key with a default: here true for the
     * scan type and, below, 55 for the scan time, -1 for the RSSI filter and an empty string for
     * text filters.
     */
    public boolean getScanType(){
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        return preferences.getBoolean("Scantype",true);
    }

    public int getScanningTime(){
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        return preferences.getInt("Scantime",55);
    }

    /**
     * -1 is the "no RSSI filter" marker; updateFilterUI and the delete methods use the same value.
     */
    public int getRssivalue(){
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        return preferences.getInt("rssivalue",-1);
    }

    public String getFilterByName() {
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        return preferences.getString("filterbyName", "");
    }

    public String getFilterByServiceName() {
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        return preferences.getString(getString(R.string.strfilterbySerUUID), "");
    }

    public String getFilterByIBeaconUUID() {
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        return preferences.getString(getString(R.string.strfilterbyIBeaconUUID), "");
    }

    public boolean getFilterByIBeacon(){
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        return preferences.getBoolean(getString(R.string.strfilterbyIBeacon),false);
    }

    public String getFilterByAddress() {
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        return preferences.getString(getResources().getString(R.string.strfilterbyAddress), "");
    }

    /**
     * The whole bar is hidden only when name, address, RSSI and service UUID filters are all
     * unset; the iBeacon filters are not shown here.
     */
    public void updateFilterUI(){
        String filterbyName = getFilterByName();
        String filterByAddress = getFilterByAddress();
        int rssivalue = getRssivalue();
        String filterbySerName = getFilterByServiceName();

        if(rssivalue == -1 && filterbyName.equalsIgnoreCase("") && filterByAddress.equalsIgnoreCase("") && filterbySerName.equalsIgnoreCase(""))
            relFilterMain.setVisibility(View.GONE);
        else
            relFilterMain.setVisibility(View.VISIBLE);

        if(filterbyName != null && !filterbyName.equalsIgnoreCase("")){
            relFilterName.setVisibility(View.VISIBLE);
            txtFilterName.setText(filterbyName);
        } else {
            relFilterName.setVisibility(View.GONE);
            txtFilterName.setText("");
        }

        if(filterByAddress != null && !filterByAddress.equalsIgnoreCase("")){
            relFilterAddress.setVisibility(View.VISIBLE);
            txtFilterAddress.setText(filterByAddress);
        } else {
            relFilterAddress.setVisibility(View.GONE);
            txtFilterAddress.setText("");
        }

        if(filterbySerName != null && !filterbySerName.equalsIgnoreCase("")){
            relFilterSerUUID.setVisibility(View.VISIBLE);
            txtFilterSerUUID.setText(filterbySerName);
        } else {
            relFilterSerUUID.setVisibility(View.GONE);
            txtFilterSerUUID.setText("");
        }

        if(rssivalue != -1){
            relFilterRssi.setVisibility(View.VISIBLE);
            // A minus sign is prefixed to the stored number, so a stored 70 displays as "RSSI:
            // -70".
            txtFilterRssi.setText("RSSI: -" + rssivalue);
        } else {
            relFilterRssi.setVisibility(View.GONE);
            txtFilterRssi.setText("");
        }
    }

    private void setClickListener() {
        imgBack.setOnClickListener(RadarViewActivity.this);
        imgInfo.setOnClickListener(RadarViewActivity.this);
        imgFilter.setOnClickListener(this);
        imgFilterDeleteAll.setOnClickListener(this);
        imgFilterDeleteAddress.setOnClickListener(this);
        imgFilterDeleteName.setOnClickListener(this);
        imgFilterDeleteRssi.setOnClickListener(this);
        imgFilterDeleteSerUUID.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view == imgBack){
            // Removes the circles before leaving and reports RESULT_OK only if a filter was
            // deleted on this screen; onBackPressed does the same.
            radarlayout.removeAllViews();
            if(isDeleteFilter)
                setResult(RESULT_OK, new Intent());
            finish();
        } else if(view == imgInfo){
            showInfoDialog("Near by devices placed on radar are not at actual directions. Radar indicates devices which are in your proximity.");
        }else if (view == imgFilter) {
            startActivityForResult(new Intent(context, FilterActivity.class), FILTER_REQUEST_CODE);
        } else if (view == imgFilterDeleteAll) {
            // Each delete branch sets the flag first so that leaving later reports the change.
            isDeleteFilter = true;
            deleteAllFilter();
        } else if (view == imgFilterDeleteName) {
            isDeleteFilter = true;
            deleteNameFilter();
        } else if (view == imgFilterDeleteAddress) {
            isDeleteFilter = true;
            deleteAddressFilter();
        } else if (view == imgFilterDeleteRssi) {
            isDeleteFilter = true;
            deleteRssiFilter();
        } else if (view == imgFilterDeleteSerUUID) {
            isDeleteFilter = true;
            deleteSerUUIDFilter();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted filter change rebuilds the radar: clear everything, restart the scan
        // with the new filters, then refresh the bar.
        if (requestCode == FILTER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                clearlist();
                scanDevices();
                updateFilterUI();
            }
        }
    }

    /**
     * Resets the name, address, RSSI and service UUID filters; like each delete method below, it
     * saves before scanDevices, because scanDevices reads the filters back through the getters and
     * apply updates the in-memory values at once.
     */
    public void deleteAllFilter() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("filterbyName", "");
        editor.putString("filterbyAddress", "");
        editor.putInt("rssivalue", -1);
        editor.putString(getString(R.string.strfilterbySerUUID), "");
        editor.apply();
        clearlist();
        scanDevices();
        updateFilterUI();
    }

    public void deleteNameFilter() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("filterbyName", "");
        editor.apply();
        clearlist();
        scanDevices();
        updateFilterUI();
    }

    public void deleteAddressFilter() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getResources().getString(R.string.strfilterbyAddress), "");
        editor.apply();
        clearlist();
        scanDevices();
        updateFilterUI();
    }

    public void deleteRssiFilter() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("rssivalue", -1);
        editor.apply();
        clearlist();
        scanDevices();
        updateFilterUI();
    }

    public void deleteSerUUIDFilter() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getString(R.string.strfilterbySerUUID), "");
        editor.apply();
        clearlist();
        scanDevices();
        updateFilterUI();
    }

    /**
     * Empties the point and view bookkeeping, removes the circle views and clears the shared
     * device list, so the next refresh treats every device as new.
     */
    private void clearlist() {
        if (occupiedPositions != null)
            occupiedPositions.clear();
        if (displayedBeacons != null)
            displayedBeacons.clear();
        if (radarlayout != null)
            radarlayout.removeAllViews();
        removeAllRadarView();
    }

    public void removeAllRadarView(){
        if ((Utils.devicelistforRadar != null) && (Utils.devicelistforRadar.size() > 0)) {
            Utils.devicelistforRadar.clear();
        }
    }

    /**
     * Stops the current scan and starts a new one with every saved filter value; if
     * Utils.mainclass is null, only a toast is shown.
     */
    private void scanDevices(){
        if (Utils.mainclass != null) {
            Utils.mainclass.stopScanDevices();
            Utils.mainclass.scanDevices(getScanType(), getScanningTime(), getFilterByName(),
                    getFilterByAddress(), getRssivalue(), getFilterByServiceName(), getFilterByIBeaconUUID(), getFilterByIBeacon());
        } else {
            Utils.showToast(context, getString(R.string.strErrorWhileFetch));
        }
    }

    /**
     * Cancelable notice that leaves the activity open.
     */
    public void showInfoDialog(String message) {
        AlertDialog alertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name))
                .setMessage(message)
                .setNeutralButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Not cancelable, and OK finishes the activity, so the user can only leave the radar.
     */
    public void showAlertDialog(String message) {
        AlertDialog alertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name))
                .setMessage(message)
                .setNeutralButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds the grid with spacing s = 4 * elementRadius, starting at (s, height - s); for
     * example, width 1080, height 600 and radius 30 give x = 120..960 (8 points, since x must stay
     * below 1050) and y = 480, 360, 240, 120, which makes 4 rows of 8 points.
     */
    public void calculateNumberOfRowsAndAvailableElementsPositions() {
        float height = radarlayout.getHeight();
        float width = radarlayout.getWidth();
        float maxX = width - elementRadius;
        Point origin = new Point((int) (elementRadius * 4), (int) (height - elementRadius * 4));
        // Rows are produced bottom first, so row k has y = height - s * (k + 1) and higher row
        // numbers sit higher on screen.
        while (origin.y > 0) {
            while (origin.x < maxX) {
                radarPositions.add(new Point(origin.x, origin.y));
                origin.x += elementRadius * 4;
            }
            origin.x = (int) (elementRadius * 4);
            rawList.add((float) origin.y);
            origin.y -= elementRadius * 4;
            numRows++;
        }
        // Each row spans the same x range, so every row holds the same count and total / rows
        // gives the exact per-row count.
        if (numRows > 0)
            elementsInARow = radarPositions.size() / numRows;
        else
            elementsInARow = 0;
    }

    /**
     * Returns a free point in the given row, marks it occupied and records it on the device, or
     * tries the next row when this one is full; it returns null once the row passes numRows. A
     * device that is new, has a stale index or stays in the same row gets a random free point. A
     * device that changed rows first tries the same column index so that it moves straight up or
     * down.
     */
    Point newPositionForElementAtRow(ExtendedBluetoothDevice device, int row) {
        int rowToUse;
        if (row > numRows) {
            return null;
        }
        rowToUse = row;
        CopyOnWriteArrayList<Point> rowPoints = rowWithNumber(rowToUse);
        if (device.previousRow == -1 || device.previousRow == row || device.previousPointPosition >= rowPoints.size()) {
            CopyOnWriteArrayList<Point> tempPoints = new CopyOnWriteArrayList<>();
            // rowWithNumber returns a fresh list, so shuffling it leaves radarPositions alone;
            // this copy keeps the left-to-right order so the chosen point's column index can be
            // saved.
            tempPoints.addAll(rowPoints);
            Collections.shuffle(rowPoints, new Random(System.nanoTime()));
            for (Point point : rowPoints) {
                if (!occupiedPositions.contains(point)) {
                    occupiedPositions.add(point);
                    for (int index = 0; index < tempPoints.size(); index++) {
                        if (tempPoints.get(index).equals(point)) {
                            device.previousPointPosition = index;
                        }
                    }
                    device.previousRow = rowToUse;
                    return point;
                }
            }
        } else {
            // previousPointPosition is a column index in left-to-right order, and the row-size
            // check above keeps it in range here.
            Point point = rowPoints.get(device.previousPointPosition);
            if (point != null && !occupiedPositions.contains(point)) {
                occupiedPositions.add(point);
                device.previousRow = rowToUse;
                return point;
            } else {
                //expected point failed, choose some random free point from the same row
                CopyOnWriteArrayList<Point> orderedPoints = new CopyOnWriteArrayList<>(rowPoints);
                Collections.shuffle(rowPoints, new Random(System.nanoTime()));
                for (Point point2 : rowPoints) {
                    if (!occupiedPositions.contains(point2)) {
                        occupiedPositions.add(point2);
                        for (int index = 0; index < orderedPoints.size(); index++) {
                            if (orderedPoints.get(index).equals(point2)) {
                                device.previousPointPosition = index;
                            }
                        }
                        device.previousRow = rowToUse;
                        return point2;
                    }
                }
            }
        }
        // Reached only when every point in this row is taken; row numRows maps to the last row
        // again in rowWithNumber, so a full last row ends with null.
        return newPositionForElementAtRow(device, row + 1);
    }

    /**
     * Copies the slice of elementsInARow points that starts at row * elementsInARow; with 8 per
     * row, row 2 covers indices 16 to 23. row must not be negative, and rowForRSSI never returns a
     * negative value.
     */
    CopyOnWriteArrayList<Point> rowWithNumber(int row) {
        int stride = 0;
        if (row == numRows) {
            row = row - 1;
        } else if (row > numRows) {
            return null;
        }
        stride = row * elementsInARow;
        CopyOnWriteArrayList<Point> resultPoints = new CopyOnWriteArrayList<>();
        for (int index = stride; index < (stride + elementsInARow); index++) {
            resultPoints.add(radarPositions.get(index));
        }
        return resultPoints;
    }

    /**
     * Runs on the Timer thread and only delegates, since all view work must happen on the UI
     * thread.
     */
    class SwipeDevicePositionTask extends TimerTask {
        @Override
        public void run() {
            refreshBeacons();
        }
    }

    /**
     * Runs each pass on the UI thread because it adds, relabels and animates views.
     */
    public void refreshBeacons(){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Utils.devicelistforRadar != null && Utils.devicelistforRadar.size() > 0) {
                    // This is the shared list itself, not a copy; iterating a CopyOnWriteArrayList
                    // walks a snapshot, so devices added by the scanner mid-pass appear on the
                    // next refresh.
                    final CopyOnWriteArrayList<ExtendedBluetoothDevice> tempBList = Utils.devicelistforRadar;

                    if ((occupiedPositions != null) && (occupiedPositions.size() > 0))
                        occupiedPositions.clear();

                    if(tempBList != null && tempBList.size() > 0) {
                        for (ExtendedBluetoothDevice beacon : tempBList) {
                            if (beacon.getRssilistforradar() == null || beacon.getRssilistforradar().size() <= 0)
                                continue;

                            // The average uses integer division, which truncates toward zero:
                            // samples -60, -65 and -71 sum to -196 and average -65.
                            int sum = 0;
                            for (int index = 0; index < beacon.getRssilistforradar().size(); index++) {
                                sum = sum + beacon.getRssilistforradar().get(index);
                            }
                            int mrssi = sum / beacon.getRssilistforradar().size();
                            // Strong signals map to low rows near the bottom of the screen and
                            // weak ones to high rows; values past numRows are clamped to numRows,
                            // which rowWithNumber treats as the last row.
                            beacon.row = rowForRSSI(mrssi, -100, -35, numRows);
                            if (beacon.row > numRows) {
                                beacon.row = numRows;
                            }

                            if (displayedBeacons != null && !displayedBeacons.containsKey(beacon)) {
                                // A new device gets its view and map entry first; if no free point
                                // is found, the view keeps its default spot and no previous
                                // position is stored.
                                View view = createView(beacon, mrssi);
                                radarlayout.addView(view);
                                displayedBeacons.put(beacon, view);
                                Point np = newPositionForElementAtRow(beacon, beacon.row);
                                if (np != null) {
                                    view.setX(np.x - elementRadius);
                                    view.setY(np.y - elementRadius);
                                    // The stored top-left position is the start point of the next
                                    // pass's animation.
                                    beacon.setElemetPreviousPosition(new Float[]{np.x - elementRadius, np.y - elementRadius});
                                }
                            } else {
                                if (displayedBeacons != null) {
                                    View view = displayedBeacons.get(beacon);
                                    if (view != null) {
                                        // The label TextView is found by the device tag set in
                                        // createView.
                                        TextView bView = (TextView) view.findViewWithTag(beacon);
                                        // Same label rules as createView: "N/A" is shown whole,
                                        // longer names are cut to their first two characters, and
                                        // an unnamed Eddystone beacon shows "Ed"; the second line
                                        // is the averaged RSSI.
                                        if (beacon.device.getName() != null && !beacon.device.getName().equalsIgnoreCase("")){
                                            if (beacon.device.getName().equalsIgnoreCase("N/A")) {
                                                bView.setText(beacon.device.getName() + "\n" + mrssi);
                                            } else if(beacon.device.getName() != null && (beacon.device.getName().length() > 2)) {
                                                bView.setText(beacon.device.getName().substring(0, 2) + "\n" + mrssi);
                                            } else {
                                                bView.setText(beacon.device.getName() + "\n" + mrssi);
                                            }
                                        } else {
                                            if(beacon.model.getBeacon() != null && beacon.model.isEddystone()){
                                                bView.setText("Ed" + "\n" + mrssi);
                                            } else {
                                                bView.setText("N/A" + "\n" + mrssi);
                                            }
                                        }
                                        try {
                                            // A new point is picked on every pass, so a device
                                            // that stays in its row still moves to a random free
                                            // point there.
                                            Point pointForCurrentElement = newPositionForElementAtRow(beacon, beacon.row);
                                            AnimatorSet anim = new AnimatorSet();
                                            ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, "translationY", beacon.getElemetPreviousPosition()[1], pointForCurrentElement.y - elementRadius);
                                            anim.playTogether(ObjectAnimator.ofFloat(view, "translationX", beacon.getElemetPreviousPosition()[0], pointForCurrentElement.x - elementRadius),
                                                    yAnim);
                                            // The view slides from its last stored position to the
                                            // new one over 500 ms at constant speed, and the new
                                            // target is stored as the next start.
                                            anim.setDuration(500);
                                            beacon.setElemetPreviousPosition(new Float[]{pointForCurrentElement.x - elementRadius, pointForCurrentElement.y - elementRadius});
                                            anim.setInterpolator(new LinearInterpolator());
                                            anim.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Clamps signals above maxRSSI and scales the distance from maxRSSI over the whole range; with
     * min -100, max -35 and 4 rows, -70 gives floor(35 * 4 / 65) = 2, -35 gives 0, and -120 gives
     * 5, which the caller clamps to numRows.
     */
    public int rowForRSSI(int rssi, float minRSSI, float maxRSSI, float numberOfRows){
        if(rssi > maxRSSI){
            rssi = (int) maxRSSI;
        }
        int rangeChange = Math.abs((int)(maxRSSI - rssi));
        int rangeDiff = Math.abs((int)(minRSSI - maxRSSI));
        return (int)Math.floor((rangeChange * numberOfRows) / rangeDiff);
    }

    /**
     * Builds one device circle: a background tinted with the device's color, a fill view in the
     * same color and a centered two-line label.
     */
    public View createView(ExtendedBluetoothDevice deviceLE, int rssi){
        RelativeLayout relativeLayout = new RelativeLayout(this);
        // Wider screens get a 3-radius circle and others a 4-radius circle, which equals the grid
        // spacing.
        RelativeLayout.LayoutParams layoutParams = (screenwidth > 1300) ? new RelativeLayout.LayoutParams((int)elementRadius * 3, (int)elementRadius * 3) :
                new RelativeLayout.LayoutParams((int)elementRadius * 4, (int)elementRadius * 4);
        relativeLayout.setLayoutParams(layoutParams);
        // mutate keeps the tint on this circle's drawable instead of the shared drawable state
        // used by other circles.
        Drawable drawable = getResources().getDrawable(R.drawable.rssicircle).mutate();
        if(deviceLE != null){
            drawable.setColorFilter(new PorterDuffColorFilter(deviceLE.getColorcode(), PorterDuff.Mode.SRC_IN));
        }
        relativeLayout.setBackground(drawable);

        CircleFillView circleFillbackground = null;
        if(deviceLE != null) {
            circleFillbackground = new CircleFillView(this, deviceLE.getColorcode());
            ViewGroup.LayoutParams fillParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            circleFillbackground.setLayoutParams(fillParams);
            relativeLayout.addView(circleFillbackground);
        }

        TextView textView = new TextView(this);
        if(deviceLE != null)
            textView.setTag(deviceLE);
        RelativeLayout.LayoutParams relativeTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, textView.getId());
        textView.setLayoutParams(relativeTextParams);
        textView.setGravity(Gravity.CENTER);
        if (screenwidth > 1500)
            textView.setTextSize(15);
        else
            textView.setTextSize(12);
        if(deviceLE != null) {
            if (deviceLE.device != null) {
                if (deviceLE.device.getName() != null && !deviceLE.device.getName().equalsIgnoreCase("")) {
                    if (deviceLE.device.getName().equalsIgnoreCase("N/A")) {
                        textView.setText(deviceLE.device.getName() + "\n" + rssi);
                    } else if(deviceLE.device.getName() != null && deviceLE.device.getName().length() > 2) {
                        textView.setText(deviceLE.device.getName().substring(0,2) + "\n" + rssi);
                    } else {
                        textView.setText(deviceLE.device.getName() + "\n" + rssi);
                    }
                } else {
                    if(deviceLE.model.getBeacon() != null && deviceLE.model.isEddystone()){
                        textView.setText("Ed" + "\n" + rssi);
                    } else {
                        textView.setText("N/A" + "\n" + rssi);
                    }
                }
            }
        }

        textView.setTextColor(getResources().getColor(R.color.white));
        relativeLayout.addView(textView);

        // Setting a listener makes the fill view clickable, so taps on the circle are consumed
        // without any action.
        circleFillbackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return relativeLayout;
    }

    @Override
    public void onBackPressed() {
        // Same exit path as the back icon: remove circles and report RESULT_OK only after a filter
        // deletion.
        radarlayout.removeAllViews();
        if(isDeleteFilter)
            setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the radar context held by AdvUtils, drops the pending delayed start and cancels
        // the timer so no refresh runs after destruction.
        AdvUtils.setRadarviewcontext(null);

        if(handler != null)
            handler.removeCallbacksAndMessages(null);

        if(refreshTimer != null)
            refreshTimer.cancel();

        if(positionTask != null)
            positionTask.cancel();
    }

    @Override
    public void removeView(final ExtendedBluetoothDevice extededBT,final int position) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(displayedBeacons != null && displayedBeacons.containsKey(extededBT)){
                    radarlayout.removeView(displayedBeacons.get(extededBT));
                    displayedBeacons.remove(extededBT);
                }
            }
        });
    }

    @Override
    public void removeAllView() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(displayedBeacons != null && Utils.devicelistforRadar != null){
                    Utils.devicelistforRadar.clear();
                    displayedBeacons.clear();
                }
            }
        });
    }
}
