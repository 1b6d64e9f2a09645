/*
 * Logging stubs that take a tag and message and discard both, so calls produce no output.
 */
package com.zenvemex.ble.common;

public class AppLog {
    public static void d(String TAG, String debug) {
    }
    public static void e(String TAG, String error) {
    }
}
