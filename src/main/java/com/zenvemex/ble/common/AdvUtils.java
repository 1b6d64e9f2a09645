/*
 * Holds app-wide static state for the BLE advertising screens and supplies helpers around it.
 * Screens set and read shared values through static fields and accessors, so every caller sees one
 * copy. These include the selected device model, service and characteristic UUIDs, advertisers
 * keyed by device model id, and several flags. Device configurations persist as .json files in a
 * folder under the application directory: createJOSNFILE writes them, readFiles lists them,
 * getJSONString reads one, and getDeviceListFromFile parses them all into AdvDeviceModel trees of
 * services and characteristics. Further helpers convert between hex and bytes, generate random
 * identifiers, compute an AES-based ephemeral identifier, map power positions to bytes, and read
 * and write SharedPreferences values.
 */
package com.zenvemex.ble.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.zenvemex.ble.blescanner.BleScannerApplication;
import com.zenvemex.ble.fragments.PeripheralFragment;
import com.zenvemex.ble.model.AdvCharacteristicModel;
import com.zenvemex.ble.model.AdvDeviceModel;
import com.zenvemex.ble.model.AdvServiceModel;

import info.hannes.logcat.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so state set by one screen is seen by every other caller in the same
 * process.
 */
public class AdvUtils {

    /**
     * Public and also exposed through isAdvertising() and setAdvertising(); both routes read and
     * write the same static flag.
     */
    public static boolean isAdvertising = false;
    public static boolean isAdvClick=false;
    public static String selectedDeviceName;
    public static String advertiseDeviceName;
    /**
     * Current advertiser; setValueinmodel forwards characteristic value changes to it only when it
     * is non-null.
     */
    public static AdvertisePeripheral advertise;
    public static boolean another_screen = false;
    public static int CheckBoxPosition;
    public static String currentFragment;
    public static Context homecontext;
    /**
     * Currently selected device model; setValueinmodel returns without doing anything while this
     * is null.
     */
    public static AdvDeviceModel advDeviceModel=null;
    public static String chareristicUUID;
    public static String serviceUUID;
    public static HashMap<String,String> writeValueHashMap=null;
    public static HashMap<String, String> HexValueHashMap=null;
    public static Context radarviewcontext=null;
    /**
     * Private and reachable only through getDeviceList and setDeviceList; the setter stores the
     * list reference it is given.
     */
    private static List<AdvDeviceModel> deviceList;
    private static int selectedPosition;
    /**
     * Action name strings; all five values differ, so a plain equality check tells them apart.
     */
    public static final String ACTION_ADVERTISE_SUCCESS = "com.jsonparsing.main_ACTION_ADVERTISE_SUCCESS";
    public static final String ACTION_ADVERTISE_FAIL = "com.jsonparsing.main_ACTION_ADVERTISE_FAIL";
    public static final String ACTION_EID_CHANGE = "com.zenvemex.ble.eddystone.ACTION_EID_CHANGE";
    public static final String ACTION_EID_COUNT_CHANGE = "com.zenvemex.ble.eddystone.ACTION_EID_COUNT_CHANGE";
    public static final String ACTION_HRDATA_CHANGE = "com.zenvemex.ble.eddystone.ACTION_HRDATA_CHANGE";
    /**
     * One add code and one edit code per advertisement kind; all twelve values are distinct, so a
     * single code identifies both the kind and the operation.
     */
    public static final int CODE_ADD_AltBeacon = 301;
    public static final int CODE_ADD_EddyEID = 303;
    public static final int CODE_ADD_EddyTLM = 270;
    public static final int CODE_ADD_EddyUID = 230;
    public static final int CODE_ADD_EddyURI = 250;
    public static final int CODE_ADD_iBeacon = 290;
    public static final int CODE_EDIT_AltBeacon = 302;
    public static final int CODE_EDIT_EddyEID = 304;
    public static final int CODE_EDIT_EddyTLM = 280;
    public static final int CODE_EDIT_EddyUID = 240;
    public static final int CODE_EDIT_EddyURI = 260;
    public static final int CODE_EDIT_iBeacon = 300;
    /**
     * Maps a device model id, as returned by getDeviceModelId, to the advertiser for that device;
     * getAdvObject reads from it. It starts as an empty map rather than null.
     */
    public static HashMap<String,AdvertisePeripheral> hmAdvObject = new HashMap<String,AdvertisePeripheral>();
    public static String [] power={"","","",""};
    public static String [] mode={"","",""};
    public static String [] strPower={"","","",""};
    public static String [] strMode={"","",""};
    /**
     * URL scheme prefixes, addressed by index.
     */
    public static String [] protocols={"","https://www.","http://","https://"};
    public static HashMap<String,AdvertisePeripheral> getHmAdvObject() {
        return hmAdvObject;
    }

