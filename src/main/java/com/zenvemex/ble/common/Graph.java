/*
 * Plots heart-rate readings from a BLE peripheral on a line chart in the current activity and
 * keeps each reading so it can be saved as CSV. setGraphData decodes each incoming value, appends
 * a point to the chart's first data set (createSet builds that set on first use) and stores a
 * time-stamped record in bpmList. exportToCSV later writes those records to a file named after the
 * device's MAC address. The chart must already hold LineData for any reading to be plotted or
 * recorded.
 */
package com.zenvemex.ble.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.model.ExportCSVModel;

import java.util.ArrayList;

public class Graph {
    private String TAG = this.getClass().getSimpleName();
    private int colorCode = Color.BLUE;
    private LineChart lineChartView;
    private String dialogMacAddress;
    private ArrayList<ExportCSVModel> bpmList = new ArrayList<>();
    /**
     * X position of the next plotted point; it goes up by one per plotted reading and is not reset
     * in this class.
     */
    private int counter = 0;
    Context mContext;
    private String bleName;
    private Activity activity;

    public Graph(Context context, String mName, String mMacAddress,
                 Activity currActivity) {
        mContext = context;
        dialogMacAddress = mMacAddress;
        bleName = mName;
        activity = currActivity;
        // The chart is looked up in the activity passed in, not in the context, so that activity's
        // layout must contain dialog_graph_chart.
        lineChartView = currActivity.findViewById(R.id.dialog_graph_chart);
    }

    public void exportToCSV() {
        // Nothing is written when no readings were recorded.
        if (bpmList != null && bpmList.size() > 0) {
            // Colons are stripped from the MAC, e.g. "AA:BB:CC:DD:EE:FF" gives
            // "AABBCCDDEEFF_BPM_Data".
            String deviceFileName = dialogMacAddress.replace(":", "") + "_BPM_Data";
            BLEChartData chartFileExport = new BLEChartData(deviceFileName);
            chartFileExport.chartData(mContext.getString(R.string.strBLEChartData));
            chartFileExport.chartData("Device Name ," + bleName);
            chartFileExport.chartData("Mac Address ," + dialogMacAddress);
            chartFileExport.chartData("");
            chartFileExport.chartData("Time, BPM");
            for (int i = 0; i < bpmList.size(); i++) {
                ExportCSVModel csvModel = bpmList.get(i);
                // The second column is whatever getRssi returns for each stored model, which was
                // built from the raw notified value.
                chartFileExport.chartData(csvModel.getTime() + "," + csvModel.getRssi());
            }
            // The file is closed before its path is shown to the user.
            chartFileExport.close();
            Toast.makeText(mContext, mContext.getString(R.string.strCSVFileStoredIn) + " " + chartFileExport.getFilePath(), Toast.LENGTH_LONG).show();

        }
    }

    public void setGraphData(String value, String serviceID) {
        try {
            int bpmValue = 0;
            // Values shorter than 3 characters plot 0. The first two characters are parsed as
            // hex; a non-hex prefix throws, and the catch below drops the whole reading,
            // with no point and no CSV row.
            if (value != null && value.length() >= 3) {
                String hexCode = value.substring(0, 2);
                bpmValue = Integer.parseInt(hexCode, 16);
            }
            long currentTime = System.currentTimeMillis();
            LineData lineData = lineChartView.getData();
            // With no LineData on the chart, the reading is dropped entirely: no point and no CSV
            // row.
            if (lineData != null) {
                ILineDataSet set = lineData.getDataSetByIndex(0);
                // The set is labelled with the serviceID of the first reading only.
                if (set == null) {
                    set = createSet(serviceID);
                    lineData.addDataSet(set);
                }
                // Points are spaced one unit apart by arrival order, not by time.
                lineData.addEntry(new Entry(counter++, bpmValue), 0);
                String chartTime = Utils.getCurrentTime(currentTime);
                ExportCSVModel csvModel = new ExportCSVModel(chartTime, value);
                bpmList.add(csvModel);
                lineData.notifyDataChanged();
                lineChartView.notifyDataSetChanged();
                // Data and chart are notified before scrolling so the view reaches the newest
                // point.
                lineChartView.moveViewToX(lineData.getEntryCount());

            }
        } catch (Exception ex) {
            Log.e(TAG, " setGraphData 1 exe :  " + ex);
        }

    }

    private LineDataSet createSet(String serviceID) {
        // Starts with no entries; points are added later through LineData.addEntry.
        LineDataSet set = new LineDataSet(null, serviceID);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawCircles(false);
        set.setLineWidth(2f);
        set.setFillAlpha(80);
        set.setColor(colorCode);
        set.setFillColor(colorCode);
        set.setDrawHighlightIndicators(true);
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.GRAY);
        set.setValueTextSize(12f);
        set.setDrawValues(false);

        return set;
    }
}
