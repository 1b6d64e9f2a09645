/*
 * Lets the user create or edit an iBeacon advertisement entry (name, proximity UUID, major, minor,
 * transmit power and mode) and returns the AdvDeviceModel to the caller. onCreate picks create or
 * edit mode from the request code. It either seeds a new model with a random upper-case UUID and
 * zero major and minor, or loads the passed model and keeps its values as the baseline for
 * isDataChanged. Spinner selections go straight into the model. The text fields are checked and
 * copied into it by isValidData, which runs before every call to saveIBeaconDevice.
 */
package com.zenvemex.ble.eddystone;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import java.util.UUID;

/**
 * The class represents IBeaconActivity to create and Edit IBeacon Device.
 * 
 *
 */
public class IBeaconActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    String TAG = this.getClass().getSimpleName();
    private EditText etDeviceName, etUUID, etMajor, etMinor;
    private Spinner spTxMode, spTxPower;
    private TextView tvSave;
    private ImageView imgBack;
    /**
     * Current spinner indexes, compared with posTxPower and posTxMode in isDataChanged.
     */
    private int powerPosition, modePosition;
    private Context context;
    boolean isCreateDevice;
    AdvDeviceModel advDeviceModel;
    int posTxMode, posTxPower;
    /**
     * Baseline values loaded in edit mode. dName is passed with the typed name to
     * AdvUtils.fileNameExist and is empty for a new device.
     */
    String strDeviceName, strUUID, strMajor, strMinor,dName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ibeacon_activity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initialization();
        if (getIntent().getExtras() != null) {
            // 290: create a new device
            if (getIntent().getExtras().getInt(getString(R.string.requestCode)) == 290) {
                isCreateDevice = true;
                advDeviceModel = new AdvDeviceModel();
                advDeviceModel.setDeviceType(this.getString(R.string.striBeacon));
                Random r = new Random();
                long id = r.nextLong();
                advDeviceModel.setDeviceModelId(String.valueOf(id));
                dName = "";
                // This local shadows the strUUID field, which therefore stays null in create mode.
                // isDataChanged, the only reader of that field, runs only in edit mode.
                String strUUID = UUID.randomUUID().toString().toUpperCase();
                advDeviceModel.setMajor("0");
                advDeviceModel.setMinor("0");
                advDeviceModel.setiBeaconUUID(strUUID);
                advDeviceModel.setiBeaconTxModePos(0);
                advDeviceModel.setiBeaconTxPowerPos(0);
                advDeviceModel.setiBeaconTxPower(AdvUtils.power[0]);
                advDeviceModel.setiBeaconTxMode(AdvUtils.mode[0]);
                etMinor.setText("0");
                etMajor.setText("0");
                etUUID.setText(strUUID);
            } else if (getIntent().getExtras().getInt(this.getString(R.string.requestCode)) == 300) {
                // 300: edit an existing device
                isCreateDevice = false;
                advDeviceModel = (AdvDeviceModel) getIntent().getSerializableExtra("DeviceModel");
                strDeviceName = advDeviceModel.getDeviceName();
                dName = strDeviceName;
                strMinor = advDeviceModel.getMinor();
                strMajor = advDeviceModel.getMajor();
                strUUID = advDeviceModel.getiBeaconUUID();
                posTxMode = advDeviceModel.getiBeaconTxModePos();
                posTxPower = advDeviceModel.getiBeaconTxPowerPos();
                etDeviceName.setText(strDeviceName);
                // The stored positions must be valid indexes into AdvUtils.power and
                // AdvUtils.mode, which back these spinners.
                spTxPower.setSelection(posTxPower);
                spTxMode.setSelection(posTxMode);
                etUUID.setText(strUUID);
                etMinor.setText(strMinor);
                etMajor.setText(strMajor);
            }
        }
    }

    /**
     * Initialization of views
     */
    private void initialization() {
        context = this;
        etDeviceName = (EditText) findViewById(R.id.iBeacon_et_deviceName);
        etMajor = (EditText) findViewById(R.id.iBeacon_et_major);
        etMinor = (EditText) findViewById(R.id.iBeacon_et_minor);
        etUUID = (EditText) findViewById(R.id.iBeacon_et_uuid);
        spTxMode = (Spinner) findViewById(R.id.iBeacon_sp_TxMode);
        tvSave = (TextView) findViewById(R.id.iBeacon_txt_save);
        spTxPower = (Spinner) findViewById(R.id.iBeacon_sp_TxPower);
        imgBack = (ImageView) findViewById(R.id.iBeacon_img_back);
        ArrayAdapter<String> powerAdapter = new ArrayAdapter<String>(context, R.layout.adv_servicetype_item,
                AdvUtils.power);
        spTxPower.setAdapter(powerAdapter);
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(context, R.layout.adv_servicetype_item,
                AdvUtils.mode);
        spTxMode.setAdapter(modeAdapter);
        tvSave.setOnClickListener(this);
        spTxMode.setOnItemSelectedListener(this);
        spTxPower.setOnItemSelectedListener(this);
        imgBack.setOnClickListener(this);

    }

    /**
     * validate the UUID with given string
     * 
     * @param uuid
     * @return
     */
    private boolean isValidUUID(String uuid) {
        // Whole-string match of five hex groups of 8-4-4-4-12 digits in either case.
        // UUID.randomUUID().toString() output passes in upper or lower case; a value without
        // dashes or with braces fails.
        boolean isvalid = uuid
                .matches("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}");
        return isvalid;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner sp = (Spinner) parent;
        if (sp.getId() == R.id.iBeacon_sp_TxMode) {
            modePosition = position;
            advDeviceModel.setiBeaconTxModePos(modePosition);
            advDeviceModel.setiBeaconTxMode(AdvUtils.mode[modePosition]);
        } else if (sp.getId() == R.id.iBeacon_sp_TxPower) {
            powerPosition = position;
            advDeviceModel.setiBeaconTxPowerPos(powerPosition);
            advDeviceModel.setiBeaconTxPower(AdvUtils.power[powerPosition]);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvSave) {
            if (isCreateDevice) {
                if (isValidData()) {
                    saveIBeaconDevice();
                }

            } else {
                if (isDataChanged()) {
                    if (isValidData()) {
                        saveIBeaconDevice();
                    }
                } else
                    finish();
            }
        } else if (v == imgBack) {
            saveAndExit();
        }

    }

    /**
     * Save IBeacon device and finsh screen
     */
    private void saveIBeaconDevice() {
        // The caller reads the model from the "DeviceModel" extra, the key onCreate uses to
        // receive it in edit mode.
        Intent intent = new Intent();
        intent.putExtra("DeviceModel", advDeviceModel);
        this.setResult(RESULT_OK, intent);
        IBeaconActivity.this.finish();
    }

    /**
     * Peform IBeaconDevice dat vaidation
     * 
     * @return
     */
    private boolean isValidData() {
        // Apart from the empty-field check, which skips everything else, every check runs and
        // shows its own toast, so several messages can appear at once. The model is updated even
        // when a check fails. For example, major "70000" parses to 70000, fails the range test and
        // returns false, yet the model's major still becomes "70000".
        boolean isValid = true;
        if (etUUID.getText().toString().trim().equalsIgnoreCase("")
                || etMajor.getText().toString().trim().equalsIgnoreCase("")
                || etMinor.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, getString(R.string.tlm_null_value_notify_toast), Toast.LENGTH_SHORT).show();
            isValid = false;
        } else {
            String deviceName = etDeviceName.getText().toString().trim();
            if (deviceName.equalsIgnoreCase("")) {
                Toast.makeText(this, getString(R.string.please_enter_devicename), Toast.LENGTH_SHORT).show();
                isValid = false;
            }
            // Runs even when the name is empty, so an empty name can produce two toasts.
            if (AdvUtils.fileNameExist(deviceName, dName)) {
                Toast.makeText(this, getString(R.string.addDevice_device_name_exist),
                        Toast.LENGTH_SHORT).show();
                isValid = false;
            }
            String uuid = etUUID.getText().toString().trim();
            if (!isValidUUID(uuid)) {
                Toast.makeText(this, getString(R.string.strPlease_provide_valid_UUID), Toast.LENGTH_SHORT).show();
                isValid = false;
            }
            // Major and minor are stored back from the parsed ints, so "007" is saved as "7".
            // Text that is not a number or does not fit in an int is read as -1, so the range
            // check below rejects it.
            int major, minor;
            try {
                major = Integer.parseInt((etMajor.getText().toString().trim()));
            } catch (NumberFormatException e) {
                major = -1;
            }
            try {
                minor = Integer.parseInt((etMinor.getText().toString().trim()));
            } catch (NumberFormatException e) {
                minor = -1;
            }
            // 0 to 65535 inclusive is the unsigned 16-bit range an iBeacon major or minor value
            // carries.
            if (major >= 0 && major <= 65535) {

            } else {
                Toast.makeText(this, getString(R.string.strMajorbetween0_65535), Toast.LENGTH_SHORT).show();
                isValid = false;
            }

            if (minor >= 0 && minor <= 65535) {

            } else {
                Toast.makeText(this, getString(R.string.strMinorbetween0_65535), Toast.LENGTH_SHORT).show();
                isValid = false;
            }
            advDeviceModel.setDeviceName(deviceName);
            advDeviceModel.setiBeaconUUID(uuid);
            advDeviceModel.setMajor(String.valueOf(major));
            advDeviceModel.setMinor(String.valueOf(minor));
        }
        return isValid;
    }

    /**
     * Checks that the value has at most two digits before and after the
     * decimal point
     *
     * @param f
     * @return
     */
    private boolean validate(float f) {
        // Works on the decimal text from Float.toString. For 12.34 the dot is at index 2 with two
        // digits after, so it returns true; for 123.4 the dot is at index 3, so it returns false.
        String s = Float.toString(Math.abs(f < 0 ? -f : f));
        int i = s.indexOf('.');
        return (i > 2 | s.length() - i - 1 > 2) == false;
    }

    @Override
    public void onBackPressed() {
        saveAndExit();
    }

    /**
     * Save and exit screen without saving
     */
    private void saveAndExit() {
        // A new device is discarded without asking; edits to an existing one are confirmed only
        // when something changed.
        if (isCreateDevice) {
            finish();
        } else {
            if (isDataChanged()) {
                // The typed values are checked, and written into the model, only when the user
                // chooses to keep them; discarding needs no valid data.
                AlertDialog.Builder ab = new AlertDialog.Builder(this);
                ab.setMessage(getString(R.string.alert_dialog_save_changes_msg));
                ab.setPositiveButton(getString(R.string.positive_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // If validation fails, the dialog is already dismissed and the screen
                        // stays open with the error toasts shown.
                        if (isValidData()) {
                            saveIBeaconDevice();
                            IBeaconActivity.this.finish();
                        }
                    }
                });
                ab.setNegativeButton(getString(R.string.negative_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        IBeaconActivity.this.finish();
                    }
                });
                ab.show();
            } else
                finish();
        }
    }

    /**
     * Comparisons ignore case, so retyping the UUID in lower case counts as unchanged. Any
     * differing field or spinner position reports a change.
     */
    private boolean isDataChanged() {
        if (!etMajor.getText().toString().trim().equalsIgnoreCase(strMajor)
                || !etMinor.getText().toString().trim().equalsIgnoreCase(strMinor)
                || !etUUID.getText().toString().trim().equalsIgnoreCase(strUUID)
                || !etDeviceName.getText().toString().trim().equalsIgnoreCase(strDeviceName)
                || powerPosition != posTxPower || modePosition != posTxMode) {
            return true;
        }
        return false;
    }
}
