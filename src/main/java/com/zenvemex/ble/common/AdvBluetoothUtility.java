/*
 * Runs the device as a connectable BLE peripheral: it opens a GATT server, advertises a fixed
 * payload under a caller-chosen name, and tears both down again. Callers register the advertise
 * and GATT server callbacks and queue services with addService before startAdvertise. The server
 * takes the first queued service at start, and addNextService hands on the rest one by one. The
 * advertising flag is shared by the start, stop and failure paths and keeps a second start or an
 * idle stop from doing anything.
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

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AdvBluetoothUtility {
    private static final String TAG = "BluetoothUtility";
    private static final String BLUETOOTH_ADAPTER_NAME = "AndroidBLETest";
    Context mcontext;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    private boolean scanning;
    private BluetoothLeAdvertiser bluetoothLeAdvertiser;
    private BluetoothGattServer gattServer;
    private ArrayList<BluetoothGattService> advertisingServices;
    private boolean advertising;
    private AdvertiseCallback advertiseCallback;
    private AdvertiseCallback startedAdvertiseCallback;
    private BluetoothGattServerCallback gattServerCallback;
    private ScanCallback scanCallback;
    private List<ParcelUuid> serviceUuids;

    public AdvBluetoothUtility(Context mcontext) {
        this.mcontext = mcontext;
        scanning = false;
        advertising = false;

        // Uses the application context so the system service lookup is not tied to the lifetime of
        // the passed-in context.
        bluetoothManager = (BluetoothManager) mcontext.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        // advertisingServices keeps insertion order, which is the order services reach the GATT
        // server; serviceUuids gets one entry per addService call.
        advertisingServices = new ArrayList<>();
        serviceUuids = new ArrayList<>();
    }

    public boolean getAdvertising() {
        return advertising;
    }

    public void setAdvertiseCallback(AdvertiseCallback advertiseCallback) {
        this.advertiseCallback = advertiseCallback;
    }

    public void setGattServerCallback(BluetoothGattServerCallback gattServerCallback) {
        this.gattServerCallback = gattServerCallback;
    }

    public void startAdvertise(String deviceName) {
        if (getAdvertising()) {
            return;
        }

        try {
            // Blocks the calling thread for half a second before the server opens; an interrupt is
            // only printed and the start goes on.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The GATT server is opened before advertising begins, with whatever gattServerCallback
        // was set, and receives the first queued service.
        startGattServer();

        AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
        AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();

        // Tx power, a manufacturer record and a service-data record share the 31-byte legacy
        // advertising packet; the device name is sent in the scan response. A long deviceName can
        // overflow the scan response, and the failure is reported through advertiseCallback.
        AdvertiseData.Builder scanResponseBuilder = new AdvertiseData.Builder();
        dataBuilder.setIncludeTxPowerLevel(true);
        byte[] manufactureData = {(byte) 0xB2};
        dataBuilder.addManufacturerData(0xf1F2, manufactureData);
        scanResponseBuilder.setIncludeDeviceName(true);
        dataBuilder.addServiceData(new ParcelUuid(UUID.fromString("09080700-1e5b-4930-abe4-5f8e22009988")), manufactureData);
        // Renames the local adapter so the scan response, which includes the device name, carries
        // deviceName; AdvUtils records the same name, and stopAdvertise clears it again.
        bluetoothAdapter.setName(deviceName);
        AdvUtils.setAdvertiseDeviceName(deviceName);

        // Balanced mode, high transmit power and a connectable advertisement let centrals see the
        // device and open a connection to the GATT server started above.
        settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
        settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        settingsBuilder.setConnectable(true);

        // advertiseCallback must be set beforehand. The flag turns true at once, before the
        // callback reports success or failure, and is cleared again if the start fails.
        final AdvertiseCallback callback = advertiseCallback;
        startedAdvertiseCallback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                callback.onStartSuccess(settingsInEffect);
            }

            @Override
            public void onStartFailure(int errorCode) {
                callback.onStartFailure(errorCode);
                // The identity check ignores failures from an older callback object, so a late
                // failure from a previous start cannot close the server or reset the flag of the
                // current one.
                if (startedAdvertiseCallback == this && advertising) {
                    if (gattServer != null) {
                        gattServer.close();
                    }
                    advertising = false;
                }
            }
        };
        advertising = true;
        bluetoothLeAdvertiser.startAdvertising(settingsBuilder.build(), dataBuilder.build(), scanResponseBuilder.build(), startedAdvertiseCallback);
    }

    public void stopAdvertise() {
        // Returns early when not advertising, so repeated calls do nothing.
        if (!getAdvertising()) return;
        AdvUtils.setAdvertiseDeviceName("");

        // stopAdvertising matches by callback instance, so the same object passed to
        // startAdvertising is used.
        bluetoothLeAdvertiser.stopAdvertising(startedAdvertiseCallback);
        Toast.makeText(mcontext, "Stop advertise", Toast.LENGTH_SHORT).show();
        // Services are removed and the server closed; the next startAdvertise opens a new server.
        gattServer.clearServices();
        gattServer.close();
        // The queue is emptied, so services must be added again before the next start for the
        // server to offer any.
        advertisingServices.clear();
        advertisingServices.clone();

        advertising = false;
    }

    public BluetoothGattServer getGattServer() {
        return gattServer;
    }

    public void startGattServer() {
        // Replaces any earlier server reference; if openGattServer returns null, no service is
        // added and gattServer stays null.
        gattServer = bluetoothManager.openGattServer(mcontext, gattServerCallback);
        if (gattServer != null && !advertisingServices.isEmpty()) {
            gattServer.addService(advertisingServices.get(0));
        }
    }

    /**
     * The server takes one service at a time, so the gattServerCallback set here calls this from
     * onServiceAdded to hand on the one queued after the service just added.
     */
    public void addNextService(BluetoothGattService added) {
        // Example: with three queued services, adding index 0 gives next 1; after index 2, next is
        // 3, equal to the size, so nothing more is added. A service not in the list gives indexOf
        // -1, so next is 0 and the check next > 0 rejects it.
        int next = advertisingServices.indexOf(added) + 1;
        if (gattServer != null && next > 0 && next < advertisingServices.size()) {
            gattServer.addService(advertisingServices.get(next));
        }
    }

    public void addService(BluetoothGattService service) {
        // Only queues the service; it reaches the server through the next startGattServer or
        // addNextService.
        advertisingServices.add(service);
        serviceUuids.add(new ParcelUuid(service.getUuid()));
    }

    public boolean getScanning() {
        return scanning;
    }

    public void setScanCallback(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }
}
