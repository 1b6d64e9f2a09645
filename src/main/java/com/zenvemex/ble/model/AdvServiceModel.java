/*
 * Serializable record of one service: its model id, name, UUID, type and the list of
 * AdvCharacteristicModel entries under it, with plain accessors and no checks. The nested
 * Comparator matches a service by serviceModelId when it is passed to a lookup that calls equals
 * on its argument.
 */
package com.zenvemex.ble.model;

import java.io.Serializable;
import java.util.List;

public class AdvServiceModel implements Serializable {
    private List<AdvCharacteristicModel> charList;
    private String serviceModelId;
    private String serviceName;
    private String serviceUUId;
    private String serviceType;

    public String getServiceModelId() {
        return serviceModelId;
    }

    public void setServiceModelId(String serviceModelId) {
        this.serviceModelId = serviceModelId;
    }

    public List<AdvCharacteristicModel> getCharList() {
        return charList;
    }

    /**
     * The list is stored by reference, not copied, and stays null until set.
     */
    public void setCharList(List<AdvCharacteristicModel> charList) {
        this.charList = charList;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceUUId() {
        return serviceUUId;
    }

    public void setServiceUUId(String serviceUUId) {
        this.serviceUUId = serviceUUId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public static class Comparator {
        public String serviceModelId1;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AdvServiceModel) {
                AdvServiceModel advServiceModel = (AdvServiceModel) obj;
                // serviceModelId1 must be set before comparing, since it is dereferenced. A
                // service with a null serviceModelId compares false.
                return this.serviceModelId1.equals(advServiceModel.serviceModelId);
            } else {
                return super.equals(obj);
            }
        }
    }
}
