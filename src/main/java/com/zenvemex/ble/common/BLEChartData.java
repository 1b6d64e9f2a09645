/*
 * Writes chart rows as lines of a CSV file in a BLEScanner folder of the app's external cache.
 * Each instance empties its file on creation, appends one flushed line per chartData call, and is
 * closed with close when done; getFilePath gives the file's location.
 */
package com.zenvemex.ble.common;

import android.util.Log;

import com.zenvemex.ble.blescanner.BleScannerApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class BLEChartData {
    String filePath = "";
    BufferedWriter bw = null;
    FileWriter fw = null;
    File root = null;
    File file = null;
    String TAG = getClass().getSimpleName();

    public BLEChartData(String fileName) {
        try {
            root = new File(BleScannerApplication.getINSTANCE().getExternalCacheDir(), "BLEScanner");
            if (!root.exists()) {
                root.mkdirs();
            }


            file = new File(root.getAbsolutePath(), fileName + ".csv");
            if (!file.exists()) {
                file.createNewFile();
            } else {
                // An existing file with the same name is deleted and recreated, so the append-mode
                // writer below starts on an empty file.
                file.delete();
                file.createNewFile();

            }

            fw = new FileWriter(file.getAbsoluteFile(), true);
            bw = new BufferedWriter(fw);
            filePath = file.getAbsolutePath();

        } catch (Exception e) {
            Log.e(TAG, " Exc :" + e);
            // Any setup failure is rethrown with its cause, so a constructor that returns has
            // opened both writers.
            throw new IllegalStateException("Unable to open chart data file", e);
        }
    }

    public void chartData(String line) {
        try {
            bw.append(line);
            bw.append("\n");
            // Flushing each line keeps the file current for readers while it is still open; errors
            // are printed and not rethrown.
            bw.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void close() {
        try {
            bw.flush();
            bw.close();
            fw.close();

        } catch (Exception e) {
            Log.e(TAG, " close error: " + e.getMessage());
        } finally {
            // Runs after every close attempt; any exception here, including one from flushing a
            // writer already closed above, is ignored.
            try {
                if (bw != null) {
                    bw.flush();
                    bw.close();
                }
            } catch (Exception e) {
            }

        }
    }


    public String getFilePath() {
        return filePath;
    }
}
