/*
 * Keeps the state gathered for one scanned Bluetooth device across repeated advertisements: signal
 * strength values, distance, counters, a Kalman filter, an optional Beacon and the parsed
 * advertisement records. parseRawData splits raw advertisement bytes into RawData
 * length-type-value records in rawList. setIntervalIfLower refines a running advertising-interval
 * estimate in nanoseconds. getAvgTime gives a trimmed mean of the samples in averageInterval. The
 * object is Parcelable, but only some fields travel. rssilist, beacon, deviceType, averageInterval
 * and the filter state are not written, so a recreated copy starts with an empty rssilist, a fresh
 * KalmanFilter, a null beacon and deviceType, and an empty averageInterval.
 */
package com.brinovex.model;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.brinovex.common.KalmanFilter;
import com.brinovex.main.DeviceType;
import com.brinovex.main.ScanDevices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class defines the data structure to keep a single scan result.
 *
 */
public class ScanDataModel implements Parcelable {

    private static final String TAG = "ScanDataModel";

    private String deviceName;
    private String deviceMacaddress;
    private int deviceRssi;
    private int oldRssi;
    private BluetoothDevice device;
    private String deviceLogicalName;

    private String scanRecord;
    private boolean isEddystone = false;
    private Beacon beacon = null;
    private boolean inRange;
    private int count = 0;
    private KalmanFilter kalmanFilter = new KalmanFilter();
    private double distance = 0.0;
    private int avargeRssi;
    private DeviceType deviceType;
    private boolean isConnectable = true;
    private int changeCount = 0;

    /**
     * A copy-on-write list, so iterating it while another thread appends cannot throw
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<Integer> rssilist;
    private int packageCount = 0;
    private long intervalNanos = 0;

    private ArrayList<Long> averageInterval = new ArrayList<>();

    public long prevCurrentTime;

    //Raw data fields
    private ArrayList<RawData> rawList = new ArrayList<>();

    public ScanDataModel() {
        this.rssilist = new CopyOnWriteArrayList<>();

    }

    public int getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public void setIntervalNanos(long intervalNanos) {
        this.intervalNanos = intervalNanos;
    }

    public long getIntervalNanos() {
        return intervalNanos;
    }

    public ArrayList<ScanDataModel.RawData> getRawList() {

        return rawList;
    }

    public void setRawList(ArrayList<ScanDataModel.RawData> rawList) {
        this.rawList = rawList;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getAvargeRssi() {
        return avargeRssi;
    }

    public void setAvargeRssi(int avargeRssi) {
        this.avargeRssi = avargeRssi;
    }

    public KalmanFilter getKalmanFilter() {
        return kalmanFilter;
    }

    public void setKalmanFilter(KalmanFilter kalmanFilter) {
        this.kalmanFilter = kalmanFilter;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isInRange() {
        return inRange;
    }

    public void setInRange(boolean inRange) {
        this.inRange = inRange;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(String scanRecord) {
        this.scanRecord = scanRecord;
    }

    public boolean isEddystone() {
        return isEddystone;
    }

    public void setEddystone(boolean eddystone) {
        isEddystone = eddystone;
    }

    public Beacon getBeacon() {
        return beacon;
    }

    public void setBeacon(Beacon beacon) {
        this.beacon = beacon;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    /**
     * Returns the live list, not a copy; changes made by the caller are seen by this object.
     */
    public CopyOnWriteArrayList<Integer> getRssilist() {
        return rssilist;
    }

