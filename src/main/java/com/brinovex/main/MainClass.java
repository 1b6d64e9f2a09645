package com.brinovex.main;

import android.content.Context;

/**
 * Entry point to scanning. Holds one ScanDevices, built on the first scanDevices call, and passes
 * the later calls through to it. The context must implement ScanInterface, which receives the
 * scan events.
 */
public class MainClass {
    private Context mContext;
    private ScanDevices scanDevices;

    public MainClass(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Starts a scan with these settings. scanType true scans continuously, false stops after
     * scanTime seconds. rssi -1 turns the RSSI filter off. A scan still running is stopped first,
     * so its callback does not keep running beside the new one.
     */
    public void scanDevices(boolean scanType, int scanTime, String name, String address, int rssi,
                            String serviceUUID, String iBeaconUUID, boolean iBeaconFilter) {
        if (scanDevices == null) {
            // The constructor starts scanning; it takes iBeaconFilter before iBeaconUUID.
            scanDevices = new ScanDevices(mContext, scanType, scanTime, name, address, rssi, serviceUUID, iBeaconFilter, iBeaconUUID);
        } else {
            if (scanDevices.isScanning) {
                scanDevices.stopScanning();
            }
            scanDevices.startScanning(scanType, scanTime, name, address, rssi, serviceUUID, iBeaconFilter, iBeaconUUID);
        }
    }

    /**
     * Also clears the stored devices, so they pass the filters again on the next scan.
     */
    public void stopScanDevices() {
        if (scanDevices != null) {
            scanDevices.stopScanning();
        }
    }

    public void clearHashmap() {
        if (scanDevices != null) {
            scanDevices.clearHashmap();
        }
    }

    /**
     * The next packet from this address goes through the filters again as a new device.
     */
    public void removeAddedDevice(String mac) {
        if (scanDevices != null) {
            scanDevices.removeAddedDevice(mac);
        }
    }

    public boolean isScanning() {
        return scanDevices != null && scanDevices.isScanning;
    }
}
