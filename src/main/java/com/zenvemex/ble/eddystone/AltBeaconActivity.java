/*
 * Edits the fields of an AltBeacon entry held in an AdvDeviceModel and returns the model to the
 * caller as a Serializable extra named "DeviceModel". onCreate uses the request code extra to
 * choose create or edit mode, then fills the model and the form; in edit mode it also records the
 * starting values in the str* and pos* fields. Spinner picks go straight into the model through
 * onItemSelected, but typed text reaches the model only through isValidData. Save and back both
 * pass through isDataChanged and isValidData. Only saveAltBeaconDevice sets RESULT_OK; every other
 * exit finishes without setting a result.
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

public class AltBeaconActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    String TAG = getClass().getSimpleName();
    private Context context;
    private EditText etMinor, etMajor, etUUID, etDeviceName, etManufactId, etManufactReserved;
    private TextView tvSave;
    private Spinner spTxPower, spTxMode;
    int posTxPower, posTxMode;
    private ImageView imgBack;
    /**
     * Latest spinner positions reported by onItemSelected. isDataChanged compares them with
     * posTxPower and posTxMode, the positions loaded in edit mode.
     */
    private int modePosition, powerPosition;
    /**
     * Edit-mode baseline read from the incoming model. These stay null in create mode, where
     * isDataChanged is never reached. dName is the name the entry started with and is passed to
     * AdvUtils.fileNameExist together with the typed name.
     */
    String strMinor, strMajor, strUUID, strDeviceName, dName, strManufactId, strManufactReserved;
    AdvDeviceModel advDeviceModel;
    /**
     * Set once in onCreate; onClick and saveAndExit use it to choose between create and edit
     * behaviour.
     */
    boolean isCreateDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes before the
        // layout is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.altbeacon_activity);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Views and spinner adapters must exist before either branch below writes to them.
        initialization();
        if (getIntent().getExtras() != null) {
            // Request code 301 selects create mode and 302 selects edit mode. Any other code, or
            // no extras, leaves both the model and the form as they are.
            if (getIntent().getExtras().getInt(getString(R.string.requestCode)) == 301) {          //create  Altbeacon device
                isCreateDevice = true;
                advDeviceModel = new AdvDeviceModel();
                advDeviceModel.setDeviceType(getString(R.string.strAltBeacon));
                Random random = new Random();
                // A random long, turned into text, becomes the model id of the new entry.
                advDeviceModel.setDeviceModelId(String.valueOf(random.nextLong()));
                dName = "";
                // A fresh random UUID in upper case seeds both the model and the UUID field, so a
                // new entry already passes isValidUUID.
                String uuid= UUID.randomUUID().toString().toUpperCase();
                advDeviceModel.setAltBeaconMajor("0");
                advDeviceModel.setAltBeaconMinor("0");
                advDeviceModel.setAltBeaconUUID(uuid);
                advDeviceModel.setAltManufactId("65535");
                advDeviceModel.setAltManufactReserved("00");
                // Position 0 matches the spinners' initial selection, so the model's power and
                // mode agree with the form before any spinner is touched.
                advDeviceModel.setAltBeaconTxModePos(0);
                advDeviceModel.setAltBeaconTxPowerPos(0);
                advDeviceModel.setAltBeaconTxPower(AdvUtils.power[0]);
                advDeviceModel.setAltBeaconTxMode(AdvUtils.mode[0]);
                etMinor.setText("0");
                etMajor.setText("0");
                etUUID.setText(uuid);
                etManufactId.setText("65535");
                etManufactReserved.setText("00");

            } else if (getIntent().getExtras().getInt(getString(R.string.requestCode)) == 302) {      //edit   Altbeacon device
                isCreateDevice = false;
                // The caller passes the model under the same key that saveAltBeaconDevice uses for
                // the result.
                advDeviceModel = (AdvDeviceModel) getIntent().getSerializableExtra("DeviceModel");
                // These copies are the baseline for isDataChanged, because the model itself is
                // later changed by spinner picks and by validation.
                strDeviceName = advDeviceModel.getDeviceName();
                dName = strDeviceName;
                strMinor = advDeviceModel.getAltBeaconMinor();
                strMajor = advDeviceModel.getAltBeaconMajor();
                strUUID = advDeviceModel.getAltBeaconUUID();
                posTxMode = advDeviceModel.getAltBeaconTxModePos();
                posTxPower = advDeviceModel.getAltBeaconTxPowerPos();
                strManufactId = advDeviceModel.getAltManufactId();
                strManufactReserved = advDeviceModel.getAltManufactReserved();

                etDeviceName.setText(strDeviceName);
                spTxPower.setSelection(posTxPower);
                spTxMode.setSelection(posTxMode);
                etUUID.setText(strUUID);
                etMinor.setText(strMinor);
                etMajor.setText(strMajor);
                etManufactId.setText(strManufactId);
                etManufactReserved.setText(strManufactReserved);
            }
        }
    }

    //initialize views
    private void initialization() {
        context = this;
        etDeviceName = findViewById(R.id.altBeacon_et_deviceName);
        etMajor = findViewById(R.id.altBeacon_et_major);
        etMinor = findViewById(R.id.altBeacon_et_minor);
        etUUID = findViewById(R.id.altBeacon_et_uuid);
        etManufactId = findViewById(R.id.altBeacon_et_manufactId);
        etManufactReserved = findViewById(R.id.altBeacon_et_manufactReserved);
        spTxMode = findViewById(R.id.altBeacon_sp_TxMode);
        tvSave = findViewById(R.id.altBeacon_txt_save);
        spTxPower = findViewById(R.id.altBeacon_sp_TxPower);
        imgBack = findViewById(R.id.altBeacon_img_back);

        // Both adapters are backed by the AdvUtils arrays themselves, so a spinner position is
        // always a valid index into AdvUtils.power or AdvUtils.mode in onItemSelected.
        ArrayAdapter aaPower = new ArrayAdapter(context, R.layout.adv_servicetype_item, AdvUtils.power);
        spTxPower.setAdapter(aaPower);
        ArrayAdapter aaMode = new ArrayAdapter(context, R.layout.adv_servicetype_item, AdvUtils.mode);
        spTxMode.setAdapter(aaMode);
        // This activity is the only click and selection listener, so the handlers tell the sources
        // apart by view identity or id.
        tvSave.setOnClickListener(this);
        spTxMode.setOnItemSelectedListener(this);
        spTxPower.setOnItemSelectedListener(this);
        imgBack.setOnClickListener(this);

    }

    private boolean isValidUUID(String uuid) {
        // String.matches needs the whole input to fit the 8-4-4-4-12 hex pattern, in either letter
        // case. For example, "abcdef01-2345-6789-abcd-ef0123456789" passes, while the same value
        // without hyphens fails.
        String regex = "[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}";
        if (uuid.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }

    // Text that is not an int yields -1, which the range checks reject.
    private int parseRangeValue(String text) {
        try {
            // Integer.parseInt accepts a sign, so "-7" comes back as -7 and is then rejected by
            // the same range checks.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Both spinners share this handler, so the view id decides which model fields the position
        // updates.
        Spinner spinner = (Spinner) adapterView;
        if (spinner.getId() == R.id.altBeacon_sp_TxMode) {
            modePosition = position;
            // The model keeps both the index, which restores the spinner in edit mode, and the
            // matching AdvUtils entry.
            advDeviceModel.setAltBeaconTxModePos(modePosition);
            advDeviceModel.setAltBeaconTxMode(AdvUtils.mode[modePosition]);
        } else if (spinner.getId() == R.id.altBeacon_sp_TxPower) {
            powerPosition = position;
            advDeviceModel.setAltBeaconTxPowerPos(powerPosition);
            advDeviceModel.setAltBeaconTxPower(AdvUtils.power[powerPosition]);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        // Create mode always validates. Edit mode with nothing changed closes without setting a
        // result, so an unchanged model is not sent back.
        if (v == tvSave) {
            if (isCreateDevice) {
                if (isValidData()) {
                    saveAltBeaconDevice();
                }
            } else {
                if (isDataChanged()) {
                    if (isValidData()) {
                        saveAltBeaconDevice();
                    }
                } else {
                    finish();
                }
            }

        } else if (v == imgBack) {
            saveAndExit();
        }

    }

    private void saveAltBeaconDevice() {
        Intent intent = new Intent();
        // advDeviceModel already holds the spinner choices and the typed values that isValidData
        // copied into it.
        intent.putExtra("DeviceModel", advDeviceModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    private boolean isValidData() {
        boolean isValid = true;
        // If any of the five required fields is empty after trimming, one toast is shown and the
        // detailed checks below are skipped.
        if (etUUID.getText().toString().trim().equalsIgnoreCase("") || etMajor.getText().toString().trim().equalsIgnoreCase("") ||
                etMinor.getText().toString().trim().equalsIgnoreCase("") || etManufactId.getText().toString().trim().equalsIgnoreCase("") ||
                etManufactReserved.getText().toString().trim().equalsIgnoreCase("")) {
            isValid = false;
            Toast.makeText(this, getString(R.string.tlm_null_value_notify_toast), Toast.LENGTH_SHORT).show();
        } else {
            // Each check below runs even after an earlier one fails, so a single tap can show
            // several toasts.
            String deviceName = etDeviceName.getText().toString().trim();
            if (deviceName.equalsIgnoreCase("")) {
                isValid = false;
                Toast.makeText(this, getString(R.string.please_enter_devicename), Toast.LENGTH_SHORT).show();
            }
            if (AdvUtils.fileNameExist(deviceName, dName)) {
                isValid = false;
                Toast.makeText(this, getString(R.string.addDevice_device_name_exist), Toast.LENGTH_SHORT).show();
            }
            String uuid = etUUID.getText().toString().trim();
            if (!isValidUUID(uuid)) {
                Toast.makeText(this, getString(R.string.strPlease_provide_valid_UUID), Toast.LENGTH_SHORT).show();
                isValid = false;
            }
            // Out-of-range and non-numeric text fail the same test. For example, "70000" is above
            // 65535, and "12a" parses to -1.
            int major = parseRangeValue(etMajor.getText().toString().trim());
            int minor = parseRangeValue(etMinor.getText().toString().trim());
            int manuId = parseRangeValue(etManufactId.getText().toString().trim());
            // Upper-casing comes first, so "a5" is stored as "A5". Only exactly two hex characters
            // pass, so "5" and "A5F" are refused.
            String manuRevd = etManufactReserved.getText().toString().trim().toUpperCase();
            if (major < 0 || major > 65535) {
                isValid = false;
                Toast.makeText(this, getString(R.string.strMajorbetween0_65535), Toast.LENGTH_SHORT).show();

            }
            if (minor < 0 || minor > 65535) {
                isValid = false;
                Toast.makeText(this, getString(R.string.strMinorbetween0_65535), Toast.LENGTH_SHORT).show();
            }

            if (manuId < 0 || manuId > 65535) {
                isValid = false;
                Toast.makeText(this, getString(R.string.strManufactIdbetween0_65535), Toast.LENGTH_SHORT).show();
            }
            if(manuRevd.length()!=2 || !manuRevd.matches("^[0-9A-Fa-f]+$")){
                isValid = false;
                Toast.makeText(this, getString(R.string.strManufactReservedTwoHexChar), Toast.LENGTH_SHORT).show();

            }

            // The model is written whatever isValid holds; callers pass it on only when the return
            // is true. Numbers are stored in parsed decimal form, so "007" becomes "7".
            advDeviceModel.setDeviceName(deviceName);
            advDeviceModel.setAltBeaconUUID(uuid);
            advDeviceModel.setAltBeaconMajor(String.valueOf(major));
            advDeviceModel.setAltBeaconMinor(String.valueOf(minor));
            advDeviceModel.setAltManufactId(String.valueOf(manuId));
            advDeviceModel.setAltManufactReserved(manuRevd);
        }
        return isValid;
    }

    @Override
    public void onBackPressed() {
        // The back key and the back image both go through saveAndExit.
        saveAndExit();
    }

    /**
     * Create mode discards without asking. In edit mode the save prompt appears when something
     * changed; keeping the changes needs valid data, otherwise the toasts show and the screen
     * stays open.
     */
    private void saveAndExit() {
        if (isCreateDevice) {
            finish();
        } else {
            if (isDataChanged()) {
                    // The dialog is offered only when the edit differs from the baseline.
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage(getString(R.string.alert_dialog_save_changes_msg));
                    dialog.setPositiveButton(getString(R.string.positive_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (isValidData()) {
                                saveAltBeaconDevice();
                                finish();
                            }
                        }
                    });
                    dialog.setNegativeButton(getString(R.string.negative_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
            } else {
                finish();
            }
        }
    }

    private boolean isDataChanged() {
        // Each text comparison trims the input and ignores case against the edit-mode baseline,
        // and the first difference ends the chain. A UUID retyped in lower case counts as
        // unchanged.
        boolean isDataChanged = false;
        if (!etMajor.getText().toString().trim().equalsIgnoreCase(strMajor)) {
            isDataChanged = true;
        } else if (!etMinor.getText().toString().trim().equalsIgnoreCase(strMinor)) {
            isDataChanged = true;
        } else if (!etUUID.getText().toString().trim().equalsIgnoreCase(strUUID)) {
            isDataChanged = true;
        } else if (!etDeviceName.getText().toString().trim().equalsIgnoreCase(strDeviceName)) {
            isDataChanged = true;
        }else if (!etManufactId.getText().toString().trim().equalsIgnoreCase(strManufactId)) {
            isDataChanged = true;
        }else if (!etManufactReserved.getText().toString().trim().equalsIgnoreCase(strManufactReserved)) {
            isDataChanged = true;
        }else if (powerPosition != posTxPower) {
            isDataChanged = true;
        } else if (modePosition != posTxMode) {
            isDataChanged = true;
        }
        return isDataChanged;
    }


}
