package com.zenvemex.ble.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The type Service model.
 */
public class ServiceModel extends ExpandableGroup<CharacteristicModel> {
    /**
     * The Service name.
     */
    String serviceName;
    /**
     * The Service uuid.
     */
    String serviceUUID;
    /**
     * The Service type.
     */
    String serviceType;
    /**
     * The Characteristic list.
     */
    CopyOnWriteArrayList<CharacteristicModel> characteristicList;

    /**
     * Instantiates a new Service model.
     *
     * @param title the title
     * @param items the items
     */
    public ServiceModel(String title, List<CharacteristicModel> items) {
        // The list must be a CopyOnWriteArrayList or the cast below throws ClassCastException;
        // null passes the cast.
        super(title, items);
        characteristicList = (CopyOnWriteArrayList<CharacteristicModel>) items;
    }

    /**
     * Gets service name.
     *
     * @return the service name
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Sets service name.
     *
     * @param serviceName the service name
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Gets service uuid.
     *
     * @return the service uuid
     */
    public String getServiceUUID() {
        return serviceUUID;
    }

    /**
     * Sets service uuid.
     *
     * @param serviceUUID the service uuid
     */
    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    /**
     * Gets service type.
     *
     * @return the service type
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * Sets service type.
     *
     * @param serviceType the service type
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Gets characteristic list.
     *
     * @return the characteristic list
     */
    public CopyOnWriteArrayList<CharacteristicModel> getCharacteristicList() {
        return characteristicList;
    }

    /**
     * Sets characteristic list.
     *
     * @param characteristicList the characteristic list
     */
    public void setCharacteristicList(CopyOnWriteArrayList<CharacteristicModel> characteristicList) {
        // Only this field is replaced; the items passed to the superclass constructor are left as
        // they were.
        this.characteristicList = characteristicList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ServiceModel) {
            ServiceModel serviceModel = (ServiceModel) obj;
            // Two services are equal when their UUIDs match. The constructor does not set
            // serviceUUID, so it must be set before equals is called or a NullPointerException is
            // thrown.
            return serviceUUID.equals(serviceModel.serviceUUID);
        } else
            return super.equals(obj);
    }

    /**
     * Compares equal to a ServiceModel with the given service UUID
     */
    public static class AddressComparator {
        /**
         * The Uuid.
         */
        public String uuid;

        /**
         * Comparator.equals(service) holds when the UUID matches, so passing this object to
         * ArrayList.indexOf or contains finds a service by UUID; uuid must be non-null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ServiceModel) {
                ServiceModel serviceModel = (ServiceModel) obj;
                return uuid.equals(serviceModel.serviceUUID);
            } else
                return super.equals(obj);
        }
    }
}
