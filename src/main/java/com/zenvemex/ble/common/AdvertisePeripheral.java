/*
 * Turns the phone into a BLE peripheral described by an AdvDeviceModel. It either builds GATT
 * services and characteristics from the model and advertises them through CommonAdvertiser, or
 * starts Eddystone, AltBeacon or iBeacon-layout beacon advertising. The GATT server callback keeps
 * connected centrals in a static map keyed by address, and the notify methods copy that map under
 * its lock before pushing a new characteristic value to each device in it. Writes from centrals go
 * to the UI listener and into per-characteristic value maps that are handed to AdvUtils. Two
 * CountDownTimers drive repeating work: one rotates the EID beacon at the end of each counter
 * period, and the other sends a random heart-rate value every two seconds.
 */
package com.zenvemex.ble.common;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Toast;

import com.zenvemex.ble.blescanner.AdvAddCharacteristicActivity;
import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.model.AdvDeviceModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.UUID;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BeaconTransmitter;
import org.json.JSONException;

/**
 * Holds one advertiser at a time in ble, but the map of connected devices is static, so every
 * instance sees the same set of centrals.
 */
public class AdvertisePeripheral {

    /**
     * Log tag, used only when notiyData logs a caught exception.
     */
    private static final String TAG = "AdvertisePeripheral";

    /**
     * Set by advStartBleDevice and passed to startAdvertise as the advertised name.
     */
    String deviceName ;
    UpdatePeripheralInterface updatevalueinterface;
    /**
     * Most start methods replace this with a new CommonAdvertiser, except advStartIBeaconDevice.
     * The stop, notify and GATT callback code use it directly, so a start method must have run
     * first.
     */
    public CommonAdvertiser ble;
    /**
     * Always takes the first service's UUID, however many services the model has, and is the one
     * service UUID passed to startAdvertise. If the model has no services it keeps its earlier
     * value.
     */
    String advServiceUUID;

    /**
     * Set only by advStartIBeaconDevice; advStopIBeaconDevice does nothing while it is null.
     */
    private BeaconTransmitter beaconTransmitter;

    /**
     * Scratch flags for advStartBleDevice, reset before each characteristic is examined and again
     * by advStopBleDevice.
     */
    boolean read = false;
    boolean write = false;
    boolean notify = false;

    /**
     * Scratch objects reused by advStartBleDevice: each service, characteristic and descriptor is
     * built into these fields and then attached, so afterwards they hold only the last ones built.
     */
    BluetoothGattService firstService;
    BluetoothGattCharacteristic firstServiceChar;
    BluetoothGattDescriptor gattDescriptor;

    /**
     * Latest value written by a central to each characteristic UUID, kept as text here and as a
     * 0x-prefixed hex string in the second map; both maps go to AdvUtils after every write.
     */
    HashMap<String, String> writeValueHashMap = new HashMap<>();
    HashMap<String, String> HexValueHashMap = new HashMap<>();

    /**
     * Kept so the cancel methods can stop the repeating loops; each start call overwrites its
     * field, so only the newest timer of each kind can be cancelled.
     */
    CountDownTimer countTimer;
    CountDownTimer hrDataTimer;

    Context context;

    /**
     * Connected centrals keyed by device address, shared by all instances. The GATT callback adds
     * and removes entries while holding this map's monitor, and readers iterate over a copy made
     * by snapshotDevices.
     */
    static HashMap<String, BluetoothDevice> adv_DeviceHashMap = new HashMap<>();
    /**
     * Filled by advStopBleDevice with a copy of the shared map, which is then iterated in its
     * place.
     */
    HashMap<String, BluetoothDevice> adv_DeviceHashMap_temp;

    /**
     * Copies the map while holding the same lock onConnectionStateChange uses, so callers can
     * iterate the copy while connects and disconnects keep changing the original.
     */
    private static HashMap<String, BluetoothDevice> snapshotDevices() {
        synchronized (adv_DeviceHashMap) {
            return new HashMap<>(adv_DeviceHashMap);
        }
    }

    /**
     * Chooses how the heart-rate timer converts its value; set by startHRDataTimer or setHex and
     * read only when the timer fires.
     */
    boolean isHex = false;
    /**
     * The context is registered as the UpdatePeripheralInterface listener only when it is one of
     * these two activities; for any other context the listener stays unset.
     */
    public AdvertisePeripheral(Context context) {
        this.context = context;
        if(context instanceof AdvAddCharacteristicActivity || context instanceof HomeActivity ) {
            setcontext(context);
        }
    }

