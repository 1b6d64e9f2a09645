/*
 * Serializable record of one characteristic: its UUID, display name, text and hex values, a model
 * id, read, write and notify flags, and an hrAutoUpdate switch, each with a plain getter and
 * setter and no validation. The nested Comparator lets a bare id string stand in for a model. Its
 * equals runs on the comparator side, so a list's indexOf or contains, which call equals on the
 * argument, can match the element whose charModelId equals charModelId1.
 */
package com.zenvemex.ble.model;

import java.io.Serializable;

public class AdvCharacteristicModel implements Serializable {

    private String characteristicUUID;
    private String charValue;
    private String charHexValue;
    private String characteristicName;
    private String charModelId;
    /**
     * The three flags are boxed Booleans, so they start null rather than false, and unboxing an
     * unset one throws NullPointerException.
     */
    private Boolean read;
    private Boolean write;
    private Boolean notify;

    /**
     * A primitive, so it starts false.
     */
    private boolean hrAutoUpdate;

    public boolean isHrAutoUpdate() {
        return hrAutoUpdate;
    }

    public void setHrAutoUpdate(boolean hrAutoUpdate) {
        this.hrAutoUpdate = hrAutoUpdate;
    }

    public String getCharModelId() {
        return charModelId;
    }

    public void setCharModelId(String charModelId) {
        this.charModelId = charModelId;
    }

    public String getCharacteristicName() {
        return characteristicName;
    }

    public void setCharacteristicName(String characteristicName) {
        this.characteristicName = characteristicName;
    }

    public String getCharacteristicUUID() {
        return characteristicUUID;
    }

    public String getCharHexValue() {
        return charHexValue;
    }

    public void setCharHexValue(String charHexValue) {
        this.charHexValue = charHexValue;
    }

    public void setCharacteristicUUID(String characteristicUUID) {
        this.characteristicUUID = characteristicUUID;
    }

    public String getCharValue() {
        return charValue;
    }

    public void setCharValue(String charValue) {
        this.charValue = charValue;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Boolean getWrite() {
        return write;
    }

    public void setWrite(Boolean write) {
        this.write = write;
    }

    public Boolean getNotify() {
        return notify;
    }

    public void setNotify(Boolean notify) {
        this.notify = notify;
    }


    public static class Comparator {
        public String charModelId1;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AdvCharacteristicModel) {
                AdvCharacteristicModel advServiceModel = (AdvCharacteristicModel) obj;
                // charModelId1 must be set before comparing, since it is dereferenced, and a model
                // whose charModelId is null compares false.
                return this.charModelId1.equals(advServiceModel.charModelId);
            } else {
                // Any other object falls back to Object's identity comparison, which is false for
                // a distinct object.
                return super.equals(obj);
            }
        }
    }
}
