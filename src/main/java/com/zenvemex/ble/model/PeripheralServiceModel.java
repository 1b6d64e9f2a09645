/*
 * Holds one stored service as a plain bean with no checks; id, name, UUID and charCount are
 * whatever the caller last set, and charCount is a separate field, not counted from any list here.
 */
package com.zenvemex.ble.model;

/**
 * One row of PeripheralServices in the peripheral editor, with the number of characteristics
 * stored for it.
 */
public class PeripheralServiceModel {

    private int id;

    private String serviceName;

    private String serviceUUID;

    /**
     * Only the value passed to setCharCount is held; it is not recounted when characteristics
     * change.
     */
    private int charCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public int getCharCount() {
        return charCount;
    }

    public void setCharCount(int charCount) {
        this.charCount = charCount;
    }
}
