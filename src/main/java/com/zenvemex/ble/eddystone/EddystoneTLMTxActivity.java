/*
 * Lets the user create or edit one TLM advertising entry (name, voltage, temperature, packet
 * count, TX mode and TX power) and hands it back to the caller as the DeviceModel extra with
 * RESULT_OK. onCreate picks create or edit from the requestCode extra. In edit mode it also keeps
 * the loaded values, which isDataChanged later compares against. Spinner callbacks write straight
 * into the model, but the text fields reach it only through isValidData, so every save path runs
 * isValidData before saveTlmDevice. Save, the back icon and system back all go through the same
 * change check and, when needed, a confirmation dialog.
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

public class EddystoneTLMTxActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private EditText packetEditText, tempratureEditText, voltageEditText;
    EditText etDeviceName;
    /**
     * Spinner positions loaded from the edited model, used as the baseline in isDataChanged; they
     * stay 0 in create mode.
     */
    int posTxMode,posTxPower;
    private TextView tlmSaveText;
    private Spinner tlmPowerSpinner;
    private Spinner tlmModeSpinner;
    /**
     * Current spinner positions, written only by onItemSelected; they start at 0, the same index
     * create mode puts in the model.
     */
    private int tlmPowerPosition, tlmModePostion;
    String TAG = getClass().getSimpleName();
    /**
     * True for a new entry: save skips the change check and back leaves without asking.
     */
    boolean isCreateDevice = false;
    /**
     * The entry being built or edited, set in onCreate; the spinner callbacks and isValidData
     * write into it, so it must exist before either runs.
     */
    AdvDeviceModel advDeviceModel;
    /**
     * strDeviceName is the loaded name that isDataChanged compares against; dName is the name
     * passed to AdvUtils.fileNameExist, empty when creating.
     */
    String strDeviceName, dName;
    private ImageView tlmBackButton;
    //to check the data changes while editing the data
    private float mVoltage;
    private float mTempraturel;
    private long mPackets;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.eddystone_tlm_activity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initialization();

        if (getIntent().getExtras() != null) {
            // Request code 270 opens a blank entry with a random id and every number and spinner
            // index at 0, mirrored into the text fields so they parse as numbers.
            if (getIntent().getExtras().getInt(getString(R.string.requestCode)) == 270) {
                isCreateDevice = true;// to check device is edit or not
                advDeviceModel = new AdvDeviceModel();
                advDeviceModel.setDeviceType(getString(R.string.strEddystoneTLM));
                Random r = new Random();
                // The id is the decimal text of a random long, so it may carry a minus sign.
                advDeviceModel.setDeviceModelId(String.valueOf(r.nextLong()));
                this.dName = "";
                advDeviceModel.setVoltage(0);
                advDeviceModel.setTemprature(0);
                advDeviceModel.setPackets(0);
                advDeviceModel.setTlmTxModePos(0);
                advDeviceModel.setTlmTxPowerPos(0);
                advDeviceModel.setTlmTxPower(AdvUtils.power[0]);
                advDeviceModel.setTlmTxMode(AdvUtils.mode[0]);
                packetEditText.setText("0");
                voltageEditText.setText("0.0");
                tempratureEditText.setText("0.0");
            } else if (getIntent().getExtras().getInt(getString(R.string.requestCode)) == 280) {
                isCreateDevice = false;
                advDeviceModel = (AdvDeviceModel) getIntent().getSerializableExtra("DeviceModel");
                strDeviceName = advDeviceModel.getDeviceName();
                dName = strDeviceName;
                mPackets=advDeviceModel.getPackets();
                mTempraturel=advDeviceModel.getTemprature(); mVoltage=advDeviceModel.getVoltage();
                posTxMode = advDeviceModel.getTlmTxModePos();
                posTxPower = advDeviceModel.getTlmTxPowerPos();
                etDeviceName.setText(strDeviceName);
                // The spinners' selection callback then copies these positions into
                // tlmPowerPosition and tlmModePostion.
                tlmPowerSpinner.setSelection(posTxPower);
                tlmModeSpinner.setSelection(posTxMode);
                // Floats display through Float.toString, so a voltage of 3 shows as "3.0";
                // isDataChanged parses the text back to a number, so this formatting alone never
                // counts as a change.
                packetEditText.setText(mPackets+"");
                voltageEditText.setText(mVoltage+"");
                tempratureEditText.setText(mTempraturel+"");
            }
        }
    }

    private void initialization() {
        etDeviceName = (EditText) findViewById(R.id.eddy_tlm_et_deviceName);
        voltageEditText = (EditText) findViewById(R.id.voltageEdittext);
        tempratureEditText = (EditText) findViewById(R.id.tempEdittext);
        packetEditText = (EditText) findViewById(R.id.packetEditext);
        tlmModeSpinner = (Spinner) findViewById(R.id.tlmmodeSpinner);
        tlmSaveText = (TextView) findViewById(R.id.tlmSaveText);
        tlmSaveText.setOnClickListener(this);
        tlmPowerSpinner = (Spinner) findViewById(R.id.tlmpowerSpinner);
        tlmModeSpinner.setOnItemSelectedListener(this);
        tlmPowerSpinner.setOnItemSelectedListener(this);
        // The spinners show AdvUtils.power and AdvUtils.mode in order, so a selected position
        // indexes the same array in onItemSelected.
        ArrayAdapter<String> powerAdapter = new ArrayAdapter<>(this, R.layout.adv_servicetype_item, AdvUtils.power);
        tlmPowerSpinner.setAdapter(powerAdapter);
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(this, R.layout.adv_servicetype_item, AdvUtils.mode);
        tlmModeSpinner.setAdapter(modeAdapter);
        tlmBackButton = (ImageView) findViewById(R.id.tlm_img_back);
        tlmBackButton.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Spinner spinner = (Spinner) adapterView;
        // The spinner's id picks the branch; each stores the index and the array entry at that
        // index, keeping position and value in the model in step.
        if (spinner.getId() == R.id.tlmmodeSpinner) {
            tlmModePostion = i;
            advDeviceModel.setTlmTxModePos(i);
            advDeviceModel.setTlmTxMode((AdvUtils.mode[tlmModePostion]));
        }
        if (spinner.getId() == R.id.tlmpowerSpinner) {
            tlmPowerPosition = i;
            advDeviceModel.setTlmTxPowerPos(i);
            advDeviceModel.setTlmTxPower((AdvUtils.power[tlmPowerPosition]));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onClick(View view) {
        // New entries save once valid. Edited entries save only when something changed, and
        // otherwise close with no result set.
        if (view.getId() == R.id.tlmSaveText) {
            if (isCreateDevice) {
                if (isValidData()) {
                    saveTlmDevice();
                }
            } else {
                if(isDataChanged()) {
                    if (isValidData()) {
                        saveTlmDevice();
                    }
                }
                else{
                    finish();
                }
            }
        }
        if (view.getId() == R.id.tlm_img_back){
             saveAndExit();
        }
    }

    /**
     * Returns the model to the caller; it must already hold the field values copied in by
     * isValidData.
     */
    private void saveTlmDevice() {
        Intent intent = new Intent();
        intent.putExtra("DeviceModel", advDeviceModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Any empty number field returns false at once with one toast. Otherwise the empty-name,
     * duplicate-name and digit-limit checks each add their own toast and clear the result, so
     * several toasts can show together. Text that will not parse returns false before the model is
     * touched. On every other path the trimmed name and parsed numbers are written into the model,
     * whatever the result.
     */
    private boolean isValidData() {
        boolean b = false;
        if (voltageEditText.getText().toString().trim().equalsIgnoreCase("") || tempratureEditText.getText().toString().trim().equalsIgnoreCase("") || packetEditText.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, getString(R.string.tlm_null_value_notify_toast), Toast.LENGTH_SHORT).show();
        } else {
            b = true;
            String deviceName = etDeviceName.getText().toString().trim();
            if (deviceName.equalsIgnoreCase("")) {
                Toast.makeText(this, getString(R.string.adddevice_empty_devicename_msg), Toast.LENGTH_SHORT).show();
                b = false;
            }

            if (AdvUtils.fileNameExist(deviceName, dName)) {
                Toast.makeText(this, getString(R.string.addDevice_device_name_exist), Toast.LENGTH_SHORT).show();
                b = false;
            }
            String voltage = voltageEditText.getText().toString().trim();
            String temprature = tempratureEditText.getText().toString().trim();
            String packets = packetEditText.getText().toString().trim();
            boolean vaild1, vaild2;
            try {
                // Voltage and temperature must pass validate. Packets only need to parse as a
                // long, so a value such as "-5" is accepted.
                vaild1=validate(Float.parseFloat(voltage));
                vaild2=validate(Float.parseFloat(temprature));
                Long.parseLong(packets);
            } catch (NumberFormatException e) {
                Toast.makeText(this, getString(R.string.tlm_null_value_notify_toast), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!vaild1) {
                Toast.makeText(this, getString(R.string.tlm_voltage_value_validation_fail_notify_toast), Toast.LENGTH_SHORT).show();
                b = false;
            }
            if (!vaild2) {
                Toast.makeText(this, getString(R.string.tlm_tmp_value_validation_fail_notify_toast), Toast.LENGTH_SHORT).show();
                b = false;
            }
            advDeviceModel.setDeviceName(deviceName);
            advDeviceModel.setTemprature(Float.valueOf(temprature));
            advDeviceModel.setVoltage(Float.valueOf(voltage));
            advDeviceModel.setPackets(Long.parseLong(packets));
        }
        return b;
    }

    // allows at most two digits before and after the decimal point
    private boolean validate(final float value) {
        // Works on the text of the absolute value. 12.34 gives "12.34", with the point at index 2
        // and 2 decimals, so it passes. 123.4 fails because its point is at index 3. 1.234 fails
        // with 3 decimals. -9.5 passes because the sign is dropped. Values that Float.toString
        // prints in exponent form fail the decimals test: 0.0001 becomes "1.0E-4", leaving 4
        // characters after the point.
        String str = Float.toString(Math.abs(value));
        final int indexOfPoint = str.indexOf('.');
        return !((indexOfPoint > 2) | (str.length() - indexOfPoint - 1>2));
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
        if (isCreateDevice) {
            finish();
        } else {
            if(isDataChanged()) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setMessage(getString(R.string.alert_dialog_save_changes_msg));
                    dialogBuilder.setPositiveButton(getString(R.string.eddystone_alert_positive_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            if (isValidData()) {
                                saveTlmDevice();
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
            }
            else
            {
                finish();
            }
        }
    }

    /**
     * Compares the parsed numbers, the trimmed name (ignoring case) and the spinner positions with
     * the values loaded in onCreate. "1.50" and "1.5" count as equal. Number fields holding text
     * that cannot be parsed count as changed.
     */
    private boolean isDataChanged() {

        try {
        // Reached only for edited entries, where strDeviceName is set. Numbers are compared after
        // parsing, the name is trimmed and compared ignoring case, and the current spinner
        // positions are compared with those loaded in onCreate.
        if(Float.parseFloat(voltageEditText.getText().toString().trim())!=mVoltage || Float.parseFloat(tempratureEditText.getText().toString().trim())!=mTempraturel ||
                Long.parseLong(packetEditText.getText().toString().trim())!= mPackets || !etDeviceName.getText().toString().trim().equalsIgnoreCase(strDeviceName) || tlmPowerPosition!=posTxPower || tlmModePostion!=posTxMode){
       return true;
        }
        } catch (NumberFormatException e) {
            return true;
        }

    return false;
    }
}
