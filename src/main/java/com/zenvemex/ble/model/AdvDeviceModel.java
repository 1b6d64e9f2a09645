/*
 * Serializable record of one advertising device: its id, name and type, a checked flag, the list
 * of AdvServiceModel entries it carries, and settings for several beacon frame kinds. For each of
 * TLM, UID, URL, iBeacon and AltBeacon it keeps a transmit power and a transmit mode, each stored
 * both as a String and as an int position. Next to these sit frame-specific values such as
 * namespace and instance id, the URL, a UUID with major and minor, or a manufacturer id and
 * reserved value. It also holds packets, voltage and temprature values and a counter kept as an
 * int, a string and a position. Every accessor is a plain get or set with no checks, and the
 * nested Comparator finds a device by deviceModelId.
 */
package com.zenvemex.ble.model;

import java.io.Serializable;
import java.util.List;

public class AdvDeviceModel implements Serializable {
    /**
     * These four fields have package access, so other classes in com.zenvemex.ble.model can change
     * them without the setters.
     */
    int counterPos;
    int counter;
    String strCounter;
    String offset;
    /**
     * Each power and mode is kept twice, as an int position and as a String. Nothing here keeps
     * the two in step, so setting one leaves its partner unchanged.
     */
    private int tlmTxPowerPos;
    private int tlmTxModePos;
    private String tlmTxPower;
    private String tlmTxMode;
    /**
     * setServiceList stores the caller's list itself, not a copy, so later changes to that list
     * show through getServiceList.
     */
    private List<AdvServiceModel> serviceList;
    private String deviceModelId;
    private String deviceName;
    private String deviceType;
    /**
     * Starts false. Its accessors are isCheck and setCheck.
     */
    private boolean isCheck;
    /**
     * A long, so counts past the int range still fit, and no limit or wrap is checked.
     */
    private long packets;
    /**
     * Both floats start at 0.0 until set, so an unset value reads the same as a real zero.
     */
    private float voltage;
    private float temprature;
    /**
     * As with the TLM group, the int positions start at 0 and the Strings start null until their
     * setters run.
     */
    private int uidTxPowerPos;
    private int uidTxModePos;
    private String uidTxPower;
    private String uidTxMode;
    private String instanceId;
    private String nameSpace;
    /**
     * The URL group follows the same pattern: two positions, two Strings, and the url value on its
     * own field.
     */
    private int urlTxPowerPos;
    private int urlTxModePos;
    private String urlTxPower;
    private String urlTxMode;
    private String url;
    /**
     * The iBeacon and AltBeacon groups repeat the layout of the TLM, UID and URL groups above.
     */
    private int iBeaconTxPowerPos;
    private int iBeaconTxModePos;
    private String iBeaconTxPower;
    private String iBeaconTxMode;
    private int altBeaconTxPowerPos;
    private int altBeaconTxModePos;
    private String altBeaconTxPower;
    private String altBeaconTxMode;
    /**
     * These fields have no access modifier, so any class in com.zenvemex.ble.model can read or
     * change them without going through the setters.
     */
    String eid;
    String identifyKey;

    public String getIdentifyKey() {
        return identifyKey;
    }