    public void setRssilist(CopyOnWriteArrayList<Integer> rssilist) {
        this.rssilist = rssilist;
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

    public int getDeviceRssi() {
        return deviceRssi;
    }

    public void setDeviceRssi(int deviceRssi) {
        this.deviceRssi = deviceRssi;
    }

    public int getOldRssi() {
        return oldRssi;
    }

    public void setOldRssi(int oldRssi) {
        this.oldRssi = oldRssi;
    }

    public String getDeviceLogicalName() {
        return deviceLogicalName;
    }

    public void setDeviceLogicalName(String deviceLogicalName) {
        this.deviceLogicalName = deviceLogicalName;
    }

    public boolean isConnectable() {
        return isConnectable;
    }

    public void setConnectable(boolean connectable) {
        isConnectable = connectable;
    }

    public long getPrevCurrentTime() {
        return prevCurrentTime;
    }

    public void setPrevCurrentTime(long prevCurrentTime) {
        this.prevCurrentTime = prevCurrentTime;
    }

    public ArrayList<Long> getAverageInterval() {
        return averageInterval;
    }

    /**
     * Sorts a copy of the samples, drops about 20% at each end and averages the rest, so the
     * stored list keeps its order. With 10 samples iToSkip is 2 and iEnd is 8, so indices 2 to 7
     * are summed and divided by 10 - 4 = 6. With 3 samples iToSkip is round(0.6) = 1 and iEnd is
     * round(2.4) = 2, so only the middle value is used, divided by 1. The result passes through a
     * float division and is truncated to int. A null or empty list gives 0.
     */
    public long getAvgTime() {
        if(averageInterval != null && averageInterval.size() >0) {
            ArrayList<Long> temp = new ArrayList<>(averageInterval);
            Collections.sort(temp);
            float count = temp.size();
            float eightyPercentile = 80.0f;
            float twentyPercentile = 20.0f;
            int iToSkip = Math.round(twentyPercentile * count / 100);
            int iEnd = Math.round(eightyPercentile * count / 100);
            long summ = 0;
            for(int i =0;i<temp.size();i++){
                if(i>=iToSkip && i<iEnd) {
                    summ += temp.get(i);
                }
            }
            int avg = (int)(summ/(count - iToSkip*2));
            return avg;
        }
        return 0;
    }

    public void setAverageInterval(ArrayList<Long> averageInterval) {
        this.averageInterval = averageInterval;
    }

    /**
     * Non-positive samples are ignored. A first sample is taken as is. While fewer than 10
     * packages are counted, a sample below 70% of the estimate replaces it. A sample less than 3
     * ms (3,000,000 ns) above the estimate is averaged with weight min(packageCount, 10); for
     * example 100,000,000 and 102,000,000 with packageCount 5 give 100,400,000, and packageCount 1
     * simply adopts the sample. A sample up to 1.4 times the estimate moves it by a thirtieth:
     * 100,000,000 and 130,000,000 give 101,000,000. Anything higher is ignored.
     */
    public void setIntervalIfLower(long intervalNanos) {
        if (intervalNanos <= 0) return;
        // set if it is lower OR if intervalNano is constantly higher than existing
        if (this.intervalNanos == 0) {
            this.intervalNanos = intervalNanos;
        } else if (intervalNanos < this.intervalNanos * 0.7 && packageCount < 10) {
            this.intervalNanos = intervalNanos;
        } else if (intervalNanos < this.intervalNanos + 3000000L) {
            int d = Math.min(packageCount, 10);
            this.intervalNanos = (this.intervalNanos * (d - 1) + intervalNanos) / d;
        } else if (intervalNanos < (this.intervalNanos * 1.4)) {
            this.intervalNanos = (this.intervalNanos * 29L + intervalNanos) / 30L;
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one method without the other shifts every later read.
     */
    protected ScanDataModel(Parcel in) {
        rssilist = new CopyOnWriteArrayList<>();
        deviceName = in.readString();
        deviceMacaddress = in.readString();
        deviceRssi = in.readInt();
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        deviceLogicalName = in.readString();
        scanRecord = in.readString();
        isEddystone = in.readByte() != 0;
        inRange = in.readByte() != 0;
        count = in.readInt();
        distance = in.readDouble();
        avargeRssi = in.readInt();
        isConnectable = in.readByte() != 0;
        changeCount = in.readInt();
        oldRssi = in.readInt();
        packageCount =in.readInt();
        intervalNanos = in.readLong();
        prevCurrentTime = in.readLong();
        rawList = in.createTypedArrayList(RawData.CREATOR);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(deviceMacaddress);
        dest.writeInt(deviceRssi);
        dest.writeParcelable(device, flags);
        dest.writeString(deviceLogicalName);
        dest.writeString(scanRecord);
        dest.writeByte((byte) (isEddystone ? 1 : 0));
        dest.writeByte((byte) (inRange ? 1 : 0));
        dest.writeInt(count);
        dest.writeDouble(distance);
        dest.writeInt(avargeRssi);
        dest.writeByte((byte) (isConnectable ? 1 : 0));
        dest.writeInt(changeCount);
        dest.writeInt(oldRssi);
        dest.writeInt(packageCount);
        dest.writeLong(intervalNanos);
        dest.writeLong(prevCurrentTime);
        dest.writeTypedList(rawList);

    }

    /**
     * Required by the Parcelable contract so that Android can rebuild instances, and arrays of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<ScanDataModel> CREATOR = new Parcelable.Creator<ScanDataModel>() {
        @Override
        public ScanDataModel createFromParcel(Parcel in) {
            return new ScanDataModel(in);
        }

        @Override
        public ScanDataModel[] newArray(int size) {
            return new ScanDataModel[size];
        }
    };

    /**
     * Each record is one unsigned length byte L, then a type byte, then L - 1 value bytes, and the
     * index advances by L + 1. For example 02 01 06 gives length 2, type 0x01 and values [06], and
     * parsing moves on 3 bytes. Parsing stops at a zero length or when only a length byte remains.
     * If a record claims more bytes than are left, Arrays.copyOfRange pads its values with zeros.
     * A null or empty array leaves the previous rawList untouched; otherwise that list is cleared
     * first.
     */
    public void parseRawData(byte[] rawData) {
        if (rawData != null && rawData.length > 0) {
            rawList.clear();
            for (int i = 0; i < rawData.length; ) {
                // Masking with 0xFF reads the byte as 0 to 255, so lengths above 127 are not
                // negative.
                int length = rawData[i] & 0xFF;
                if (length != 0 && i + 1 < rawData.length) {
                    RawData rawData1 = new RawData();
                    rawData1.setLength(length);
                    rawData1.setType(rawData[i + 1]);
                    rawData1.setValues(Arrays.copyOfRange(rawData, i + 2, i + rawData1.getLength() + 1));
                    i +=rawData1.getLength()+1;
                    rawList.add(rawData1);
                }else {
                    break;
                }
            }
        }
    }

    /**
     * One length-type-value record from an advertisement; length counts the type byte plus the
     * value bytes.
     */
    public static class RawData implements Parcelable{

        int length;
        byte type;
        byte[] values;

        public RawData() {
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public byte getType() {
            return type;
        }

        public void setType(byte type) {
            this.type = type;
        }

        public byte[] getValues() {
            return values;
        }

        public void setValues(byte[] values) {
            this.values = values;
        }

        /**
         * Reads length, type and values in the same order that writeToParcel below writes them.
         */
        protected RawData(Parcel in) {
            length = in.readInt();
            type = in.readByte();
            values = in.createByteArray();
        }

        public static final Creator<RawData> CREATOR = new Creator<RawData>() {
            @Override
            public RawData createFromParcel(Parcel in) {
                return new RawData(in);
            }

            @Override
            public RawData[] newArray(int size) {
                return new RawData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(length);
            dest.writeByte(type);
            dest.writeByteArray(values);
        }

        @Override
        public String toString() {
            return "RawData{" +
                    "length=" + length +
                    ", type=" + ScanDevices.bytesToHex(new byte[]{type}) +
                    ", values=" + ScanDevices.bytesToHex(values) +
                    '}';
        }
    }


}
