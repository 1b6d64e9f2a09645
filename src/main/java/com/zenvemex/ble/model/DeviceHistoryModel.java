/*
 * Plain record holding a device's name, MAC address, an int favorite flag, added and updated
 * date-time strings, a logical name and an int id, each with a getter and setter and no
 * validation.
 */
package com.zenvemex.ble.model;

public class DeviceHistoryModel {

    private String deviceName;

    private String deviceMacaddress;

    /**
     * Stored as an int, so callers decide which values mean favorite, and nothing here restricts
     * them.
     */
    private int isFavorite;

    /**
     * Both date-times are Strings, and no format is enforced.
     */
    private String datetimeAdded;

    private String datetimeupdated;

    private String logicalName;

    /**
     * Starts at 0 until setId is called.
     */
    private int id;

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

    public String getDeviceMacaddress() {
        return deviceMacaddress;
    }

    public void setDeviceMacaddress(String deviceMacaddress) {
        this.deviceMacaddress = deviceMacaddress;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getDatetimeAdded() {
        return datetimeAdded;
    }

    public void setDatetimeAdded(String datetimeAdded) {
        this.datetimeAdded = datetimeAdded;
    }

    public String getDatetimeupdated() {
        return datetimeupdated;
    }

    public void setDatetimeupdated(String datetimeupdated) {
        this.datetimeupdated = datetimeupdated;
    }

    public String getLogicalName() {
        return logicalName;
    }

    public void setLogicalName(String logicalName) {
        this.logicalName = logicalName;
    }

}
