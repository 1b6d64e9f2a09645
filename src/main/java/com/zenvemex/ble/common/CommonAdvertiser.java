/*
 * Builds and starts Bluetooth LE advertisements from an AdvDeviceModel: Eddystone URL, UID, TLM
 * and EID frames as service data under one service UUID, AltBeacon as manufacturer data, and a
 * connectable named advertisement backed by a GATT server. Each Eddystone and AltBeacon start
 * method turns the model's position values into non-connectable settings and assembles a byte
 * payload. It then re-fetches the adapter's advertiser and starts it with the shared
 * advertiseCallback. The URL frame encodes the scheme and one domain suffix as single code bytes
 * through getSchemeKey, the prefix table and generateByteArraty. The connectable path opens a GATT
 * server and feeds queued services one at a time. Both callbacks must be set before any start
 * call, and stopAdvertise tears the server down and empties the queue.
 */
package com.zenvemex.ble.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.os.ParcelUuid;
import android.widget.Toast;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.model.AdvDeviceModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

/**
 * Holds one adapter, advertiser and GATT server per instance, so start and stop calls for the same
 * advertisement must go through the same object and the same advertiseCallback.
 */
public class CommonAdvertiser {
    private static final String TAG = "CommonAdvertiser";
    private static final String BLUETOOTH_ADAPTER_NAME = "AndroidBLETest";
    private Context mcontext;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private boolean scanning;
    private boolean advertising;
    private ScanCallback scanCallback;
    private AdvertiseCallback advertiseCallback;
    private BluetoothGattServer gattServer;
    /**
     * Services queued by addService, in the order they are handed to the GATT server by
     * startGattServer and addNextService.
     */
    private ArrayList<BluetoothGattService> advertisingServices;
    private List<ParcelUuid> serviceUuids;
    private BluetoothGattServerCallback gattServerCallback;
    private BluetoothLeAdvertiser bluetoothLeAdvertiser;
    //**************************Eddystone data**********************************************

    private final byte FRAME_TYPE_UID = 0x00;
    /**
     * Frame type bytes form the first byte of each Eddystone payload, and VERSION is ORed into it,
     * so the URL frame starts with 0x10.
     */
    private final byte FRAME_TYPE_URI = 0x10;
    private final byte FRAME_TYPE_TLM = 0x20;
    private final byte FRAME_TYPE_EID = 0x30;
    private final byte VERSION = 0x00;

    /**
     * The 16-bit Eddystone service UUID expanded into the Bluetooth base UUID, used both as the
     * service-data key and in the advertised UUID list.
     */
    private final ParcelUuid SERVICE_UUID = ParcelUuid.fromString("0000FEAA-0000-1000-8000-00805F9B34FB");
    /**
     * Keeps the result of the most recent URL length check made by startEddyURL.
     */
    private boolean validURI = false;

    /**
     * Maps the int scheme keys from getSchemeKey to the prefix byte written after the TX power
     * byte of a URL frame.
     */
    private Hashtable<Integer, Byte> prefixHashTable;
    /**
     * Scheme codes returned by getSchemeKey; plain "www" URLs share HTTP_WWW_SCHEMA, and any URL
     * without a known prefix falls back to HTTP_SCHEMA.
     */
    public final byte HTTP_WWW_SCHEMA = 0x00;
    public final byte HTTPS_WWW_SCHEMA = 0x01;
    public final byte HTTP_SCHEMA = 0x02;
    public final byte HTTPS_SCHEMA = 0x03;

    /**
     * Parallel lists, matched by index, of suffix text and its code byte, shared by all instances
     * and rebuilt on every generateByteArraty call.
     */
    private static ArrayList<String> arrListOfSuffix;
    private static ArrayList<Byte> arrListOfSuffixByte;
    private Hashtable<String, Byte> suffixHeshTable;

    //**************************************************************************************
    public boolean getAdvertising() {
        return advertising;
    }

    /**
     * The same callback object is later passed to stopAdvertising, which uses it to identify the
     * advertisement to stop, so set it before any start call and keep it until stopping.
     */
    public void setAdvertiseCallback(AdvertiseCallback advertiseCallback) {
        this.advertiseCallback = advertiseCallback;
    }

