/*
 * Static helpers and shared state for a Bluetooth LE scanner app. They parse advertisement bytes
 * into a device name, convert between hex strings and bytes, and map standard GATT UUIDs,
 * appearance values, sensor locations and format codes to display names. Those names come from
 * tables that static initializers fill when the class loads; afterwards the tables are only read.
 * The location helpers read the GPS provider state and, when it is off, ask Google Play services
 * whether the settings can be changed, then start the system resolution dialog. Public static
 * fields hold objects and lists that other classes read and write directly, so each value is
 * whatever the last caller set.
 */
package com.zenvemex.ble.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brinovex.main.MainClass;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.zenvemex.ble.blescanner.BleScannerApplication;
import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.model.ExtendedBluetoothDevice;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * Every member is static, so any state kept here is shared by all callers in the process.
 */
public class Utils {


    public static final String G_DATATYPE_TEXT = "TEXT";
    public static final String G_DATATYPE_BYTEARRAY = "Byte Array";

    /**
     * Matches one or more hex digits in either case, but unlike isHexadecimal it does not require
     * an even count, so "ABC" matches here.
     */
    public static final String regBytearray = "^[0-9A-Fa-f]+$";

    /**
     * Maps keys 1 to 100 to values filled by StoreRssivalue and stays empty until that method
     * runs. LinkedHashMap keeps the keys in the order they were first inserted, which is
     * ascending.
     */
    public static LinkedHashMap<Integer, Integer> rssivalue = new LinkedHashMap<>();
    /**
     * Request code kept distinct from the 1002 passed to startResolutionForResult, so a result
     * handler can tell the two replies apart.
     */
    public static final int REQUEST_ENABLE_BT = 1001;
    /**
     * Shared reference that holds null until setMainclass or a direct assignment sets it.
     */
    public static MainClass mainclass;
    /**
     * Copy-on-write lists let one thread iterate while another adds or removes entries without a
     * ConcurrentModificationException. Each write copies the backing array, which costs little
     * only while the lists stay small.
     */
    public static CopyOnWriteArrayList<Integer> colorList = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<ExtendedBluetoothDevice> devicelistforRadar=new CopyOnWriteArrayList<>();
    /**
     * Broadcast action string. Unlike the ACTION_ constants below it is final, and
     * makeIntentFilter does not add it.
     */
    public  static final String ACTION_BEACON_SEND="ACTION_BEACON_SEND";

    /**
     * These five broadcast actions are registered by makeIntentFilter. They are non-final statics,
     * so the filter takes whatever values they hold when it is built, and senders and receivers
     * must use the same values.
     */
    public static String ACTION_DEVICE_NOT_FOUND = "COM.ZENVEMEX.BLE.COMMON.ACTION_DEVICE_NOT_FOUND";
    public static String ACTION_CONNECT_FAIL = "COM.ZENVEMEX.BLE.COMMON.ACTION_CONNECT_FAIL";
    public static String ACTION_GATT_DISCONNECTED = "COM.ZENVEMEX.BLE.COMMON.ACTION_GATT_DISCONNECTED";
    public static String ACTION_GATT_CONNECTED = "COM.ZENVEMEX.BLE.COMMON.ACTION_GATT_CONNECTED";
    public static String ACTION_GATT_SERVICE_DISCOVERED = "COM.ZENVEMEX.BLE.COMMON.ACTION_GATT_SERVICE_DISCOVERED";

    /**
     * Shared device reference that stays null until some caller assigns it.
     */
    public static BluetoothDevice device = null;


    /**
     * Returns whatever setHomeactivity or a direct write last stored, or null if nothing has been
     * stored.
     */
    public static HomeActivity getHomeactivity() {
        return homeactivity;
    }

    /**
     * Replaces the shared activity reference for every caller that reads it afterwards.
     */
    public static void setHomeactivity(HomeActivity homeactivity) {
        Utils.homeactivity = homeactivity;
    }

    /**
     * The field is public as well as wrapped by accessors, so direct writes skip setHomeactivity
     * entirely.
     */
    public static HomeActivity homeactivity;


    /**
     * Defaults to false and is held only in memory, so it goes back to false when the process
     * restarts.
     */
    public static boolean isWeekSubsActivated;

    public static boolean isWeekSubsActivated() {
        return isWeekSubsActivated;
    }

    /**
     * Sets the flag that isWeekSubsActivated returns to every later caller.
     */
    public static void setWeekSubsActivated(boolean weekSubsActivated) {
        isWeekSubsActivated = weekSubsActivated;
    }

    /**
     * Returns the shared instance, which is null until it has been set.
     */
    public static MainClass getMainclass() {
        return mainclass;
    }

