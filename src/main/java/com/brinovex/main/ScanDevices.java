/*
 * Runs a Bluetooth LE scan, keeps one ScanDataModel per device address in an insertion-ordered
 * map, and reports to a ScanInterface that the supplied Context must implement. The constructor
 * and startScanning store the filter settings and call scanLEDevice, which restarts the platform
 * scan with an optional service-UUID filter; StartScanDevice then schedules either a periodic
 * stop/start restart or a one-shot stop, plus an RSSI task every 2 s. Each advertisement passes
 * through ScanBLEDevices: known addresses update their model in place, while new ones are
 * classified by decodeDeviceType, checked against the RSSI, name, address and iBeacon filters, and
 * added through senddevicedata. The RSSI task turns each device's recent samples into a trimmed
 * average and a distance, then re-reports the model. The map is shared by the scan callback and
 * the timer threads, and access to it is synchronized on this instance.
 */
package com.brinovex.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;

import com.brinovex.common.Util;
import com.brinovex.model.Beacon;
import com.brinovex.model.ScanDataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ScanDevices {
    static String TAG ="ScanDevices";
    /**
     * Maps a nibble value 0-15 to its uppercase hex digit for bytesToHex.
     */
    final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    private Context mContext;
    /**
     * Set by casting the constructor's Context, so a Context that does not implement ScanInterface
     * makes the constructor throw ClassCastException.
     */
    public ScanInterface scaninterface;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mLEScanner;
    private ScanSettings settings;
    public boolean isScanning=false;
    private ScanCallback mScanCallback;
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so StartScanDevice creates fresh
     * timers and tasks on every start.
     */
    private Timer scanTimer,rescanTimer,rssiTimer;
    private ScanTimerTask scanTimerTask;
    private ReScanTimerTask rescanTimerTask;
    private RSSITimerTask RssiTimerTask;
    /**
     * Holds the model most recently created by senddevicedata and is overwritten for each newly
     * added device.
     */
    private ScanDataModel model;
    private boolean isAutoscan;

    private int scantime;
    private String filterByName;
    private String filterByAddress;
    /**
     * -1 turns RSSI filtering off. Any other value is compared with the absolute RSSI: 70 admits
     * -65 (65 <= 70) and rejects -75.
     */
    private int rssivalue;
    private String serviceUUID;
    private String iBeaconUUID;
    private boolean iBeaconFilter=false;
    private BeaconParser beaconParser;
    /**
     * Keyed by device address, with insertion order giving first-seen order for the RSSI task.
     * Every read or write happens under the instance lock.
     */
    private LinkedHashMap<String, ScanDataModel> hasmap=new LinkedHashMap<>();
    /**
     * Holds either nothing, so every device is reported, or a single service-UUID filter.
     * ReScanTimerTask reuses the same list on each restart.
     */
    private List<ScanFilter> filters = new ArrayList<>();

    /**
     * queueSize caps each device's RSSI sample list, so the average covers at most the last 5
     * filtered readings.
     */
    int queueSize=5,receiveTimeQueueSize = 5;

    /**
     * Scanning starts before the constructor returns, so scanningStart reaches the ScanInterface
     * during construction.
     */
    public ScanDevices(Context mContext,boolean isAutoscan,int scantime,String filterByName,String filterByMacsddress,int rssivalue,String serviceUUID,boolean iBeaconFilter,String iBeaconUUID) {
        final BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        scaninterface = (ScanInterface) mContext;
        this.isAutoscan=isAutoscan;
        this.scantime=scantime;
        this.filterByName=filterByName;
        this.filterByAddress=filterByMacsddress;
        this.rssivalue=rssivalue;
        this.serviceUUID=serviceUUID;
        this.iBeaconUUID=iBeaconUUID;
        this.iBeaconFilter=iBeaconFilter;
        this.mContext=mContext;
        beaconParser=new BeaconParser();
        scanLEDevice(true);
    }
    /**
     * Every call rebuilds the settings and filter and restarts the scan and its timers. Any
     * exception is swallowed and leaves scanning unstarted, including the IllegalArgumentException
     * ParcelUuid.fromString throws for a malformed serviceUUID.
     */
    public void scanLEDevice(boolean enable) {
        try {
            ScanSettings.Builder builder = new ScanSettings.Builder();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above, setLegacy(false) lets the scan report extended
                // advertisements as well as legacy ones.
                builder.setLegacy(false);
            }
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            settings = builder.build();
            // The running scan is stopped first because registerCallBack will replace
            // mScanCallback, and after that the old callback could no longer be handed to
            // stopScan.
            if (isScanning && mLEScanner != null && mScanCallback != null) {
                mLEScanner.stopScan(mScanCallback);
            }
            mLEScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            // Both branches clear the list, so a UUID filter from an earlier call never carries
            // over once serviceUUID is null or empty.
            if (serviceUUID !=null && !serviceUUID.equals(""))
            {
                filters.clear();
                ScanFilter filter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(serviceUUID)).build();
                filters.add(filter);
            }
            else {
                filters.clear();
            }


            registerCallBack();
            // getBluetoothLeScanner returns null while Bluetooth is off. In that case no scan
            // starts, isScanning stays unchanged and no timers are scheduled.
            if (mLEScanner != null) {
                mLEScanner.startScan(filters, settings, mScanCallback);
                isScanning = true;
                StartScanDevice();
            }

        } catch(Exception e) {
        }
    }
    /**
     * All three earlier timers are cancelled before new ones are scheduled, so repeated starts
     * never leave duplicate tasks running.
     */
    private void StartScanDevice(){
        if (scanTimer != null && scanTimerTask != null) {
            scanTimer.cancel();
            scanTimerTask.cancel();
        }
        if (rescanTimer != null && rescanTimerTask != null) {
            rescanTimer.cancel();
            rescanTimerTask.cancel();
        }
        if (rssiTimer != null && RssiTimerTask != null) {
            rssiTimer.cancel();
            RssiTimerTask.cancel();
        }
        // In auto mode the scan restarts 2 s after start and then every 7 s, with no end.
        // Otherwise a single stop is scheduled.
        if (isAutoscan){
            rescanTimer = new Timer();
            rescanTimerTask = new ReScanTimerTask();
            rescanTimer.schedule(rescanTimerTask, 2000, 7000);
        }
        else {
            // scantime is in seconds, so 10 becomes a 10000 ms delay before ScanTimerTask stops
            // the scan.
            int scanTime = scantime * 1000;
            scanTimer = new Timer();
            scanTimerTask = new ScanTimerTask();
            // The one-hour period rarely matters, because the first run calls stopScanning, which
            // cancels this timer.
            scanTimer.schedule(scanTimerTask, scanTime, 3600000);
        }
        //RSSI filter
        rssiTimer = new Timer();
        RssiTimerTask = new RSSITimerTask();
        // The smoothed RSSI is first computed 1 s after start and then every 2 s.
        rssiTimer.schedule(RssiTimerTask, 1000, 2000);
        scaninterface.scanningStart();

    }

    /**
     * Forwards the device, RSSI and raw record to ScanBLEDevices with connectable fixed at true,
     * and skips null devices.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback=new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, final int rssi, byte[] scanRecord) {
            if (device != null) {
                ScanBLEDevices(device, rssi, scanRecord, true, System.currentTimeMillis());
            }
        }
    };
    /**
     * Creates a new callback object on each scan start, and that object becomes the one later
     * passed to stopScan.
     */
    private void registerCallBack(){
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // ScanResult.isConnectable exists only from API 26, so older versions treat every
                // device as connectable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ScanBLEDevices(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes(), result.isConnectable(), System.currentTimeMillis());
                } else {
                    ScanBLEDevices(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes(), true, System.currentTimeMillis());
                }
            }

            // Batch results are not processed, so only per-result callbacks feed the device map.
            @Override
            public void onBatchScanResults(List<ScanResult> results) {
            }
        };
    }

    /**
     * Replaces every filter setting and restarts the scan without clearing the map. Devices
     * already in the map keep updating even when they no longer match the new filters, because
     * known addresses skip filtering.
     */
    public void startScanning(boolean isAutoscan,int scantime,String filterByName,String filterByMacsddress,int rssivalue,String serviceUUID,boolean iBeaconFilter,String iBeaconUUID){
        this.isAutoscan=isAutoscan;
        this.scantime=scantime;
        this.filterByName=filterByName;
        this.filterByAddress=filterByMacsddress;
        this.rssivalue=rssivalue;
        this.serviceUUID=serviceUUID;
        this.iBeaconFilter=iBeaconFilter;
        this.iBeaconUUID=iBeaconUUID;
        scanLEDevice(true);
    }
    /**
     * Cancels the timers, clears the map and sends scanningStop through stopScanDevice, then stops
     * the platform scan. Exceptions are swallowed, and ScanTimerTask also calls this on its timer
     * thread.
     */
    public void stopScanning(){
        try {
           stopScanDevice();
            if (mLEScanner !=null) {
                mLEScanner.stopScan(mScanCallback);

            }
            isScanning = false;
        }
        catch (Exception e){

        }
    }
    /**
     * Empties the map, so the next advertisement from each device must pass the filters again
     * before it is re-added.
     */
    public synchronized void clearHashmap(){
        if (hasmap != null && hasmap.size() > 0) {
            hasmap.clear();
        }
    }

    /**
     * Clearing the map here means each new scan starts with no devices, and scanningStop is sent
     * even if no timer was running.
     */
    private synchronized void stopScanDevice(){
        try {
            if (scanTimer !=null && scanTimerTask!=null) {
                scanTimerTask.cancel();
                scanTimer.cancel();
            }
            if (rescanTimer !=null && rescanTimerTask!=null) {
                rescanTimer.cancel();
                rescanTimerTask.cancel();
            }
            if (rssiTimer !=null && RssiTimerTask!=null) {
                RssiTimerTask.cancel();
                rssiTimer.cancel();
            }
            if (hasmap != null && hasmap.size() > 0) {
                hasmap.clear();
            }
            scaninterface.scanningStop();
        } catch (Exception e) {

        }
    }
    /**
     * After removal, the next advertisement from this address goes through filtering again and is
     * re-added as a fresh model by senddevicedata.
     */
    public synchronized void removeAddedDevice(String macaddress){
        if (hasmap != null &&hasmap.containsKey(macaddress)){
            hasmap.remove(macaddress);
        }
    }

    /**
     * Records or updates one advertisement. A known address updates its model in place and is
     * never filtered or reported here, since the RSSI task reports it. An unknown address is
     * classified, filtered and then added through senddevicedata. A null device or null record is
     * ignored.
     */
    private synchronized void ScanBLEDevices(BluetoothDevice device, final int rssi, byte[] scanbyte, boolean connectible, Long scantime){
        if (device !=null && scanbyte !=null){
            if (hasmap !=null && hasmap.containsKey(device.getAddress())){
                ScanDataModel existingModel=hasmap.get(device.getAddress());
                if (existingModel !=null){
                    // The connectable flag changes only after two advertisements in a row disagree
                    // with it. Stored true followed by false, false sets the count to 1, then 2,
                    // flips the flag and resets the count; false followed by true resets the count
                    // to 0.
                    if (existingModel.isConnectable() != connectible) {
                        existingModel.setChangeCount(existingModel.getChangeCount() + 1);
                        if (existingModel.getChangeCount()>=2){
                            existingModel.setConnectable(connectible);
                            existingModel.setChangeCount(0);
                        }
                    }else {
                        existingModel.setChangeCount(0);
                    }
                    // Each raw RSSI passes through the model's Kalman filter, and the oldest
                    // sample is dropped once the list exceeds queueSize, so it never holds more
                    // than 5.
                    existingModel.getRssilist().add((int) existingModel.getKalmanFilter().applyFilter(rssi));
                    if (existingModel.getRssilist().size() > queueSize) existingModel.getRssilist().remove(0);

                    //calculate packet
                    existingModel.setPackageCount(existingModel.getPackageCount()+1);
                    // The milliseconds since the previous packet go to setIntervalIfLower, and
                    // then the timestamp is moved to now for the next packet.
                    existingModel.setIntervalIfLower(System.currentTimeMillis()-existingModel.prevCurrentTime);
                    existingModel.prevCurrentTime=System.currentTimeMillis();
                    existingModel.getAverageInterval().add(existingModel.getIntervalNanos());
                    // Only the most recent 5 interval values are kept.
                    if (existingModel.getAverageInterval().size() > 5) existingModel.getAverageInterval().remove(0);

                    existingModel.parseRawData(scanbyte);
                    // The device is reclassified on every packet, so its type can change when its
                    // advertisement content changes.
                    DeviceType deviceTypeNew = decodeDeviceType(bytesToHex(scanbyte),device);
                            existingModel.setDeviceType(deviceTypeNew);
                    existingModel.setCount(0);
                    existingModel.setInRange(true);
                    // Cleared here and set again only when the packet classifies as Eddystone, so
                    // a device that stops advertising Eddystone loses the flag.
                    existingModel.setEddystone(false);

                    // For types other than Eddystone and iBeacon the beacon stays null, which
                    // replaces any beacon parsed earlier.
                    Beacon beacon=null;
                    if (deviceTypeNew ==DeviceType.Eddystone) {
                        beacon = beaconParser.parseScanRecord(scanbyte);
                        existingModel.setEddystone(true);

                    }
                    else if (deviceTypeNew ==DeviceType.iBeacon){
                        beacon=decodeIbeacon(scanbyte,device);
                    }
                    existingModel.setBeacon(beacon);
                    existingModel.setScanRecord(bytesToHex(trim(scanbyte)));
                }
            }else {
                // For a new address, classification and beacon parsing happen before filtering,
                // because the iBeacon filter needs both the type and the UUID.
                DeviceType deviceType = decodeDeviceType(bytesToHex(scanbyte), device);
                Beacon beacon=null;
                if (deviceType ==DeviceType.Eddystone) {
                     beacon = beaconParser.parseScanRecord(scanbyte);
                }
                else if (deviceType ==DeviceType.iBeacon){
                    beacon=decodeIbeacon(scanbyte,device);
                }
                // With rssivalue -1 the signal strength is not checked, and the rest of the filter
                // cascade matches the branch below.
                if (rssivalue ==-1){
                    //Filter by name
                    if (filterByName != null && !filterByName.equalsIgnoreCase("")){
                        if (filterByAddress !=null && !filterByAddress.equalsIgnoreCase("")){
                            if (device.getName() != null && device.getName().toLowerCase().contains(filterByName.toLowerCase())
                                    && device.getAddress() .toLowerCase()
                                    .contains(filterByAddress.toLowerCase())) {
                                // With iBeaconFilter on, only iBeacon-type devices pass. A
                                // non-empty iBeaconUUID must also equal the parsed beacon UUID,
                                // ignoring case, while an empty one admits any iBeacon.
                                if (iBeaconFilter){
                                    if (deviceType ==DeviceType.iBeacon){
                                        if (iBeaconUUID !=null && !iBeaconUUID.isEmpty()){
                                            if (beacon !=null && iBeaconUUID.equalsIgnoreCase(beacon.getBeaconUUID())) {
                                                senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                            }
                                        }
                                        else {
                                            senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                        }
                                    }
                                }
                                else {
                                    senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                }
                            }
                            // Returning here keeps the name-only branch below from handling the
                            // same device a second time, whether or not it matched.
                            return;
                        }
                    }
                    // Reached with a name filter only when the address filter is empty; the name
                    // must contain the filter text, ignoring case.
                    if (filterByName != null && !filterByName.equalsIgnoreCase("")){
                        if (device.getName() != null && device.getName().toLowerCase().contains(filterByName.toLowerCase())) {
                            if (iBeaconFilter){
                                if (deviceType ==DeviceType.iBeacon){
                                    if (iBeaconUUID !=null && !iBeaconUUID.isEmpty()){
                                        if (beacon !=null && iBeaconUUID.equalsIgnoreCase(beacon.getBeaconUUID())) {
                                            senddevicedata(device,rssi, beacon,scanbyte,deviceType ,connectible, scantime);
                                        }
                                    }
                                    else {
                                        senddevicedata(device,rssi, beacon,scanbyte,deviceType ,connectible, scantime);
                                    }
                                }
                            }
                            else {
                                senddevicedata(device,rssi, beacon,scanbyte,deviceType ,connectible, scantime);
                            }
                        }
                    }
                    else if (filterByAddress != null && !filterByAddress.equalsIgnoreCase("")){
                        if (device.getAddress().toLowerCase().contains(filterByAddress.toLowerCase())) {
                            if (iBeaconFilter){
                                if (deviceType ==DeviceType.iBeacon){
                                    if (iBeaconUUID !=null && !iBeaconUUID.isEmpty()){
                                        if (beacon !=null && iBeaconUUID.equalsIgnoreCase(beacon.getBeaconUUID())) {
                                            senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                        }
                                    }
                                    else {
                                        senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                    }
                                }
                            }
                            else {
                                senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                            }
                        }
                    } else if (iBeaconFilter){
                        if (deviceType ==DeviceType.iBeacon){
                            if (iBeaconUUID !=null && !iBeaconUUID.isEmpty()){
                                if (beacon !=null && iBeaconUUID.equalsIgnoreCase(beacon.getBeaconUUID())) {
                                    senddevicedata(device,rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                }
                            }
                            else {
                                senddevicedata(device,rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                            }
                        }
                    }
                    else {
                        // With no filter active, every new device is added.
                        senddevicedata(device,rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                    }
                }
                else {
                    // The RSSI must be at least as strong as the limit. With rssivalue 80, -72
                    // passes because 72 <= 80, and -85 is dropped before any other filter is
                    // checked.
                    if (Math.abs(rssi) <=rssivalue) {
                        //Filter by name
                        if (filterByName != null && !filterByName.equalsIgnoreCase("")){
                            if (filterByAddress !=null && !filterByAddress.equalsIgnoreCase("")){
                                if (device.getName() != null && device.getName().toLowerCase().contains(filterByName.toLowerCase())
                                        && device.getAddress() .toLowerCase()
                                        .contains(filterByAddress.toLowerCase())) {
                                    if (iBeaconFilter){
                                        if (deviceType ==DeviceType.iBeacon){
                                            if (iBeaconUUID !=null && !iBeaconUUID.isEmpty()){
                                                if (beacon !=null && iBeaconUUID.equalsIgnoreCase(beacon.getBeaconUUID())) {
                                                    senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                                }
                                            }
                                            else {
                                                senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                            }
                                        }
                                    }
                                    else {
                                        senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                    }
                                }
                                // Returning here keeps the name-only branch below from handling
                                // the same device a second time.
                                return;
                            }
                        }
                        if (filterByName != null && !filterByName.equalsIgnoreCase("")){
                            if (device.getName() != null && device.getName().toLowerCase().contains(filterByName.toLowerCase())) {
                                if (iBeaconFilter){
                                    if (deviceType ==DeviceType.iBeacon){
                                        if (iBeaconUUID !=null && !iBeaconUUID.isEmpty()){
                                            if (beacon !=null && iBeaconUUID.equalsIgnoreCase(beacon.getBeaconUUID())) {
                                                senddevicedata(device,rssi, beacon,scanbyte,deviceType ,connectible, scantime);
                                            }
                                        }
                                        else {
                                            senddevicedata(device,rssi, beacon,scanbyte,deviceType ,connectible, scantime);
                                        }
                                    }
                                }
                                else {
                                    senddevicedata(device,rssi, beacon,scanbyte,deviceType ,connectible, scantime);
                                }
                            }
                        }
                        else if (filterByAddress != null && !filterByAddress.equalsIgnoreCase("")){
                            if (device.getAddress().toLowerCase().contains(filterByAddress.toLowerCase())) {
                                if (iBeaconFilter){
                                    if (deviceType ==DeviceType.iBeacon){
                                        if (iBeaconUUID !=null && !iBeaconUUID.isEmpty()){
                                            if (beacon !=null && iBeaconUUID.equalsIgnoreCase(beacon.getBeaconUUID())) {
                                                senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                            }
                                        }
                                        else {
                                            senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                        }
                                    }
                                }
                                else {
                                    senddevicedata(device, rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                }
                            }
                        } else if (iBeaconFilter){
                            if (deviceType ==DeviceType.iBeacon){
                                if (iBeaconUUID !=null && !iBeaconUUID.isEmpty()){
                                    if (beacon !=null && iBeaconUUID.equalsIgnoreCase(beacon.getBeaconUUID())) {
                                        senddevicedata(device,rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                    }
                                }
                                else {
                                    senddevicedata(device,rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                                }
                            }
                        }
                        else {
                            senddevicedata(device,rssi,beacon,scanbyte,deviceType ,connectible, scantime);
                        }
                    }
                }
            }
        }
    }
    /**
     * Searches start offsets 2 through 5 for the iBeacon prefix bytes 0x02 0x15 at index+2 and
     * index+3. The length check ensures index+24, the last byte read, is inside the record.
     * Returns the first match, or null when no offset matches.
     */
    private Beacon decodeIbeacon(byte[] scanRecord,BluetoothDevice device) {
        Beacon beacon=null;
        for (int index = 2; index <= 5; index++) {
                if (scanRecord.length > index + 24 &&
                        ((scanRecord[index + 2] & 0xFF) == 0x02) && //Identifies an iBeacon
                        ((scanRecord[index + 3] & 0xFF) == 0x15)) { //Identifies correct data length

                    byte[] uuidBytes = new byte[16];
                    System.arraycopy(scanRecord, index + 4, uuidBytes, 0, 16);
                    // The 16 UUID bytes become 32 hex characters, which are then split 8-4-4-4-12
                    // with dashes.
                    String hexString = bytesToHex(uuidBytes);
                    //Here is your UUID
                    String uuid = hexString.substring(0, 8) + "-" +
                            hexString.substring(8, 12) + "-" +
                            hexString.substring(12, 16) + "-" +
                            hexString.substring(16, 20) + "-" +
                            hexString.substring(20, 32);

                    //Here is your Major value
                    int major = (scanRecord[index + 20] & 0xFF) * 0x100 + (scanRecord[index + 21] & 0xFF);

                    //Here is your Minor value
                    int minor = (scanRecord[index + 22] & 0xFF) * 0x100 + (scanRecord[index + 23] & 0xFF);
                    // Get power
                    int power = scanRecord[index + 24];

                    // Major and minor are big-endian, so bytes 0x01 0x02 give 258. Power is the
                    // raw signed byte, so 0xC5 gives -59.
                    beacon = new Beacon();
                    beacon.setBeaconUUID(uuid);
                    beacon.setBeaconMajor(major);
                    beacon.setBeaconMinor(minor);
                    beacon.setTx_power(power);
                    beacon.setIbeacon(true);
                    return beacon;
            }
        }
        return beacon;
    }
    /**
     * Builds a fresh model for a newly accepted device, stores it under its address (replacing any
     * entry there) and reports it. It is synchronized because it writes the shared map.
     */
    public synchronized void senddevicedata(BluetoothDevice device, final int rssi, Beacon beacon,byte[] scanRecord,DeviceType deviceType,boolean connetible, Long scantime ){
        String address =device.getAddress();
        model = new ScanDataModel();
        model.setBeacon(beacon);
        model.setDeviceType(deviceType);
        model.setConnectable(connetible);
        if (deviceType ==DeviceType.Eddystone){
            model.setEddystone(true);
        }
        else {
            model.setEddystone(false);
        }

        model.setDeviceMacaddress(address);
        // A device without a name is shown as "N/A" in both name fields.
        if (device.getName() != null) {
            model.setDeviceName(device.getName());
            model.setDeviceLogicalName(device.getName());
        } else {
            model.setDeviceName("N/A");
            model.setDeviceLogicalName("N/A");
        }
        model.setDeviceRssi(rssi);
        model.setOldRssi(rssi);
        // Trailing zero padding is cut before the record is stored as hex. The untrimmed bytes are
        // still passed to parseRawData below.
        byte[] slice=trim(scanRecord);
        model.setScanRecord(bytesToHex(slice));
        // The first filtered RSSI sample starts the list that the RSSI task averages.
        model.getRssilist().add((int) model.getKalmanFilter().applyFilter(rssi));
        model.setDevice(device);
        model.setCount(0);
        model.setInRange(true);
        // This timestamp is the baseline for the first interval measured by ScanBLEDevices.
        model.prevCurrentTime=System.currentTimeMillis();
        model.setPackageCount(model.getPackageCount()+1);
        model.getAverageInterval().add(model.getIntervalNanos());
        model.parseRawData(scanRecord);


        // From now on this address takes the update path in ScanBLEDevices instead of the filter
        // path.
        hasmap.put(address, model);
        scaninterface.getScanDeviceModel(model);
    }

    /**
     * Runs on the Timer's own background thread, so scanningStop and scanningStopToast reach the
     * ScanInterface off the main thread.
     */
    class ScanTimerTask extends TimerTask {
        @Override
        public void run() {
            stopScanning();
            scaninterface.scanningStopToast();
        }
    }
    /**
     * Stops and restarts the platform scan with the same filters, settings and callback. Failures
     * are ignored, and the next run 7 s later tries again.
     */
    class ReScanTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                if (mScanCallback !=null && mLEScanner !=null){
                    mLEScanner.stopScan(mScanCallback);
                    mLEScanner.startScan(filters, settings, mScanCallback);
                }
            } catch(Exception ignored) {
            }
        }
    }
    /**
     * For each device, averages its RSSI samples after dropping the lowest and highest 20 percent.
     * It then derives a distance, overwrites the device RSSI with the average and reports the
     * model again.
     */
    class RSSITimerTask extends TimerTask {
        @Override
        public void run() {
            if (hasmap !=null && hasmap.size() > 0){
                try {
                    // Locks the same object as the synchronized methods, so the map cannot change
                    // during iteration, which would otherwise throw
                    // ConcurrentModificationException.
                    synchronized (ScanDevices.this) {
                    for (Map.Entry<String, ScanDataModel> entry : hasmap.entrySet()) {
                        ScanDataModel item = entry.getValue();
                        if (item !=null) {
                            if (item.getRssilist() !=null && item.getRssilist().size() > 0) {
                                // A copy is sorted so the original list keeps arrival order, which
                                // the oldest-first removal in ScanBLEDevices depends on.
                                List<Integer> tempRssiList = new ArrayList<>();
                                tempRssiList.addAll(item.getRssilist());
                                Collections.sort(tempRssiList);
                                int totalRemove = 20;
                                float denominator = tempRssiList.size();
                                // For 5 samples: removePecentage = round(20*5/100) = 1 and
                                // highrestlimit = round(80*5/100) = 4, so sorted indices 1 to 3
                                // are summed. For 1 sample the values are 0 and 1, so that sample
                                // is kept.
                                int removePecentage = Math.round(((totalRemove * denominator) / 100));
                                int highrestlimit = Math.round((((100 -totalRemove )* denominator) / 100));
                                // The average field is reset to 0 and then serves as the running
                                // sum.
                                item.setAvargeRssi(0);
                                for (int i = 0; i < tempRssiList.size(); i++) {
                                    if (i >= removePecentage && i < highrestlimit) {
                                        int tempVlaue = item.getAvargeRssi() + tempRssiList.get(i);
                                        item.setAvargeRssi(tempVlaue);
                                    }
                                }
                                // The divisor matches the number of summed samples in every case
                                // from 1 to 5 samples, so it is never zero. With sorted
                                // [-80,-75,-70,-68,-60] the sum is -213 and count is 3.
                                float count = tempRssiList.size() - (removePecentage*2);
                                // The cast truncates toward zero: -213/3 gives -71, and -214/3 =
                                // -71.33 also gives -71.
                                int actualvlaue = (int) (item.getAvargeRssi() / count);
                                item.setAvargeRssi(actualvlaue);
                                //calculate distance
                                double rssiAtOneMeter = -59;
                                // Distance comes from the averaged RSSI, using -59 as the expected
                                // RSSI at one metre.
                                item.setDistance(Util.calculateDistance2(rssiAtOneMeter,item.getAvargeRssi()));
                                item.setDeviceRssi(item.getAvargeRssi());
                                item.setOldRssi(item.getDeviceRssi());

                                if (scaninterface != null) {
                                    // Every device with samples is re-reported every 2 s from the
                                    // timer thread, even when its values have not changed.
                                    scaninterface.getScanDeviceModel(item);
                                }
                            }
                        }
                    }
                    }
                }
                catch (Exception e){
                    // An exception ends this run for the remaining devices, but the timer keeps
                    // firing.
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Produces two uppercase hex characters per byte, so {0x4C, 0x00} gives "4C00".
     * decodeDeviceType relies on this uppercase form for the patterns it compares without
     * toUpperCase.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
    /**
     * Drops trailing zero bytes only: {0x02, 0x01, 0x06, 0x00, 0x00} becomes {0x02, 0x01, 0x06},
     * and an all-zero array becomes empty.
     */
    static byte[] trim(byte[] bytes) {
        int i = bytes.length - 1;
        while (i >= 0 && bytes[i] == 0) {
            --i;
        }
        return Arrays.copyOf(bytes, i + 1);
    }

    /**
     * Walks the advertising structures in the hex string. Each one holds a length byte counting
     * the type byte and data, then the type, then the data. For "020106", len is 2, type is 01,
     * data is the characters from 4 to 6 ("06"), and the cursor moves to 6. Returns customBLE
     * unless a structure matches a known pattern.
     */
    public static DeviceType decodeDeviceType(String hex,BluetoothDevice device) {
        DeviceType deviceType = DeviceType.customBLE;
        int cursor = 0;
        try {
            // The loop ends when the cursor lands exactly on the string's end, on a zero or
            // unparseable length, on the first recognised type, or when a substring runs past the
            // end and the outer catch stops it.
            while (cursor != hex.length()) {
                int len = 0;
                try {
                    len = Integer.valueOf(hex.substring(cursor, cursor + 2), 16);
                } catch (Exception e) {
                }
                if (len == 0)break;

                String types = hex.substring(cursor + 2, cursor + 4);
                int type = Integer.valueOf(types, 16);
                String data ;
                switch (type) {
                    case 0x01:
                        //flagField
                        data = hex.substring(cursor + 4, cursor + 2 + len * 2);
                        break;
                    case 0x02:
                        // (1) Partial list of 16-bit UUIDs
                        data = hex.substring(cursor + 4, cursor + 2 + len * 2);
                        // 16-bit UUIDs are sent little-endian, so service 0xFEAA appears as "AAFE"
                        // and 0x180D as "0D18" in the hex.
                        if (data.contains("AAFE")){
                            deviceType = DeviceType.Eddystone;
                        }
                        break;
                    case 0x03:
                        // (1) Complete list of 16-bit UUIDs
                        data = hex.substring(cursor + 4, cursor + 2 + len * 2);
                        if (data.contains("AAFE")){
                            deviceType = DeviceType.Eddystone;
                        } else if (data.toUpperCase().contains("0D18")) {
                            deviceType = DeviceType.heartRate;
                        } else if (data.contains("1018")) {
                            deviceType = DeviceType.bloodPressure;
                        } else if (data.toUpperCase().contains("0D18")) {
                            deviceType = DeviceType.heartRate;
                        } else if (data.contains("0918")) {
                            deviceType = DeviceType.thermometer;
                        } else if (data.contains("1418")) {
                            deviceType = DeviceType.speedAndCadence;
                        } else if (data.contains("0218")) {
                            deviceType = DeviceType.findMe;
                        } else if (data.contains("0318")) {
                            deviceType = DeviceType.proximity;
                        } else if (data.contains("0818")) {
                            deviceType = DeviceType.glucose;
                        } else if (data.toUpperCase().contains("0E18")) {
                            deviceType = DeviceType.phoneAlterStatus;
                        }else if (data.toUpperCase().contains("1118")) {
                            deviceType = DeviceType.alterNotification;
                        }
                        else if (data.toUpperCase().contains("2218")) {
                            deviceType = DeviceType.oximeter;
                        }
                        else  if (data.toUpperCase().contains("1D18")) {
                            deviceType = DeviceType.weight;
                        }

                        break;
                    case 0x04:
                        // (2) Partial list of 32-bit UUIDs
                    case 0x05:
                        // (2) Complete list of 32-bit UUIDs
                        data = hex.substring(cursor + 4, cursor + 2 + len * 2);
                        break;
                    case 0x06:
                        // (3) Partial list of 128-bit UUIDs
                    case 0x07:
                        // (3) Complete list of 128-bit UUIDs
                        data = hex.substring(cursor + 4, cursor + 2 + len * 2);
                        break;
                    case 0x0A:
                        // (6) Tx Power Level
                        data = hex.substring(cursor + 4, cursor + 2 + len * 2);
                        isOnlyNumber(data);
                        break;
                    case 0x16:
                        // (22) Service Data
                        data = hex.substring(cursor + 4, cursor + 2 + len * 2);
                        if (data.toUpperCase().contains("0D18")) {
                            deviceType = DeviceType.heartRate;
                        } else if (data.contains("1018")) {
                            deviceType = DeviceType.bloodPressure;
                        }else if (data.contains("0918")) {
                            deviceType = DeviceType.thermometer;
                        } else if (data.contains("1418")) {
                            deviceType = DeviceType.speedAndCadence;
                        } else if (data.contains("0218")) {
                            deviceType = DeviceType.findMe;
                        } else if (data.contains("0318")) {
                            deviceType = DeviceType.proximity;
                        } else if (data.contains("0818")) {
                            deviceType = DeviceType.glucose;
                        } else if (data.toUpperCase().contains("0E18")) {
                            deviceType = DeviceType.phoneAlterStatus;
                        }else if (data.toUpperCase().contains("1118")) {
                            deviceType = DeviceType.alterNotification;
                        }
                        else if (data.toUpperCase().contains("2218")) {
                            deviceType = DeviceType.oximeter;
                        }
                        else  if (data.toUpperCase().contains("1D18")) {
                            deviceType = DeviceType.weight;
                        }
                        break;
                    case 0xFF:
                        // (255) Manufacturer Specific data
                        data = hex.substring(cursor + 4, cursor + 2 + len * 2);
                        // Data begins with the 2-byte company identifier, that is 4 hex
                        // characters, so offset 4 tests the two bytes after it.
                        if (data.toUpperCase().startsWith("BEAC", 4)) {
                            deviceType = DeviceType.altBeacon;
                        }
                        else if (data.contains("0600")) {
                            deviceType = DeviceType.microsoft;
                        }
                        else if (data.toUpperCase().contains("4C00") && !data.toUpperCase().contains("0215")) {
                            deviceType = DeviceType.apple;
                        }
                        else if (data.toUpperCase().contains("4C000215")) {
                            deviceType = DeviceType.iBeacon;
                        }
                        break;
                    default:
                        break;
                }
                // The first structure that yields a type decides the result, so later structures
                // are never examined.
                if (deviceType != DeviceType.customBLE) break;
                cursor += 2 + len * 2; // move cursor to next piece of data
            }
        } catch (Exception e) {
            // malformed record: keep the type found so far
        }
        return deviceType;

    }
    /**
     * Treats null, empty, whitespace-only and the literal text "null" as blank.
     */
    public static boolean isBlank(String text) {
        return text == null || text.equals("") || text.equals("null") || text.trim().equals("");
    }
    /**
     * True only for a non-blank string made entirely of ASCII digits 0-9, so a sign or decimal
     * point fails.
     */
    public static boolean isOnlyNumber(String number) {
        if (isBlank(number)) {
            return false;
        }
        return number.matches("^[0-9]+$");
    }
}