    /**
     * Must be set before startGattServer or startAdvertise, since it is handed to openGattServer;
     * its onServiceAdded is expected to call addNextService.
     */
    public void setGattServerCallback(BluetoothGattServerCallback gattServerCallback) {
        this.gattServerCallback = gattServerCallback;
    }

    /**
     * getBluetoothLeAdvertiser can return null while Bluetooth is off, which is why each start
     * method fetches the advertiser again instead of relying on this first value.
     */
    public CommonAdvertiser(Context context) {
        mcontext = context;
        scanning = false;
        advertising = false;
        bluetoothManager = (BluetoothManager) mcontext.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();

        advertisingServices = new ArrayList<>();
        serviceUuids = new ArrayList<>();

        //*************** Eddystone data *****************************************

        prefixHashTable = new Hashtable<Integer, Byte>();

        // Identity mapping: key 0 gives byte 0x00 up to key 3 giving 0x03.
        prefixHashTable.put(0, (byte) 0x00);
        prefixHashTable.put(1, (byte) 0x01);
        prefixHashTable.put(2, (byte) 0x02);
        prefixHashTable.put(3, (byte) 0x03);

        suffixHeshTable = new Hashtable<String, Byte>();

        suffixHeshTable.put(".com/", (byte) 0x00);
        suffixHeshTable.put(".org/", (byte) 0x01);
        suffixHeshTable.put(".edu/", (byte) 0x02);
        suffixHeshTable.put(".net/", (byte) 0x03);
        suffixHeshTable.put(".info/", (byte) 0x04);
        suffixHeshTable.put(".biz/", (byte) 0x05);
        suffixHeshTable.put(".gov/", (byte) 0x06);
        suffixHeshTable.put(".com", (byte) 0x07);
        suffixHeshTable.put(".org", (byte) 0x08);
        suffixHeshTable.put(".edu", (byte) 0x09);
        suffixHeshTable.put(".net", (byte) 0x0A);
        suffixHeshTable.put(".info", (byte) 0x0B);
        suffixHeshTable.put(".biz", (byte) 0x0C);
        suffixHeshTable.put(".gov", (byte) 0x0D);

        //**********************************************************************************************
    }

    public void startEddyURL(AdvDeviceModel advObj) {

        AdvertiseSettings settings = getAdvertiseSetting(advObj.getUrlTxPowerPos(), advObj.getUrlTxModePos());
        bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();

        ByteArrayOutputStream byteArrayOutputStream;
        byteArrayOutputStream = null;
        byte[] serviceData = null;

        try {
            byte txPower = AdvUtils.txPowerLevelToByteValue(advObj.getUrlTxPowerPos());

            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(new byte[]{FRAME_TYPE_URI | VERSION, txPower});
            // Writes the low byte of the unboxed prefix value as a single byte.
            byteArrayOutputStream.write(prefixHashTable.get(getSchemeKey(advObj.getUrl())));
            byteArrayOutputStream.write(generateByteArraty(advObj.getUrl()));

            // On a failed length check a toast is shown and the method returns before anything is
            // advertised, leaving the advertising flag unchanged.
            validURI = AdvUtils.validateURILength(byteArrayOutputStream.toString());
            if (!validURI) {
                Toast.makeText(mcontext, mcontext.getString(R.string.eddystone_uri_invalid_urilength), Toast.LENGTH_SHORT).show();
                return;
            }
            serviceData = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            Toast.makeText(mcontext, mcontext.getString(R.string.eddystone_fail_to_build_servicedata), Toast.LENGTH_SHORT).show();
        }

        // Leaving out the device name and TX power level keeps the payload within the legacy
        // 31-byte advertisement; the frame carries its own TX power byte.
        AdvertiseData data = new AdvertiseData.Builder()
                .addServiceData(SERVICE_UUID, serviceData)
                .addServiceUuid(SERVICE_UUID)
                .setIncludeTxPowerLevel(false)
                .setIncludeDeviceName(false)
                .build();

        // Bluetooth LE/Eddystone check
        if (bluetoothLeAdvertiser != null && data != null && settings != null) {
            // Starting is asynchronous: the flag is set as soon as the request is issued, and
            // success or failure arrives later through advertiseCallback.
            bluetoothLeAdvertiser.startAdvertising(settings, data, advertiseCallback);
            advertising = true;
        }
    }