    public static AdvertisePeripheral getAdvObject(AdvDeviceModel advDeviceModel){
        // Returns the advertiser registered under the model's id, or null when the map is null,
        // empty or lacks that id. The model must be non-null whenever the map has entries, because
        // its id is read.
        if( hmAdvObject != null && (hmAdvObject.size() > 0 && hmAdvObject.containsKey(advDeviceModel.getDeviceModelId())) ){
            return hmAdvObject.get(advDeviceModel.getDeviceModelId());
        }
        return null;

    }
    public static Context getRadarviewcontext() {
        return radarviewcontext;
    }

    public static void setRadarviewcontext(Context radarviewcontext) {
        AdvUtils.radarviewcontext = radarviewcontext;
    }

    public static HashMap<String, String> getHexValueHashMap() {
        return HexValueHashMap;
    }

    public static void setHexValueHashMap(HashMap<String, String> hexValueHashMap) {
        HexValueHashMap = hexValueHashMap;
    }

    public static HashMap<String, String> getWriteValueHashMap() {
        return writeValueHashMap;
    }

    public static void setWriteValueHashMap(HashMap<String, String> writeValueHashMap) {
        AdvUtils.writeValueHashMap = writeValueHashMap;
    }

    public static String getServiceUUID() {
        return serviceUUID;
    }

    public static void setServiceUUID(String serviceUUID) {
        AdvUtils.serviceUUID = serviceUUID;
    }

    public static String getChareristicUUID() {
        return chareristicUUID;
    }

    public static void setChareristicUUID(String chareristicUUID) {
        AdvUtils.chareristicUUID = chareristicUUID;
    }

    public static AdvDeviceModel getAdvDeviceModel() {
        return advDeviceModel;
    }

    public static void setAdvDeviceModel(AdvDeviceModel advDeviceModel) {
        AdvUtils.advDeviceModel = advDeviceModel;
    }

    public static Context getHomecontext() {
        return homecontext;
    }
    public static void setHomecontext(Context homecontext) {
        AdvUtils.homecontext = homecontext;
    }
    public static String getCurrentFragment() {
        return currentFragment;
    }


    public static void setCurrentFragment(String currentFragment) {
        AdvUtils.currentFragment = currentFragment;
    }
    public static int getCheckBoxPosition() {
        return CheckBoxPosition;
    }

    public static void setCheckBoxPosition(int checkBoxPosition) {
        CheckBoxPosition = checkBoxPosition;
    }
    public static boolean isAdvertising() {
        return isAdvertising;
    }

    public static void setAdvertising(boolean advertising) {
        isAdvertising = advertising;
    }

    public static String getSelectedDeviceName() {
        return selectedDeviceName;
    }

    public static boolean isAnother_screen() {
        return another_screen;
    }

    public static void setAnother_screen(boolean another_screen) {
        AdvUtils.another_screen = another_screen;
    }

    public static void setSelectedDeviceName(String selectedDeviceName) {
        AdvUtils.selectedDeviceName = selectedDeviceName;
    }

    public static String getAdvertiseDeviceName() {
        return advertiseDeviceName;
    }

    public static void setAdvertiseDeviceName(String advertiseDeviceName) {
        AdvUtils.advertiseDeviceName = advertiseDeviceName;
    }

    public static AdvertisePeripheral getAdvertise() {
        return advertise;
    }

    public static void setAdvertise(AdvertisePeripheral advertise) {
        AdvUtils.advertise = advertise;
    }

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    public static void setSelectedPosition(int selectedPosition) {
        AdvUtils.selectedPosition = selectedPosition;
    }