    /**
     * Counts down getCounter() seconds with one tick per second, broadcasting whole seconds left.
     * For example, a counter of 10 gives a 10000 ms timer whose ticks report roughly 9, 8 and so
     * on down to 1. Because onFinish restarts the timer, the cycle repeats until
     * cancelCounterTimer is called.
     */
    public void startCounterTimer(final AdvDeviceModel deviceModel) {
        countTimer = new CountDownTimer(deviceModel.getCounter()*1000, 1000) {

            public void onTick(long millisUntilFinished) {
                int val = ((int) (millisUntilFinished / 1000));
                sendBroadcast(val, deviceModel.getDeviceModelId());
                // At the 1-second tick, a count of 0 is posted one second later so receivers see
                // the countdown reach zero before the new EID arrives.
                if(val == 1){

                    // for update displayed EID at CounterTimer end
                    final Handler h = new Handler();
                    h.postDelayed(new Runnable()
                    {
                        @Override
                        public void run() {

                            sendBroadcast(0, deviceModel.getDeviceModelId());
                            h.removeCallbacks(this);
                        }
                    }, 1000);
                }
            }

            // The order matters: the new EID is stored on the model and broadcast, then the
            // running Eddystone advertisement is stopped before a new advertiser is created from
            // the updated model.
            public void onFinish() {
                // EID functionality
                String EID = AdvUtils.getEddyEid(deviceModel);
                deviceModel.setEid(EID);
                sendBroadcast(EID, deviceModel.getDeviceModelId());

                advStopEddystone();
                advStartEIDDevice(deviceModel);

                // Restarting the same timer makes the EID rotate again after each counter period.
                countTimer.start();
            }
        };
        // First run; every later period is started from onFinish.
        countTimer.start();
    }

