/*
 * Turns chart x-values, in seconds, into "hh:mm" 12-hour clock labels by adding them to a shared
 * reference timestamp.
 */
package com.zenvemex.ble.common;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HourAxisValueFormatter extends ValueFormatter {
   private String TAG = this.getClass().getSimpleName();

    private DateFormat mDataFormat;
    private Date mDate;

    /**
     * Static, so each new formatter overwrites the reference used by every instance.
     */
    public static long referenceTimestamp;

    public HourAxisValueFormatter(long referenceTimestamp) {
        HourAxisValueFormatter.referenceTimestamp = referenceTimestamp;
        this.mDataFormat = new SimpleDateFormat("hh:mm", Locale.ENGLISH);
        // One Date and one SimpleDateFormat are reused for every call, and SimpleDateFormat is not
        // thread-safe.
        this.mDate = new Date();
    }

    @Override
    public String getFormattedValue(float value) {
        // Fractional seconds are truncated.
        long convertedTimestamp = (long) value;

        String originalTimestamp = getHour(referenceTimestamp + convertedTimestamp);

        return originalTimestamp;
    }

    private String getHour(long timestamp){
        try{
            // timestamp is in seconds
            mDate.setTime(timestamp*1000L);

            return mDataFormat.format(mDate);
        }catch (Exception e) {
            // Any formatting failure shows "xx" instead of a time.
            return "xx";
        }
    }
}
