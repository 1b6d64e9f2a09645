/*
 * Holds one descriptor's name, UUID, value and an attached View. Equality is by discriptorUUID,
 * both in equals and in the nested AddressComparator.
 */
package com.zenvemex.ble.model;

import android.view.View;

public class DescriptorModel {
    View view;
    /**
     * All three strings start null until set.
     */
    String discriptorName, discriptorUUID, value;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getDiscriptorName() {
        return discriptorName;
    }

    public void setDiscriptorName(String discriptorName) {
        this.discriptorName = discriptorName;
    }

    public String getDiscriptorUUID() {
        return discriptorUUID;
    }

    public void setDiscriptorUUID(String discriptorUUID) {
        this.discriptorUUID = discriptorUUID;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof DescriptorModel) {
            DescriptorModel descriptorModel = (DescriptorModel) object;
            // This descriptor's discriptorUUID must be set, since it is dereferenced. A null UUID
            // on the other descriptor yields false.
            return this.discriptorUUID.equals(descriptorModel.discriptorUUID);
        } else {
            return super.equals(object);
        }
    }

    /**
     * Lets a bare uuid string match DescriptorModel entries through equals-based lookups such as a
     * list's indexOf.
     */
    public static class AddressComparator {
        public String uuid;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DescriptorModel) {
                DescriptorModel descriptorModel = (DescriptorModel) obj;
                return this.uuid.equals(descriptorModel.discriptorUUID);
            } else {
                return super.equals(obj);
            }
        }
    }

}
