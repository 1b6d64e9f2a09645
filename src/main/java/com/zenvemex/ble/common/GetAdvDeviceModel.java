/*
 * Builds an in-memory model of a BLE peripheral to advertise, picking one fixed template of
 * services and characteristics by matching a type label against string resources. The single
 * method, getAdvDevice, compares the label case-insensitively with each resource text in turn, and
 * the first match fills an AdvDeviceModel with AdvServiceModel objects, each carrying its own list
 * of AdvCharacteristicModel entries with read, write and notify flags and an initial value. Every
 * model object gets an id drawn from a Random created inside the matching branch. The heart-rate
 * template also writes one characteristic UUID to preferences through AdvUtils, and a label that
 * matches nothing yields null.
 */
package com.zenvemex.ble.common;

import android.content.Context;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.model.AdvCharacteristicModel;
import com.zenvemex.ble.model.AdvDeviceModel;
import com.zenvemex.ble.model.AdvServiceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds no fields, so one instance can serve any number of calls, and each call builds a fresh
 * object graph that shares no objects with earlier results.
 */
public class GetAdvDeviceModel {
    /**
     * Creates Advertise Device model
     */

    public AdvDeviceModel getAdvDevice(Context context, String strDeviceName, String advDeviceModel) {
        // Returns the template for the first resource label that advDeviceModel equals ignoring
        // case, or null when none does. The tests run in the order strHeartRate, strProximity,
        // strAlterNotify, strFindMe, strGlucose, strThermoMeter, strSpeedAndCadence,
        // strPhoneAlterStatus, strBloodPressure, strOximeter, strWeightScale. Each test reads the
        // resource text through context.getString, so matching follows the resources of the
        // current configuration. advDeviceModel must be non-null because equalsIgnoreCase is
        // invoked on it, which would throw a NullPointerException before any branch is reached.
        if (advDeviceModel.equalsIgnoreCase(context.getString(R.string.strHeartRate))) {
            AdvDeviceModel advDevice = new AdvDeviceModel();
            // The type is stored exactly as passed rather than as the resource text, so a caller
            // whose label differs from the resource only in letter case keeps its own casing in
            // the model.
            advDevice.setDeviceType(advDeviceModel);
            // A new Random with a default seed is made per call; nextLong can be negative, so ids
            // are signed decimal strings, e.g. a value of -42 becomes "-42".
            Random random = new Random();
            advDevice.setDeviceModelId(String.valueOf(random.nextLong()));
            // The device name is passed through unchanged; nothing in this method checks it for
            // null or empty.
            advDevice.setDeviceName(strDeviceName);
            // This template has one service, so the list ends with exactly one entry.
            List<AdvServiceModel> serviceList = new ArrayList<>();
            AdvServiceModel service1 = new AdvServiceModel();
            service1.setServiceModelId(String.valueOf(random.nextLong()));
            service1.setServiceName("HeartRate");
            // toUpperCase turns "0000180d-0000-1000-8000-00805f9b34fb" into
            // "0000180D-0000-1000-8000-00805F9B34FB"; every UUID built here is stored in upper
            // case, so code comparing against these values must use upper case or ignore case.
            service1.setServiceUUId("0000180d-0000-1000-8000-00805f9b34fb".toUpperCase());
            service1.setServiceType("Primary Service");
            // Adding service1 before its characteristics are attached still works: the list holds
            // a reference to the same object, so the setCharList call further down is seen through
            // serviceList too.
            serviceList.add(service1);
            // The three characteristics are built first and appended together afterwards, so the
            // list order is char1, char2, char3.
            List<AdvCharacteristicModel> charList = new ArrayList<>();
            // Read-only entry: read true, write and notify false.
            AdvCharacteristicModel char1 = new AdvCharacteristicModel();
            char1.setCharModelId(String.valueOf(random.nextLong()));
            char1.setCharacteristicName("Char");
            char1.setCharacteristicUUID("00002A38-0000-1000-8000-00805f9b34fb".toUpperCase());
            // The hex value "0x30" is the ASCII code of the character '0', matching the text value
            // "0" set next; every characteristic in this class starts with this same pair.
            char1.setCharHexValue("0x30");
            char1.setCharValue("0");
            char1.setRead(true);
            char1.setWrite(false);
            char1.setNotify(false);

            // Write-only entry: write true, read and notify false.
            AdvCharacteristicModel char2 = new AdvCharacteristicModel();
            char2.setCharModelId(String.valueOf(random.nextLong()));
            char2.setCharacteristicName("Char");
            char2.setCharacteristicUUID("00002A39-0000-1000-8000-00805f9b34fb".toUpperCase());
            char2.setCharHexValue("0x30");
            char2.setCharValue("0");
            char2.setRead(false);
            char2.setWrite(true);
            char2.setNotify(false);

            // Notify-only entry, and the only characteristic in this class that gets
            // setHrAutoUpdate(true).
            AdvCharacteristicModel char3 = new AdvCharacteristicModel();
            char3.setCharModelId(String.valueOf(random.nextLong()));
            char3.setCharacteristicName("Char");
            char3.setCharacteristicUUID("00002A37-0000-1000-8000-00805f9b34fb".toUpperCase());
            char3.setCharHexValue("0x30");
            char3.setCharValue("0");
            char3.setRead(false);
            char3.setWrite(false);
            char3.setNotify(true);
            char3.setHrAutoUpdate(true);
            charList.add(char1);
            charList.add(char2);
            charList.add(char3);
            service1.setCharList(charList);
            advDevice.setServiceList(serviceList);
            // Saves the upper-cased UUID of char3, the notify entry, under the key text of
            // R.string.strNotify; no other branch here writes or clears that key, so building a
            // different template leaves the last value saved by this branch in place.
            AdvUtils.saveStringToPref(context, context.getString(R.string.strNotify), "00002A37-0000-1000-8000-00805f9b34fb".toUpperCase());
            return advDevice;
        } else if (advDeviceModel.
                equalsIgnoreCase(context.getString(R.string.strProximity))) {
            // Proximity template: three services, each with exactly one characteristic.
            AdvDeviceModel advDevice = new AdvDeviceModel();
            advDevice.setDeviceType(advDeviceModel);
            Random random = new Random();
            advDevice.setDeviceModelId(String.valueOf(random.nextLong()));
            advDevice.setDeviceName(strDeviceName);
            List<AdvServiceModel> serviceList = new ArrayList<>();
            // Each service gets its own list (charList1, charList2, charList3), so no
            // characteristic is added to another service's list.
            List<AdvCharacteristicModel> charList1 = new ArrayList<>();
            AdvServiceModel service1 = new AdvServiceModel();
            service1.setServiceModelId(String.valueOf(random.nextLong()));
            service1.setServiceName("Link Loss");
            service1.setServiceUUId("00001803-0000-1000-8000-00805f9b34fb".toUpperCase());
            service1.setServiceType("Primary Service");
            serviceList.add(service1);
            // Allows both read and write, without notify; the only entry in this template that is
            // readable and writable at once.
            AdvCharacteristicModel char1 = new AdvCharacteristicModel();
            char1.setCharModelId(String.valueOf(random.nextLong()));
            char1.setCharacteristicName("Char");
            char1.setCharacteristicUUID("00002A06-0000-1000-8000-00805f9b34fb".toUpperCase());
            char1.setCharHexValue("0x30");
            char1.setCharValue("0");
            char1.setRead(true);
            char1.setWrite(true);
            char1.setNotify(false);
            charList1.add(char1);
            service1.setCharList(charList1);

            // The second service's list is created fresh before service2 is built.
            List<AdvCharacteristicModel> charList2 = new ArrayList<>();
            AdvServiceModel service2 = new AdvServiceModel();
            service2.setServiceModelId(String.valueOf(random.nextLong()));
            service2.setServiceName("Immediate Alert");
            service2.setServiceUUId("00001802-0000-1000-8000-00805f9b34fb".toUpperCase());
            service2.setServiceType("Primary Service");
            serviceList.add(service2);
            // Uses the same characteristic UUID as char1 but is a separate object with its own
            // random id, and is write-only.
            AdvCharacteristicModel char2 = new AdvCharacteristicModel();
            char2.setCharModelId(String.valueOf(random.nextLong()));
            char2.setCharacteristicName("Char");
            char2.setCharacteristicUUID("00002A06-0000-1000-8000-00805f9b34fb".toUpperCase());
            char2.setCharHexValue("0x30");
            char2.setCharValue("0");
            char2.setRead(false);
            char2.setWrite(true);
            char2.setNotify(false);
            charList2.add(char2);
            service2.setCharList(charList2);

            // The third service's list, again separate from the first two.
            List<AdvCharacteristicModel> charList3 = new ArrayList<>();
            AdvServiceModel service3 = new AdvServiceModel();
            service3.setServiceModelId(String.valueOf(random.nextLong()));
            service3.setServiceName("Tx Power");
            service3.setServiceUUId("00001804-0000-1000-8000-00805f9b34fb".toUpperCase());
            service3.setServiceType("Primary Service");
            serviceList.add(service3);
            // Read-only entry, the only characteristic under the Tx Power service.
            AdvCharacteristicModel char3 = new AdvCharacteristicModel();
            char3.setCharModelId(String.valueOf(random.nextLong()));
            char3.setCharacteristicName("Char");
            char3.setCharacteristicUUID("00002A07-0000-1000-8000-00805f9b34fb".toUpperCase());
            char3.setCharHexValue("0x30");
            char3.setCharValue("0");
            char3.setRead(true);
            char3.setWrite(false);
            char3.setNotify(false);
            charList3.add(char3);
            service3.setCharList(charList3);

            // Service order in the list is Link Loss, Immediate Alert, Tx Power, the order in
            // which they were added.
            advDevice.setServiceList(serviceList);
            return advDevice;
        } else if (advDeviceModel.
                equalsIgnoreCase(context.getString(R.string.strAlterNotify))) {
            // Alert-notification template: one service with five characteristics, each appended to
            // the shared list right after it is built.
            AdvDeviceModel advDevice = new AdvDeviceModel();
            advDevice.setDeviceType(advDeviceModel);
            Random random = new Random();
            advDevice.setDeviceModelId(String.valueOf(random.nextLong()));
            advDevice.setDeviceName(strDeviceName);
            List<AdvServiceModel> serviceList = new ArrayList<>();
            List<AdvCharacteristicModel> charList = new ArrayList<>();
            AdvServiceModel service1 = new AdvServiceModel();
            service1.setServiceModelId(String.valueOf(random.nextLong()));
            service1.setServiceName("Alert Notification");
            service1.setServiceUUId("00001811-0000-1000-8000-00805f9b34fb".toUpperCase());
            service1.setServiceType("Primary Service");
            serviceList.add(service1);
            // Write-only entry; it is the first of five in list order.
            AdvCharacteristicModel char1 = new AdvCharacteristicModel();
            char1.setCharModelId(String.valueOf(random.nextLong()));
            char1.setCharacteristicName("Char");
            char1.setCharacteristicUUID("00002A44-0000-1000-8000-00805f9b34fb".toUpperCase());
            char1.setCharHexValue("0x30");
            char1.setCharValue("0");
            char1.setRead(false);
            char1.setWrite(true);
            char1.setNotify(false);
            charList.add(char1);

            // Notify-only entry.
            AdvCharacteristicModel char2 = new AdvCharacteristicModel();
            char2.setCharModelId(String.valueOf(random.nextLong()));
            char2.setCharacteristicName("Char");
            char2.setCharacteristicUUID("00002A45-0000-1000-8000-00805f9b34fb".toUpperCase());
            char2.setCharHexValue("0x30");
            char2.setCharValue("0");
            char2.setRead(false);
            char2.setWrite(false);
            char2.setNotify(true);
            charList.add(char2);

            // Notify-only entry, same flags as char2.
            AdvCharacteristicModel char3 = new AdvCharacteristicModel();
            char3.setCharModelId(String.valueOf(random.nextLong()));
            char3.setCharacteristicName("Char");
            char3.setCharacteristicUUID("00002A46-0000-1000-8000-00805f9b34fb".toUpperCase());
            char3.setCharHexValue("0x30");
            char3.setCharValue("0");
            char3.setRead(false);
            char3.setWrite(false);
            char3.setNotify(true);
            charList.add(char3);

            // Read-only entry.
            AdvCharacteristicModel char4 = new AdvCharacteristicModel();
            char4.setCharModelId(String.valueOf(random.nextLong()));
            char4.setCharacteristicName("Char");
            char4.setCharacteristicUUID("00002A47-0000-1000-8000-00805f9b34fb".toUpperCase());
            char4.setCharHexValue("0x30");
            char4.setCharValue("0");
            char4.setRead(true);
            char4.setWrite(false);
            char4.setNotify(false);
            charList.add(char4);

            // Read-only entry, the last of the five.
            AdvCharacteristicModel char5 = new AdvCharacteristicModel();
            char5.setCharModelId(String.valueOf(random.nextLong()));
            char5.setCharacteristicName("Char");
            char5.setCharacteristicUUID("00002A48-0000-1000-8000-00805f9b34fb".toUpperCase());
            char5.setCharHexValue("0x30");
            char5.setCharValue("0");
            char5.setRead(true);
            char5.setWrite(false);
            char5.setNotify(false);
            charList.add(char5);

            // The list of five is attached only after all entries are appended; since the service
            // is already in serviceList, the device sees the full list.
            service1.setCharList(charList);
            advDevice.setServiceList(serviceList);
            return advDevice;
        } else if (advDeviceModel.
                equalsIgnoreCase(context.getString(R.string.strFindMe))) {
            // Find-me template: one Immediate Alert service with one write-only characteristic,
            // the same service and characteristic UUIDs as the second service of the proximity
            // template.
            AdvDeviceModel advDevice = new AdvDeviceModel();
            advDevice.setDeviceType(advDeviceModel);
            Random random = new Random();
            advDevice.setDeviceModelId(String.valueOf(random.nextLong()));
            advDevice.setDeviceName(strDeviceName);
            List<AdvServiceModel> serviceList = new ArrayList<>();
            List<AdvCharacteristicModel> charList = new ArrayList<>();
            AdvServiceModel service1 = new AdvServiceModel();
            service1.setServiceModelId(String.valueOf(random.nextLong()));
            service1.setServiceName("Immediate Alert");
            service1.setServiceUUId("00001802-0000-1000-8000-00805f9b34fb".toUpperCase());
            service1.setServiceType("Primary Service");
            serviceList.add(service1);
            // Write-only entry: read and notify false.
            AdvCharacteristicModel char1 = new AdvCharacteristicModel();
            char1.setCharModelId(String.valueOf(random.nextLong()));
            char1.setCharacteristicName("Char");
            char1.setCharacteristicUUID("00002A06-0000-1000-8000-00805f9b34fb".toUpperCase());
            char1.setCharHexValue("0x30");
            char1.setCharValue("0");
            char1.setRead(false);
            char1.setWrite(true);
            char1.setNotify(false);
            charList.add(char1);
            service1.setCharList(charList);
            advDevice.setServiceList(serviceList);
            return advDevice;
        } else if (advDeviceModel.
                equalsIgnoreCase(context.getString(R.string.strGlucose))) {
            // Glucose template: one service with four characteristics.
            AdvDeviceModel advDevice = new AdvDeviceModel();
            advDevice.setDeviceType(advDeviceModel);
            Random random = new Random();
            advDevice.setDeviceModelId(String.valueOf(random.nextLong()));
            advDevice.setDeviceName(strDeviceName);
            List<AdvServiceModel> serviceList = new ArrayList<>();
            List<AdvCharacteristicModel> charList = new ArrayList<>();
            AdvServiceModel service1 = new AdvServiceModel();
            service1.setServiceModelId(String.valueOf(random.nextLong()));
            // The service name is the caller's label, not a fixed string; the thermometer,
            // speed-and-cadence, phone-alert-status and blood-pressure branches do the same, while
            // the others set a literal name.
            service1.setServiceName(advDeviceModel);
            service1.setServiceUUId("00001808-0000-1000-8000-00805f9b34fb".toUpperCase());
            service1.setServiceType("Primary Service");
            serviceList.add(service1);
            // Notify-only entry.
            AdvCharacteristicModel char1 = new AdvCharacteristicModel();
            char1.setCharModelId(String.valueOf(random.nextLong()));
            char1.setCharacteristicName("Char");
            char1.setCharacteristicUUID("00002A18-0000-1000-8000-00805f9b34fb".toUpperCase());
            char1.setCharHexValue("0x30");
            char1.setCharValue("0");
            char1.setRead(false);
            char1.setWrite(false);
            char1.setNotify(true);
            charList.add(char1);
            // Notify-only entry.
            AdvCharacteristicModel char2 = new AdvCharacteristicModel();
            char2.setCharModelId(String.valueOf(random.nextLong()));
            char2.setCharacteristicName("Char");
            char2.setCharacteristicUUID("00002A34-0000-1000-8000-00805f9b34fb".toUpperCase());
            char2.setCharHexValue("0x30");
            char2.setCharValue("0");
            char2.setRead(false);
            char2.setWrite(false);
            char2.setNotify(true);
            charList.add(char2);
            // Read-only entry.
            AdvCharacteristicModel char3 = new AdvCharacteristicModel();
            char3.setCharModelId(String.valueOf(random.nextLong()));
            char3.setCharacteristicName("Char");
            char3.setCharacteristicUUID("00002A51-0000-1000-8000-00805f9b34fb".toUpperCase());
            char3.setCharHexValue("0x30");
            char3.setCharValue("0");
            char3.setRead(true);
            char3.setWrite(false);
            char3.setNotify(false);
            charList.add(char3);
            // Notify-only entry; three of this template's four entries notify.
            AdvCharacteristicModel char4 = new AdvCharacteristicModel();
            char4.setCharModelId(String.valueOf(random.nextLong()));
            char4.setCharacteristicName("Char");
            char4.setCharacteristicUUID("00002A52-0000-1000-8000-00805f9b34fb".toUpperCase());
            char4.setCharHexValue("0x30");
            char4.setCharValue("0");
            char4.setRead(false);
            char4.setWrite(false);
            char4.setNotify(true);
            charList.add(char4);
            service1.setCharList(charList);
            advDevice.setServiceList(serviceList);
            return advDevice;
        } else if (advDeviceModel.
                equalsIgnoreCase(context.getString(R.string.strThermoMeter))) {
            // Thermometer template: one service with four characteristics, one notify entry
            // followed by three read-only ones.
            AdvDeviceModel advDevice = new AdvDeviceModel();
            advDevice.setDeviceType(advDeviceModel);
            Random random = new Random();
            advDevice.setDeviceModelId(String.valueOf(random.nextLong()));
            advDevice.setDeviceName(strDeviceName);
            List<AdvServiceModel> serviceList = new ArrayList<>();
            List<AdvCharacteristicModel> charList = new ArrayList<>();
            AdvServiceModel service1 = new AdvServiceModel();
            service1.setServiceModelId(String.valueOf(random.nextLong()));
            service1.setServiceName(advDeviceModel);
            service1.setServiceUUId("00001809-0000-1000-8000-00805f9b34fb".toUpperCase());
            service1.setServiceType("Primary Service");
            serviceList.add(service1);
            // Notify-only entry.
            AdvCharacteristicModel char1 = new AdvCharacteristicModel();
            char1.setCharModelId(String.valueOf(random.nextLong()));
            char1.setCharacteristicName("Char");
            // Lower-case hex in the literal does not matter:
            // "00002A1c-0000-1000-8000-00805f9b34fb" becomes
            // "00002A1C-0000-1000-8000-00805F9B34FB" after toUpperCase.
            char1.setCharacteristicUUID("00002A1c-0000-1000-8000-00805f9b34fb".toUpperCase());
            char1.setCharHexValue("0x30");
            char1.setCharValue("0");
            char1.setRead(false);
            char1.setWrite(false);
            char1.setNotify(true);
            charList.add(char1);

            // Read-only entry.
            AdvCharacteristicModel char2 = new AdvCharacteristicModel();
            char2.setCharModelId(String.valueOf(random.nextLong()));
            char2.setCharacteristicName("Char");
            char2.setCharacteristicUUID("00002A1d-0000-1000-8000-00805f9b34fb".toUpperCase());
            char2.setCharHexValue("0x30");
            char2.setCharValue("0");
            char2.setRead(true);
            char2.setWrite(false);
            char2.setNotify(false);
            charList.add(char2);

            // Read-only entry.
            AdvCharacteristicModel char3 = new AdvCharacteristicModel();
            char3.setCharModelId(String.valueOf(random.nextLong()));
            char3.setCharacteristicName("Char");
            char3.setCharacteristicUUID("00002A1e-0000-1000-8000-00805f9b34fb".toUpperCase());
            char3.setCharHexValue("0x30");
            char3.setCharValue("0");
            char3.setRead(true);
            char3.setWrite(false);
            char3.setNotify(false);
            charList.add(char3);

            // Read-only entry.
            AdvCharacteristicModel char4 = new AdvCharacteristicModel();
            char4.setCharModelId(String.valueOf(random.nextLong()));
            char4.setCharacteristicName("Char");
            char4.setCharacteristicUUID("00002A21-0000-1000-8000-00805f9b34fb".toUpperCase());
            char4.setCharHexValue("0x30");
            char4.setCharValue("0");
            char4.setRead(true);
            char4.setWrite(false);
            char4.setNotify(false);
            charList.add(char4);

            service1.setCharList(charList);
            advDevice.setServiceList(serviceList);
            return advDevice;
        } else if (advDeviceModel.
                equalsIgnoreCase(context.getString(R.string.strSpeedAndCadence))) {
            // Speed-and-cadence template: one service whose four characteristics alternate
            // notify-only and read-only.
            AdvDeviceModel advDevice = new AdvDeviceModel();
            advDevice.setDeviceType(advDeviceModel);
            Random random = new Random();
            advDevice.setDeviceModelId(String.valueOf(random.nextLong()));
            advDevice.setDeviceName(strDeviceName);
            List<AdvServiceModel> serviceList = new ArrayList<>();
            List<AdvCharacteristicModel> charList = new ArrayList<>();
            AdvServiceModel service1 = new AdvServiceModel();
            service1.setServiceModelId(String.valueOf(random.nextLong()));
            service1.setServiceName(advDeviceModel);
            service1.setServiceUUId("00001814-0000-1000-8000-00805f9b34fb".toUpperCase());
            service1.setServiceType("Primary Service");
            serviceList.add(service1);
            // Notify-only entry.
            AdvCharacteristicModel char1 = new AdvCharacteristicModel();
            char1.setCharModelId(String.valueOf(random.nextLong()));
            char1.setCharacteristicName("Char");
            char1.setCharacteristicUUID("00002A53-0000-1000-8000-00805f9b34fb".toUpperCase());
            char1.setCharHexValue("0x30");
            char1.setCharValue("0");
            char1.setRead(false);
            char1.setWrite(false);
            char1.setNotify(true);
            charList.add(char1);

            // Read-only entry.
            AdvCharacteristicModel char2 = new AdvCharacteristicModel();
            char2.setCharModelId(String.valueOf(random.nextLong()));
            char2.setCharacteristicName("Char");
            char2.setCharacteristicUUID("00002A54-0000-1000-8000-00805f9b34fb".toUpperCase());
            char2.setCharHexValue("0x30");
            char2.setCharValue("0");
            char2.setRead(true);
            char2.setWrite(false);
            char2.setNotify(false);
            charList.add(char2);

            // Notify-only entry.
            AdvCharacteristicModel char3 = new AdvCharacteristicModel();
            char3.setCharModelId(String.valueOf(random.nextLong()));
            char3.setCharacteristicName("Char");
            char3.setCharacteristicUUID("00002A55-0000-1000-8000-00805f9b34fb".toUpperCase());
            char3.setCharHexValue("0x30");
            char3.setCharValue("0");
            char3.setRead(false);
            char3.setWrite(false);
            char3.setNotify(true);
            charList.add(char3);

            // Read-only entry.
            AdvCharacteristicModel char4 = new AdvCharacteristicModel();
            char4.setCharModelId(String.valueOf(random.nextLong()));
            char4.setCharacteristicName("Char");
            char4.setCharacteristicUUID("00002A5d-0000-1000-8000-00805f9b34fb".toUpperCase());
            char4.setCharHexValue("0x30");
            char4.setCharValue("0");
            char4.setRead(true);
            char4.setWrite(false);
            char4.setNotify(false);
            charList.add(char4);

            service1.setCharList(charList);
            advDevice.setServiceList(serviceList);
            return advDevice;
        } else if (advDeviceModel.
                equalsIgnoreCase(context.getString(R.string.strPhoneAlterStatus))) {
            // Phone-alert-status template: one service with three characteristics.
            AdvDeviceModel advDevice = new AdvDeviceModel();
            advDevice.setDeviceType(advDeviceModel);
            Random random = new Random();
            advDevice.setDeviceModelId(String.valueOf(random.nextLong()));
            advDevice.setDeviceName(strDeviceName);
            List<AdvServiceModel> serviceList = new ArrayList<>();
            List<AdvCharacteristicModel> charList = new ArrayList<>();
            AdvServiceModel service1 = new AdvServiceModel();
            service1.setServiceModelId(String.valueOf(random.nextLong()));
            service1.setServiceName(advDeviceModel);
            service1.setServiceUUId("0000180e-0000-1000-8000-00805f9b34fb".toUpperCase());
            service1.setServiceType("Primary Service");
            serviceList.add(service1);
            // Combines read with notify; this and the first and third entries of the
            // blood-pressure template are the only characteristics here with both flags set.
            AdvCharacteristicModel char1 = new AdvCharacteristicModel();
            char1.setCharModelId(String.valueOf(random.nextLong()));
            char1.setCharacteristicName("Char");
            char1.setCharacteristicUUID("00002A3f-0000-1000-8000-00805f9b34fb".toUpperCase());
            char1.setCharHexValue("0x30");
            char1.setCharValue("0");
            char1.setRead(true);
            char1.setWrite(false);
            char1.setNotify(true);
            charList.add(char1);

            // Write-only entry.
            AdvCharacteristicModel char2 = new AdvCharacteristicModel();
            char2.setCharModelId(String.valueOf(random.nextLong()));
            char2.setCharacteristicName("Char");
            char2.setCharacteristicUUID("00002A40-0000-1000-8000-00805f9b34fb".toUpperCase());
            char2.setCharHexValue("0x30");
            char2.setCharValue("0");
            char2.setRead(false);
            char2.setWrite(true);
            char2.setNotify(false);
            charList.add(char2);

            // Read plus notify, same flags as char1.
            AdvCharacteristicModel char3 = new AdvCharacteristicModel();
            char3.setCharModelId(String.valueOf(random.nextLong()));
            char3.setCharacteristicName("Char");
            char3.setCharacteristicUUID("00002A41-0000-1000-8000-00805f9b34fb".toUpperCase());
            char3.setCharHexValue("0x30");
            char3.setCharValue("0");
            char3.setRead(true);
            char3.setWrite(false);
            char3.setNotify(true);
            charList.add(char3);

            service1.setCharList(charList);
            advDevice.setServiceList(serviceList);
            return advDevice;
        } else if (advDeviceModel.
                equalsIgnoreCase(context.getString(R.string.strBloodPressure))) {
            // Blood-pressure template: one service with three characteristics.
            AdvDeviceModel advDevice = new AdvDeviceModel();
            advDevice.setDeviceType(advDeviceModel);
            Random random = new Random();
            advDevice.setDeviceModelId(String.valueOf(random.nextLong()));
            advDevice.setDeviceName(strDeviceName);
            List<AdvServiceModel> serviceList = new ArrayList<>();
            List<AdvCharacteristicModel> charList = new ArrayList<>();
            AdvServiceModel service1 = new AdvServiceModel();
            service1.setServiceModelId(String.valueOf(random.nextLong()));
            service1.setServiceName(advDeviceModel);
            service1.setServiceUUId("00001810-0000-1000-8000-00805f9b34fb".toUpperCase());
            service1.setServiceType("Primary Service");
            serviceList.add(service1);
            // Notify-only entry.
            AdvCharacteristicModel char1 = new AdvCharacteristicModel();
            char1.setCharModelId(String.valueOf(random.nextLong()));
            char1.setCharacteristicName("Char");
            char1.setCharacteristicUUID("00002A35-0000-1000-8000-00805f9b34fb".toUpperCase());
            char1.setCharHexValue("0x30");
            char1.setCharValue("0");
            char1.setRead(false);
            char1.setWrite(false);
            char1.setNotify(true);
            charList.add(char1);

            // Notify-only entry.
            AdvCharacteristicModel char2 = new AdvCharacteristicModel();
            char2.setCharModelId(String.valueOf(random.nextLong()));
            char2.setCharacteristicName("Char");
            char2.setCharacteristicUUID("00002A36-0000-1000-8000-00805f9b34fb".toUpperCase());
            char2.setCharHexValue("0x30");
            char2.setCharValue("0");
            char2.setRead(false);
            char2.setWrite(false);
            char2.setNotify(true);
            charList.add(char2);

            // Read plus notify entry.
            AdvCharacteristicModel char3 = new AdvCharacteristicModel();
            char3.setCharModelId(String.valueOf(random.nextLong()));
            char3.setCharacteristicName("Char");
            char3.setCharacteristicUUID("00002A49-0000-1000-8000-00805f9b34fb".toUpperCase());
            char3.setCharHexValue("0x30");
            char3.setCharValue("0");
            char3.setRead(true);
            char3.setWrite(false);
            char3.setNotify(true);
            charList.add(char3);

            service1.setCharList(charList);
            advDevice.setServiceList(serviceList);
            return advDevice;
        } else if (advDeviceModel.
                equalsIgnoreCase(context.getString(R.string.strOximeter))) {
            // Oximeter template: one service named "Oximeter" with four characteristics.
            AdvDeviceModel advDevice = new AdvDeviceModel();
            advDevice.setDeviceType(advDeviceModel);
            Random random = new Random();
            advDevice.setDeviceModelId(String.valueOf(random.nextLong()));
            advDevice.setDeviceName(strDeviceName);
            List<AdvServiceModel> serviceList = new ArrayList<>();
            AdvServiceModel service1 = new AdvServiceModel();
            service1.setServiceModelId(String.valueOf(random.nextLong()));
            service1.setServiceName("Oximeter");
            service1.setServiceUUId("00001822-0000-1000-8000-00805f9b34fb".toUpperCase());
            service1.setServiceType("Primary Service");
            serviceList.add(service1);
            // The list is created after the service is added; entries are appended only at the end
            // of the branch.
            List<AdvCharacteristicModel> charList = new ArrayList<>();
            // Read-only entry.
            AdvCharacteristicModel char1 = new AdvCharacteristicModel();
            char1.setCharModelId(String.valueOf(random.nextLong()));
            char1.setCharacteristicName("Char");
            char1.setCharacteristicUUID("00002A5E-0000-1000-8000-00805f9b34fb".toUpperCase());
            char1.setCharHexValue("0x30");
            char1.setCharValue("0");
            char1.setRead(true);
            char1.setWrite(false);
            char1.setNotify(false);

            // Write-only entry.
            AdvCharacteristicModel char2 = new AdvCharacteristicModel();
            char2.setCharModelId(String.valueOf(random.nextLong()));
            char2.setCharacteristicName("Char");
            char2.setCharacteristicUUID("00002A5F-0000-1000-8000-00805f9b34fb".toUpperCase());
            char2.setCharHexValue("0x30");
            char2.setCharValue("0");
            char2.setRead(false);
            char2.setWrite(true);
            char2.setNotify(false);

            // Notify-only entry.
            AdvCharacteristicModel char3 = new AdvCharacteristicModel();
            char3.setCharModelId(String.valueOf(random.nextLong()));
            char3.setCharacteristicName("Char");
            char3.setCharacteristicUUID("00002A60-0000-1000-8000-00805f9b34fb".toUpperCase());
            char3.setCharHexValue("0x30");
            char3.setCharValue("0");
            char3.setRead(false);
            char3.setWrite(false);
            char3.setNotify(true);

            // Writable entry with read false.
            AdvCharacteristicModel char4 = new AdvCharacteristicModel();
            char4.setCharModelId(String.valueOf(random.nextLong()));
            char4.setCharacteristicName("Char");
            char4.setCharacteristicUUID("00002A52-0000-1000-8000-00805f9b34fb".toUpperCase());
            char4.setCharHexValue("0x30");
            char4.setCharValue("0");
            char4.setRead(false);
            char4.setWrite(true);
            // Appending here fixes the list order as char1, char2, char3, char4.
            charList.add(char1);
            charList.add(char2);
            charList.add(char3);
            charList.add(char4);
            service1.setCharList(charList);
            advDevice.setServiceList(serviceList);
            return advDevice;
        } else if (advDeviceModel.
                equalsIgnoreCase(context.getString(R.string.strWeightScale))) {
            // Weight-scale template: one service named "Weight Scale" with three characteristics.
            AdvDeviceModel advDevice = new AdvDeviceModel();
            advDevice.setDeviceType(advDeviceModel);
            Random random = new Random();
            advDevice.setDeviceModelId(String.valueOf(random.nextLong()));
            advDevice.setDeviceName(strDeviceName);
            List<AdvServiceModel> serviceList = new ArrayList<>();
            AdvServiceModel service1 = new AdvServiceModel();
            service1.setServiceModelId(String.valueOf(random.nextLong()));
            service1.setServiceName("Weight Scale");
            // The literal is already upper case apart from the tail, which becomes "00805F9B34FB".
            service1.setServiceUUId("0000181D-0000-1000-8000-00805f9b34fb".toUpperCase());
            service1.setServiceType("Primary Service");
            serviceList.add(service1);

            List<AdvCharacteristicModel> charList = new ArrayList<>();
            // Readable entry with notify false.
            AdvCharacteristicModel char1 = new AdvCharacteristicModel();
            char1.setCharModelId(String.valueOf(random.nextLong()));
            char1.setCharacteristicName("Char");
            char1.setCharacteristicUUID("00002A98-0000-1000-8000-00805f9b34fb".toUpperCase());
            char1.setCharHexValue("0x30");
            char1.setCharValue("0");
            char1.setRead(true);
            char1.setNotify(false);

            // Readable entry with notify false, same flags as char1.
            AdvCharacteristicModel char2 = new AdvCharacteristicModel();
            char2.setCharModelId(String.valueOf(random.nextLong()));
            char2.setCharacteristicName("Char");
            char2.setCharacteristicUUID("00002A9E-0000-1000-8000-00805f9b34fb".toUpperCase());
            char2.setCharHexValue("0x30");
            char2.setCharValue("0");
            char2.setRead(true);
            char2.setNotify(false);

            // Notify-only entry.
            AdvCharacteristicModel char3 = new AdvCharacteristicModel();
            char3.setCharModelId(String.valueOf(random.nextLong()));
            char3.setCharacteristicName("Char");
            char3.setCharacteristicUUID("00002A08-0000-1000-8000-00805f9b34fb".toUpperCase());
            char3.setCharHexValue("0x30");
            char3.setCharValue("0");
            char3.setRead(false);
            char3.setWrite(false);
            char3.setNotify(true);

            // Appending here fixes the order as char1, char2, char3.
            charList.add(char1);
            charList.add(char2);
            charList.add(char3);
            service1.setCharList(charList);
            advDevice.setServiceList(serviceList);
            return advDevice;
        } else {
            // No label matched: no Random is created, no preference is written and null is
            // returned, so callers must check the result before using it.
            return null;
        }
    }
}
