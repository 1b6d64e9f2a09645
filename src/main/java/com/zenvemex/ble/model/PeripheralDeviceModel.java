package com.zenvemex.ble.model;

/**
 * One row of PeripheralDevices in the peripheral editor, with the number of services stored for
 * it.
 */
public class PeripheralDeviceModel {

    private int id;

    private String deviceName;

    private int serviceCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }
}