    /**
     * Reports a name clash: true only when some device in PeripheralFragment.dvcList has
     * devicename (ignoring case) and devicename differs from originalname. For example, with a
     * stored "Beacon1", ("beacon1", "Other") gives true but ("beacon1", "BEACON1") gives false.
     */
    public static boolean fileNameExist(String devicename,String originalname) {
        // With no device list there is nothing to clash with, so the result is false.
        if(PeripheralFragment.dvcList != null){
            for(int i=0;i<PeripheralFragment.dvcList.size();i++) {
                // Only the first stored name that matches decides the result; later entries are
                // never examined.
                if(PeripheralFragment.dvcList.get(i).getDeviceName().equalsIgnoreCase(devicename)) {
                    // Matching the caller's own original name is not a conflict, so keeping a
                    // device's current name, in any letter case, passes.
                    if(devicename.equalsIgnoreCase(originalname)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * Returns true only if the mobile or Wi-Fi network reports itself available and at least one
     * of them is connected or connecting. A null context or a missing ConnectivityManager gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        if(context == null)
            return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            boolean isMobileAvailable = false, isWifiAvailable = false;
            if (mobileNetwork != null) {
                isMobileAvailable = mobileNetwork.isAvailable();
            }

            if (wifiNetwork != null) {
                isWifiAvailable = wifiNetwork.isAvailable();
            }
            // This early return skips the connection checks when neither network type is
            // available; an available but disconnected network still fails at the checks below.
            if (!isWifiAvailable && !isMobileAvailable) {
                return false;
            } else {
                if (mobileNetwork != null) {
                    haveConnectedMobile = mobileNetwork.isConnectedOrConnecting();
                }

                if (wifiNetwork != null) {
                    haveConnectedWifi = wifiNetwork.isConnectedOrConnecting();
                }

                return haveConnectedWifi || haveConnectedMobile;
            }
        }

        return false;
    }

    public static List<AdvDeviceModel> getDeviceList() {
        return deviceList;
    }

    public static void setDeviceList(List<AdvDeviceModel> deviceList) {
        AdvUtils.deviceList = deviceList;
    }

    /**
     * Writes one string into the preferences file named by the app_name string resource. commit
     * writes synchronously, and any exception is swallowed, so a failed save is silent.
     */
    public static void saveStringToPref(Context context, String key, String value){

        try{
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.commit();

        }catch(Exception e){

        }
    }

    /**
     * Reads from the same preferences file that saveStringToPref writes and returns defaultValue
     * when the key is absent. Unlike the save helpers, it catches nothing.
     */
    public static String getStringFromPref(Context context, String key, String defaultValue){

        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        String str = sharedPreferences.getString(key, defaultValue);

        return str;
    }

    /**
     * True when either the purchase flag or the subscription flag is stored as true. Both keys
     * come from string resources and both default to false, so a fresh install reads false.
     */
    public static boolean isInAppSubscribe(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        boolean bPurchase = sharedPreferences.getBoolean(context.getString(com.zenvemex.ble.blescanner.R.string.inapp_purchase_product), false);
        boolean bSubscribe = sharedPreferences.getBoolean(context.getString(com.zenvemex.ble.blescanner.R.string.inapp_subscribed_product), false);

        return (bPurchase || bSubscribe);
    }

    /**
     * Builds a 20-character lowercase hex string from a random UUID. UUID.toString gives groups of
     * 8, 4, 4, 4 and 12 hex digits, and only groups longer than 4 are kept, so the first and last
     * groups are joined. For example, 123e4567-e89b-12d3-a456-426614174000 gives
     * 123e4567426614174000.
     */
    public static String generateNameSpace(){
        String uuid = UUID.randomUUID().toString();
        String[] strs = uuid.split("-");
        String nameSpace="";

        for(int index=0;index<strs.length;index++){
            if(strs[index].length()> 4){
                nameSpace+=strs[index];
            }

        }
        return nameSpace;

    }

    /**
     * Returns the 4-byte IEEE 754 form of the float in big-endian order, which is ByteBuffer's
     * default; for example, 1.0f gives 3F 80 00 00.
     */
    public static byte[] float2ByteArray (float value)
    {
        return ByteBuffer.allocate(4).putFloat(value).array();
    }

    /**
     * Takes the first 12 hex digits of a random UUID. Indexes 0 to 12 cover 13 characters, and
     * index 8 is always the dash after the first group, so exactly 12 digits fill ch1; for
     * example, 123e4567-e89b gives 123e4567e89b.
     */
    public static String generateInstanceId(){
        String uuid = UUID.randomUUID().toString();
        char ch[] = uuid.toCharArray();
        char ch1[] = new char[12];
        int count=0;

        for(int i=0;i<=12;i++){
            if(ch[i]!= '-'){
                ch1[count]=ch[i];
                count+=1;

            }
        }

        return  String.copyValueOf(ch1);

    }

    /**
     * Parses a hex string two characters per byte, high nibble first, in either letter case; for
     * example, "0aFF" gives {0x0A, 0xFF}. The length must be even, because an odd length makes
     * charAt(i+1) run past the end and throw.
     */
    public static byte[] toByteArray(String s) {
        int len = s.length();
        byte[] data  = new byte[len / 2];
        for(int i = 0; i < len; i += 2)  {
            data[i / 2] = (byte)((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * Accepts strings of at most 20 characters, since length minus 2 must not exceed 18. A null
     * uri throws.
     */
    public static boolean validateURILength(String uri) {
        return uri.length() - 2 <= 18;
    }

    /**
     * Stores a boolean in the same preferences file that isInAppSubscribe reads; any exception is
     * swallowed.
     */
    public static void savePurchasedDataToPreference(Context context, String key, boolean value){

        try{
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);
            editor.commit();

        }catch(Exception e){}
    }
    /**
     * Same effect as savePurchasedDataToPreference, so the key passed in alone decides which flag
     * changes.
     */
    public static void saveSubscribedDataToPreference(Context context, String key, boolean value){

        try{
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);
            editor.commit();

        }catch(Exception e){
        }
    }

    /**
     * Lists the .json files directly inside the peripheral devices folder, whose path is the
     * application directory with the peripheral_devices_file_path resource appended. The folder is
     * created when missing, so a first run returns an empty list. Any exception is swallowed, and
     * whatever was collected so far is returned; the result is never null.
     */
    public static List<File> readFiles(Context context) {
        List<File> jsonfilelist=new ArrayList<>();
        try {
            File patient = new File(BleScannerApplication.getINSTANCE().getDir() + context.getString(com.zenvemex.ble.blescanner.R.string.peripheral_devices_file_path));
            if (!patient.exists()) {
                patient.mkdirs();
            }
            File[] files = patient.listFiles();
            if(files != null && files.length > 0){
                for (File file : files){
                    // Only the name suffix is checked, and subdirectories are not searched.
                    if(file.getName().endsWith(".json")){
                        jsonfilelist.add(file);
                    }
                }
            }
        }catch (Exception e){

        }
        return jsonfilelist;
    }

    /**
     * Deletes <filename>.json from the peripheral devices folder and, in the branch below, the
     * file of the same name under the same relative path inside the public Downloads directory.
     * Missing files are skipped, and any exception is printed rather than thrown.
     */
    public static void deleteJsonfromFolder(Context context, String filename) {
        try {
            File patient = new File(BleScannerApplication.getINSTANCE().getDir() + context.getString(com.zenvemex.ble.blescanner.R.string.peripheral_devices_file_path));
            String jsonFileName = filename + ".json";
            File deletefile = new File(patient, jsonFileName);
            if (deletefile.exists()) {
                deletefile.delete();
            }

            if (BleScannerApplication.getINSTANCE().getDir() != 
                    Environment
                            .getExternalStoragePublicDirectory
                                    (Environment.DIRECTORY_DOWNLOADS) ) {
                File downloadDirectory =
                        new File
                                (Environment
                                        .getExternalStoragePublicDirectory
                                                (Environment.DIRECTORY_DOWNLOADS) + context.getString(com.zenvemex.ble.blescanner.R.string.peripheral_devices_file_path));

                String downloadFileName = filename + ".json";
                File downloadFile = new File(downloadDirectory, downloadFileName);
                if(downloadFile.exists()) {
                    downloadFile.delete();
                }
            }

        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes the .json file named after PeripheralFragment.devicename from the peripheral devices
     * folder; nothing happens when that file is absent.
     */
    public static void deleteFilefromFolder(int position, Context context){
        File patient = new File(BleScannerApplication.getINSTANCE().getDir() + context.getString(com.zenvemex.ble.blescanner.R.string.peripheral_devices_file_path));
        String jsonFileName=PeripheralFragment.devicename+".json";
        File deletefile = new File(patient, jsonFileName);
        if (deletefile.exists()) {
            deletefile.delete();
        }

    }

    /**
     * Writes message as the whole content of a new file in the peripheral devices folder, creating
     * the folder first. The name is used as given, so callers supply the .json suffix that
     * readFiles looks for. An existing file is left untouched, and write errors are swallowed.
     */
    public static void createJOSNFILE(String name, String message,Context context){

        File patient = new File(BleScannerApplication.getINSTANCE().getDir() + context.getString(com.zenvemex.ble.blescanner.R.string.peripheral_devices_file_path));
        if (!patient.exists()) {
            patient.mkdirs();
        }

        String path=BleScannerApplication.getINSTANCE().getDir() + context.getString(com.zenvemex.ble.blescanner.R.string.peripheral_devices_file_path);
        File _file = new File(path, name);
        // Returning here keeps an existing file from being overwritten, so a second save under the
        // same name changes nothing on disk.
        if(_file.exists()){
            return;
        }

        try {
            File file = new File(patient,name);
            // With no charset given, the writer uses the platform default encoding, which is also
            // what getJSONString's new String(buffer) uses when reading the file back.
            OutputStreamWriter o = new OutputStreamWriter(new FileOutputStream(
                    file));

            o.append(message);

            o.close();
        }catch (Exception e){

        }

    }



    /**
     * Builds the JSON record of an ephemeral-id device using key names that getDeviceListFromFile
     * reads back, such as DeviceName, DeviceModelId, identifyKey, Counter and CounterPos. A null
     * model yields an empty object.
     */
    public static JSONObject makeJSONEddystoneEID(AdvDeviceModel advDeviceModel) throws JSONException {
        JSONObject json = new JSONObject();
        if( advDeviceModel != null)
        {
            String deviceName = advDeviceModel.getDeviceName();
            String deviceModelId = advDeviceModel.getDeviceModelId();
            json.put("DeviceName",deviceName);
            json.put("DeviceType",advDeviceModel.getDeviceType());
            json.put("DeviceModelId",deviceModelId);
            json.put("identifyKey",advDeviceModel.getIdentifyKey());
            json.put("offset",advDeviceModel.getOffset());
            json.put("strCounter",advDeviceModel.getStrCounter());
            json.put("Counter",advDeviceModel.getCounter());
            json.put("",advDeviceModel.getEid());
            json.put("CounterPos",advDeviceModel.getCounterPos());

        }

        return json;

    }

    //Reads the named JSON file from the peripheral devices folder
    public static String getJSONString(String name,Context context)
    {
        // Stays null and is returned as null when the file cannot be opened or read, so callers
        // must handle null.
        String json = null;
        try {
            File file = new File(BleScannerApplication.getINSTANCE().getDir() + context.getString(com.zenvemex.ble.blescanner.R.string.peripheral_devices_file_path), name);
            FileInputStream is = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read() call, and the
            // bytes are decoded with the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer);
        } catch (IOException ex) {
            return null;
        }
        return json;
    }


    /**
     * Rebuilds one AdvDeviceModel per file from readFiles, including its services and their
     * characteristics. Absent keys fall back to the org.json defaults, empty text for optString
     * and 0 for optInt and optLong, so sparse files still load. A file whose text is not valid
     * JSON throws JSONException, which is printed and skips only that file.
     */
    public static List<AdvDeviceModel> getDeviceListFromFile(Context context) {
        List<AdvDeviceModel> advDeviceModelList=new ArrayList<>();
        List<File> jsonfilelist=readFiles(context);
        if (jsonfilelist != null && jsonfilelist.size() > 0) {
            for (int i = 0; i < jsonfilelist.size(); i++) {
                String jsonstring=getJSONString(jsonfilelist.get(i).getName(),context);
                try {
                    JSONObject json=new JSONObject(jsonstring);
                    AdvDeviceModel advDeviceModel=new AdvDeviceModel();
                    String deviceName=json.optString("DeviceName");
                    String deviceModelId=json.optString("DeviceModelId");
                    String deviceType=json.optString("DeviceType");
                    String uidNameSpace=json.optString("UIDNameSpace");
                    String uidInstanceId=json.optString("UIDInstanceId");
                    String uidTxPower=json.optString("");
                    String uidTxMode=json.optString("");
                    int uidTxPowerPos=json.optInt("UIDTxPowerPos");
                    int uidTxModePos=json.optInt("");
                    String uRL=json.optString("URL");
                    String urlTxPower=json.optString("");
                    String urlTxMode=json.optString("");
                    int urlTxPowerPos=json.optInt("URITxPowerPos");
                    int urlTxModePos=json.optInt("");
                    String voltage=json.optString("Voltage");
                    String temprature=json.optString("Temprature");
                    long packets=json.optLong("Packetes");
                    int tlmTxPowerPos=json.optInt("TLMTxPowerPos");
                    int tlmTxModePos=json.optInt("");
                    String tlmTxPower=json.optString("");
                    String tlmTxMode=json.optString("");
                    String Minor=json.optString("Minor");
                    String Major=json.optString("Major");
                    String iBeaconUUID=json.optString("iBeaconUUID");
                    String iBeaconTxMode=json.optString("iBeaconTxMode");
                    String iBeaconTxPower=json.optString("iBeaconTxPower");
                    int iBeaconTxPowerPos=json.optInt("iBeaconTxPowerPos");
                    int iBeaconTxModePos=json.optInt("iBeaconTxModePos");

                    String AltMinor=json.optString("AltMinor");
                    String AltMajor=json.optString("AltMajor");
                    String AltBeaconUUID=json.optString("");
                    String AltBeaconTxMode=json.optString("");
                    String AltBeaconTxPower=json.optString("");
                    int AltTxPowerPos=json.optInt("AltTxPowerPos");
                    int AltTxModePos=json.optInt("");
                    String AltManufactId=json.optString("AltManufactureId");
                    String AltManufactReserved=json.optString("AltManufactureReserved");

                    String identifyKey=json.optString("identifyKey");
                    String offset=json.optString("offset");
                    String strCounter=json.optString("strCounter");
                    String eid=json.optString("");
                    int counter=json.optInt("Counter");
                    int counterpos=json.optInt("CounterPos");

                    advDeviceModel.setIdentifyKey(identifyKey);
                    advDeviceModel.setOffset(offset);
                    advDeviceModel.setStrCounter(strCounter);
                    advDeviceModel.setEid(eid);
                    advDeviceModel.setCounterPos(counterpos);
                    advDeviceModel.setCounter(counter);

                    advDeviceModel.setAltBeaconMajor(AltMajor);
                    advDeviceModel.setAltBeaconMinor(AltMinor);
                    advDeviceModel.setAltBeaconUUID(AltBeaconUUID);
                    advDeviceModel.setAltManufactId(AltManufactId);
                    advDeviceModel.setAltManufactReserved(AltManufactReserved);
                    advDeviceModel.setAltBeaconTxModePos(AltTxModePos);
                    advDeviceModel.setAltBeaconTxPowerPos(AltTxPowerPos);
                    advDeviceModel.setAltBeaconTxPower(AltBeaconTxPower);
                    advDeviceModel.setAltBeaconTxMode(AltBeaconTxMode);
                    // An empty DeviceType, which optString also returns when the key is missing,
                    // falls back to the strBle string resource.
                    if(deviceType != null && !deviceType.equalsIgnoreCase("")){
                        advDeviceModel.setDeviceType(deviceType);
                    }else{

                        advDeviceModel.setDeviceType(context.getString(com.zenvemex.ble.blescanner.R.string.strBle));
                    }

                    advDeviceModel.setDeviceName(deviceName);
                    advDeviceModel.setDeviceModelId(deviceModelId);
                    advDeviceModel.setNameSpace(uidNameSpace);
                    advDeviceModel.setInstanceId(uidInstanceId);
                    advDeviceModel.setInstanceId(uidInstanceId);
                    advDeviceModel.setUidTxPower(uidTxPower);
                    advDeviceModel.setUidTxMode(uidTxMode);
                    advDeviceModel.setUidTxPowerPos(uidTxPowerPos);
                    advDeviceModel.setUidTxModePos(uidTxModePos);

                    advDeviceModel.setUrl(uRL);
                    advDeviceModel.setUrlTxPower(urlTxPower);
                    advDeviceModel.setUrlTxMode(urlTxMode);
                    advDeviceModel.setUrlTxPowerPos(urlTxPowerPos);
                    advDeviceModel.setUrlTxModePos(urlTxModePos);

                  // Temprature and Voltage may be missing or stored as the text "null"; both cases
                  // become "0.0" so Float.valueOf gets a number. For example, a file without
                  // Voltage loads with a voltage of 0.0f.
                  if( temprature == null || ( temprature.equalsIgnoreCase("null") || temprature.equalsIgnoreCase("") ) )
                  {
                      temprature = "0.0";
                  }
                    if( voltage == null || ( voltage.equalsIgnoreCase("null") || voltage.equalsIgnoreCase("") ) )
                    {
                        voltage = "0.0";
                    }

                    advDeviceModel.setTemprature(Float.valueOf(temprature));
                    advDeviceModel.setVoltage(Float.valueOf(voltage));
                    advDeviceModel.setPackets(packets);
                    advDeviceModel.setTlmTxPower(tlmTxPower);
                    advDeviceModel.setTlmTxMode(tlmTxMode);
                    advDeviceModel.setTlmTxPowerPos(tlmTxPowerPos);
                    advDeviceModel.setTlmTxModePos(tlmTxModePos);
                    advDeviceModel.setMinor(Minor);
                    advDeviceModel.setMajor(Major);
                    advDeviceModel.setiBeaconUUID(iBeaconUUID);
                    advDeviceModel.setiBeaconTxPower(iBeaconTxPower);
                    advDeviceModel.setiBeaconTxMode(iBeaconTxMode);
                    advDeviceModel.setiBeaconTxPowerPos(iBeaconTxPowerPos);
                    advDeviceModel.setiBeaconTxModePos(iBeaconTxModePos);

                    // Services is optional; without it the device gets an empty service list
                    // rather than null.
                    JSONArray serviceJsonArray = json.optJSONArray("Services");
                    List<AdvServiceModel> advServiceModelList=new ArrayList<>();
                    if(serviceJsonArray != null) {
                        for (int j = 0; j < serviceJsonArray.length(); j++) {
                            AdvServiceModel advServiceModel=new AdvServiceModel();
                            JSONObject serviceJsonObject = (JSONObject) serviceJsonArray.optJSONObject(j);
                            String serviceName=serviceJsonObject.optString("ServiceName");
                            String serviceUUId=serviceJsonObject.optString("ServiceUUID");
                            String serviceType=serviceJsonObject.optString("ServiceType");
                            String serviceModelId=serviceJsonObject.optString("ServiceModelId");
                            advServiceModel.setServiceName(serviceName);
                            advServiceModel.setServiceUUId(serviceUUId);
                            advServiceModel.setServiceModelId(serviceModelId);
                            advServiceModel.setServiceType(serviceType);
                            JSONArray charactersticsjsonarray = serviceJsonObject.optJSONArray("Characteristics");
                            List<AdvCharacteristicModel> advCharacteristicModelsList=new ArrayList<>();
                            if(charactersticsjsonarray != null) {
                                for (int k = 0; k < charactersticsjsonarray.length(); k++) {
                                    AdvCharacteristicModel advCharacteristicModel=new AdvCharacteristicModel();
                                    JSONObject charactersticsObject = (JSONObject) charactersticsjsonarray.optJSONObject(k);
                                    String characteristicName=charactersticsObject.optString("CharacteristicName");
                                    String charModelId=charactersticsObject.optString("CharModelId");
                                    String properties=charactersticsObject.optString("Properties");
                                    // Properties is matched by substring, so a value such as
                                    // "Read,Write,Notify" turns on all three flags. Notify also
                                    // turns on HrAutoUpdate.
                                    if(properties.contains("Read")){
                                        advCharacteristicModel.setRead(true);
                                    }
                                    if(properties.contains("Write")){
                                        advCharacteristicModel.setWrite(true);
                                    }
                                    if(properties.contains("Notify")){
                                        advCharacteristicModel.setNotify(true);
                                        advCharacteristicModel.setHrAutoUpdate(true);
                                    }

                                    String characteristicUuid=charactersticsObject.optString("CharacteristicUUId");
                                    String characteristicValue=charactersticsObject.optString("CharacteristicValue");
                                    advCharacteristicModel.setCharacteristicName(characteristicName);
                                    advCharacteristicModel.setCharModelId(charModelId);
                                    advCharacteristicModel.setCharacteristicUUID(characteristicUuid);
                                    advCharacteristicModel.setCharValue(characteristicValue);
                                    // The hex form is derived from the value's text, not parsed
                                    // from it: "Hi" becomes bytes 48 69 and hex 4869 under the
                                    // default charset.
                                    advCharacteristicModel.setCharHexValue(""+bytesToHex(characteristicValue.getBytes()));
                                    advCharacteristicModelsList.add(advCharacteristicModel);

                                }

                            }
                            advServiceModel.setCharList(advCharacteristicModelsList);
                            advServiceModelList.add(advServiceModel);

                        }

                    }
                    advDeviceModel.setServiceList(advServiceModelList);
                    advDeviceModelList.add(advDeviceModel);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        return advDeviceModelList;
    }

    /**
     * Uppercase hex digits, indexed by a 4-bit nibble value from 0 to 15.
     */
    static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Turns each byte into two uppercase hex digits, high nibble first. Masking with 0xFF maps
     * negative bytes to 0..255, so (byte) 0xE6 gives "E6" rather than a sign-extended value. An
     * empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Sets a characteristic's value in the selected device model and, when an advertiser is set,
     * passes the same value to it with trimmed ids. The serviceModelId argument is compared with
     * each service's getServiceUUId, and charModelId with each characteristic's
     * getCharacteristicUUID, both ignoring case.
     */
    public static void setValueinmodel(String message,String serviceModelId,String charModelId){
        AdvertisePeripheral advertisePeripheral = getAdvertise();
        AdvDeviceModel advModel = getAdvDeviceModel();
        //No device model selected
        if( advModel == null )
            return;

        for(int i=0;i<advModel.getServiceList().size();i++){
            if(advModel.getServiceList().get(i).getServiceUUId().equalsIgnoreCase(serviceModelId)){
                for(int j=0;j<advModel.getServiceList().get(i).getCharList().size();j++){
                    if(advModel.getServiceList().get(i).getCharList().get(j).getCharacteristicUUID().equalsIgnoreCase(charModelId)){
                        advModel.getServiceList().get(i).getCharList().get(j).setCharValue(message);
                        if( advertisePeripheral != null)
                            advertisePeripheral.setnewValueinAdv(message,serviceModelId.trim(),charModelId.trim());
                        break;
                    }

                }
                // Only the first service whose UUID matches is searched; the outer loop stops
                // after it whether or not a characteristic matched.
                break;

            }

        }

    }

    /**
     * Derives a 16-byte identifier in two AES-128 ECB steps. First, the identity key's first 16
     * bytes encrypt a block of zeros holding 0xFF at byte 11 and the upper 16 bits of timeInterval
     * at bytes 14-15, giving a seed that changes once per 65536 counts of timeInterval. That seed
     * then encrypts a block holding rotationExponent at byte 11 and the rounded-down time at bytes
     * 12-15. identityKey must hold at least 16 bytes, or SecretKeySpec throws.
     */
    public static byte[] computeEID(byte[] identityKey, int timeInterval, byte rotationExponent)
            throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(identityKey, 0, 16, "AES"));
        byte[] ephemeralIdentifierSeed = cipher.doFinal(ByteBuffer.allocate(16).put(11, (byte) 0xFF).putShort(14, (short) (timeInterval >>> 16)).array());

        // Calculate the Ephemeral Identifier
        int rotationPeriod = timeInterval >>> rotationExponent;
        // Shifting right and then left clears the low rotationExponent bits. With exponent 5 and
        // timeInterval 1000, rotationPeriod is 31 and salt is 992, so every time from 992 to 1023
        // yields the same identifier.
        int salt = rotationPeriod << rotationExponent;
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ephemeralIdentifierSeed, "AES"));
        byte[] ephemeralIdentifier = cipher.doFinal(ByteBuffer.allocate(16).put(11, rotationExponent).putInt(12, salt).array());

        return ephemeralIdentifier;
    }

    /**
     * Failures inside computeEID are printed, and the method then returns an empty string.
     */
    public static String getEddyEid(AdvDeviceModel advDeviceModel) {

        String eid = "";
        // The stored key is hex text, so 32 hex characters give the 16 key bytes that computeEID
        // needs.
        byte[] data = toByteArray(advDeviceModel.getIdentifyKey());
        try {
            // Uses the current Unix time in seconds with exponent 5, so the value changes every 32
            // seconds. Only the first 16 hex digits, that is 8 bytes, of the 16-byte result are
            // kept.
            eid = bytesToHex(computeEID(data, (int) (System.currentTimeMillis() / 1000), (byte) 5)).substring(0, 16);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return eid;
    }


    /**
     * converts selected item to byte value:
     * 1. LOW
     * 2. MEDIUM
     * 3. HIGH
     *
     * @return byte
     */
    public static byte txPowerLevelToByteValue(int pos) {
        byte byteValue = 0;

        // Positions 1 to 3 map to byte values that increase with the position. Read as signed Java
        // bytes, the results are -35, -26 and -16, and the default is -59, the lowest of the four.
        switch (pos) {
            case 1:
                byteValue = (byte) 0xDD;
                break;

            case 2:
                byteValue = (byte) 0xE6;
                break;

            case 3:
                byteValue = (byte) 0xF0;
                break;
            // Reached for 0, for negative positions and for any position above 3.
            default:
                byteValue = (byte) 0xC5;
        }

        return byteValue;
    }

}
