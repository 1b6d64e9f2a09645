package com.zenvemex.ble.model;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.brinovex.model.ScanDataModel;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.Utils;

import java.util.ArrayList;
import java.util.Random;

/**
 * The type Extended bluetooth device.
 */
public class ExtendedBluetoothDevice {
    public BluetoothDevice device;
    public ScanDataModel model;
    public Float[] elemetPreviousPosition;
    private ArrayList<Integer> rssilistforradar;
    public int isFavorite = 0;
    public int colorcode = -13388060;

    public int previousRow = -1;
    public int previousPointPosition;
    public int row;
    public Drawable mDrawable;
    public boolean isDeviceVisible = true;


    public ExtendedBluetoothDevice(ScanDataModel scanDataModel, BluetoothDevice device, int isFavorite,
                                   Context context) {
        this.rssilistforradar = new ArrayList<>();
        this.device = device;
        this.model = scanDataModel;
        this.isFavorite = isFavorite;
        // The only constructor overwrites the field's initial value here, so every instance gets
        // its own random color.
        this.colorcode = generateColor();
        this.mDrawable = context.getResources().getDrawable(R.drawable.rssicircle).mutate();
        // SRC_IN keeps the circle's shape and alpha but replaces its color with colorcode, so each
        // device draws in its own tint.
        mDrawable.setColorFilter(new PorterDuffColorFilter(this.colorcode, PorterDuff.Mode.SRC_IN));
        // Seeds the list with the first RSSI reading, so it is never empty after construction.
        rssilistforradar.add(scanDataModel.getDeviceRssi());
    }

    /**
     * Is device visible boolean.
     *
     * @return the boolean
     */
    public boolean isDeviceVisible() {
        return isDeviceVisible;
    }

    /**
     * Sets device visible.
     *
     * @param deviceVisible the device visible
     */
    public void setDeviceVisible(boolean deviceVisible) {
        isDeviceVisible = deviceVisible;
    }

    /**
     * Gets model.
     *
     * @return the model
     */
    public ScanDataModel getModel() {
        return model;
    }

    /**
     * Sets model.
     *
     * @param model the model
     */
    public void setModel(ScanDataModel model) {
        this.model = model;
    }

    /**
     * Gets elemet previous position.
     *
     * @return the elemet previous position
     */
    public Float[] getElemetPreviousPosition() {
        return elemetPreviousPosition;
    }

    /**
     * Sets elemet previous position.
     *
     * @param elemetPreviousPosition the elemet previous position
     */
    public void setElemetPreviousPosition(Float[] elemetPreviousPosition) {
        this.elemetPreviousPosition = elemetPreviousPosition;
    }

    /**
     * Gets rssilistforradar.
     *
     * @return the rssilistforradar
     */
    public ArrayList<Integer> getRssilistforradar() {
        return rssilistforradar;
    }

    /**
     * Sets rssilistforradar.
     *
     * @param rssilistforradar the rssilistforradar
     */
    public void setRssilistforradar(ArrayList<Integer> rssilistforradar) {
        this.rssilistforradar = rssilistforradar;
    }

    /**
     * Gets m drawable.
     *
     * @return the m drawable
     */
    public Drawable getmDrawable() {
        return mDrawable;
    }

    /**
     * Sets m drawable.
     *
     * @param mDrawable the m drawable
     */
    public void setmDrawable(Drawable mDrawable) {
        this.mDrawable = mDrawable;
    }

    /**
     * Gets colorcode.
     *
     * @return the colorcode
     */
    public int getColorcode() {
        return colorcode;
    }

    /**
     * Sets colorcode.
     *
     * @param colorcode the colorcode
     */
    public void setColorcode(int colorcode) {
        this.colorcode = colorcode;
    }

    /**
     * Gets is favorite.
     *
     * @return the is favorite
     */
    public int getIsFavorite() {
        return isFavorite;
    }

    /**
     * Sets is favorite.
     *
     * @param favorite the favorite
     */
    public void setIsFavorite(int favorite) {
        isFavorite = favorite;
    }

    /**
     * Returns a random opaque color that is not in Utils.colorList, retrying until one is found
     *
     * @return the generated color
     */
    private int generateColor() {
        Random random = new Random();
        // Alpha 255 makes the color fully opaque; each of red, green and blue is drawn from 0 to
        // 255.
        int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
        if (!Utils.colorList.contains(color))
            return color;
        // Retries by recursion until the color is absent from Utils.colorList; each call draws
        // from 16,777,216 possible colors.
        return generateColor();
    }

    /**
     * Two devices are equal when their Bluetooth addresses match, whatever their model, color or
     * favorite state; both device fields must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ExtendedBluetoothDevice) {
            ExtendedBluetoothDevice eth = (ExtendedBluetoothDevice) obj;
            String compareAddress = eth.device.getAddress();
            return device.getAddress().equals(compareAddress);
        } else
            return super.equals(obj);
    }

    /**
     * Compares equal to an ExtendedBluetoothDevice whose device has the given address
     */
    public static class AddressComparator {
        /**
         * The Address.
         */
        public String address;

        /**
         * Comparator.equals(device) holds when the address matches. ArrayList.indexOf and contains
         * call equals on the argument, so passing this object finds a device by address without
         * building one; address must be non-null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ExtendedBluetoothDevice) {
                ExtendedBluetoothDevice eth = (ExtendedBluetoothDevice) obj;
                String compareAddress = eth.device.getAddress();
                return address.equals(compareAddress);
            } else
                return super.equals(obj);
        }
    }
}
