/*
 * Lets the user create or edit one UID advertising entry (name, a 20-hex-digit namespace, a
 * 12-hex-digit instance ID, TX mode and TX power) and hands it back as the DeviceModel extra with
 * RESULT_OK. onCreate picks create or edit from the requestCode extra, and when editing it stores
 * the loaded values as the baseline for isDataChanged. Spinner callbacks write into the model at
 * once, while the name and both IDs are copied in by isValidData, which runs before saveUidDevice.
 * Two buttons fill the ID fields from AdvUtils generators, and save and back share the change
 * check and confirmation dialog.
 */
package com.zenvemex.ble.eddystone;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.blescanner.BaseActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.AdvUtils;
import com.zenvemex.ble.model.AdvDeviceModel;

import java.util.Random;

public class EddystoneUIDTxActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private Spinner uidPowerSpinner, uidModeSpinner;
    private EditText nameSpaceEditText, instanceIdEditText,etDeviceName;
    /**
     * Preset IDs for new entries, 20 and 12 hex characters long, so they pass validateNameSpace
     * and validateInstanceId as they stand.
     */
    String defaultNamespace="AFC615557A94E6339CC5".toUpperCase();
    String defaultInstanceId="3ABE7844E03C".toUpperCase();
    private Button generateInstanceIdButton, generateNameSpaceButton;
    private TextView uidsaveText;
    /**
     * Current spinner positions, written only by onItemSelected.
     */
    private int uidPowerPosition,uidModePosition;
    String TAG=getClass().getSimpleName();
    boolean isCreateDevice=false;
    /**
     * Spinner positions loaded from the edited model, compared in isDataChanged; they stay 0 in
     * create mode.
     */
    int posTxMode,posTxPower;
    AdvDeviceModel advDeviceModel;
    /**
     * Baseline strings from the edited model for isDataChanged; dName is the name passed to
     * fileNameExist, empty for a new entry.
     */
    String strDeviceName,dName,strInstancId,strNameSpaceId;
    private ImageView uidBackButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.eddystone_uid_activity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ininitialisation();


        if (getIntent().getExtras() != null) {
            // Request code 230 starts a new entry with a random id, the preset IDs in both the
            // model and the fields, and index 0 of AdvUtils.power and AdvUtils.mode.
            if (getIntent().getExtras().getInt(getString(R.string.requestCode)) == 230) {
                isCreateDevice = true;// to check device is edit or not
                advDeviceModel=new AdvDeviceModel();
                advDeviceModel.setDeviceType(getString(R.string.strEddystoneUID));
                Random r = new Random();
                advDeviceModel.setDeviceModelId(String.valueOf(r.nextLong()));
                this.dName="";
                nameSpaceEditText.setText(defaultNamespace);
                instanceIdEditText.setText(defaultInstanceId);
                advDeviceModel.setNameSpace(defaultNamespace);
                advDeviceModel.setInstanceId(defaultInstanceId);
                advDeviceModel.setUidTxModePos(0);
                advDeviceModel.setUidTxPowerPos(0);
                advDeviceModel.setUidTxPower(AdvUtils.power[0]);
                advDeviceModel.setUidTxMode(AdvUtils.mode[0]);
            } else if (getIntent().getExtras().getInt(getString(R.string.requestCode)) == 240) {
                isCreateDevice = false;
                advDeviceModel = (AdvDeviceModel) getIntent().getSerializableExtra("DeviceModel");
                strDeviceName=advDeviceModel.getDeviceName();
                dName=strDeviceName;
                strInstancId=advDeviceModel.getInstanceId();
                strNameSpaceId=advDeviceModel.getNameSpace();
                posTxMode=advDeviceModel.getUidTxModePos();
                posTxPower=advDeviceModel.getUidTxPowerPos();
                etDeviceName.setText(strDeviceName);
                instanceIdEditText.setText(strInstancId);
                nameSpaceEditText.setText(strNameSpaceId);
                // The selection callback then copies these positions into uidModePosition and
                // uidPowerPosition.
                uidModeSpinner.setSelection(posTxMode);
                uidPowerSpinner.setSelection(posTxPower);
            }
        }


    }

    private void ininitialisation() {
        generateNameSpaceButton=(Button)findViewById(R.id.nameSpaceGen);
        nameSpaceEditText=(EditText)findViewById(R.id.nameSpaceEdittext);
        etDeviceName=(EditText)findViewById(R.id.eddy_uid_et_deviceName);
        uidsaveText=(TextView)findViewById(R.id.uidSaveText);
        uidsaveText.setOnClickListener(this);
        generateInstanceIdButton=(Button)findViewById(R.id.innstanceGen);
        instanceIdEditText=(EditText)findViewById(R.id.instanceEdittext);
        uidPowerSpinner=(Spinner)findViewById(R.id.powerSpinner);
        uidModeSpinner=(Spinner)findViewById(R.id.modeSpinner);
        generateNameSpaceButton.setOnClickListener(this);
        generateInstanceIdButton.setOnClickListener(this);
        ArrayAdapter<String> powerAdapter=new ArrayAdapter<>(this,R.layout.adv_servicetype_item, AdvUtils.power);
        uidPowerSpinner.setAdapter(powerAdapter);
        ArrayAdapter<String> modeAdapter=new ArrayAdapter<>(this,R.layout.adv_servicetype_item,AdvUtils.mode);
        uidModeSpinner.setAdapter(modeAdapter);
        uidPowerSpinner.setOnItemSelectedListener(this);
        uidModeSpinner.setOnItemSelectedListener(this);
        uidBackButton=(ImageView)findViewById(R.id.uid_img_back);
        uidBackButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.nameSpaceGen){
            String strID=AdvUtils.generateNameSpace();
            // Generated IDs only fill the text field; the model takes the field text later, in
            // isValidData.
            nameSpaceEditText.setText(strID.toUpperCase().trim());
        }
        if(view.getId()==R.id.innstanceGen){
            String strID=AdvUtils.generateInstanceId();
            instanceIdEditText.setText(strID.toUpperCase().trim());
        }

        if (view.getId() == R.id.uidSaveText) {
            // A new entry saves once valid. An edited one saves only if it changed and is valid,
            // and closes without a result when unchanged.
            if(isCreateDevice) {
                if(isValidData())
                saveUidDevice();
            }else{
                if(isDataChanged()) {
                    if (isValidData())
                        saveUidDevice();
                }else{
                    finish();
                }
            }
        }
        if(view.getId()==R.id.uid_img_back) {
            saveAndExit();
        }
    }

    private void saveUidDevice() {
        Intent intent = new Intent();
        intent.putExtra("DeviceModel", advDeviceModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Every rule runs and each failure shows its own toast, so an empty name together with a bad
     * namespace shows two. The trimmed name, namespace and instance ID are written into the model
     * before the duplicate and format checks, whatever the result.
     */
    private boolean isValidData() {
        boolean b=false;
        String nameSpace=nameSpaceEditText.getText().toString().trim();
        String instace=instanceIdEditText.getText().toString().trim();
        boolean validNameSpace=validateNameSpace(nameSpace);
        boolean validInstanceId=validateInstanceId(instace);
        String strName=etDeviceName.getText().toString().trim();
        if(strName==null || strName.equalsIgnoreCase("")){
            Toast.makeText(this,getString(R.string.adddevice_empty_devicename_msg),Toast.LENGTH_SHORT).show();
        }
        else{
            b=true;
        }

        advDeviceModel.setDeviceName(strName);
        advDeviceModel.setNameSpace(nameSpace);
        advDeviceModel.setInstanceId(instace);
        if(AdvUtils.fileNameExist(strName,dName)){
            Toast.makeText(this,getString(R.string.addDevice_device_name_exist),Toast.LENGTH_SHORT).show();
            b=false;
        }
        if(!validNameSpace){
            Toast.makeText(this, getString(R.string.uid_namespace_validation_fail_notify_toast), Toast.LENGTH_SHORT).show();
            b=false;
        }
        if(!validInstanceId){
            Toast.makeText(this,getString(R.string.uid_instanceid_validation_fail_notify_toast),Toast.LENGTH_SHORT).show();
            b=false;
        }

        return b;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The spinner's id picks the branch; each stores the index and the array entry at that
        // index, keeping position and value in the model in step.
        Spinner spin=(Spinner)adapterView;
        if(spin.getId()==R.id.powerSpinner) {
            uidPowerPosition=i;
            advDeviceModel.setUidTxPowerPos(uidPowerPosition);
            advDeviceModel.setUidTxPower(AdvUtils.power[uidPowerPosition]);
        }
        if(spin.getId()==R.id.modeSpinner) {
            uidModePosition=i;
            advDeviceModel.setUidTxModePos(uidModePosition);
            advDeviceModel.setUidTxMode(AdvUtils.mode[uidModePosition]);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public static boolean validateNameSpace(String namespace){

        // String.matches tests the whole string, so exactly 20 hex digits of either case pass and
        // 19 or 21 fail; callers trim first so surrounding spaces do not fail it.
        if(namespace.matches("[a-fA-F0-9]{20}"))
        return true;
        else
        return false;
    }

    public static boolean validateInstanceId(String instanceId){

        // Exactly 12 hex digits of either case pass; the whole string must match.
        if(instanceId.matches("[a-fA-F0-9]{12}"))
            return true;
        else
            return false;
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the back icon.
        saveAndExit();
    }

    /**
     * A new device is dropped without asking. An edited device with changes gets the save dialog;
     * keeping the changes needs valid data, otherwise the toasts show and the screen stays open.
     */
    private void saveAndExit() {
        if(isCreateDevice){
            finish();
        }else{
            if(isDataChanged()) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setMessage(getString(R.string.alert_dialog_save_changes_msg));
                    dialogBuilder.setPositiveButton(getString(R.string.eddystone_alert_positive_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            if (isValidData()) {
                                saveUidDevice();
                                finish();
                            }
                        }
                    });

                    dialogBuilder.setNegativeButton(getString(R.string.eddystone_alert_negative_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    });
                    dialogBuilder.show();
            }else{
                finish();
            }
        }
    }

    private boolean isDataChanged() {

        // Reached only for edited entries, where the baseline strings are set. Namespace and name
        // are trimmed and compared ignoring case, so retyping the same namespace in lower case is
        // not a change. The instance ID text is not trimmed before comparing, so a trailing space
        // counts as a change.
        if(!nameSpaceEditText.getText().toString().trim().equalsIgnoreCase(strNameSpaceId) || !instanceIdEditText.getText().toString().equalsIgnoreCase(strInstancId) || !etDeviceName.getText().toString().trim().equalsIgnoreCase(strDeviceName) || uidPowerPosition!=posTxPower || uidModePosition!=posTxMode){
            return  true;
        }

    return false;
    }
}
