/*
 * Describes one characteristic by name, uuid, properties, write type, text and hex value, notify
 * and indicate flags, a group and child position, a descriptor list and an attached View. It
 * implements Parcelable. writeToParcel and the Parcel constructor carry only the strings, the two
 * flags and the two positions, so the View and the descriptor list come back null after a round
 * trip. Equality is by uuid, both in equals and in the nested AddressComparator.
 */
package com.zenvemex.ble.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public class CharacteristicModel implements Parcelable {
    /**
     * Parcelable requires this CREATOR. It rebuilds each instance through the Parcel constructor
     * and sizes arrays on request.
     */
    public static final Creator<CharacteristicModel> CREATOR = new Creator<CharacteristicModel>() {
        @Override
        public CharacteristicModel createFromParcel(Parcel in) {
            return new CharacteristicModel(in);
        }

        @Override
        public CharacteristicModel[] newArray(int size) {
            return new CharacteristicModel[size];
        }
    };
    CopyOnWriteArrayList<DescriptorModel> discriptorList;
    View view;
    /**
     * Only hexvalue starts as an empty string, because the initializer applies to that one
     * declarator. The other strings start null.
     */
    String name, uuid, properities, writeType, value, hexvalue = "";
    boolean isNotify = false, isIndicate = false;
    int groupPosition, childPosition;

    public CharacteristicModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, uuid, properities, value, writeType,
     * hexvalue, two flag bytes, then two ints. If either side changes without the other, every
     * later field is misread.
     */
    protected CharacteristicModel(Parcel in) {
        name = in.readString();
        uuid = in.readString();
        properities = in.readString();
        value = in.readString();
        writeType = in.readString();
        hexvalue = in.readString();
        // A byte of 0 means false and any other value means true.
        isNotify = in.readByte() != 0;
        isIndicate = in.readByte() != 0;
        groupPosition = in.readInt();
        childPosition = in.readInt();
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    public boolean isIndicate() {
        return isIndicate;
    }

    public void setIndicate(boolean indicate) {
        isIndicate = indicate;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getHexvalue() {
        return hexvalue;
    }

    public void setHexvalue(String hexvalue) {
        this.hexvalue = hexvalue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getProperities() {
        return properities;
    }

    public void setProperities(String properities) {
        this.properities = properities;
    }

    public String getWriteType() {
        return writeType;
    }

    public void setWriteType(String writeType) {
        this.writeType = writeType;
    }

    public CopyOnWriteArrayList<DescriptorModel> getDiscriptorList() {
        return discriptorList;
    }

    public void setDiscriptorList(CopyOnWriteArrayList<DescriptorModel> discriptorList) {
        this.discriptorList = discriptorList;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof CharacteristicModel) {
            CharacteristicModel characteristicModel = (CharacteristicModel) object;
            // This object's uuid must be non-null, since it is dereferenced. A null uuid on the
            // other model yields false.
            return this.uuid.equals(characteristicModel.uuid);
        } else {
            return super.equals(object);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, as no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uuid);
        dest.writeString(properities);
        dest.writeString(value);
        dest.writeString(writeType);
        dest.writeString(hexvalue);
        // Each boolean is written as the byte 1 or 0, which the != 0 test in the Parcel
        // constructor turns back into the same value.
        dest.writeByte((byte) (isNotify ? 1 : 0));
        dest.writeByte((byte) (isIndicate ? 1 : 0));
        dest.writeInt(groupPosition);
        dest.writeInt(childPosition);
    }

    /**
     * Compares its own uuid with a model's uuid, so it can stand in for a model in equals-based
     * lookups such as a list's indexOf. uuid must be set before use.
     */
    public static class AddressComparator {
        public String uuid;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CharacteristicModel) {
                CharacteristicModel characteristicModel = (CharacteristicModel) obj;
                return this.uuid.equals(characteristicModel.uuid);
            } else {
                return super.equals(obj);
            }
        }
    }
}