    //*** for start Heart rate data auto update notification every 2 sec ****//
    //*** only for first service's 3rd characteristic ****//
    public void startHRDataTimer(final AdvDeviceModel deviceModel, boolean isHex) {
        // Stored in the field rather than captured, so setHex can change the format while the loop
        // keeps running; onFinish reads the field.
        this.isHex = isHex;
        // A 2-second timer whose ticks do nothing. All the work happens in onFinish, which
        // restarts the timer and so forms a loop that repeats every two seconds.
        hrDataTimer = new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {
                long val = millisUntilFinished / 1000;
            }

            public void onFinish() {
                // for HR functionality
                int dataVal = new Random().nextInt(50) + 50;

                // Only the third characteristic of the first service is used. The loop continues
                // only while that characteristic has notify set and auto-update on; once either is
                // off the timer is not restarted, and startHRDataTimer must be called again.
                if(deviceModel.getServiceList().get(0).getCharList().get(2).getNotify()!= null
                        && deviceModel.getServiceList().get(0).getCharList().get(2).isHrAutoUpdate()) {
                    boolean val = deviceModel.getServiceList().get(0).getCharList().get(2).getNotify();
                    boolean isAutoUpdateOn = deviceModel.getServiceList().get(0).getCharList().get(2).isHrAutoUpdate();

                    if (val && isAutoUpdateOn) {
                        String serviceUUId = deviceModel.getServiceList().get(0).getServiceUUId();
                        String charUUId = deviceModel.getServiceList().get(0).getCharList().get(2).getCharacteristicUUID();
                        // The value is passed as a decimal string. notiyHRData converts it with
                        // Utils.hexStringToByteArray when isHex is set and with Integer.parseInt
                        // otherwise.
                        notiyHRData(context, Integer.toString(dataVal), charUUId, serviceUUId, AdvertisePeripheral.this.isHex);
                        sendHRDataBroadcast(String.valueOf(dataVal), deviceModel.getDeviceModelId());
                        hrDataTimer.start();
                    }
                }
            }
        };
        hrDataTimer.start();
    }

    /**
     * Deletes the stored JSON named after the device, then writes a fresh Eddystone EID JSON from
     * the model. A JSONException is only printed.
     */
    private void updateEidJSONFile(AdvDeviceModel deviceModel){
        AdvUtils.deleteJsonfromFolder(context, deviceModel.getDeviceName());
        try {
            AdvUtils.makeJSONEddystoneEID(deviceModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Countdown broadcast; receivers match the action string and read the "deviceid" and "count"
     * extras.
     */
    private void sendBroadcast(int counter, String deviceId){
        Intent intent = new Intent("com.zenvemex.ble.eddystone.ACTION_EID_COUNT_CHANGE");
        intent.putExtra("deviceid", deviceId);
        intent.putExtra("count", counter);
        context.sendBroadcast(intent);
    }

    /**
     * New-EID broadcast carrying the "eid" extra. It overloads the countdown sender, and the type
     * of the first argument picks between them.
     */
    private void sendBroadcast(String eid, String deviceId){
        Intent intent = new Intent("com.zenvemex.ble.eddystone.ACTION_EID_CHANGE");
        intent.putExtra("deviceid", deviceId);
        intent.putExtra("eid", eid);
        context.sendBroadcast(intent);
    }

    /**
     * Heart-rate broadcast, with the value as a decimal string in "hrdata".
     */
    private void sendHRDataBroadcast(String data, String deviceId){
        Intent intent = new Intent("com.zenvemex.ble.eddystone.ACTION_HRDATA_CHANGE");
        intent.putExtra("deviceid", deviceId);
        intent.putExtra("hrdata", data);
        context.sendBroadcast(intent);
    }

    /**
     * Does nothing if startHRDataTimer has never run.
     */
    public void cancelHrDataCounterTimer(){
        if(hrDataTimer != null)
            hrDataTimer.cancel();
    }

    /**
     * Does nothing if startCounterTimer has never run.
     */
    public void cancelCounterTimer(){
        if(countTimer != null)
            countTimer.cancel();
    }

    //the UI context receives updates of written values
    public void setcontext(Context mcontext) {
        // The cast throws ClassCastException if the context does not implement
        // UpdatePeripheralInterface; the constructor passes only the two listed activities.
        updatevalueinterface= (UpdatePeripheralInterface) mcontext;
    }

    //method for start advertisement for generic BLE devices
    public void advStartBleDevice(AdvDeviceModel deviceModel) {

        // A new advertiser is created and both callbacks are registered before any service is
        // queued, so onServiceAdded can reach ble when the server reports each service.
        ble =  new CommonAdvertiser(context);
        ble.setAdvertiseCallback(advertiseCallback);
        ble.setGattServerCallback(gattServerCallback);
        deviceName = deviceModel.getDeviceName();
        AdvUtils.setAdvDeviceModel(deviceModel);

        // Each model service becomes a primary GATT service. A malformed service or characteristic
        // UUID makes UUID.fromString throw, which ends the whole start before advertising begins.
        for(int i = 0; i <deviceModel.getServiceList().size();i++) {
            advServiceUUID = deviceModel.getServiceList().get(0).getServiceUUId();
            firstService = new BluetoothGattService(UUID.fromString(deviceModel.getServiceList().get(i).getServiceUUId()),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);

            // Each flag is on only when the model's value, in string form, equals "true" ignoring
            // case; null or any other value leaves it off.
            for(int j = 0; j <deviceModel.getServiceList().get(i).getCharList().size();j++) {

                notify= false;
                write = false;
                read= false;
                if(deviceModel.getServiceList().get(i).getCharList().get(j).getRead() != null
                        && deviceModel.getServiceList().get(i).getCharList().get(j).getRead().toString().equalsIgnoreCase("true")) {
                    read= true;
                }
                if(deviceModel.getServiceList().get(i).getCharList().get(j).getWrite() != null
                        && deviceModel.getServiceList().get(i).getCharList().get(j).getWrite().toString().equalsIgnoreCase("true")) {
                    write = true;
                }
                if(deviceModel.getServiceList().get(i).getCharList().get(j).getNotify() != null
                        && deviceModel.getServiceList().get(i).getCharList().get(j).getNotify().toString().equalsIgnoreCase("true")) {
                    notify = true;
                }
                // A characteristic with none of the three flags set is skipped and never added to
                // the service.
                if(read == false && write == false && notify == false) {
                    continue;
                }

                // Each of the seven non-empty combinations of read, write and notify maps to one
                // property set. Every combination that includes notify also gets a descriptor with
                // a fixed UUID and read and write permission, and even write-only characteristics
                // carry read permission.
                if(read == true && write == false && notify == false) {
                    firstServiceChar = new BluetoothGattCharacteristic(UUID.fromString(deviceModel.getServiceList().get(i).getCharList().get(j).getCharacteristicUUID()),
                            //Read-only characteristic
                            BluetoothGattCharacteristic.PROPERTY_READ,
                            BluetoothGattCharacteristic.PERMISSION_READ);

                }
                else if(read == true && write == true && notify == false) {
                    firstServiceChar = new BluetoothGattCharacteristic(UUID.fromString(deviceModel.getServiceList().get(i).getCharList().get(j).getCharacteristicUUID()),
                            //Read-write characteristic
                            BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                            BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);

                }
                else if(read == true && notify == true && write == false) {
                    firstServiceChar = new BluetoothGattCharacteristic(UUID.fromString(deviceModel.getServiceList().get(i).getCharList().get(j).getCharacteristicUUID()),
                            //Readable characteristic, supports notifications
                            BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                            BluetoothGattCharacteristic.PERMISSION_READ);

                    gattDescriptor = new BluetoothGattDescriptor(
                            UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"),
                            //Read/write descriptor
                            BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
                    firstServiceChar.addDescriptor(gattDescriptor);
                }
                else if(read == true && write == true && notify == true) {
                    firstServiceChar = new BluetoothGattCharacteristic(UUID.fromString(deviceModel.getServiceList().get(i).getCharList().get(j).getCharacteristicUUID()),
                            //Read-write characteristic, supports notifications
                            BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                            BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);

                    gattDescriptor = new BluetoothGattDescriptor(
                            UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"),
                            //Read/write descriptor
                            BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
                    firstServiceChar.addDescriptor(gattDescriptor);
                }
                else if(write == true && read == false && notify == false) {
                    firstServiceChar = new BluetoothGattCharacteristic(UUID.fromString(deviceModel.getServiceList().get(i).getCharList().get(j).getCharacteristicUUID()),
                            //Writable characteristic
                            BluetoothGattCharacteristic.PROPERTY_WRITE,
                            BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
                }

                else if(write == true && notify == true && read == false) {
                    firstServiceChar = new BluetoothGattCharacteristic(UUID.fromString(deviceModel.getServiceList().get(i).getCharList().get(j).getCharacteristicUUID()),
                            //Writable characteristic, supports notifications
                            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                            BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);

                    gattDescriptor = new BluetoothGattDescriptor(
                            UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"),
                            //Read/write descriptor
                            BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
                    firstServiceChar.addDescriptor(gattDescriptor);
                }
                else if(notify == true && write == false && read == false) {
                    firstServiceChar = new BluetoothGattCharacteristic(UUID.fromString(deviceModel.getServiceList().get(i).getCharList().get(j).getCharacteristicUUID()),
                            //Notify-only characteristic
                            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                            BluetoothGattCharacteristic.PERMISSION_READ);

                    gattDescriptor = new BluetoothGattDescriptor(
                            UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"),
                            //Read/write descriptor
                            BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
                    firstServiceChar.addDescriptor(gattDescriptor);
                }

                // The initial value comes from the model. Read requests answer from this stored
                // value, and writes from centrals do not change it; setnewValueinAdv and the
                // notify methods do.
                firstService.addCharacteristic(firstServiceChar);
                firstServiceChar.setValue(deviceModel.getServiceList().get(i).getCharList().get(j).getCharValue());
            }
            if (null != firstService) {
                ble.addService(firstService);
            }
        }

        // Advertising starts only after all services are queued; the server then takes them one at
        // a time (onServiceAdded).
        ble.startAdvertise(deviceName , advServiceUUID);
    }

    //method to stop any advertisement
    public void  advStopBleDevice() {
        // Disconnects each connected central and then stops advertising. It iterates a copy of the
        // map so that disconnect callbacks can remove entries from the shared map in the meantime.
        // It requires ble from an earlier start.
        notify= false;
        write = false;
        read= false;
        // A copy taken under the map's lock.
        adv_DeviceHashMap_temp = snapshotDevices();
        if(adv_DeviceHashMap != null && !adv_DeviceHashMap.isEmpty()) {
            Iterator<String> it = adv_DeviceHashMap_temp.keySet().iterator();

            if(it != null){
                while (it.hasNext()){
                    String key=it.next();
                    BluetoothDevice device = adv_DeviceHashMap_temp.get(key);
                    ble.getGattServer().cancelConnection(device);
                    ble.getGattServer().close();
                }
            }
        }
        ble.stopAdvertise();
    }

    //method to stop any eddyStone advertisement
    public void  advStopEddystone() {
        // Stops Eddystone advertising on the current advertiser; startCounterTimer calls this
        // before each EID restart.
        ble.stopEddystoneAdvertising();
    }

    //method to start Eddystone URL advertisement
    public void advStartURLDevice(AdvDeviceModel deviceModel) {

        // The URL, UID, TLM, EID and AltBeacon starts each replace ble with a new advertiser that
        // has only the advertise callback, with no GATT server callback.
        ble =  new CommonAdvertiser(context);
        ble.setAdvertiseCallback(advertiseCallback);
        ble.startEddyURL(deviceModel);
    }

    //method to start Eddystone UID advertisement
    public void advStartUIDDevice(AdvDeviceModel deviceModel) {
        ble =  new CommonAdvertiser(context);
        ble.setAdvertiseCallback(advertiseCallback);
        ble.startEddyUID(deviceModel);
    }

    //method to start Eddystone TLM advertisement
    public void  advStartTLMDevice(AdvDeviceModel deviceModel) {
        ble =  new CommonAdvertiser(context);
        ble.setAdvertiseCallback(advertiseCallback);
        ble.startEddyTLM(deviceModel);
    }

    //method to start Eddystone EID advertisement
    public void  advStartEIDDevice(AdvDeviceModel deviceModel) {
        ble =  new CommonAdvertiser(context);
        ble.setAdvertiseCallback(advertiseCallback);
        ble.startEddyEID(deviceModel);
    }

    //method to start IBeacon advertisement
    public void  advStartIBeaconDevice(AdvDeviceModel deviceModel) {

        // Uses the AltBeacon library's BeaconTransmitter instead of CommonAdvertiser, so ble is
        // left unchanged and only advStopIBeaconDevice stops this advertisement. The UUID, major
        // and minor fill the three identifier fields of the layout below.
        String uuidVal =deviceModel.getiBeaconUUID();
        String majorVal = deviceModel.getMajor();
        String minorVal = deviceModel.getMinor();

        Beacon beacon = new Beacon.Builder()
                .setId1(uuidVal)
                .setId2(majorVal)
                .setId3(minorVal)

                // 0x4C: Apple's manufacturer id, used by iBeacon
                .setManufacturer(0X4C)
                .setTxPower(1)
                .setDataFields(Arrays.asList(new Long[]{0l}))
                .build();

        // Create a beacon layout in the iBeacon format
        BeaconParser beaconParser = new BeaconParser()
                .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24");

        // The advertise mode and TX power level are passed unchanged from the model.
        beaconTransmitter = new BeaconTransmitter(context, beaconParser);
        beaconTransmitter.setAdvertiseMode(deviceModel.getiBeaconTxModePos());
        beaconTransmitter.setAdvertiseTxPowerLevel(deviceModel.getiBeaconTxPowerPos());

        beaconTransmitter.setBeacon(beacon);
        beaconTransmitter.setBeaconParser(beaconParser);
        // Results come back through the same advertiseCallback as the other formats, so receivers
        // get the same success or failure broadcasts.
        beaconTransmitter.startAdvertising(beacon, advertiseCallback);
    }

    public void advStopIBeaconDevice() {
        if(beaconTransmitter != null) {
            beaconTransmitter.stopAdvertising();
        }
    }

    //method to stop AltBeacon advertisement
    public void  advStopAltBeaconDevice() {
        // AltBeacon is stopped through the current advertiser's general stopAdvertise.
        ble.stopAdvertise();
    }

    //method to start AltBeacon advertisement
    public void advStartAltBeaconDevice(AdvDeviceModel deviceModel) {

        ble =  new CommonAdvertiser(context);
        ble.setAdvertiseCallback(advertiseCallback);
        ble.startAltBeacon(deviceModel);

    }

    // Method to set new value for perticular Characteristic
    //advertise
    public void setnewValueinAdv(String mcharValue,String mAdvServiceUUID, String mAdvCharUUID ) {
        // Changes the stored value of one characteristic on the running server without notifying
        // anyone; centrals see it on their next read. It returns silently if the advertiser,
        // server or a UUID is null, or if the service or characteristic is not found. The
        // characteristic UUID is trimmed, the service UUID is not.
        BluetoothGattCharacteristic charToChange = null;
        BluetoothGattService serviceToChange = null;

        if(ble != null && ble.getGattServer() != null &&  mAdvServiceUUID != null) {
            serviceToChange = ble.getGattServer().getService(UUID.fromString(mAdvServiceUUID));

            if (serviceToChange != null) {
                if(mAdvCharUUID != null) {
                    charToChange = serviceToChange.getCharacteristic(UUID.fromString(mAdvCharUUID.trim()));

                    if (charToChange != null) {
                        charToChange.setValue(mcharValue);

                    }
                }
            }
        }
    }


    /**
     * Sends the action with a "uuid" extra; the advertise callbacks pass an empty string.
     */
    private void broadcastUpdate(final String action, String mnotiyCharUUID) {
        Intent intent = new Intent(action);
        intent.putExtra("uuid", mnotiyCharUUID);
        context.sendBroadcast(intent);
    }


    //*** New method for notify only for HR data ***//
    public void  notiyHRData( Context context, String mnotiyValue, String mnotiyCharUUID, String mnotiyServiceUUIDAdv, boolean isValueInHex){

        // Returns at once if any string argument is null. A value longer than 20 characters shows
        // a toast and is not sent.
        if(mnotiyValue == null || mnotiyCharUUID == null || mnotiyServiceUUIDAdv == null) return;

        if(mnotiyValue.length() > 20) {
            Toast.makeText(context, "Value must be less then 20byts", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            BluetoothGattCharacteristic charToChange = null;
            BluetoothGattService serviceToChange = null;

            // Any exception in this block is caught and ignored, whether from a bad UUID, a bad
            // number or a missing advertiser, so a failed send leaves no log.
            if (ble.getGattServer() != null) {
                serviceToChange = ble.getGattServer().getService(UUID.fromString(mnotiyServiceUUIDAdv));
                if (serviceToChange != null) {
                    charToChange = serviceToChange.getCharacteristic(UUID.fromString(mnotiyCharUUID));

                    if(charToChange != null) {
                        // With no connected central nothing is sent, and the characteristic keeps
                        // its old value.
                        if(adv_DeviceHashMap == null || adv_DeviceHashMap.isEmpty()) {
                            return;
                        }
                        HashMap<String, BluetoothDevice> devices = snapshotDevices();
                        Iterator<String> it = devices.keySet().iterator();

                        if(it != null) {
                            // The value is always two bytes: a fixed 0x04 first byte, then the
                            // heart rate as one byte. In hex mode only the first converted byte is
                            // kept. In decimal mode the int is cast, so 200 becomes -56, which has
                            // the same bit pattern 0xC8.
                            byte[] newByteArr = new byte[2];
                            if(isValueInHex == true) {
                                byte[] bytes = Utils.hexStringToByteArray(mnotiyValue);
                                newByteArr[0] = 0x04;
                                newByteArr[1] = bytes[0];
                                charToChange.setValue(newByteArr);

                            }else {
                                int mHeartRateData = Integer.parseInt(mnotiyValue);
                                newByteArr[0] = 0x04;
                                newByteArr[1] = (byte) mHeartRateData;
                                charToChange.setValue(newByteArr);

                            }
                            // Each device in the copied map is notified with confirm set to false,
                            // meaning a notification rather than an indication.
                            while (it.hasNext()) {
                                String key = it.next();
                                BluetoothDevice device = devices.get(key);
                                if (device != null) {
                                    ble.getGattServer().notifyCharacteristicChanged(device, charToChange, false);
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
        }
    }



    //***  method to Send Notification to perticular characteristic ***//
    //***  notiyCharUUID : Notify Charcteristic UUID, notiyServiceUUID: Notify Service UUID  ***//
    public void  notiyData( Context context, String mnotiyValue, String mnotiyCharUUID, String mnotiyServiceUUIDAdv, boolean isValueInASCII){

        // Uses the same guards as notiyHRData. An empty device map shows a toast asking the user
        // to connect, and exceptions are logged rather than ignored.
        if(mnotiyValue == null || mnotiyCharUUID == null || mnotiyServiceUUIDAdv == null) return;

        if(mnotiyValue.length() > 20) {
            Toast.makeText(context, "Value must be less then 20byts", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            BluetoothGattCharacteristic charToChange = null;
            BluetoothGattService serviceToChange = null;

            if (ble.getGattServer() != null) {

                serviceToChange = ble.getGattServer().getService(UUID.fromString(mnotiyServiceUUIDAdv));
                if (serviceToChange != null) {
                    charToChange = serviceToChange.getCharacteristic(UUID.fromString(mnotiyCharUUID));

                    if(charToChange != null) {
                        if(adv_DeviceHashMap == null || adv_DeviceHashMap.isEmpty()) {
                            Toast.makeText(context, context.getString(R.string.device_connect_request_msg), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        HashMap<String, BluetoothDevice> devices = snapshotDevices();
                        Iterator<String> it = devices.keySet().iterator();

                        if(it != null) {
                            // When isValueInASCII is true the value goes through
                            // Utils.hexStringToByteArray; when false, a non-heart-rate
                            // characteristic receives the string itself.
                            if(isValueInASCII == true) {
                                // The heart-rate measurement characteristic gets the same two-byte
                                // form as notiyHRData, with 0x04 first and one value byte; any
                                // other characteristic gets the whole converted value.
                                if(UUID.fromString(mnotiyCharUUID).equals(Utils.Characteristic.HEART_RATE_MEASUREMENT)) {

                                    byte[] newByteArr = new byte[2];
                                    byte[] bytes = Utils.hexStringToByteArray(mnotiyValue);
                                    newByteArr[0] = 0x04;
                                    newByteArr[1] = bytes[0];
                                    charToChange.setValue(newByteArr);
                                } else {

                                    charToChange.setValue(Utils.hexStringToByteArray(mnotiyValue));
                                }
                            }else {
                                if(UUID.fromString(mnotiyCharUUID).equals(Utils.Characteristic.HEART_RATE_MEASUREMENT)) {

                                    byte[] newByteArr = new byte[2];
                                    int mHeartRateData = Integer.parseInt(mnotiyValue);
                                    newByteArr[0] = 0x04;
                                    newByteArr[1] = (byte)mHeartRateData;
                                    charToChange.setValue(newByteArr);
                                } else {
                                    charToChange.setValue(mnotiyValue);
                                }
                            }
                            while (it.hasNext()) {
                                String key = it.next();
                                BluetoothDevice device = devices.get(key);
                                if (device != null) {
                                    ble.getGattServer().notifyCharacteristicChanged(device, charToChange, false);
                                }
                            }
                        }else {
                            Toast.makeText(context, context.getString(R.string.device_connect_request_msg), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            AppLog.e(TAG, "Exception -> "+ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Shared by every advertising start. The toast appears only for a start flagged by
     * AdvUtils.isAdvClick, and the flag is then cleared so later restarts, such as EID rotation,
     * stay silent. The success or failure broadcast is sent every time.
     */
    private AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {

            if(AdvUtils.isAdvClick) {
                Toast.makeText(context, context.getString(R.string.start_advertise_msg), Toast.LENGTH_SHORT).show();
                AdvUtils.isAdvClick = false;
            }
            broadcastUpdate("com.jsonparsing.main_ACTION_ADVERTISE_SUCCESS", "");
        }

        @Override
        public void onStartFailure(int errorCode) {
            if(AdvUtils.isAdvClick) {
                Toast.makeText(context, "advertise failed error : " + errorCode, Toast.LENGTH_SHORT).show();
                AdvUtils.isAdvClick = false;
            }
            broadcastUpdate("com.jsonparsing.main_ACTION_ADVERTISE_FAIL", "");
        }
    };


    /**
     * Registered only by advStartBleDevice. It answers every request through ble.getGattServer().
     */
    public BluetoothGattServerCallback gattServerCallback = new BluetoothGattServerCallback() {

        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            super.onConnectionStateChange(device, status, newState);

            // A connected device is added once per address and removed on disconnect; any other
            // state leaves the map unchanged.
            if (newState == BluetoothProfile.STATE_CONNECTED) {

                synchronized (adv_DeviceHashMap) {
                    if(!adv_DeviceHashMap.containsKey(device.getAddress())) {

                        adv_DeviceHashMap.put(device.getAddress(), device);
                    }
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

                synchronized (adv_DeviceHashMap) {
                    adv_DeviceHashMap.remove(device.getAddress());
                }
            }
        }

        @Override
        public void onServiceAdded(int status, BluetoothGattService service) {
            super.onServiceAdded(status, service);
            // Each service-added report, whatever its status, makes the advertiser register its
            // next queued service.
            ble.addNextService(service);
        }

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset,
                                                BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicReadRequest(device, requestId, offset, characteristic);

            // Answers from a copy of the characteristic's value, starting at the requested offset,
            // which supports long reads. For example, a 30-byte value read at offset 22 sends
            // bytes 22 to 29 (8 bytes) with offset 22. An offset equal to the length sends an
            // empty array; an offset beyond it gets a single zero byte with offset 0.
            byte[] storedValue = getStoredValue(characteristic);

            if (offset > storedValue.length) {
                ble.getGattServer().sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, new byte[]{0x00});
                return;
            }

            String strvalue = AdvUtils.bytesToHex(storedValue);
            byte[] response = new byte[storedValue.length - (offset)];

            for (int i = offset; i < storedValue.length; i++) {
                response[i - offset] = storedValue[i];
            }
            ble.getGattServer().sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, response);
        }

        private byte[] getStoredValue(BluetoothGattCharacteristic characteristic){
            // Returns a new array holding the characteristic's current value.
            byte[] temp = new byte[characteristic.getValue().length];
            System.arraycopy(characteristic.getValue(), 0, temp, 0, characteristic.getValue().length);
            return temp;
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
                                                 BluetoothGattCharacteristic characteristic,
                                                 boolean preparedWrite, boolean responseNeeded,
                                                 int offset, final byte[] value) {
            super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite,
                    responseNeeded, offset, value);

            // A null or empty write is not recorded but still gets a response if one is needed. A
            // non-empty write is decoded as text with the platform charset (bytes 0x48 0x69 give
            // "Hi") and as 0x-prefixed hex, reported to the UI listener, and saved under the
            // characteristic's UUID.
            if (value != null && value.length > 0) {

                String mservicecharuuid = characteristic.getUuid().toString();
                String mserviceuuid= characteristic.getService().getUuid().toString();
                String mserviceValue = new String(value);

                String mHexValue = "0x"+AdvUtils.bytesToHex(value);

                updatevalueinterface.updateNotifyValue(mserviceValue , mHexValue, mserviceuuid , mservicecharuuid);

                // The UUIDs of the last written characteristic and its service are also recorded
                // in AdvUtils.
                AdvUtils.setChareristicUUID(mservicecharuuid);
                AdvUtils.setServiceUUID(mserviceuuid);

                // Either branch ends with this write's text and hex under the UUID, replacing any
                // earlier entry.
                if (writeValueHashMap.containsKey(mservicecharuuid) != true) {

                    writeValueHashMap.put(mservicecharuuid,mserviceValue );
                    HexValueHashMap.put(mservicecharuuid,mHexValue);

                } else {

                    writeValueHashMap.remove(mservicecharuuid);
                    writeValueHashMap.put(mservicecharuuid,mserviceValue );

                    HexValueHashMap.remove(mservicecharuuid);
                    HexValueHashMap.put(mservicecharuuid,mHexValue);

                }

                AdvUtils.setWriteValueHashMap(writeValueHashMap);
                AdvUtils.setHexValueHashMap(HexValueHashMap);
            }
            // The response has offset 0 and no data, and the written bytes are never stored on the
            // characteristic itself.
            if (responseNeeded) {
                ble.getGattServer().sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS,
                        0, null);
            }
        }

        @Override
        public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {

            // A descriptor with no value is answered as notifications disabled. Every request is
            // answered from the start, whatever the offset.
            byte[] value = descriptor.getValue();
            if (value == null) {
                value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
            }
            String s = new String(value);

            try {
                // Each byte becomes one char, so only a value holding the digits of a number from
                // -128 to 127 is sent as one parsed byte; for example, the characters '1' and '2'
                // give the response {12}. The disabled value's two zero bytes become two NUL chars
                // that trim removes, and the empty string then fails to parse, so those two bytes
                // are sent back unchanged.
                StringBuilder sb = new StringBuilder(value.length);

                for( byte b : value){
                    sb.append(String.format("%c", b));
                }
                s = sb.toString().trim();
                // The descriptor's characters are parsed as a decimal number into one byte. If
                // that fails, the stored bytes are sent as they are, and super is called
                // afterwards in both cases.
                byte[] response = {Byte.valueOf(s)};
                ble.getGattServer().sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0,response);
            } catch (Exception e) {
                ble.getGattServer().sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, value);
            }

            super.onDescriptorReadRequest(device, requestId, offset, descriptor);
        }

        @Override
        public void onDescriptorWriteRequest(BluetoothDevice device, int requestId,
                                             BluetoothGattDescriptor descriptor,
                                             boolean preparedWrite, boolean responseNeeded,
                                             int offset,
                                             byte[] value) {
            // When no response is requested the value is not stored on the descriptor, so a later
            // read still returns the old value.
            if (responseNeeded) {
                // Echoes the written bytes, then stores them on the descriptor that was written.
                ble.getGattServer().sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, value);
                descriptor.setValue(value);

            }
            super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value);
        }


    };

    /**
     * Changes the format the running heart-rate timer uses when it next fires, without restarting
     * it.
     */
    public void setHex(boolean isHex) {
        this.isHex = isHex;
    }
}
