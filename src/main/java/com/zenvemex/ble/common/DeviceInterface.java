/*
 * Callback contract through which Bluetooth scanning and connection code reports events to a
 * listener: scanned and connected devices, discovered GATT services, and characteristic and
 * descriptor values. Each event arrives as a separate call, and the two updateDescriptorValue
 * overloads separate a value report from a notification state.
 */
package com.zenvemex.ble.common;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.view.View;

import java.util.List;

public interface DeviceInterface {
    void updateScannedDevice(BluetoothDevice device, int rssi);
    void connectedDevice(BluetoothDevice device);
    void updateCharacteristicValue(String characteristicValue, int resultStatus, String characteristicUuid, String valueType, View itemView, String value);
    void servicesList(List<BluetoothGattService> gattServices);
    void updateDescriptorValue(String characteristicValue, String characteristicUuid,String descriptorUuid,String action);
    void updateDescriptorValue(String characteristicUuid,  String descriptorUuid, boolean  isNotification);
    void addDevice(final BluetoothDevice bluetoothDevice, String deviceAddress, int rssi, Boolean isFromEddyScan);
}