    /**
     * A differently named parameter lets the static field be assigned without qualifying it by the
     * class name.
     */
    public static void setMainclass(MainClass mainclass_local) {
        mainclass = mainclass_local;
    }



    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds an untitled dialog whose only button dismisses it. builder.show() creates and
     * displays the dialog in one call, so the context must be able to host a window, such as an
     * Activity.
     */
    public static void showAlert(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // removes the AlertDialog in the screen
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    /**
     * Advertising data type codes for a complete and a shortened local name. decodeDeviceName
     * accepts either one.
     */
    private static final int COMPLETE_LOCAL_NAME = 0x09;  // Complete local name
    private static final int SHORTENED_LOCAL_NAME = 0x08;

    /**
     * Walks advertising data laid out as length, type, value records, where the length byte counts
     * the type byte plus the value. It returns the first complete or shortened local name it
     * finds, or null if there is none or a zero length ends the data. Example: bytes 05 09 41 42
     * 43 44 give length 5, type 0x09, and a name decoded from the 4 bytes after the type, "ABCD".
     */
    public static String decodeDeviceName(byte[] data) {
        int index = 0;
        while (index < data.length) {
            // The length is read as an unsigned byte, and after the increment the index points at
            // the type byte.
            int fieldLength = data[index++] & 0xFF;
            if (fieldLength == 0) {
                break;
            }
            // The type byte is read as signed, but both name codes are below 0x80, so the
            // comparison still matches.
            int fieldType = data[index];
            if (fieldType == COMPLETE_LOCAL_NAME || fieldType == SHORTENED_LOCAL_NAME) {
                // The pre-increment skips the type byte, and the value length is the record length
                // minus that one type byte.
                return decodeLocalName(data, ++index, fieldLength - 1);
            }
            // The index sits on the type byte, so adding the record length lands on the next
            // record's length byte. For a length of 5 read at index 0, the next length byte is at
            // 1 + 5 = 6.
            index += (fieldLength);
        }

        return null;
    }

    /**
     * Decodes the bytes as UTF-8. A start or length that runs past the end of the array, as when a
     * record claims more bytes than remain, returns null instead of throwing.
     */
    public static String decodeLocalName(byte[] data, int start, int length) {
        try {
            return new String(data, start, length, StandardCharsets.UTF_8);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * A receiver registered with this filter gets the connected, disconnected, not-found,
     * connect-fail and services-discovered broadcasts, and no others.
     */
    public static IntentFilter makeIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GATT_CONNECTED);
        intentFilter.addAction(ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(ACTION_DEVICE_NOT_FOUND);
        intentFilter.addAction(ACTION_CONNECT_FAIL);
        intentFilter.addAction(ACTION_GATT_SERVICE_DISCOVERED);

        return intentFilter;
    }

    /**
     * Filled once by the static blocks below and only read by the resolve methods. Service and
     * characteristic keys are lowercased when stored, so lookups must pass lowercase UUID strings,
     * which is the form UUID.toString() produces.
     */
    private static HashMap<String, String> mServices = new HashMap<String, String>();
    private static HashMap<String, String> mCharacteristics = new HashMap<String, String>();
    private static HashMap<String, String> mDescriptors = new HashMap<String, String>();
    /**
     * SparseArray maps int keys without boxing, and get with a default returns that default for
     * any missing key.
     */
    private static SparseArray<String> mAppearance = new SparseArray<>();
    private static SparseArray<String> mHeartRateSensorLocation = new SparseArray<>();
    private static SparseArray<String> mValueFormats = new SparseArray<>();

    static {
        // Each key is a standard 16-bit service number placed inside the Bluetooth base UUID.
        // toLowerCase makes every key match the lowercase form that resolveServiceName expects.
        mServices.put("00001811-0000-1000-8000-00805f9b34fb".toLowerCase(), "ALERT NOTIFICATION SERVICE");
        mServices.put("00001815-0000-1000-8000-00805f9b34fb".toLowerCase(), "AUTOMATION IO");
        mServices.put("0000180f-0000-1000-8000-00805f9b34fb".toLowerCase(), "BATTERY SERVICE");
        mServices.put("00001810-0000-1000-8000-00805f9b34fb".toLowerCase(), "BLOOD PRESSURE");
        mServices.put("0000181b-0000-1000-8000-00805f9b34fb".toLowerCase(), "BODY COMPOSITION");
        mServices.put("0000181e-0000-1000-8000-00805f9b34fb".toLowerCase(), "BOND MANAGEMENT");
        mServices.put("0000181f-0000-1000-8000-00805f9b34fb".toLowerCase(), "CONTINUOUS GLUCOSE MONITORING");
        mServices.put("00001805-0000-1000-8000-00805f9b34fb".toLowerCase(), "CURRENT TIME SERVICE");
        mServices.put("00001818-0000-1000-8000-00805f9b34fb".toLowerCase(), "CYCLING POWER");
        mServices.put("00001816-0000-1000-8000-00805f9b34fb".toLowerCase(), "CYCLING SPEED AND CADENCE");
        mServices.put("0000180a-0000-1000-8000-00805f9b34fb".toLowerCase(), "DEVICE INFORMATION");
        mServices.put("0000181a-0000-1000-8000-00805f9b34fb".toLowerCase(), "ENVIRONMENTAL SENSING");
        mServices.put("00001800-0000-1000-8000-00805f9b34fb".toLowerCase(), "GENERIC ACCESS");
        mServices.put("00001801-0000-1000-8000-00805f9b34fb".toLowerCase(), "GENERIC ATTRIBUTE");
        mServices.put("00001808-0000-1000-8000-00805f9b34fb".toLowerCase(), "GLUCOSE");
        mServices.put("00001809-0000-1000-8000-00805f9b34fb".toLowerCase(), "HEALTH THERMOMETER");
        mServices.put("0000180d-0000-1000-8000-00805f9b34fb".toLowerCase(), "HEART RATE");
        mServices.put("00001823-0000-1000-8000-00805f9b34fb".toLowerCase(), "HTTP PROXY");
        mServices.put("00001812-0000-1000-8000-00805f9b34fb".toLowerCase(), "HUMAN INTERFACE DEVICE");
        mServices.put("00001802-0000-1000-8000-00805f9b34fb".toLowerCase(), "IMMEDIATE ALERT");
        mServices.put("00001821-0000-1000-8000-00805f9b34fb".toLowerCase(), "INDOOR POSITIONING");
        mServices.put("00001820-0000-1000-8000-00805f9b34fb".toLowerCase(), "INTERNET PROTOCOL SUPPORT");
        mServices.put("00001803-0000-1000-8000-00805f9b34fb".toLowerCase(), "LINK LOSS");
        mServices.put("00001819-0000-1000-8000-00805f9b34fb".toLowerCase(), "LOCATION AND NAVIGATION");
        mServices.put("00001807-0000-1000-8000-00805f9b34fb".toLowerCase(), "NEXT DST CHANGE SERVICE");
        mServices.put("00001825-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT TRANSFER");
        mServices.put("0000180e-0000-1000-8000-00805f9b34fb".toLowerCase(), "PHONE ALERT STATUS SERVICE");
        mServices.put("00001822-0000-1000-8000-00805f9b34fb".toLowerCase(), "PULSE OXIMETER");
        mServices.put("00001806-0000-1000-8000-00805f9b34fb".toLowerCase(), "REFERENCE TIME UPDATE SERVICE");
        mServices.put("00001814-0000-1000-8000-00805f9b34fb".toLowerCase(), "RUNNING SPEED AND CADENCE");
        mServices.put("00001813-0000-1000-8000-00805f9b34fb".toLowerCase(), "SCAN PARAMETERS");
        mServices.put("00001824-0000-1000-8000-00805f9b34fb".toLowerCase(), "TRANSPORT DISCOVERY");
        mServices.put("00001804-0000-1000-8000-00805f9b34fb".toLowerCase(), "TX POWER");
        mServices.put("0000181c-0000-1000-8000-00805f9b34fb".toLowerCase(), "USER DATA");
        mServices.put("0000181d-0000-1000-8000-00805f9b34fb".toLowerCase(), "WEIGHT SCALE");
    }

    static {
        // Keys typed with uppercase hex are lowercased here, so "00002A37-..." is stored as
        // "00002a37-..." and matches Characteristic.HEART_RATE_MEASUREMENT.toString().
        mCharacteristics.put("00002A7E-0000-1000-8000-00805f9b34fb".toLowerCase(), "AEROBIC HEART RATE LOWER LIMIT");
        mCharacteristics.put("00002A84-0000-1000-8000-00805f9b34fb".toLowerCase(), "AEROBIC HEART RATE UPPER LIMIT");
        mCharacteristics.put("00002A7F-0000-1000-8000-00805f9b34fb".toLowerCase(), "AEROBIC THRESHOLD");
        mCharacteristics.put("00002A80-0000-1000-8000-00805f9b34fb".toLowerCase(), "AGE");
        mCharacteristics.put("00002A5A-0000-1000-8000-00805f9b34fb".toLowerCase(), "AGGREGATE");
        mCharacteristics.put("00002A43-0000-1000-8000-00805f9b34fb".toLowerCase(), "ALERT CATEGORY ID");
        mCharacteristics.put("00002A42-0000-1000-8000-00805f9b34fb".toLowerCase(), "ALERT CATEGORY ID BIT MASK");
        mCharacteristics.put("00002A06-0000-1000-8000-00805f9b34fb".toLowerCase(), "ALERT LEVEL");
        mCharacteristics.put("00002A44-0000-1000-8000-00805f9b34fb".toLowerCase(), "ALERT NOTIFICATION CONTROL POINT");
        mCharacteristics.put("00002A3F-0000-1000-8000-00805f9b34fb".toLowerCase(), "ALERT STATUS");
        mCharacteristics.put("00002AB3-0000-1000-8000-00805f9b34fb".toLowerCase(), "ALTITUDE");
        mCharacteristics.put("00002A81-0000-1000-8000-00805f9b34fb".toLowerCase(), "ANAEROBIC HEART RATE LOWER LIMIT");
        mCharacteristics.put("00002A82-0000-1000-8000-00805f9b34fb".toLowerCase(), "ANAEROBIC HEART RATE UPPER LIMIT");
        mCharacteristics.put("00002A83-0000-1000-8000-00805f9b34fb".toLowerCase(), "ANAEROBIC THRESHOLD");
        mCharacteristics.put("00002A58-0000-1000-8000-00805f9b34fb".toLowerCase(), "ANALOG");
        mCharacteristics.put("00002A73-0000-1000-8000-00805f9b34fb".toLowerCase(), "APPARENT WIND DIRECTION");
        mCharacteristics.put("00002A72-0000-1000-8000-00805f9b34fb".toLowerCase(), "APPARENT WIND SPEED");
        mCharacteristics.put("00002A01-0000-1000-8000-00805f9b34fb".toLowerCase(), "APPEARANCE");
        mCharacteristics.put("00002AA3-0000-1000-8000-00805f9b34fb".toLowerCase(), "BAROMETRIC PRESSURE TREND");
        mCharacteristics.put("00002A19-0000-1000-8000-00805f9b34fb".toLowerCase(), "BATTERY LEVEL");
        mCharacteristics.put("00002A49-0000-1000-8000-00805f9b34fb".toLowerCase(), "BLOOD PRESSURE FEATURE");
        mCharacteristics.put("00002A35-0000-1000-8000-00805f9b34fb".toLowerCase(), "BLOOD PRESSURE MEASUREMENT");
        mCharacteristics.put("00002A9B-0000-1000-8000-00805f9b34fb".toLowerCase(), "BODY COMPOSITION FEATURE");
        mCharacteristics.put("00002A9C-0000-1000-8000-00805f9b34fb".toLowerCase(), "BODY COMPOSITION MEASUREMENT");
        mCharacteristics.put("00002A38-0000-1000-8000-00805f9b34fb".toLowerCase(), "BODY SENSOR LOCATION");
        mCharacteristics.put("00002AA4-0000-1000-8000-00805f9b34fb".toLowerCase(), "BOND MANAGEMENT CONTROL POINT");
        mCharacteristics.put("00002AA5-0000-1000-8000-00805f9b34fb".toLowerCase(), "BOND MANAGEMENT FEATURE");
        mCharacteristics.put("00002A22-0000-1000-8000-00805f9b34fb".toLowerCase(), "BOOT KEYBOARD INPUT REPORT");
        mCharacteristics.put("00002A32-0000-1000-8000-00805f9b34fb".toLowerCase(), "BOOT KEYBOARD OUTPUT REPORT");
        mCharacteristics.put("00002A33-0000-1000-8000-00805f9b34fb".toLowerCase(), "BOOT MOUSE INPUT REPORT");
        mCharacteristics.put("00002AA6-0000-1000-8000-00805f9b34fb".toLowerCase(), "CENTRAL ADDRESS RESOLUTION");
        mCharacteristics.put("00002AA8-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM FEATURE");
        mCharacteristics.put("00002AA7-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM MEASUREMENT");
        mCharacteristics.put("00002AAB-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM SESSION RUN TIME");
        mCharacteristics.put("00002AAA-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM SESSION START TIME");
        mCharacteristics.put("00002AAC-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM SPECIFIC OPS CONTROL POINT");
        mCharacteristics.put("00002AA9-0000-1000-8000-00805f9b34fb".toLowerCase(), "CGM STATUS");
        mCharacteristics.put("00002A5C-0000-1000-8000-00805f9b34fb".toLowerCase(), "CSC FEATURE");
        mCharacteristics.put("00002A5B-0000-1000-8000-00805f9b34fb".toLowerCase(), "CSC MEASUREMENT");
        mCharacteristics.put("00002A2B-0000-1000-8000-00805f9b34fb".toLowerCase(), "CURRENT TIME");
        mCharacteristics.put("00002A66-0000-1000-8000-00805f9b34fb".toLowerCase(), "CYCLING POWER CONTROL POINT");
        mCharacteristics.put("00002A63-0000-1000-8000-00805f9b34fb".toLowerCase(), "CYCLING POWER MEASUREMENT");
        mCharacteristics.put("00002A64-0000-1000-8000-00805f9b34fb".toLowerCase(), "CYCLING POWER VECTOR");
        mCharacteristics.put("00002A99-0000-1000-8000-00805f9b34fb".toLowerCase(), "DATABASE CHANGE INCREMENT");
        mCharacteristics.put("00002A85-0000-1000-8000-00805f9b34fb".toLowerCase(), "DATE OF BIRTH");
        mCharacteristics.put("00002A86-0000-1000-8000-00805f9b34fb".toLowerCase(), "DATE OF THRESHOLD ASSESSMENT");
        mCharacteristics.put("00002A08-0000-1000-8000-00805f9b34fb".toLowerCase(), "DATE TIME");
        mCharacteristics.put("00002A0A-0000-1000-8000-00805f9b34fb".toLowerCase(), "DAY DATE TIME");
        mCharacteristics.put("00002A09-0000-1000-8000-00805f9b34fb".toLowerCase(), "DAY OF WEEK");
        mCharacteristics.put("00002A7D-0000-1000-8000-00805f9b34fb".toLowerCase(), "DESCRIPTOR VALUE CHANGED");
        mCharacteristics.put("00002A00-0000-1000-8000-00805f9b34fb".toLowerCase(), "DEVICE NAME");
        mCharacteristics.put("00002A7B-0000-1000-8000-00805f9b34fb".toLowerCase(), "DEW POINT");
        mCharacteristics.put("00002A56-0000-1000-8000-00805f9b34fb".toLowerCase(), "DIGITAL");
        mCharacteristics.put("00002A0D-0000-1000-8000-00805f9b34fb".toLowerCase(), "DST OFFSET");
        mCharacteristics.put("00002A6C-0000-1000-8000-00805f9b34fb".toLowerCase(), "ELEVATION");
        mCharacteristics.put("00002A87-0000-1000-8000-00805f9b34fb".toLowerCase(), "EMAIL ADDRESS");
        mCharacteristics.put("00002A0C-0000-1000-8000-00805f9b34fb".toLowerCase(), "EXACT TIME 256");
        mCharacteristics.put("00002A88-0000-1000-8000-00805f9b34fb".toLowerCase(), "FAT BURN HEART RATE LOWER LIMIT");
        mCharacteristics.put("00002A89-0000-1000-8000-00805f9b34fb".toLowerCase(), "FAT BURN HEART RATE UPPER LIMIT");
        mCharacteristics.put("00002A26-0000-1000-8000-00805f9b34fb".toLowerCase(), "FIRMWARE REVISION STRING");
        mCharacteristics.put("00002A8A-0000-1000-8000-00805f9b34fb".toLowerCase(), "FIRST NAME");
        mCharacteristics.put("00002A8B-0000-1000-8000-00805f9b34fb".toLowerCase(), "FIVE ZONE HEART RATE LIMITS");
        mCharacteristics.put("00002AB2-0000-1000-8000-00805f9b34fb".toLowerCase(), "FLOOR NUMBER");
        mCharacteristics.put("00002A8C-0000-1000-8000-00805f9b34fb".toLowerCase(), "GENDER");
        mCharacteristics.put("00002A51-0000-1000-8000-00805f9b34fb".toLowerCase(), "GLUCOSE FEATURE");
        mCharacteristics.put("00002A18-0000-1000-8000-00805f9b34fb".toLowerCase(), "GLUCOSE MEASUREMENT");
        mCharacteristics.put("00002A34-0000-1000-8000-00805f9b34fb".toLowerCase(), "GLUCOSE MEASUREMENT CONTEXT");
        mCharacteristics.put("00002A74-0000-1000-8000-00805f9b34fb".toLowerCase(), "GUST FACTOR");
        mCharacteristics.put("00002A27-0000-1000-8000-00805f9b34fb".toLowerCase(), "HARDWARE REVISION STRING");
        mCharacteristics.put("00002A39-0000-1000-8000-00805f9b34fb".toLowerCase(), "HEART RATE CONTROL POINT");
        mCharacteristics.put("00002A8D-0000-1000-8000-00805f9b34fb".toLowerCase(), "HEART RATE MAX");
        mCharacteristics.put("00002A37-0000-1000-8000-00805f9b34fb".toLowerCase(), "HEART RATE MEASUREMENT");
        mCharacteristics.put("00002A7A-0000-1000-8000-00805f9b34fb".toLowerCase(), "HEAT INDEX");
        mCharacteristics.put("00002A8E-0000-1000-8000-00805f9b34fb".toLowerCase(), "HEIGHT");
        mCharacteristics.put("00002A4C-0000-1000-8000-00805f9b34fb".toLowerCase(), "HID CONTROL POINT");
        mCharacteristics.put("00002A4A-0000-1000-8000-00805f9b34fb".toLowerCase(), "HID INFORMATION");
        mCharacteristics.put("00002A8F-0000-1000-8000-00805f9b34fb".toLowerCase(), "HIP CIRCUMFERENCE");
        mCharacteristics.put("00002ABA-0000-1000-8000-00805f9b34fb".toLowerCase(), "HTTP CONTROL POINT");
        mCharacteristics.put("00002AB9-0000-1000-8000-00805f9b34fb".toLowerCase(), "HTTP ENTITY BODY");
        mCharacteristics.put("00002AB7-0000-1000-8000-00805f9b34fb".toLowerCase(), "HTTP HEADERS");
        mCharacteristics.put("00002AB8-0000-1000-8000-00805f9b34fb".toLowerCase(), "HTTP STATUS CODE");
        mCharacteristics.put("00002ABB-0000-1000-8000-00805f9b34fb".toLowerCase(), "HTTPS SECURITY");
        mCharacteristics.put("00002A6F-0000-1000-8000-00805f9b34fb".toLowerCase(), "HUMIDITY");
        mCharacteristics.put("00002A2A-0000-1000-8000-00805f9b34fb".toLowerCase(), "IEEE 11073-20601 REGULATORY CERTIFICATION DATA LIST");
        mCharacteristics.put("00002AAD-0000-1000-8000-00805f9b34fb".toLowerCase(), "INDOOR POSITIONING CONFIGURATION");
        mCharacteristics.put("00002A36-0000-1000-8000-00805f9b34fb".toLowerCase(), "INTERMEDIATE CUFF PRESSURE");
        mCharacteristics.put("00002A1E-0000-1000-8000-00805f9b34fb".toLowerCase(), "INTERMEDIATE TEMPERATURE");
        mCharacteristics.put("00002A77-0000-1000-8000-00805f9b34fb".toLowerCase(), "IRRADIANCE");
        mCharacteristics.put("00002AA2-0000-1000-8000-00805f9b34fb".toLowerCase(), "LANGUAGE");
        mCharacteristics.put("00002A90-0000-1000-8000-00805f9b34fb".toLowerCase(), "LAST NAME");
        mCharacteristics.put("00002AAE-0000-1000-8000-00805f9b34fb".toLowerCase(), "LATITUDE");
        mCharacteristics.put("00002A6B-0000-1000-8000-00805f9b34fb".toLowerCase(), "LN CONTROL POINT");
        mCharacteristics.put("00002A6A-0000-1000-8000-00805f9b34fb".toLowerCase(), "LN FEATURE");
        mCharacteristics.put("00002AB1-0000-1000-8000-00805f9b34fb".toLowerCase(), "LOCAL EAST COORDINATE");
        mCharacteristics.put("00002AB0-0000-1000-8000-00805f9b34fb".toLowerCase(), "LOCAL NORTH COORDINATE");
        mCharacteristics.put("00002A0F-0000-1000-8000-00805f9b34fb".toLowerCase(), "LOCAL TIME INFORMATION");
        mCharacteristics.put("00002A67-0000-1000-8000-00805f9b34fb".toLowerCase(), "LOCATION AND SPEED");
        mCharacteristics.put("00002AB5-0000-1000-8000-00805f9b34fb".toLowerCase(), "LOCATION NAME");
        mCharacteristics.put("00002AAF-0000-1000-8000-00805f9b34fb".toLowerCase(), "LONGITUDE");
        mCharacteristics.put("00002A2C-0000-1000-8000-00805f9b34fb".toLowerCase(), "MAGNETIC DECLINATION");
        mCharacteristics.put("00002AA0-0000-1000-8000-00805f9b34fb".toLowerCase(), "MAGNETIC FLUX DENSITY - 2D");
        mCharacteristics.put("00002AA1-0000-1000-8000-00805f9b34fb".toLowerCase(), "MAGNETIC FLUX DENSITY - 3D");
        mCharacteristics.put("00002A29-0000-1000-8000-00805f9b34fb".toLowerCase(), "MANUFACTURER NAME STRING");
        mCharacteristics.put("00002A91-0000-1000-8000-00805f9b34fb".toLowerCase(), "MAXIMUM RECOMMENDED HEART RATE");
        mCharacteristics.put("00002A21-0000-1000-8000-00805f9b34fb".toLowerCase(), "MEASUREMENT INTERVAL");
        mCharacteristics.put("00002A24-0000-1000-8000-00805f9b34fb".toLowerCase(), "MODEL NUMBER STRING");
        mCharacteristics.put("00002A68-0000-1000-8000-00805f9b34fb".toLowerCase(), "NAVIGATION");
        mCharacteristics.put("00002A46-0000-1000-8000-00805f9b34fb".toLowerCase(), "NEW ALERT");
        mCharacteristics.put("00002AC5-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT ACTION CONTROL POINT");
        mCharacteristics.put("00002AC8-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT CHANGED");
        mCharacteristics.put("00002AC1-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT FIRST-CREATED");
        mCharacteristics.put("00002AC3-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT ID");
        mCharacteristics.put("00002AC2-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT LAST-MODIFIED");
        mCharacteristics.put("00002AC6-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT LIST CONTROL POINT");
        mCharacteristics.put("00002AC7-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT LIST FILTER");
        mCharacteristics.put("00002ABE-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT NAME");
        mCharacteristics.put("00002AC4-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT PROPERTIES");
        mCharacteristics.put("00002AC0-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT SIZE");
        mCharacteristics.put("00002ABF-0000-1000-8000-00805f9b34fb".toLowerCase(), "OBJECT TYPE");
        mCharacteristics.put("00002ABD-0000-1000-8000-00805f9b34fb".toLowerCase(), "OTS FEATURE");
        mCharacteristics.put("00002A04-0000-1000-8000-00805f9b34fb".toLowerCase(), "PERIPHERAL PREFERRED CONNECTION PARAMETERS");
        mCharacteristics.put("00002A02-0000-1000-8000-00805f9b34fb".toLowerCase(), "PERIPHERAL PRIVACY FLAG");
        mCharacteristics.put("00002A5F-0000-1000-8000-00805f9b34fb".toLowerCase(), "PLX CONTINUOUS MEASUREMENT");
        mCharacteristics.put("00002A60-0000-1000-8000-00805f9b34fb".toLowerCase(), "PLX FEATURES");
        mCharacteristics.put("00002A5E-0000-1000-8000-00805f9b34fb".toLowerCase(), "PLX SPOT-CHECK MEASUREMENT");
        mCharacteristics.put("00002A50-0000-1000-8000-00805f9b34fb".toLowerCase(), "PNP ID");
        mCharacteristics.put("00002A75-0000-1000-8000-00805f9b34fb".toLowerCase(), "POLLEN CONCENTRATION");
        mCharacteristics.put("00002A69-0000-1000-8000-00805f9b34fb".toLowerCase(), "POSITION QUALITY");
        mCharacteristics.put("00002A6D-0000-1000-8000-00805f9b34fb".toLowerCase(), "PRESSURE");
        mCharacteristics.put("00002A4E-0000-1000-8000-00805f9b34fb".toLowerCase(), "PROTOCOL MODE");
        mCharacteristics.put("00002A78-0000-1000-8000-00805f9b34fb".toLowerCase(), "RAINFALL");
        mCharacteristics.put("00002A03-0000-1000-8000-00805f9b34fb".toLowerCase(), "RECONNECTION ADDRESS");
        mCharacteristics.put("00002A52-0000-1000-8000-00805f9b34fb".toLowerCase(), "RECORD ACCESS CONTROL POINT");
        mCharacteristics.put("00002A14-0000-1000-8000-00805f9b34fb".toLowerCase(), "REFERENCE TIME INFORMATION");
        mCharacteristics.put("00002A4D-0000-1000-8000-00805f9b34fb".toLowerCase(), "REPORT");
        mCharacteristics.put("00002A4B-0000-1000-8000-00805f9b34fb".toLowerCase(), "REPORT MAP");
        mCharacteristics.put("00002A92-0000-1000-8000-00805f9b34fb".toLowerCase(), "RESTING HEART RATE");
        mCharacteristics.put("00002A40-0000-1000-8000-00805f9b34fb".toLowerCase(), "RINGER CONTROL POINT");
        mCharacteristics.put("00002A41-0000-1000-8000-00805f9b34fb".toLowerCase(), "RINGER SETTING");
        mCharacteristics.put("00002A54-0000-1000-8000-00805f9b34fb".toLowerCase(), "RSC FEATURE");
        mCharacteristics.put("00002A53-0000-1000-8000-00805f9b34fb".toLowerCase(), "RSC MEASUREMENT");
        mCharacteristics.put("00002A55-0000-1000-8000-00805f9b34fb".toLowerCase(), "SC CONTROL POINT");
        mCharacteristics.put("00002A4F-0000-1000-8000-00805f9b34fb".toLowerCase(), "SCAN INTERVAL WINDOW");
        mCharacteristics.put("00002A31-0000-1000-8000-00805f9b34fb".toLowerCase(), "SCAN REFRESH");
        mCharacteristics.put("00002A5D-0000-1000-8000-00805f9b34fb".toLowerCase(), "SENSOR LOCATION");
        mCharacteristics.put("00002A25-0000-1000-8000-00805f9b34fb".toLowerCase(), "SERIAL NUMBER STRING");
        mCharacteristics.put("00002A05-0000-1000-8000-00805f9b34fb".toLowerCase(), "SERVICE CHANGED");
        mCharacteristics.put("00002A28-0000-1000-8000-00805f9b34fb".toLowerCase(), "SOFTWARE REVISION STRING");
        mCharacteristics.put("00002A93-0000-1000-8000-00805f9b34fb".toLowerCase(), "SPORT TYPE FOR AEROBIC AND ANAEROBIC THRESHOLDS");
        mCharacteristics.put("00002A47-0000-1000-8000-00805f9b34fb".toLowerCase(), "SUPPORTED NEW ALERT CATEGORY");
        mCharacteristics.put("00002A48-0000-1000-8000-00805f9b34fb".toLowerCase(), "SUPPORTED UNREAD ALERT CATEGORY");
        mCharacteristics.put("00002A23-0000-1000-8000-00805f9b34fb".toLowerCase(), "SYSTEM ID");
        mCharacteristics.put("00002ABC-0000-1000-8000-00805f9b34fb".toLowerCase(), "TDS CONTROL POINT");
        mCharacteristics.put("00002A6E-0000-1000-8000-00805f9b34fb".toLowerCase(), "TEMPERATURE");
        mCharacteristics.put("00002A1C-0000-1000-8000-00805f9b34fb".toLowerCase(), "TEMPERATURE MEASUREMENT");
        mCharacteristics.put("00002A1D-0000-1000-8000-00805f9b34fb".toLowerCase(), "TEMPERATURE TYPE");
        mCharacteristics.put("00002A94-0000-1000-8000-00805f9b34fb".toLowerCase(), "THREE ZONE HEART RATE LIMITS");
        mCharacteristics.put("00002A12-0000-1000-8000-00805f9b34fb".toLowerCase(), "TIME ACCURACY");
        mCharacteristics.put("00002A13-0000-1000-8000-00805f9b34fb".toLowerCase(), "TIME SOURCE");
        mCharacteristics.put("00002A16-0000-1000-8000-00805f9b34fb".toLowerCase(), "TIME UPDATE CONTROL POINT");
        mCharacteristics.put("00002A17-0000-1000-8000-00805f9b34fb".toLowerCase(), "TIME UPDATE STATE");
        mCharacteristics.put("00002A11-0000-1000-8000-00805f9b34fb".toLowerCase(), "TIME WITH DST");
        mCharacteristics.put("00002A0E-0000-1000-8000-00805f9b34fb".toLowerCase(), "TIME ZONE");
        mCharacteristics.put("00002A71-0000-1000-8000-00805f9b34fb".toLowerCase(), "TRUE WIND DIRECTION");
        mCharacteristics.put("00002A70-0000-1000-8000-00805f9b34fb".toLowerCase(), "TRUE WIND SPEED");
        mCharacteristics.put("00002A95-0000-1000-8000-00805f9b34fb".toLowerCase(), "TWO ZONE HEART RATE LIMIT");
        mCharacteristics.put("00002A07-0000-1000-8000-00805f9b34fb".toLowerCase(), "TX POWER LEVEL");
        mCharacteristics.put("00002AB4-0000-1000-8000-00805f9b34fb".toLowerCase(), "UNCERTAINTY");
        mCharacteristics.put("00002A45-0000-1000-8000-00805f9b34fb".toLowerCase(), "UNREAD ALERT STATUS");
        mCharacteristics.put("00002AB6-0000-1000-8000-00805f9b34fb".toLowerCase(), "URI");
        mCharacteristics.put("00002A9F-0000-1000-8000-00805f9b34fb".toLowerCase(), "USER CONTROL POINT");
        mCharacteristics.put("00002A9A-0000-1000-8000-00805f9b34fb".toLowerCase(), "USER INDEX");
        mCharacteristics.put("00002A76-0000-1000-8000-00805f9b34fb".toLowerCase(), "UV INDEX");
        mCharacteristics.put("00002A96-0000-1000-8000-00805f9b34fb".toLowerCase(), "VO2 MAX");
        mCharacteristics.put("00002A97-0000-1000-8000-00805f9b34fb".toLowerCase(), "WAIST CIRCUMFERENCE");
        mCharacteristics.put("00002A98-0000-1000-8000-00805f9b34fb".toLowerCase(), "WEIGHT");
        mCharacteristics.put("00002A9D-0000-1000-8000-00805f9b34fb".toLowerCase(), "WEIGHT MEASUREMENT");
        mCharacteristics.put("00002A9E-0000-1000-8000-00805f9b34fb".toLowerCase(), "WEIGHT SCALE FEATURE");
        mCharacteristics.put("00002A79-0000-1000-8000-00805f9b34fb".toLowerCase(), "WIND CHILL");
    }

    static {
        // These keys are already lowercase literals, so no toLowerCase call is needed. Any other
        // descriptor resolves to UNKNOWN.
        mDescriptors.put("00002900-0000-1000-8000-00805f9b34fb", "Characteristic Extended Properties");
        mDescriptors.put("00002901-0000-1000-8000-00805f9b34fb", "Characteristic User Description");
        mDescriptors.put("00002902-0000-1000-8000-00805f9b34fb", "Client Characteristic Configuration");
    }

    static {

        // Sparse array of known appearance values.

        mAppearance.put(0x0341, "HEART RATE SENSOR: BELT");
        mAppearance.put(0x0340, "GENERIC HEART RATE SENSOR");
        // Key 0 is stored as UNKNOWN, while resolveAppearance returns UNKNOWN APPEARANCE only for
        // keys missing from this table.
        mAppearance.put(0, "UNKNOWN");
        mAppearance.put(64, "GENERIC PHONE");
        mAppearance.put(1157, "CYCLING: SPEED AND CADENCE SENSOR");
        mAppearance.put(1152, "GENERAL CYCLING");
        mAppearance.put(1153, "CYCLING COMPUTER");
        mAppearance.put(1154, "CYCLING: SPEED SENSOR");
        mAppearance.put(1155, "CYCLING: CADENCE SENSOR");
        mAppearance.put(1156, "CYCLING: SPEED AND CADENCE SENSOR");
        mAppearance.put(1157, "CYCLING: POWER SENSOR");
    }

    static {
        // Location codes run from 0 to 6. resolveHeartRateSensorLocation also returns OTHER for
        // any code outside this range, so code 0 and an unknown code read the same.
        mHeartRateSensorLocation.put(0, "OTHER");
        mHeartRateSensorLocation.put(1, "CHEST");
        mHeartRateSensorLocation.put(2, "WRIST");
        mHeartRateSensorLocation.put(3, "FINGER");
        mHeartRateSensorLocation.put(4, "HAND");
        mHeartRateSensorLocation.put(5, "EAR LOBE");
        mHeartRateSensorLocation.put(6, "FOOT");
    }

    static {
        // Each format code maps to the width and signedness named in its string.
        // resolveValueTypeDescription returns UNKNOWN FORMAT for any code not listed.
        mValueFormats.put(0x34, "32BIT FLOAT");
        mValueFormats.put(0x32, "16BIT FLOAT");
        mValueFormats.put(0x22, "16BIT SIGNED INT");
        mValueFormats.put(0x24, "32BIT SIGNED INT");
        mValueFormats.put(0x21, "8BIT SIGNED INT");
        mValueFormats.put(0x12, "16BIT UNSIGNED INT");
        mValueFormats.put(0x14, "32BIT UNSIGNED INT");
        mValueFormats.put(0x11, "8BIT UNSIGNED INT");
    }

    /**
     * UUID form of the heart rate key that mServices stores as a string. UUID.equals compares
     * values, so it matches a discovered service whatever the case of its text.
     */
    public static class Service {

        public final static UUID HEART_RATE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    }

    /**
     * UUID constants for characteristics that also appear in mCharacteristics. Passing one through
     * toString() to resolveCharacteristicName gives its name; for example, BATTERY_LEVEL resolves
     * to BATTERY LEVEL.
     */
    public static class Characteristic {
        public final static UUID HEART_RATE_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
        public final static UUID MANUFACTURER_STRING = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
        public final static UUID MODEL_NUMBER_STRING = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
        public final static UUID FIRMWARE_REVISION_STRING = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
        public final static UUID APPEARANCE = UUID.fromString("00002a01-0000-1000-8000-00805f9b34fb");
        public final static UUID BODY_SENSOR_LOCATION = UUID.fromString("00002a38-0000-1000-8000-00805f9b34fb");
        public final static UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    }

    public static class Descriptor {
    }

    /**
     * @return description of service
     */
    public static String resolveServiceName(String uuid) {
        // The lookup matches the exact string, so an uppercase "0000180F-..." misses and falls
        // back to CUSTOM SERVICE, and so does null.
        String name = mServices.get(uuid);
        if (name == null) {
            return "CUSTOM SERVICE";
        }
        return name;
    }

    /**
     * @return description of service characteristic
     */
    public static String resolveCharacteristicName(String uuid) {
        // Same rule as for services: keys are case-sensitive and lowercase is expected. Null or an
        // unlisted UUID returns CUSTOM CHARACTERISTIC.
        String name = mCharacteristics.get(uuid);
        if (name == null) {
            return "CUSTOM CHARACTERISTIC";
        }
        return name;
    }

    /**
     * @return description of service descriptor
     */
    public static String resolveDescriptorName(String uuid) {
        // Only the three listed descriptors resolve; anything else, including null, returns
        // UNKNOWN.
        String name = mDescriptors.get(uuid);
        if (name == null) {
            return "UNKNOWN";
        }
        return name;
    }

    public static String resolveValueTypeDescription(int format) {
        // Returns the stored label or UNKNOWN FORMAT; for example, 0x11 returns 8BIT UNSIGNED INT.
        return mValueFormats.get(format, "UNKNOWN FORMAT");
    }

    /**
     * @return human readable description of service appearance
     */
    public static String resolveAppearance(int appearance) {
        // The default applies only to missing keys; 0 is in the table and returns UNKNOWN.
        return mAppearance.get(appearance, "UNKNOWN APPEARANCE");
    }

    /**
     * @return human readable description of service description of hr service
     */
    public static String resolveHeartRateSensorLocation(int location) {
        // For example, 1 returns CHEST, and 9, which is not in the table, returns OTHER.
        return mHeartRateSensorLocation.get(location, "OTHER");
    }

    /**
     * Fills the rssi table: 100 for the first 25 entries, then decreasing by 1.33 per step.
     */
    public static void StoreRssivalue() {
        // Starting at 100 keeps keys 1 to 25 at 100. From key 26 the float drops by 1.33 before
        // each rounding: key 26 gets 98.67, rounded to 99, and key 27 gets 97.34, rounded to 97.
        // After 75 steps, key 100 gets about 0.25, rounded to 0.
        float x = 100;
        // Keys run from 1 to 100. Calling the method again re-puts the same keys with the same
        // values, so the map never grows past 100 entries.
        for (int i = 1; i <= 100; i++) {

            if (i <= 25) {
                rssivalue.put(i, Math.round(x));
            } else {
                x = (float) (x - 1.33);
                rssivalue.put(i, Math.round(x));
            }
        }

    }


    /**
     * Convert hex string to byte[].
     */
    public static byte[] hexStringToByteArray(String s) {
        // Expects an even number of hex digits, which isHexadecimal checks, and turns each pair
        // into one byte, high digit first. For example, "1AFF" gives 0x1A (1 << 4 plus 10 = 26)
        // and 0xFF, which is stored as byte -1. An odd length makes the last charAt(i + 1) throw
        // StringIndexOutOfBoundsException.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Starts the location settings check through showDialogTostartLocation, then reads whether the
     * GPS provider is enabled. The settings result comes back through an asynchronous callback, so
     * the returned value is the state before the user answers any dialog. Exceptions are printed
     * and leave the result false.
     */
    public static boolean initLocation(Activity context) {
        boolean isGpsOn = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            showDialogTostartLocation(context);
            // This read comes after the settings request has been started, but it does not wait
            // for that request's callback.
            isGpsOn = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return isGpsOn;
    }

    /**
     * Same check as initLocation but without starting the settings request; a failed provider
     * query returns false.
     */
    public static boolean initLocationNoDialog(Activity context) {
        boolean isGpsOn = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            isGpsOn = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return isGpsOn;
    }

    /**
     * Calls isGpsOn only for its side effect of requesting a settings change when GPS is off. Its
     * return value and any exception are thrown away.
     */
    public static void showDialogTostartLocation(Activity context) {
        try {
            isGpsOn(context);
        } catch (Exception exception) {

        }
    }


    /**
     * Shows a dialog titled RAW DATA whose message text can be tapped to copy msg to the
     * clipboard.
     */
    public static void showRowdataAlert(Context context, final String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("RAW DATA")
                .setMessage(msg)
                .setNeutralButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .create();

        AlertDialog alertDialog = builder.show();

        // The message view is looked up after show(), because the dialog builds its views only
        // when it is shown.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        // tapping the message copies it to the clipboard
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service is checked for null before use, and the confirmation toast
                // appears whether or not the copy happened.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", msg);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(context, context.getResources().getString(R.string.strCopied_clipboard), Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Like showAlert, but titled with the app_name string from the info.hannes.logcat resources,
     * and built with create() before show().
     */
    public static void alertDialog(Context context, String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
         dialog.setTitle(context.getString(info.hannes.logcat.R.string.app_name));
        dialog.setMessage(msg);
        dialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

    }






    /**
     * The context must be an Activity, since it is cast to reach the window manager.
     * getRealMetrics reports the full display size, including areas such as system bars, and only
     * the width in pixels is returned.
     */
    public static int GET_widthxheight_px(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int mScreenWidth = 0;
        display.getRealMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        int height = metrics.heightPixels;
        return mScreenWidth;
    }


    /**
     * Returns the software version
     * @param mActivity Activity context
     * @return Software version name
     */
    public static String getSoftwareVersion(Context mActivity)
    {
        // This empty default is returned when the package manager cannot find this package.
        String version="";
        try
        {
            // Flags of 0 request the basic PackageInfo, which already includes versionName.
            PackageInfo pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(),0);
            version=pInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        return version;
    }



    /**
     * Share the history logs via Email
     * @param context Application context
     * @param sSuggestion Email address
     * @param sSubject Subject
     * @param attachmentFileName  Message text
     * @param mFilePath Not used; the history log file is always attached
     */
    public static void sendLogs(final Context context, final String sSuggestion, final String sSubject, final String attachmentFileName, String mFilePath)
    {
        // Builds a plain-text send intent with the subject and body text, and the recipient
        // address when one is given. It attaches the history CSV as a content URI and starts a
        // chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // A null or empty address leaves EXTRA_EMAIL unset, so the user fills in the recipient in
        // the mail app.
        if(sSuggestion!=null&&!sSuggestion.equalsIgnoreCase(""))
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{sSuggestion});
        intent.putExtra(Intent.EXTRA_SUBJECT,sSubject);
        // Lets the receiving app read the attached content URI without any file permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT,attachmentFileName);
        // The path is built from the application instance's external cache directory, not from the
        // context passed in.
        File file = new File(BleScannerApplication.getINSTANCE().getExternalCacheDir().getAbsolutePath() + "/BLEScanner/HistoryLog.csv");
        Uri uri = null;
        try
        {
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this file. Otherwise getUriForFile throws IllegalArgumentException, which is caught
            // below, and no chooser appears.
            uri = FileProvider.getUriForFile(context,"com.zenvemex.ble.blescanner.providers", file);
            if (uri != null)
            {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            context.startActivity(Intent.createChooser(intent, "Send mail..."));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if the mobile or Wi-Fi network is both available and connected or
     * connecting. A null context or a missing connectivity service returns false.
     */
    public static boolean isNetworkAvailable(Context applicationContext) {
        if (applicationContext == null)
            return false;

        ConnectivityManager conMgr = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null)
            return false;

        // getNetworkInfo returns null when the device has no network of that type, which is why
        // both results are null-checked.
        NetworkInfo mobileNwInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNwInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isMobileAvailable = mobileNwInfo != null && mobileNwInfo.isAvailable();
        boolean isWifiAvailable = wifiNwInfo != null && wifiNwInfo.isAvailable();
        // Returns early when neither type is available; otherwise the connected-or-connecting
        // check on either type decides. For example, Wi-Fi available but idle, with mobile
        // connected, returns true.
        if (!isWifiAvailable && !isMobileAvailable) {
            return false;
        }

        boolean isMobileConnected = mobileNwInfo != null && mobileNwInfo.isConnectedOrConnecting();
        boolean isWifiConnected = wifiNwInfo != null && wifiNwInfo.isConnectedOrConnecting();
        return isMobileConnected || isWifiConnected;
    }

    /**
     * Formats the given timestamp as date and time
     * @param timestampMS TimestampMS
     * @return Formatted date and time
     */
    public static  String getCurrentTime(long timestampMS)
    {
        // Formats in the default time zone and locale. Each call builds its own SimpleDateFormat,
        // a class that is not thread-safe to share.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestampMS);

        // The pattern gives day-month-year, 24-hour time, and milliseconds after a third colon, so
        // the time part reads like 14:07:09:042.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss:SSS");
        String date = dateFormat.format(cal.getTime());
        return date;
    }
    /**
     * Formats the given timestamp as minutes and seconds
     * @return Formatted time
     */
    public static  String getTime(long timestampMS)
    {
        // Keeps only the minute and second fields of the instant in the default time zone, so
        // hours are dropped. With a zone offset of a whole number of hours, 3,725,000 ms (1 h 2
        // min 5 s) prints as 02:05.
        String time_val="";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampMS);

        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("mm:ss");
        time_val=simpleDateFormat.format(calendar.getTime());
        return time_val;
    }
    /**
     * Show Alert Message
     * @param context Application Context
     * @param message Message
     *
     */
    public static void showAlertMessage(Context context, String message)
    {
        // Same layout as alertDialog, but with the platform OK label and cancelable with the back
        // button.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(info.hannes.logcat.R.string.app_name))
                .setMessage(message)
                .setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setCancelable(true)
                .create().show();
    }


    /**
     * Returns the hex string
     * @param bytes Input value
     * @return Value in hex string
     */
    public static String bytesToHex(byte[] bytes)
    {
        // Two hex characters per byte, high nibble first.
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ )
        {
            // Masking with 0xFF turns a negative byte into a value from 0 to 255, so the shift
            // below gives an index from 0 to 15. For example, byte 0xAB becomes 171, giving
            // indexes 10 and 11 into AdvUtils.hexArray.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = AdvUtils.hexArray[v >>> 4];
            hexChars[j * 2 + 1] = AdvUtils.hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * Gets a value indicating whether GPS is ON/OFF
     * @param context Application context
     * @return boolean value
     */
    public static boolean isGpsOnOnly(Activity context)
    {
        // A plain check with no settings request; a failed provider query leaves the result false.
        boolean isGpsOn=false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try
        {
            isGpsOn = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return isGpsOn;
    }

    /**
     * Reads the GPS provider state and, when it is off or the query failed, starts the
     * asynchronous settings request. The return value is the state read before that request.
     */
    public static boolean isGpsOn(Activity context) {
        boolean isGpsOn = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            isGpsOn = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (!isGpsOn) {
            displayLocationSettingsRequest(context);
        }
        return isGpsOn;
    }


    /**
     * Asks Google Play services whether the current settings satisfy a high-accuracy location
     * request. If the user can change them, the system resolution dialog starts on context, and
     * its outcome reaches that activity's onActivityResult with request code 1002. The interval
     * values only shape the settings check; no location updates are requested here.
     */
    private static void displayLocationSettingsRequest(final Activity context) {

        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        // Each call builds and connects a new client, and the result callback disconnects it after
        // the single settings result.
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Always shows the resolution dialog, without offering the user a never option.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // Disconnects first, because this per-call client is needed only for this one
                // result.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                // Only SUCCESS, RESOLUTION_REQUIRED and SETTINGS_CHANGE_UNAVAILABLE are handled;
                // any other status code is ignored.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i("BLEFragment", "All location settings are satisfied.");
                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i("BLEFragment", "Location settings are not satisfied. Show the user " + "a dialog to upgrade location settings ");
                        try {
                            // Needs an Activity to receive the result. A SendIntentException is
                            // logged, and the dialog is then not shown.
                            status.startResolutionForResult(context, 1002);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("BLEFragment", "PendingIntent unable to execute request.");
                        }
                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("BLEFragment",
                                "Location settings are inadequate, and cannot be " +
                                        "fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }


    /**
     * Needs at least one hex digit and an even count, so "0a1F" passes while "0a1" and the empty
     * string fail.
     */
    public static boolean isHexadecimal(String candidate) {
        return (HEXADECIMAL_PATTERN.matcher(candidate).matches() && candidate.length() % 2 == 0);
    }
    /**
     * Declared after the method that uses it, which is fine: static fields are initialized during
     * class loading, before any outside call to isHexadecimal can run, so the pattern is ready at
     * the first call.
     */
    private static final Pattern HEXADECIMAL_PATTERN = Pattern.compile("^[\\da-fA-F]+$");

}
