package com.zenvemex.ble.model;

/**
 * One chart sample for the CSV export: the time it was plotted and the reading as text. The
 * reading is an RSSI for the signal chart and a BPM value for the heart-rate chart.
 */
public class ExportCSVModel {

    private String time;

    private String rssi;

    public ExportCSVModel(String time, String rssi) {
        this.time = time;
        this.rssi = rssi;
    }

    public String getTime() {
        return time;
    }

    public String getRssi() {
        return rssi;
    }
}