    /**
     * Payload is frame byte 0x00, the TX power byte, then the namespace and instance bytes exactly
     * as AdvUtils.toByteArray returns them; their lengths are not checked here.
     */
    public void startEddyUID(AdvDeviceModel advObj) {
        AdvertiseSettings settings = getAdvertiseSetting(advObj.getUidTxPowerPos(), advObj.getUidTxModePos());
        bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        ByteArrayOutputStream byteArrayOutputStream;
        byte[] serviceData = null;

        try {
            byte txPower = AdvUtils.txPowerLevelToByteValue(advObj.getUidTxPowerPos());
            byte[] namespace = AdvUtils.toByteArray(advObj.getNameSpace());
            byte[] instance = AdvUtils.toByteArray(advObj.getInstanceId());

            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(new byte[]{FRAME_TYPE_UID | VERSION, txPower});
            byteArrayOutputStream.write(namespace);  // Convert hex in bytes
            byteArrayOutputStream.write(instance);

            serviceData = byteArrayOutputStream.toByteArray();

        } catch (IOException e) {
            Toast.makeText(mcontext, mcontext.getString(R.string.eddystone_fail_to_build_servicedata), Toast.LENGTH_SHORT).show();
        }

        AdvertiseData data = new AdvertiseData.Builder()
                .addServiceData(SERVICE_UUID, serviceData)
                .addServiceUuid(SERVICE_UUID)
                .setIncludeTxPowerLevel(false)
                .setIncludeDeviceName(false)
                .build();

        // Bluetooth LE/Eddystone check
        if (bluetoothLeAdvertiser != null && data != null && settings != null) {
            bluetoothLeAdvertiser.startAdvertising(settings, data, advertiseCallback);
            advertising = true;
        }
    }

    /**
     * Builds a 14-byte telemetry frame: type, version, 2-byte voltage, 2-byte temperature, 4-byte
     * packet count and 4-byte uptime, all big-endian, with no TX power byte.
     */
    public void startEddyTLM(AdvDeviceModel advObj) {

        AdvertiseSettings settings = getAdvertiseSetting(advObj.getTlmTxPowerPos(), advObj.getTlmTxModePos());
        bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        ByteArrayOutputStream byteArrayOutputStream;
        byte[] serviceData = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(new byte[]{FRAME_TYPE_TLM}); //tlm flag
            byteArrayOutputStream.write(0x00);                       //tlm version 0

            // Example: 3.3 V becomes 3300, written as 0x0C 0xE4.
            byteArrayOutputStream.write(int2adv(0, (int) (advObj.getVoltage() * 1000)));  // convert V to mV
            // Example: 25.5 °C becomes 6528, written as 0x19 0x80; -1.0 °C becomes -256, written
            // as 0xFF 0x00 in two's complement.
            byteArrayOutputStream.write(int2adv(0, (int) (advObj.getTemprature() * 256))); // convert C to fixed point 8.8
            byteArrayOutputStream.write(ulong2adv(0, Long.valueOf(advObj.getPackets())));  // 4 bytes unsigned int of packets
            // 72000 is written as 0x00 0x01 0x19 0x40.
            byteArrayOutputStream.write(ulong2adv(0, 72000L));                            //  4 bytes unsigned int of sec since power up
            serviceData = byteArrayOutputStream.toByteArray();

        } catch (IOException e) {
            Toast.makeText(mcontext, mcontext.getString(R.string.eddystone_fail_to_build_servicedata), Toast.LENGTH_SHORT).show();
        }
        AdvertiseData data = new AdvertiseData.Builder()
                .addServiceData(SERVICE_UUID, serviceData)
                .addServiceUuid(SERVICE_UUID)
                .setIncludeTxPowerLevel(false)
                .setIncludeDeviceName(false)
                .build();