    public void setIdentifyKey(String identifyKey) {
        this.identifyKey = identifyKey;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getStrCounter() {
        return strCounter;
    }

    public void setStrCounter(String strCounter) {
        this.strCounter = strCounter;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public int getCounterPos() {
        return counterPos;
    }

    public void setCounterPos(int counterPos) {
        this.counterPos = counterPos;
    }

    /**
     * The altBeacon fields read and written by these accessors are declared further down, with
     * package access. Java allows fields to be declared anywhere in the class body.
     */
    public String getAltBeaconUUID() {
        return altBeaconUUID;
    }

    public void setAltBeaconUUID(String altBeaconUUID) {
        this.altBeaconUUID = altBeaconUUID;
    }

    public String getAltBeaconMajor() {
        return altBeaconMajor;
    }

    public void setAltBeaconMajor(String altBeaconMajor) {
        this.altBeaconMajor = altBeaconMajor;
    }

    public String getAltBeaconMinor() {
        return altBeaconMinor;
    }

    public void setAltBeaconMinor(String altBeaconMinor) {
        this.altBeaconMinor = altBeaconMinor;
    }

    public int getAltBeaconTxPowerPos() {
        return altBeaconTxPowerPos;
    }

    public void setAltBeaconTxPowerPos(int altBeaconTxPowerPos) {
        this.altBeaconTxPowerPos = altBeaconTxPowerPos;
    }

    public int getAltBeaconTxModePos() {
        return altBeaconTxModePos;
    }

    public void setAltBeaconTxModePos(int altBeaconTxModePos) {
        this.altBeaconTxModePos = altBeaconTxModePos;
    }

    public String getAltBeaconTxPower() {
        return altBeaconTxPower;
    }

    public void setAltBeaconTxPower(String altBeaconTxPower) {
        this.altBeaconTxPower = altBeaconTxPower;
    }

    public String getAltBeaconTxMode() {
        return altBeaconTxMode;
    }

    public void setAltBeaconTxMode(String altBeaconTxMode) {
        this.altBeaconTxMode = altBeaconTxMode;
    }

    public String getAltManufactId() {
        return altManufactId;
    }

    public void setAltManufactId(String altManufactId) {
        this.altManufactId = altManufactId;
    }

    public String getAltManufactReserved() {
        return altManufactReserved;
    }

    public void setAltManufactReserved(String altManufactReserved) {
        this.altManufactReserved = altManufactReserved;
    }

    /**
     * These five Strings take any text. No UUID, number or hex format is checked.
     */
    String altBeaconUUID;
    String altBeaconMajor;
    String altBeaconMinor;
    String altManufactId;
    String altManufactReserved;

    public String getiBeaconUUID() {
        return iBeaconUUID;
    }

    public void setiBeaconUUID(String iBeaconUUID) {
        this.iBeaconUUID = iBeaconUUID;
    }

    /**
     * major and minor are kept as Strings, so no numeric range is enforced here.
     */
    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMinor() {
        return minor;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    /**
     * Package access, like the fields above, so these can also be changed without the setters.
     */
    String iBeaconUUID;
    String major;
    String minor;

    public int getiBeaconTxPowerPos() {
        return iBeaconTxPowerPos;
    }

    public void setiBeaconTxPowerPos(int iBeaconTxPowerPos) {
        this.iBeaconTxPowerPos = iBeaconTxPowerPos;
    }

    public int getiBeaconTxModePos() {
        return iBeaconTxModePos;
    }

    public void setiBeaconTxModePos(int iBeaconTxModePos) {
        this.iBeaconTxModePos = iBeaconTxModePos;
    }

    public String getiBeaconTxPower() {
        return iBeaconTxPower;
    }

    public void setiBeaconTxPower(String iBeaconTxPower) {
        this.iBeaconTxPower = iBeaconTxPower;
    }

    public String getiBeaconTxMode() {
        return iBeaconTxMode;
    }

    public void setiBeaconTxMode(String iBeaconTxMode) {
        this.iBeaconTxMode = iBeaconTxMode;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public float getTemprature() {
        return temprature;
    }

    public void setTemprature(float temprature) {
        this.temprature = temprature;
    }

    public long getPackets() {
        return packets;
    }

    public void setPackets(long packets) {
        this.packets = packets;
    }

    public int getTlmTxPowerPos() {
        return tlmTxPowerPos;
    }

    public void setTlmTxPowerPos(int tlmTxPowerPos) {
        this.tlmTxPowerPos = tlmTxPowerPos;
    }

    public int getTlmTxModePos() {
        return tlmTxModePos;
    }

    public void setTlmTxModePos(int tlmTxModePos) {
        this.tlmTxModePos = tlmTxModePos;
    }

    public String getTlmTxPower() {
        return tlmTxPower;
    }

    public void setTlmTxPower(String tlmTxPower) {
        this.tlmTxPower = tlmTxPower;
    }

    public String getTlmTxMode() {
        return tlmTxMode;
    }

    public void setTlmTxMode(String tlmTxMode) {
        this.tlmTxMode = tlmTxMode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlTxPowerPos() {
        return urlTxPowerPos;
    }

    public void setUrlTxPowerPos(int urlTxPowerPos) {
        this.urlTxPowerPos = urlTxPowerPos;
    }

    public int getUrlTxModePos() {
        return urlTxModePos;
    }

    public void setUrlTxModePos(int urlTxModePos) {
        this.urlTxModePos = urlTxModePos;
    }

    public String getUrlTxPower() {
        return urlTxPower;
    }

    public void setUrlTxPower(String urlTxPower) {
        this.urlTxPower = urlTxPower;
    }

    public String getUrlTxMode() {
        return urlTxMode;
    }

    public void setUrlTxMode(String urlTxMode) {
        this.urlTxMode = urlTxMode;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public int getUidTxPowerPos() {
        return uidTxPowerPos;
    }

    public void setUidTxPowerPos(int uidTxPowerPos) {
        this.uidTxPowerPos = uidTxPowerPos;
    }

    public int getUidTxModePos() {
        return uidTxModePos;
    }

    public void setUidTxModePos(int uidTxModePos) {
        this.uidTxModePos = uidTxModePos;
    }

    public String getUidTxPower() {
        return uidTxPower;
    }

    public void setUidTxPower(String uidTxPower) {
        this.uidTxPower = uidTxPower;
    }

    public String getUidTxMode() {
        return uidTxMode;
    }

    public void setUidTxMode(String uidTxMode) {
        this.uidTxMode = uidTxMode;
    }

    /**
     * Returns the stored list itself, so callers can add or remove services in place. It is null
     * until setServiceList is called.
     */
    public List<AdvServiceModel> getServiceList() {
        return serviceList;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public void setServiceList(List<AdvServiceModel> serviceList) {
        this.serviceList = serviceList;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Holds a bare id in deviceModelId1 so it can be passed to equals-based lookups in place of a
     * device.
     */
    public static class Comparator {
        public String deviceModelId1;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AdvDeviceModel) {
                AdvDeviceModel advDeviceModel = (AdvDeviceModel) obj;
                // deviceModelId1 must be set before comparing, since it is dereferenced. A device
                // whose deviceModelId is null compares false.
                return this.deviceModelId1.equals(advDeviceModel.deviceModelId);
            } else {
                // Anything that is not an AdvDeviceModel falls back to Object's identity
                // comparison.
                return super.equals(obj);
            }
        }
    }

}
