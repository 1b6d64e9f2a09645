/*
 * Writes text lines to a HistoryLog.csv file in a BLEScanner folder under the application's
 * external cache directory. The constructor creates the folder and a fresh file, then opens a
 * buffered writer in append mode. historylog adds one line per call, and closeLog is meant to come
 * last, to release the writers. If any constructor step throws, the exception is swallowed and bw
 * stays null.
 */
package com.zenvemex.ble.logs;

import com.zenvemex.ble.blescanner.BleScannerApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class BLEScannerLog {
    BufferedWriter bw = null;
    FileWriter fw = null;
    File root;
    File file;

    public BLEScannerLog() {
        try {
            root = new File(BleScannerApplication.getINSTANCE().getExternalCacheDir(), "BLEScanner");
            if (!root.exists()) {
                root.mkdirs();
            }
            file = new File(root.getAbsolutePath(), "HistoryLog.csv");
            if (!file.exists()) {
                file.createNewFile();
            } else {
                // An existing file is deleted and recreated, so each new instance starts with an
                // empty log.
                file.delete();
                file.createNewFile();
            }
            fw = new FileWriter(file.getAbsoluteFile(), true);
            bw = new BufferedWriter(fw);
        } catch (Exception ex) {

        }
    }

    public void historylog(String log) {
        try {
            bw.append(log);
            bw.append("\n");
            // Flushing after every line keeps the file on disk current even if closeLog is never
            // reached.
            bw.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void closeLog() {
        try {
            bw.flush();
            bw.close();
            fw.close();
        } catch (Exception ex) {
        } finally {
            try {
                if (bw != null) {
                    bw.flush();
                    bw.close();
                }
            } catch (Exception ex) {

            }
        }
    }
}