        // Bluetooth LE/Eddystone check
        if (bluetoothLeAdvertiser != null && data != null && settings != null) {
            bluetoothLeAdvertiser.startAdvertising(settings, data, advertiseCallback);
            advertising = true;
        }

    }

    /**
     * Produces a 14-byte buffer: frame byte, a fixed second byte, eight EID bytes at offsets 2 to
     * 9, and zeros in bytes 10 to 13.
     */
    public void startEddyEID(AdvDeviceModel advObj) {
        AdvertiseSettings settings = getAdvertiseSetting(advObj.getTlmTxPowerPos(), advObj.getTlmTxModePos());
        bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        byte[] eidBytes = new byte[14];

        try {
            byte[] eid = AdvUtils.toByteArray(advObj.getEid());
            eidBytes[0] = FRAME_TYPE_EID;
            eidBytes[1] = 0x01;
            // If the converted EID is shorter than 8 bytes this throws, and the catch below shows
            // a toast and returns without advertising.
            System.arraycopy(eid, 0, eidBytes, 2, 8);
        } catch (Exception e) {
            Toast.makeText(mcontext, mcontext.getString(R.string.eddystone_fail_to_build_servicedata), Toast.LENGTH_SHORT).show();
            return;
        }

        AdvertiseData data = new AdvertiseData.Builder()
                .addServiceData(SERVICE_UUID, eidBytes)
                .addServiceUuid(SERVICE_UUID)
                .setIncludeTxPowerLevel(false)
                .setIncludeDeviceName(false)
                .build();

        // Bluetooth LE/Eddystone check
        if (bluetoothLeAdvertiser != null && data != null && settings != null) {
            bluetoothLeAdvertiser.startAdvertising(settings, data, advertiseCallback);
            advertising = true;
        }
    }

    /**
     * Sends the 24-byte AltBeacon body as manufacturer data under the model's manufacturer id,
     * with no service UUID or service data.
     */
    public void startAltBeacon(AdvDeviceModel advObj) {
        AdvertiseSettings settings = getAdvertiseSetting(advObj.getTlmTxPowerPos(), advObj.getTlmTxModePos());
        byte[] data = getAltBeaconData(advObj);

        AdvertiseData altData = new AdvertiseData.Builder()
                .addManufacturerData(Integer.valueOf(advObj.getAltManufactId()), data).build();

        bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        if (bluetoothLeAdvertiser != null && altData != null && settings != null) {
            bluetoothLeAdvertiser.startAdvertising(settings, altData, advertiseCallback);
            advertising = true;
        }
    }

    /**
     * Connectable advertisement that carries the adapter name and TX power level. The name is set
     * on the adapter first because setIncludeDeviceName advertises the adapter's name.
     */
    public void startAdvertise(String advName, String serviceUuid) {
        bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        if (bluetoothLeAdvertiser == null) {
            // Returns before the adapter is renamed or a GATT server is opened, so nothing changes
            // when no advertiser is available.
            return;
        }
        bluetoothAdapter.setName(advName);
        // Opens the server before advertising so that a connecting peer finds at least the first
        // queued service.
        startGattServer();

        AdvertiseData.Builder advBuilder = new AdvertiseData.Builder();
        AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();
        advBuilder.setIncludeTxPowerLevel(true);
        advBuilder.setIncludeDeviceName(true);

        // A null or empty UUID falls back to a fixed default; a malformed non-empty string makes
        // UUID.fromString throw IllegalArgumentException.
        if(null == serviceUuid || serviceUuid.equalsIgnoreCase("")){
            advBuilder.addServiceUuid(new ParcelUuid(UUID.fromString("09080700-1e5b-4930-abe4-5f8e22009988")));
        }else{
            advBuilder.addServiceUuid(new ParcelUuid(UUID.fromString(serviceUuid)));
        }

        AdvUtils.setAdvertiseDeviceName(advName);
        settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
        settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        settingsBuilder.setConnectable(true);
        bluetoothLeAdvertiser.startAdvertising(settingsBuilder.build(), advBuilder.build(), advertiseCallback);
        advertising = true;

        AdvUtils.setAdvertising(true);
    }

    /**
     * Full teardown for the connectable mode: stops advertising, resets the shared AdvUtils state,
     * closes the GATT server and empties the service queue, so services must be added again before
     * the next startAdvertise.
     */
    public void stopAdvertise() {
        if (bluetoothLeAdvertiser != null) {
            bluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
        }

        AdvUtils.setAdvertising(false);
        AdvUtils.setAdvertiseDeviceName("");

        if(null!= gattServer){
            gattServer.clearServices();
            gattServer.close();
        }

        if(null!= advertisingServices && advertisingServices.size()>0)
            advertisingServices.clear();
        advertising = false;
    }

    /**
     * Stops only the advertisement started with advertiseCallback; the GATT server, service queue
     * and AdvUtils state are left as they are.
     */
    public void stopEddystoneAdvertising() {
        if (bluetoothLeAdvertiser != null) {
            bluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
        }
        advertising = false;
    }

    public BluetoothGattServer getGattServer() {
        return gattServer;
    }

    /**
     * Adds only the first non-null queued service; the rest follow one by one as onServiceAdded
     * reaches addNextService.
     */
    public void startGattServer() {
        gattServer = bluetoothManager.openGattServer(mcontext, gattServerCallback);
        if (gattServer != null) {
            if (advertisingServices != null && advertisingServices.size() > 0) {
                for (int i = 0; i < advertisingServices.size(); i++) {
                    if (advertisingServices.get(i) != null) {
                        gattServer.addService(advertisingServices.get(i));
                        break;
                    }
                }
            }
        }
    }

    /**
     * The server takes one service at a time: the gattServerCallback's onServiceAdded hands on the
     * one queued after the service just added.
     */
    public void addNextService(BluetoothGattService added) {
        // indexOf gives -1 for a service that is not queued, so next becomes 0 and the next > 0
        // test skips it. After the last service next equals the size and the chain stops. With
        // duplicates, the first occurrence decides.
        int next = advertisingServices.indexOf(added) + 1;
        if (gattServer != null && next > 0 && next < advertisingServices.size()) {
            gattServer.addService(advertisingServices.get(next));
        }
    }

    /**
     * Queues the service and records its UUID; services added after startGattServer has run are
     * not passed to the already opened server by this method.
     */
    public void addService(BluetoothGattService bluetoothGattService) {
        advertisingServices.add(bluetoothGattService);
        ParcelUuid uuid = new ParcelUuid(bluetoothGattService.getUuid());
        serviceUuids.add(uuid);
    }

    public boolean getScanning() {
        return scanning;
    }

    public void setScanCallback(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    /**
     * The positions are used directly as the AdvertiseSettings mode and TX power constants, so the
     * model's list order must match those constant values; the result is always non-connectable.
     */
    private AdvertiseSettings getAdvertiseSetting(int txPowerPos, int txModePos) {
        return new AdvertiseSettings.Builder().setAdvertiseMode(txModePos)
                .setConnectable(false)
                .setTxPowerLevel(txPowerPos)
                .build();
    }

    /**
     * Order matters: each slash form comes before its bare form, so a URL containing ".com/" gets
     * code 0x00 rather than 0x07 for ".com".
     */
    protected static void fillSuffixHasTable() {
        arrListOfSuffix = new ArrayList<>();
        arrListOfSuffixByte = new ArrayList<>();

        arrListOfSuffix.add(".com/");
        arrListOfSuffix.add(".org/");
        arrListOfSuffix.add(".edu/");
        arrListOfSuffix.add(".net/");
        arrListOfSuffix.add(".info/");
        arrListOfSuffix.add(".biz/");
        arrListOfSuffix.add(".gov/");
        arrListOfSuffix.add(".com");
        arrListOfSuffix.add(".org");
        arrListOfSuffix.add(".edu");
        arrListOfSuffix.add(".net");
        arrListOfSuffix.add(".info");
        arrListOfSuffix.add(".biz");
        arrListOfSuffix.add(".gov");

        arrListOfSuffixByte.add((byte) 0x00);
        arrListOfSuffixByte.add((byte) 0x01);
        arrListOfSuffixByte.add((byte) 0x02);
        arrListOfSuffixByte.add((byte) 0x03);
        arrListOfSuffixByte.add((byte) 0x04);
        arrListOfSuffixByte.add((byte) 0x05);
        arrListOfSuffixByte.add((byte) 0x06);
        arrListOfSuffixByte.add((byte) 0x07);
        arrListOfSuffixByte.add((byte) 0x08);
        arrListOfSuffixByte.add((byte) 0x09);
        arrListOfSuffixByte.add((byte) 0x0A);
        arrListOfSuffixByte.add((byte) 0x0B);
        arrListOfSuffixByte.add((byte) 0x0C);
        arrListOfSuffixByte.add((byte) 0x0D);
    }

    /**
     * Writes the UUID big-endian into a 20-byte buffer, so bytes 0 to 15 hold the UUID and bytes
     * 16 to 19 stay zero.
     */
    public static byte[] getBytesFromUUID(java.util.UUID uuid) {
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(new byte[20]);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        return bb.array();
    }

    /**
     * Layout: bytes 0 and 1 are fixed, bytes 2 to 21 take all 20 bytes from getBytesFromUUID (16
     * UUID bytes then four zeros), byte 22 is fixed at 0x01, and byte 23 is the first byte of the
     * reserved hex string.
     */
    private byte[] getAltBeaconData(AdvDeviceModel advObj) {
        UUID beaconUUID = UUID.fromString(advObj.getAltBeaconUUID());
        byte[] manuReserved = Utils.hexStringToByteArray(advObj.getAltManufactReserved());

        byte[] bytes = new byte[24];
        bytes[0] = (byte) 0xBE;
        bytes[1] = (byte) 0xAC;

        byte[] uuidArr = getBytesFromUUID(beaconUUID);
        System.arraycopy(uuidArr, 0, bytes, 2, uuidArr.length);
        bytes[22] = 0x01;
        bytes[23] = manuReserved[0];
        return bytes;
    }

    /**
     * Returns the URL without its scheme, with at most one suffix replaced by its code byte.
     */
    protected static byte[] generateByteArraty(String str) {
        fillSuffixHasTable();

        // strip the scheme prefix, including the dot after "www"
        if (str.startsWith("http://www")) {
            str = str.substring(str.indexOf("http://www") + "http://www.".length());
        } else if (str.startsWith("https://www")) {
            str = str.substring(str.indexOf("https://www") + "https://www.".length());
        } else if (str.startsWith("http://")) {
            str = str.substring(str.indexOf("http://") + "http://".length());
        } else if (str.startsWith("https://")) {
            str = str.substring(str.indexOf("https://") + "https://".length());
        } else if (str.startsWith("www")) {
            // Skips four characters, the "www" and the character after it.
            str = str.substring(str.indexOf("www") + "www.".length());
        }

        String suffix = null;
        boolean isMatching = false;
        byte b = 0x00;
        ByteArrayOutputStream byteArrayOutputStream;
        byteArrayOutputStream = new ByteArrayOutputStream();

        // Scans the suffix list in order and takes the first entry found anywhere in the string,
        // not the leftmost occurrence: in "a.org.com/" the ".com/" entry matches before ".org".
        for (int i = 0; i < arrListOfSuffix.size(); i++) {
            if (str.contains(arrListOfSuffix.get(i))) {
                isMatching = true;
                String s = arrListOfSuffix.get(i);
                suffix = s;
                b = arrListOfSuffixByte.get(i);
                break;
            }
        }

        if (isMatching) {
            // Writes the text before the suffix, the suffix code, then the text after the suffix.
            int suffixAt = str.indexOf(suffix);
            String s = str.substring(0, suffixAt);
            try {
                // String.getBytes uses the platform default charset, so non-ASCII characters can
                // take more than one byte each.
                byteArrayOutputStream.write(s.getBytes());
                byteArrayOutputStream.write(b);
                byteArrayOutputStream.write(str.substring(suffixAt + suffix.length()).getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                byteArrayOutputStream.write(str.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    private int getSchemeKey(String url) {
        if (url.startsWith("http://www")) {
            return HTTP_WWW_SCHEMA;
        } else if (url.startsWith("https://www")) {
            return HTTPS_WWW_SCHEMA;
        } else if (url.startsWith("http://")) {
            return HTTP_SCHEMA;
        } else if (url.startsWith("https://")) {
            return HTTPS_SCHEMA;
        } else if (url.startsWith("www")) {
            return HTTP_WWW_SCHEMA;
        }
        return HTTP_SCHEMA;
    }

    /**
     * Big-endian 16-bit encoding; callers pass fmt 0, so index 0 gets the high byte and index 1
     * the low byte, and bits above 16 are dropped.
     */
    private byte[] int2adv(int fmt, int val) {
        byte[] b = new byte[2]; //fmt = 0 =  2 bytes
        b[fmt + 1] = (byte) (val & (0x00FF));
        b[fmt] = (byte) ((val >> 8) & (0x00FF));
        return b;
    }

    /**
     * Big-endian 32-bit encoding: starting from index 3, each pass stores the low byte and shifts
     * right by 8, so index 0 ends up with the most significant byte.
     */
    private byte[] ulong2adv(int fmt, Long val) {
        int cnt = fmt + 3;       //fmt = 0 =  4 byte
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            b[cnt] = (byte) (val.intValue() & 0xff);
            val = val >> 8;
            cnt--;
        }
        return b;
    }
}
