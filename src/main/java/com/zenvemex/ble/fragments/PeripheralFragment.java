/*
 * Shows the saved peripheral device profiles in a ListView and opens an editor activity for the
 * tapped entry, choosing the activity and request code from the entry's device type string. The
 * list is read from a file through AdvUtils when the view is created and again in
 * updateDeviceList, and each time the same list is given to the adapter, to AdvUtils and to the
 * static dvcList that the click handler indexes into. The makeJSON methods each turn one
 * AdvDeviceModel into a JSONObject for one advertisement kind, using fixed key names.
 * createJOSNFILE writes a string to a named file under the peripheral devices folder, but only if
 * that file does not exist yet.
 */
package com.zenvemex.ble.fragments;

import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvemex.ble.adapter.AdvDeviceAdapter;
import com.zenvemex.ble.blescanner.AdvAddDeviceActivity;
import com.zenvemex.ble.blescanner.BleScannerApplication;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.AdvUtils;
import com.zenvemex.ble.eddystone.AltBeaconActivity;
import com.zenvemex.ble.eddystone.EddystoneEIDTxActivity;
import com.zenvemex.ble.eddystone.EddystoneTLMTxActivity;
import com.zenvemex.ble.eddystone.EddystoneUIDTxActivity;
import com.zenvemex.ble.eddystone.EddystoneURITxActivity;
import com.zenvemex.ble.eddystone.IBeaconActivity;
import com.zenvemex.ble.model.AdvCharacteristicModel;
import com.zenvemex.ble.model.AdvDeviceModel;
import com.zenvemex.ble.model.AdvServiceModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeripheralFragment extends Fragment {

    /**
     * Static, so it is shared by every instance and outlives the view. It is replaced with a new
     * list on each load rather than changed in place, and after onCreateView or updateDeviceList
     * it is never null. The click handler indexes it by list position, so it must stay the same
     * list the adapter shows.
     */
    public static List<AdvDeviceModel> dvcList;
    public ListView deviceListView;
    public AdvDeviceAdapter deviceAdapter;
    /**
     * Static and set on every recognized click, so it keeps the name of the last tapped entry
     * after the fragment is gone.
     */
    public static String devicename;
    /**
     * Set only by the first click branch, for the generic BLE and profile types; beacon clicks
     * leave the previous value in place.
     */
    public static AdvDeviceModel bleDevcieModel;
    private View view;
    private BluetoothAdapter btAdapter;
    private static final String TAG = "PeripheralFragment";
    public boolean another_screen;
    /**
     * Overwritten by every makeJSON call with that model's name, so it holds the name from the
     * most recent call.
     */
    private String deviceName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view must be inflated first because initialization looks up the list view inside it.
        view = inflater.inflate(R.layout.fragment_peripheral, container, false);
        initialization();

        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the ListView and is used directly as an index into dvcList,
                // so it relies on the adapter showing this same list.
                if (dvcList != null) {
                    AdvDeviceModel dvcModel = dvcList.get(position);
                    if (dvcModel != null) {
                        String strType = dvcModel.getDeviceType();
                        // Matching is case-insensitive against string resources, so editing those
                        // strings changes which entries match. Every type in this first group goes
                        // to AdvAddDeviceActivity with code 210. A type that matches no branch
                        // makes the tap do nothing.
                        if (strType.equalsIgnoreCase(getString(R.string.strBle)) ||
                                strType.equalsIgnoreCase(getString(R.string.strHeartRate)) ||
                                strType.equalsIgnoreCase(getString(R.string.strOximeter)) ||
                                strType.equalsIgnoreCase(getString(R.string.strProximity)) ||
                                strType.equalsIgnoreCase(getString(R.string.strWeightScale)) ||
                                strType.equalsIgnoreCase(getString(R.string.strAlterNotify)) ||
                                strType.equalsIgnoreCase(getString(R.string.strFindMe)) ||
                                strType.equalsIgnoreCase(getString(R.string.strGlucose)) ||
                                strType.equalsIgnoreCase(getString(R.string.strThermoMeter)) ||
                                strType.equalsIgnoreCase(getString(R.string.strSpeedAndCadence)) ||
                                strType.equalsIgnoreCase(getString(R.string.strPhoneAlterStatus)) ||
                                strType.equalsIgnoreCase(getString(R.string.strBloodPressure))
                                ) {

                            // Stores the tapped index in AdvUtils before the editor starts, so
                            // later code can find which entry was opened.
                            AdvUtils.setSelectedPosition(position);
                            bleDevcieModel = dvcModel;
                            devicename = bleDevcieModel.getDeviceName();
                            Intent addDeviceintent = new Intent(getActivity(), AdvAddDeviceActivity.class);
                            addDeviceintent.putExtra("DeviceModel", dvcModel);
                            addDeviceintent.putExtra("REQUEST_CODE", 210);
                            // Started on the host activity rather than on the fragment, so the
                            // result goes to the activity's onActivityResult. The same code is
                            // also passed as the "REQUEST_CODE" extra.
                            getActivity().startActivityForResult(addDeviceintent, 210);
                        } else if (strType.equalsIgnoreCase(getString(R.string.strEddystoneUID))) {
                            AdvUtils.setSelectedPosition(position);
                            devicename = dvcModel.getDeviceName();
                            Intent addEddyStone_UID_intent = new Intent(getActivity(), EddystoneUIDTxActivity.class);
                            addEddyStone_UID_intent.putExtra("DeviceModel", dvcModel);
                            addEddyStone_UID_intent.putExtra("REQUEST_CODE", 240);
                            getActivity().startActivityForResult(addEddyStone_UID_intent, 240);
                        } else if (strType.equalsIgnoreCase(getString(R.string.strEddystoneURL))) {
                            AdvUtils.setSelectedPosition(position);
                            devicename = dvcModel.getDeviceName();
                            Intent addEddyStone_uri_intent = new Intent(getActivity(), EddystoneURITxActivity.class);
                            addEddyStone_uri_intent.putExtra("DeviceModel", dvcModel);
                            addEddyStone_uri_intent.putExtra("REQUEST_CODE", 260);
                            getActivity().startActivityForResult(addEddyStone_uri_intent, 260);
                        } else if (strType.equalsIgnoreCase(getString(R.string.strEddystoneTLM))) {
                            AdvUtils.setSelectedPosition(position);
                            devicename = dvcModel.getDeviceName();
                            Intent addEddyStone_tlm_intent = new Intent(getActivity(), EddystoneTLMTxActivity.class);
                            addEddyStone_tlm_intent.putExtra("DeviceModel", dvcModel);
                            addEddyStone_tlm_intent.putExtra("REQUEST_CODE", 280);
                            getActivity().startActivityForResult(addEddyStone_tlm_intent, 280);
                        } else if (strType.equalsIgnoreCase(getString(R.string.striBeacon))) {
                            AdvUtils.setSelectedPosition(position);
                            devicename = dvcModel.getDeviceName();
                            Intent addiBeacon_intent = new Intent(getActivity(), IBeaconActivity.class);
                            addiBeacon_intent.putExtra("DeviceModel", dvcModel);
                            addiBeacon_intent.putExtra("REQUEST_CODE", 300);
                            getActivity().startActivityForResult(addiBeacon_intent, 300);
                        } else if (strType.equalsIgnoreCase(getString(R.string.strAltBeacon))) {
                            AdvUtils.setSelectedPosition(position);
                            devicename = dvcModel.getDeviceName();
                            Intent addaltBeacon_intent = new Intent(getActivity(), AltBeaconActivity.class);
                            addaltBeacon_intent.putExtra("DeviceModel", dvcModel);
                            addaltBeacon_intent.putExtra("REQUEST_CODE", 302);
                            getActivity().startActivityForResult(addaltBeacon_intent, 302);
                        } else if (strType.equalsIgnoreCase(getString(R.string.strEddystoneEID))) {
                            AdvUtils.setSelectedPosition(position);
                            devicename = dvcModel.getDeviceName();
                            Intent addEddEidBeacon_intent = new Intent(getActivity(), EddystoneEIDTxActivity.class);
                            addEddEidBeacon_intent.putExtra("DeviceModel", dvcModel);
                            addEddEidBeacon_intent.putExtra("REQUEST_CODE", 304);
                            getActivity().startActivityForResult(addEddEidBeacon_intent, 304);
                        }
                    }
                }
            }

        });
        // A null result becomes an empty list, so the adapter and AdvUtils never receive null.
        dvcList = AdvUtils.getDeviceListFromFile(getActivity());
        if (dvcList == null) {
            dvcList = new ArrayList<>();
        }
        // The adapter also gets a reference to this fragment along with the list.
        deviceAdapter = new AdvDeviceAdapter(getActivity(), dvcList, this);

        deviceListView.setAdapter(deviceAdapter);
        // AdvUtils gets the same list object the adapter holds, not a copy made here.
        AdvUtils.setDeviceList(dvcList);
        return view;
    }

    /**
     * Needs onCreateView to have run first, because it calls setData on deviceAdapter, which is
     * only created there. It rereads the file and replaces the list in dvcList, the adapter and
     * AdvUtils.
     */
    public void updateDeviceList() {
        dvcList = AdvUtils.getDeviceListFromFile(getActivity());
        if (dvcList == null) {
            dvcList = new ArrayList<>();
        }
        deviceAdapter.setData(dvcList);
        AdvUtils.setDeviceList(dvcList);
    }

    /* initialize all view variables are declared here */
    private void initialization() {
        deviceListView = (ListView) view.findViewById(R.id.peripheral_listveiw);
        btAdapter = BluetoothAdapter
                .getDefaultAdapter();
        // A null adapter means the device has no Bluetooth, so no request is made. If the adapter
        // exists but is off, the system enable dialog is requested with code 10. This class does
        // not override onActivityResult.
        if (btAdapter != null && !btAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 10);
        }
    }

    /**
     * A null model gives an empty object. Otherwise the three shared keys (DeviceName, DeviceType,
     * DeviceModelId) come first, then the AltBeacon fields. The key names are the stored format.
     * As a side effect, the call sets the deviceName field.
     */
    public JSONObject makeJSONEAltBeacon(AdvDeviceModel model) throws JSONException {
        JSONObject Objet = new JSONObject();
        if (model != null) {
            deviceName = model.getDeviceName();
            String sModelID = model.getDeviceModelId();
            String strDeviceType = model.getDeviceType();

            Objet.put("DeviceName", deviceName);
            Objet.put("DeviceType", strDeviceType);
            Objet.put("DeviceModelId", sModelID);


            Objet.put("AltUUID", model.getAltBeaconUUID());
            Objet.put("AltMajor", model.getAltBeaconMajor());
            Objet.put("AltMinor", model.getAltBeaconMinor());
            Objet.put("AltTxPower", model.getAltBeaconTxPower());
            Objet.put("AltTxMode", model.getAltBeaconTxMode());
            Objet.put("AltTxPowerPos", model.getAltBeaconTxPowerPos());
            Objet.put("AltTxModePos", model.getAltBeaconTxModePos());
            Objet.put("AltManufactureId", model.getAltManufactId());
            Objet.put("AltManufactureReserved", model.getAltManufactReserved());
        }
        return Objet;
    }

    /**
     * Same layout as the AltBeacon builder: null gives an empty object, otherwise the three shared
     * keys plus the iBeacon UUID, major, minor and tx settings.
     */
    public JSONObject makeJSONEiBeacon(AdvDeviceModel model) throws JSONException {
        JSONObject Objet = new JSONObject();
        if (model != null) {
            deviceName = model.getDeviceName();
            String sModelID = model.getDeviceModelId();
            String strDeviceType = model.getDeviceType();

            Objet.put("DeviceName", deviceName);
            Objet.put("DeviceType", strDeviceType);
            Objet.put("DeviceModelId", sModelID);

            Objet.put("iBeaconUUID", model.getiBeaconUUID());
            Objet.put("Major", model.getMajor());
            Objet.put("Minor", model.getMinor());
            Objet.put("iBeaconTxPower", model.getiBeaconTxPower());
            Objet.put("iBeaconTxMode", model.getiBeaconTxMode());
            Objet.put("iBeaconTxPowerPos", model.getiBeaconTxPowerPos());
            Objet.put("iBeaconTxModePos", model.getiBeaconTxModePos());
        }
        return Objet;
    }

    /**
     * Same pattern, with the Eddystone-UID namespace, instance id and tx settings added after the
     * three shared keys.
     */
    public JSONObject makeJSONEddystoneUID(AdvDeviceModel model) throws JSONException {
        JSONObject Objet = new JSONObject();
        if (model != null) {
            deviceName = model.getDeviceName();
            String sModelID = model.getDeviceModelId();
            String strDeviceType = model.getDeviceType();

            Objet.put("DeviceName", deviceName);
            Objet.put("DeviceType", strDeviceType);
            Objet.put("DeviceModelId", sModelID);

            Objet.put("UIDNameSpace", model.getNameSpace());
            Objet.put("UIDInstanceId", model.getInstanceId());
            Objet.put("UIDTxPower", model.getUidTxPower());
            Objet.put("UIDTxMode", model.getUidTxMode());
            Objet.put("UIDTxPowerPos", model.getUidTxPowerPos());
            Objet.put("UIDTxModePos", model.getUidTxModePos());
        }
        return Objet;
    }

    /**
     * The TLM keys are filled from the TLM tx getters. Voltage and temperature are stored as strings. Key
     * spellings such as "Temprature" and "Packetes" are part of the written format.
     */
    public JSONObject makeJSONEddystoneTLM(AdvDeviceModel model) throws JSONException {
        // As with the other builders, a null model gives an empty object and a non-null one
        // updates deviceName.
        JSONObject Objet = new JSONObject();
        if (model != null) {
            deviceName = model.getDeviceName();
            String sModelID = model.getDeviceModelId();
            String strDeviceType = model.getDeviceType();

            Objet.put("DeviceName", deviceName);
            Objet.put("DeviceType", strDeviceType);
            Objet.put("DeviceModelId", sModelID);

            Objet.put("Voltage", String.valueOf(model.getVoltage()));
            Objet.put("Temprature", String.valueOf(model.getTemprature()));
            Objet.put("Packetes", model.getPackets());

            Objet.put("TLMTxPower", model.getTlmTxPower());
            Objet.put("TLMTxMode", model.getTlmTxMode());
            Objet.put("TLMTxPowerPos", model.getTlmTxPowerPos());
            Objet.put("TLMTxModePos", model.getTlmTxModePos());
        }
        return Objet;
    }

    /**
     * Same pattern, with the URL and its tx settings. The keys use the "URI" prefix even though
     * the getters use "Url".
     */
    public JSONObject makeJSONEddystoneURI(AdvDeviceModel model) throws JSONException {
        JSONObject Objet = new JSONObject();
        if (model != null) {
            deviceName = model.getDeviceName();
            String sModelID = model.getDeviceModelId();
            String strDeviceType = model.getDeviceType();

            Objet.put("DeviceName", deviceName);
            Objet.put("DeviceType", strDeviceType);
            Objet.put("DeviceModelId", sModelID);

            Objet.put("URL", model.getUrl());
            Objet.put("URITxPower", model.getUrlTxPower());
            Objet.put("URITxMode", model.getUrlTxMode());
            Objet.put("URITxPowerPos", model.getUrlTxPowerPos());
            Objet.put("URITxModePos", model.getUrlTxModePos());
        }
        return Objet;
    }

    /**
     * Same pattern, with the EID key, offset, both counter forms, the EID value and the counter
     * position.
     */
    public JSONObject makeJSONEddystoneEID(AdvDeviceModel model) throws JSONException {
        JSONObject Objet = new JSONObject();
        if (model != null) {
            deviceName = model.getDeviceName();
            String sModelID = model.getDeviceModelId();
            String strDeviceType = model.getDeviceType();

            Objet.put("DeviceName", deviceName);
            Objet.put("DeviceType", strDeviceType);
            Objet.put("DeviceModelId", sModelID);

            Objet.put("identifyKey", model.getIdentifyKey());
            Objet.put("offset", model.getOffset());
            Objet.put("strCounter", model.getStrCounter());
            Objet.put("Counter", model.getCounter());
            Objet.put("EID", model.getEid());
            Objet.put("CounterPos", model.getCounterPos());
        }
        return Objet;
    }

    /**
     * Builds a nested object: device keys, then a "Services" array with one object per service,
     * each holding a "Characteristics" array. A null or empty service list gives "Services": [],
     * and a service with no characteristics gives "Characteristics": [].
     */
    public JSONObject makeJSONObjectfromList(AdvDeviceModel model) throws JSONException {
        JSONObject Objet = new JSONObject();
        if (model != null) {
            deviceName = model.getDeviceName();
            String sModelID = model.getDeviceModelId();
            Objet.put("DeviceName", deviceName);
            String strType = model.getDeviceType();
            // A null or empty type is written as the generic BLE type string, so an untyped model
            // is stored as plain BLE.
            if (strType != null && !strType.equalsIgnoreCase("")) {
                Objet.put("DeviceType", strType);
            } else {
                Objet.put("DeviceType", getString(R.string.strBle));
            }
            Objet.put("DeviceModelId", sModelID);
            List<AdvServiceModel> servicesList = model.getServiceList();
            JSONArray serviceArr = new JSONArray();
            if (servicesList != null && servicesList.size() > 0) {
                for (int serCnt = 0; serCnt < servicesList.size(); serCnt++) {
                    JSONObject serviceObject = new JSONObject();
                    AdvServiceModel serviceModel = servicesList.get(serCnt);
                    String sName = serviceModel.getServiceName();
                    String sUUId = serviceModel.getServiceUUId();
                    String sType = serviceModel.getServiceType();
                    String serModelID = serviceModel.getServiceModelId();
                    serviceObject.put("ServiceName", sName);
                    serviceObject.put("ServiceUUID", sUUId);
                    serviceObject.put("ServiceType", sType);
                    serviceObject.put("ServiceModelId", serModelID);
                    List<AdvCharacteristicModel> chrList = serviceModel
                            .getCharList();
                    JSONArray charArr = new JSONArray();
                    if (chrList != null && chrList.size() > 0) {
                        for (int chrCnt = 0; chrCnt < chrList.size(); chrCnt++) {
                            JSONObject charObject = new JSONObject();
                            AdvCharacteristicModel charModel = chrList
                                    .get(chrCnt);
                            String CharName = charModel.getCharacteristicName();
                            String CharUUID = charModel.getCharacteristicUUID();
                            String CharValue = charModel.getCharValue();
                            String cModelID = charModel.getCharModelId();
                            // Only true flags are listed, and a null Boolean counts as false. For
                            // example, notify=true, read=null and write=true give "Notify,Write,",
                            // with a trailing comma after each listed name.
                            String prop = "";

                            if (charModel.getNotify() != null
                                    && charModel.getNotify()) {
                                prop = prop + "Notify" + ",";
                            }
                            if (charModel.getRead() != null
                                    && charModel.getRead()) {
                                prop = prop + "Read" + ",";
                            }
                            if (charModel.getWrite() != null
                                    && charModel.getWrite()) {
                                prop = prop + "Write" + ",";
                            }


                            charObject.put("CharModelId", cModelID);
                            charObject.put("Properties", prop);
                            charObject.put("CharacteristicValue", CharValue);
                            charObject.put("CharacteristicName", CharName);
                            charObject.put("CharacteristicUUId", CharUUID);


                            charArr.put(charObject);
                        }
                    }
                    serviceObject.put("Characteristics", charArr);
                    serviceArr.put(serviceObject);
                }
            }
            Objet.put("Services", serviceArr);
        }
        return Objet;
    }

    /**
     * The folder path is the app directory joined to a resource string by plain string
     * concatenation, so any separator between them has to come from one of the two parts. The
     * result of mkdirs is not checked.
     */
    public void createJOSNFILE(String filename, String filecontent) {
        File path = new File(BleScannerApplication.getINSTANCE().getDir()
                + (getString(R.string.peripheral_devices_file_path)));
        if (!path.exists()) {
            path.mkdirs();
        }
        // This rebuilds the same path as path above.
        File dir = new File(BleScannerApplication.getINSTANCE().getDir()
                + (getString(R.string.peripheral_devices_file_path)));
        File file = new File(dir, filename);
        // an existing file is left untouched
        if (file.exists()) {
            // Because of this early return, calling again with new content for an existing name
            // leaves the old file and its content unchanged.
            return;
        }
        try {
            file = new File(path, filename);
            // FileOutputStream creates the file, and OutputStreamWriter encodes with the platform
            // default charset.
            OutputStreamWriter out = new OutputStreamWriter(
                    new FileOutputStream(file));

            try {
                out.append(filecontent);
            } finally {
                // Closing in finally releases the stream even if append throws.
                out.close();
            }
        } catch (Exception e) {
        }
    }
}
