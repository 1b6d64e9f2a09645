/*
 * Holds the decoded contents of one beacon advertisement, filled in one of three ways: a URI with
 * flags and transmit power, a namespace and instance pair with transmit power, or a set of
 * telemetry strings. Boolean setters mark which kinds of frame were seen for the beacon. Separate
 * setters hold identifier, major and minor values and an encrypted identifier. The transmit power
 * getter filters out implausible readings, while the public field keeps the raw value.
 */
package com.brinovex.model;

/**
 * This class defines the data structure for storing and
 * retrieving a beacon.
 *
 */
public class Beacon {

    /**
     * These three fields are public, so code that reads tx_power directly skips the range check in
     * getTx_power.
     */
    public byte flags;
    public String uri;
    public int tx_power;
    private String nameSpaceid;
    private String InstanceId;
    public String version;
    private String voltage;
    private String beaconeTemprature;
    private String upTimeString;
    private int beaconMajor;
    private int beaconMinor;
    private String adPackets;
    private boolean idTlmBeacon;
    private boolean isUidBeacon;
    private boolean isUriBeacon;
    private boolean isIbeacon;
    private String beaconUUID = "";
    /**
     * Exclusive bounds used by getTx_power; a value equal to either bound counts as out of range.
     */
    final int MIN_EXPECTED_TX_POWER = -100;
    final int MAX_EXPECTED_TX_POWER = 20;

    private boolean isEidBeacon = false;


    public boolean isEidBeacon() {
        return isEidBeacon;
    }

    public void setEidBeacon(boolean eidBeacon) {
        isEidBeacon = eidBeacon;
    }

    private String encryptedEid;

    public String getEncryptedEid() {
        return encryptedEid;
    }

    public void setEncryptedEid(String encryptedEid) {
        this.encryptedEid = encryptedEid;
    }

    public boolean isIbeacon() {
        return isIbeacon;
    }

    public void setIbeacon(boolean ibeacon) {
        isIbeacon = ibeacon;
    }

    public String getBeaconUUID() {
        return beaconUUID;
    }

    public void setBeaconUUID(String beaconUUID) {
        this.beaconUUID = beaconUUID;
    }

    public int getBeaconMajor() {
        return beaconMajor;
    }

    public void setBeaconMajor(int beaconMajor) {
        this.beaconMajor = beaconMajor;
    }

    public int getBeaconMinor() {
        return beaconMinor;
    }

    public void setBeaconMinor(int beaconMinor) {
        this.beaconMinor = beaconMinor;
    }

    public Beacon() {

    }

    public void setTx_power(int tx_power) {
        this.tx_power = tx_power;
    }

    /**
     * The byte power is sign-extended into the int field, so a byte of -20 is stored as -20.
     */
    public Beacon(String uri, byte tx_power, byte flags) {
        this.uri = uri;
        this.tx_power = tx_power;
        this.flags = flags;

    }

    public Beacon(String nameSpaceid, String instanceId, byte tx_power) {
        this.tx_power = tx_power;
        this.nameSpaceid = nameSpaceid;
        this.InstanceId = instanceId;
    }

    /**
     * Only the telemetry strings are set here; the identifier and power fields keep their defaults
     * (null, or 0 for tx_power).
     */
    public Beacon(String version, String voltage, String beaconeTemprature, String adPackets, String upTimeString) {
        this.version = version;
        this.voltage = voltage;
        this.beaconeTemprature = beaconeTemprature;
        this.upTimeString = upTimeString;
        this.adPackets = adPackets;

    }

    public String getVersion() {
        return version;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getBeaconeTemprature() {
        return beaconeTemprature;
    }

    public String getUpTimeString() {
        return upTimeString;
    }

    public boolean isIdTlmBeacon() {
        return idTlmBeacon;
    }

    public String getAdPackets() {
        return adPackets;
    }

    public void setBeaconeTemprature(String beaconeTemprature) {
        this.beaconeTemprature = beaconeTemprature;
    }

    public void setIdTlmBeacon(boolean idTlmBeacon) {
        this.idTlmBeacon = idTlmBeacon;
    }

    public boolean isUidBeacon() {
        return isUidBeacon;
    }

    public void setUidBeacon(boolean uidBeacon) {
        isUidBeacon = uidBeacon;
    }

    public boolean isUriBeacon() {
        return isUriBeacon;
    }

    public void setUriBeacon(boolean uriBeacon) {
        isUriBeacon = uriBeacon;
    }

    public String getNameSpaceid() {
        return nameSpaceid;
    }

    public String getInstanceId() {
        return InstanceId;
    }

    public byte getFlags() {
        return flags;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Returns the stored power only when it lies strictly between -100 and 20, otherwise 0; for
     * example -59 is returned unchanged, while -100 or 20 both give 0.
     */
    public int getTx_power() {
        if (tx_power > MIN_EXPECTED_TX_POWER && tx_power < MAX_EXPECTED_TX_POWER) {
            return tx_power;
        }
        return 0;
    }
}
