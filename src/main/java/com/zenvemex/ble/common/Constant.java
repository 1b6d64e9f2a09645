/*
 * Shared string constants: key names for server configuration, data frequency, upload and
 * duplicate flags, and a privacy policy address.
 */
package com.zenvemex.ble.common;

public class Constant {

    public static final String SERVER_CONFIG = "server_config";
    public static final String POLICY_URL = "https://www.vendor.example/appVersion/Privacy_Policy_BLEScanner.pdf";
    public static final String DATA_FREQUENCY = "dataFrequency";
    public static final String IS_UPLOAD = "isUpload";
    public static final String IS_DUPLICATE = "isDuplicate";
}
