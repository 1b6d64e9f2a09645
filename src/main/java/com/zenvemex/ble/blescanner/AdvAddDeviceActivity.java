/*
 * Lets the user edit one advertising device profile, made of a name and a list of service models,
 * either loaded from the launching intent for editing or created fresh for adding. onCreate reads
 * the "REQUEST_CODE" extra to choose the mode. Services are added or edited through
 * AdvAddServiceActivity with startActivityForResult, and removed by long press after a confirm
 * dialog. The fields dName, listChanged and dataIsSaved track what changed. Both back paths run
 * validateToSaveData, which returns the model with RESULT_OK, asks whether to save, or cancels.
 */
package com.zenvemex.ble.blescanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.adapter.AdvServiceAdapter;
import com.zenvemex.ble.common.AdvUtils;
import com.zenvemex.ble.common.AdvertisePeripheral;
import com.zenvemex.ble.fragments.PeripheralFragment;
import com.zenvemex.ble.model.AdvDeviceModel;
import com.zenvemex.ble.model.AdvServiceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdvAddDeviceActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Request codes are also sent as the "REQUEST_CODE" extra, so the launched screen knows
     * whether it is adding or editing.
     */
    private static final int REQUEST_CODE_FOR_EDIT_SERVICE = 200;
    private static final int REQUEST_CODE_EDIT_DEVICE = 210;
    private static final int REQUEST_CODE_ADD_DEVICE = 220;
    private static final int REQUEST_CODE_FOR_ADD_SERVICE = 100;
    /**
     * Fallback for a missing "REQUEST_CODE" extra; it matches neither mode, so onCreate then loads
     * no model and sets no adapter.
     */
    private static final int REQUEST_CODE_DEFALUT = 28;

    private ImageView backImage;
    private EditText deviceNameEt;
    private ListView serviceListView;
    private TextView addServiceText;
    private TextView tv_countService;
    private LinearLayout rel_CountService;
    private RelativeLayout rel_addservice;
    private TextView SaveText;
    private AdvServiceAdapter serviceAdapter;
    private AdvDeviceModel advDeviceModel;

    /**
     * Backing list for the adapter. Every add, replace and remove goes through it, and the rows
     * are then refreshed from it.
     */
    private List<AdvServiceModel> receivedServiceList;
    private AdvDeviceModel receivedDeviceModel;
    private TextView titleText;
    /**
     * Last saved or loaded device name. Unsaved renames are detected by comparing it to the field,
     * and the duplicate-name check skips it.
     */
    private String dName = "";
    /**
     * Set by any add, edit or delete of a service, and never cleared in this class.
     */
    private boolean listChanged = false;
    /**
     * Set by saveData and also by every list change, so it means there is something worth
     * returning to the caller.
     */
    private boolean dataIsSaved = false;
    /**
     * True only in add mode; lets "No" on the save prompt cancel a device that was never saved.
     */
    private boolean intentToAdd = false;
    /**
     * Row index recorded by onItemClick, used to replace that entry when the edited service comes
     * back.
     */
    private int selectedItemPosition;
    AdvertisePeripheral advertiseService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.adv_add_device);
        Intent intent = this.getIntent();
        addServiceText = (TextView) this.findViewById(R.id.addservicetxt);
        addServiceText.setOnClickListener(this);

        backImage = (ImageView) findViewById(R.id.backFromdeviceImageView);
        backImage.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.add_device_title_txt);
        deviceNameEt = (EditText) findViewById(R.id.devicenameedittext);
        rel_addservice = (RelativeLayout) findViewById(R.id.relative_addservice);
        rel_CountService = (LinearLayout) findViewById(R.id.rel_countservice);
        tv_countService = (TextView) findViewById(R.id.tv_countservice);
        SaveText = (TextView) findViewById(R.id.saveDevice);
        SaveText.setOnClickListener(this);
        serviceListView = (ListView) findViewById(R.id.serviceListview);
        serviceListView.setOnItemClickListener(this);

        // Edit mode: if the "DeviceModel" extra is absent, the model and list stay null and no
        // adapter is attached.
        if (intent != null && intent.getIntExtra("REQUEST_CODE", REQUEST_CODE_DEFALUT) == REQUEST_CODE_EDIT_DEVICE) {
            handleReceivedIntent(intent);
            titleText.setText(getString(R.string.addDeviceTitleTxt_Edit));
        }
        // Add mode: a new BLE-type model gets an id from a random long as a decimal string, which
        // may be negative. The service controls stay hidden until the first save reveals them.
        if (intent != null && intent.getIntExtra("REQUEST_CODE", REQUEST_CODE_DEFALUT) == REQUEST_CODE_ADD_DEVICE) {
            receivedDeviceModel = new AdvDeviceModel();
            receivedDeviceModel.setDeviceType(AdvAddDeviceActivity.this.getString(R.string.strBle));
            Random rand = new Random();
            receivedDeviceModel.setDeviceModelId(String.valueOf(rand.nextLong()));
            intentToAdd = true;
            receivedServiceList = new ArrayList<>();
            titleText.setText(getString(R.string.addDeviceTitleTxt_ADD));
            dName = "";
            rel_CountService.setVisibility(View.GONE);
            rel_addservice.setVisibility(View.GONE);
            addServiceText.setVisibility(View.GONE);
        }
        serviceListView.setOnItemClickListener(this);
        // Returning true consumes the long press, so the row's normal click does not also open the
        // editor.
        serviceListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                deleteFromList(position, view);
                return true;
            }
        });

        // The adapter is attached only when a list exists; with an unrecognised request code the
        // list stays empty of rows.
        if (receivedServiceList != null) {

            serviceAdapter = new AdvServiceAdapter(this, receivedServiceList);
            serviceListView.setAdapter(serviceAdapter);
        }
    }

    /**
     * Asks before removing the service at position, naming it in the message. On Yes, and only
     * when a model exists, the entry is removed, the list is written back to the model, both
     * change flags are set, and the count and rows are refreshed.
     */
    private void deleteFromList(int position, View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Do you want to delete " + receivedServiceList.get(position).getServiceName() + " From List ?");
        // Not cancelable, so only Yes or No closes the dialog; the back key and outside taps do
        // not.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AdvAddDeviceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (receivedDeviceModel != null) {
                            receivedServiceList.remove(position);
                            receivedDeviceModel.setServiceList(receivedServiceList);
                            dataIsSaved = true;
                            listChanged = true;
                            updateServiceCount();
                            serviceAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        dialogBuilder.show();

    }


    /**
     * Reads the serialized "DeviceModel" extra. Its name is stored in dName and in AdvUtils'
     * selected name, and is shown in the field. The add-service controls are made visible only
     * when the device type equals R.string.strBle, ignoring case; other types leave them as laid
     * out.
     */
    private void handleReceivedIntent(Intent intent) {

        receivedDeviceModel = (AdvDeviceModel) intent.getSerializableExtra("DeviceModel");
        if (receivedDeviceModel != null) {
            AdvUtils.setSelectedDeviceName((dName = receivedDeviceModel.getDeviceName()));
            receivedServiceList = receivedDeviceModel.getServiceList();
            deviceNameEt.setText(dName);
            rel_CountService.setVisibility(View.VISIBLE);
            if (receivedDeviceModel.getDeviceType().equalsIgnoreCase(AdvAddDeviceActivity.this.getString(R.string.strBle))) {
                addServiceText.setVisibility(View.VISIBLE);
                rel_addservice.setVisibility(View.VISIBLE);
            }
            updateServiceCount();
        }
    }


    /**
     * Writes the service count label. The singular word is used for 0 or 1: 0 gives "SERVICE
     * 0", while 3 gives "SERVICES    3". It does nothing when no list exists.
     */
    private void updateServiceCount() {
        if (receivedServiceList != null) {
            int size = receivedServiceList.size();
            StringBuilder valueBuilder;
            if (size <= 1) {
                valueBuilder = new StringBuilder("SERVICE    ");
            } else {
                valueBuilder = new StringBuilder("SERVICES    ");
            }
            tv_countService.setText(valueBuilder.append(size).toString());
        }
    }


    // True when another stored device already uses the entered name.
    private boolean fileNameExist() {
        // Scans PeripheralFragment.dvcList ignoring case and stops at the first match. A match
        // equal to dName returns false, so keeping the device's own name passes: with dName
        // "Beacon", entering "beacon" against a stored "Beacon" gives false. A null or empty list
        // gives false.
        String newFileName = deviceNameEt.getText().toString().trim();
        if (PeripheralFragment.dvcList != null) {
            for (int i = 0; PeripheralFragment.dvcList != null && i < PeripheralFragment.dvcList.size(); i++) {
                if (PeripheralFragment.dvcList.get(i).getDeviceName().equalsIgnoreCase(newFileName)) {
                    if (newFileName.equalsIgnoreCase(dName)) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The three ids are checked independently, and each one opens the editor, runs the back
        // flow, or saves.
        if (v.getId() == R.id.addservicetxt) {
            Intent intent = new Intent(AdvAddDeviceActivity.this, AdvAddServiceActivity.class);
            intent.putExtra("REQUEST_CODE", REQUEST_CODE_FOR_ADD_SERVICE);
            startActivityForResult(intent, REQUEST_CODE_FOR_ADD_SERVICE);
        }

        if (v.getId() == R.id.backFromdeviceImageView) {
            validateToSaveData();
        }

        if (v.getId() == R.id.saveDevice) {
            // Saves without leaving the screen; the result reaches the caller only when the user
            // navigates back.
            saveData(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of the service screen leaves
        // the list unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_CODE_FOR_ADD_SERVICE:
                    // Appends the returned service. The list reaches the model here only through
                    // setServiceList in saveData or the save prompt.
                    if (data.getSerializableExtra("ServiceModel") != null) {
                        AdvServiceModel serviceModel
                                = (AdvServiceModel) data.getSerializableExtra("ServiceModel");

                        if (receivedServiceList != null) {
                            receivedServiceList.add(serviceModel);
                        }
                        updateServiceCount();

                        dataIsSaved = true;
                        listChanged = true;
                        serviceAdapter.notifyDataSetChanged();
                    }
                    break;
                // Replaces the entry at selectedItemPosition, the row tapped in onItemClick, and
                // writes the list back to the model before the adapter refreshes that row.
                case REQUEST_CODE_FOR_EDIT_SERVICE:
                    if (data.getSerializableExtra("ServiceModel") != null) {
                        AdvServiceModel serviceModel
                                = (AdvServiceModel) data.getSerializableExtra("ServiceModel");

                        dataIsSaved = true;
                        listChanged = true;
                        if (receivedServiceList != null) {
                            receivedServiceList.set(this.selectedItemPosition, serviceModel);
                            receivedDeviceModel.setServiceList(receivedServiceList);
                        }
                        serviceAdapter.updateServicemodel(this, serviceModel, serviceListView);

                    }
                    break;
                default:

            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(AdvAddDeviceActivity.this, AdvAddServiceActivity.class);
        if (receivedServiceList != null) {
            AdvServiceModel serviceModel = receivedServiceList.get(position);
            this.selectedItemPosition = position;
            if (serviceModel != null) {
                intent.putExtra("ServiceModel", serviceModel);
                intent.putExtra("REQUEST_CODE", REQUEST_CODE_FOR_EDIT_SERVICE);
                startActivityForResult(intent, REQUEST_CODE_FOR_EDIT_SERVICE);
            }
        }
    }

    /**
     * A non-null model is returned under "DeviceModel" with RESULT_OK; null gives RESULT_CANCELED.
     * Both close the screen.
     */
    private void sendBackIntent(AdvDeviceModel deviceModel) {
        Intent sentIntent = new Intent();
        if (deviceModel != null) {
            sentIntent.putExtra("DeviceModel", deviceModel);
            this.setResult(RESULT_OK, sentIntent);
            finish();
        } else {
            this.setResult(RESULT_CANCELED, sentIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        validateToSaveData();
    }

    /**
     * Checks run in order: duplicate name first, then empty name. Only after both pass are the
     * trimmed name and the list written into the model, the service controls shown, and the model
     * published to PeripheralFragment.bleDevcieModel. On success the screen stays open.
     */
    private void saveData(boolean showToast) {
        if (!fileNameExist()) {
            if (!deviceNameEt.getText().toString().trim().equalsIgnoreCase("")
                    && deviceNameEt.getText().toString().trim() != null) {
                receivedDeviceModel.setDeviceName(deviceNameEt.getText().toString().trim());
                dName = deviceNameEt.getText().toString().trim();
                receivedDeviceModel.setServiceList(receivedServiceList);
                rel_CountService.setVisibility(View.VISIBLE);
                if (receivedDeviceModel.getDeviceType().equalsIgnoreCase(AdvAddDeviceActivity.this.getString(R.string.strBle))) {
                    addServiceText.setVisibility(View.VISIBLE);
                    rel_addservice.setVisibility(View.VISIBLE);
                }
                PeripheralFragment.bleDevcieModel = receivedDeviceModel;

                updateServiceCount();
                dataIsSaved = true;
                // After the first save, a new device is titled as an edit. dataIsSaved is now
                // true, so "No" in the save prompt returns the model instead of cancelling.
                titleText.setText(getString(R.string.addDeviceTitleTxt_Edit));
                if (showToast)
                    Toast.makeText(this, getResources().getString(R.string.strDeviceSet),
                            Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setMessage(getString(R.string.adddevice_empty_devicename_msg));
                dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                dialogBuilder.show();
            }
        } else {
            Toast.makeText(this, getString(R.string.addDevice_device_name_exist),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Compares trimmed text ignoring case: dName "Tag" with the field "tag " counts as unchanged,
     * while "Tag2" counts as changed. Any list change also makes it true.
     */
    private boolean changes() {
        if (!dName.trim().equalsIgnoreCase(deviceNameEt.getText().toString().trim()) || listChanged) {
            return true;
        }
        return false;
    }

    /**
     * Three outcomes. With nothing changed and nothing saved, the caller gets RESULT_CANCELED.
     * With data saved and the name unchanged, the model is returned without asking. Otherwise the
     * user is asked whether to save.
     */
    private void validateToSaveData() {

        if (changes() || dataIsSaved) {
            if (dataIsSaved && deviceNameEt.getText().toString().trim().equalsIgnoreCase(dName.trim())) {
                sendBackIntent(receivedDeviceModel);
            } else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setMessage(getString(R.string.addDevice_alertDialog_saveChanges));
                dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes runs the empty-name and duplicate-name checks again. On success the
                        // list and the trimmed name go into the model and it is returned. On
                        // failure only a toast appears; the standard AlertDialog closes on a
                        // button press, leaving the user on the screen to fix the name.
                        if (deviceNameEt.getText().toString() != null && !deviceNameEt.getText().toString().trim().equalsIgnoreCase("")) {
                            if (!fileNameExist()) {
                                receivedDeviceModel.setServiceList(receivedServiceList);
                                receivedDeviceModel.setDeviceName(deviceNameEt.getText().toString().trim());
                                sendBackIntent(receivedDeviceModel);

                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.addDevice_device_name_exist), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AdvAddDeviceActivity.this.getApplicationContext(), getString(R.string.adddevice_empty_devicename_msg), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // No cancels a new device that was never saved. Otherwise the name typed
                        // since the last save is discarded by restoring dName, and the model is
                        // returned with RESULT_OK.
                        if (intentToAdd && !dataIsSaved) {
                            sendBackIntent(null);
                        } else {
                            receivedDeviceModel.setDeviceName(dName.trim());
                            sendBackIntent(receivedDeviceModel);
                        }
                    }
                });
                dialogBuilder.show();
            }
        } else {
            // Nothing was changed or saved, so the caller gets RESULT_CANCELED and no model.
            sendBackIntent(null);
        }
    }
}
