/*
 * Edits an Eddystone-EID entry held in an AdvDeviceModel: its name, identity key, counter offset
 * and a rotation period chosen from a spinner. It also shows the EID computed by
 * AdvUtils.getEddyEid. initialization builds the 16 period choices, and onCreate loads or creates
 * the model, then registers a receiver that refreshes the counter and EID fields for broadcasts
 * carrying this model's id. Saving checks isDataChanged against the edit-mode baseline, then
 * isValidData copies and checks the input and recomputes the EID, and saveEIDdevice returns the
 * model under "DeviceModel" with RESULT_OK. The receiver stays registered from onCreate to
 * onDestroy.
 */
package com.zenvemex.ble.eddystone;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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

public class EddystoneEIDTxActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    String TAG = getClass().getSimpleName();
    private EditText etDeviceName, etCounteOffset, etCounter, etIdentifyKey, etEID;
    /**
     * timePosition is the latest spinner pick; posTime is the position loaded in edit mode, and
     * isDataChanged compares the two.
     */
    int timePosition, posTime;
    private Spinner spTime;
    private TextView tvSave;
    private ImageView tvBack;
    /**
     * The str* fields hold the edit-mode baseline and stay null when creating. defIdentifyKey is
     * the key a new entry starts with, and dName is the starting name passed to fileNameExist.
     */
    String dName, strDeviceName, strOffset, strIdentifyKey, strEid, defIdentifyKey = "00112233445566778899AABBCCDDEEFF", eidHex = "";
    AdvDeviceModel advDeviceModel;
    /**
     * Parallel 16-entry tables filled by initialization: arrCounter[i] holds 2^i seconds and
     * arrStrCounter[i] holds its label.
     */
    int arrCounter[];
    String arrStrCounter[];
    boolean isCreateDevice;
    /**
     * Both actions are matched without regard to case. An update is applied only when the
     * broadcast's deviceid equals this model's id, so updates for other entries are ignored.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("com.zenvemex.ble.eddystone.ACTION_EID_COUNT_CHANGE".equalsIgnoreCase(action)) {
                    // The counter shown is the broadcast count plus one, so a missing extra gives
                    // 0 and displays 1.
                    int count = intent.getIntExtra("count", 0) + 1;
                    String strCount = intent.getStringExtra("deviceid");
                    if (strCount != null && strCount.equalsIgnoreCase(advDeviceModel.getDeviceModelId())) {
                        etCounter.setText(count + "");
                    }
                } else if ("com.zenvemex.ble.eddystone.ACTION_EID_CHANGE".equalsIgnoreCase(action)) {
                    String eid = intent.getStringExtra("eid");
                    String strEid = intent.getStringExtra("deviceid");
                    if (eid != null && strEid != null && strEid.equalsIgnoreCase(advDeviceModel.getDeviceModelId())) {
                        etEID.setText(eid);
                        // The model takes the broadcast EID as well, so the EID shown and the EID
                        // stored stay in step.
                        advDeviceModel.setEid(eid);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.eddystone_eid_activity);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initialization();
        // Request code 303 creates and 304 edits. The receiver below compares ids against
        // advDeviceModel, so it is registered only after this setup.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getInt(getString(R.string.requestCode)) == 303) {               //create EID device
                isCreateDevice = true;
                advDeviceModel = new AdvDeviceModel();
                advDeviceModel.setDeviceType(getString(R.string.strEddystoneEID));
                Random random = new Random();
                String ids = String.valueOf(random.nextLong());
                advDeviceModel.setDeviceModelId(ids);
                dName = "";
                // Index 3 is 2^3 = 8 seconds, which is why the counter field shows "8" and the
                // spinner is set to 3 below.
                advDeviceModel.setStrCounter(arrStrCounter[3]);
                advDeviceModel.setCounter(arrCounter[3]);
                advDeviceModel.setCounterPos(3);
                advDeviceModel.setIdentifyKey(defIdentifyKey);
                advDeviceModel.setOffset("0");
                etCounteOffset.setText("0");
                etCounter.setText("8");
                etIdentifyKey.setText(defIdentifyKey);
                // The EID is computed from the model as filled in above.
                eidHex = AdvUtils.getEddyEid(advDeviceModel);
                advDeviceModel.setEid(eidHex);
                etEID.setText(eidHex);
                spTime.setSelection(3);
            } else if (getIntent().getExtras().getInt(getString(R.string.requestCode)) == 304) {        //edit EID device
                isCreateDevice = false;
                // The model is read under the same key that saveEIDdevice uses for the result.
                advDeviceModel = (AdvDeviceModel) getIntent().getSerializableExtra("DeviceModel");
                strDeviceName = advDeviceModel.getDeviceName();
                dName = strDeviceName;
                strEid = advDeviceModel.getEid();
                strIdentifyKey = advDeviceModel.getIdentifyKey();
                strOffset = advDeviceModel.getOffset();
                etDeviceName.setText(strDeviceName);
                etEID.setText(strEid);
                etIdentifyKey.setText(strIdentifyKey);
                etCounteOffset.setText(strOffset);
                // The loaded position restores the spinner and also becomes isDataChanged's
                // baseline in posTime.
                posTime = advDeviceModel.getCounterPos();
                spTime.setSelection(posTime);
            }
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenvemex.ble.eddystone.ACTION_EID_CHANGE");
        filter.addAction("com.zenvemex.ble.eddystone.ACTION_EID_COUNT_CHANGE");

        // From API 33 the flagged overload is used, and RECEIVER_NOT_EXPORTED stops other apps
        // from delivering these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate.
        if (mReceiver != null)
            unregisterReceiver(mReceiver);

    }

    private void initialization() {
        etDeviceName = findViewById(R.id.eddy_eid_et_deviceName);
        etCounteOffset = findViewById(R.id.eddy_eid_et_CounterOffset);
        etCounter = findViewById(R.id.eddy_eid_et_Counter);
        etEID = findViewById(R.id.eddy_eid_et_Eid);
        etIdentifyKey = findViewById(R.id.eddy_eid_et_IdentifyKey);
        spTime = findViewById(R.id.eddy_eid_sp_Time);
        tvSave = findViewById(R.id.eddy_eid_txt_save);
        tvBack = findViewById(R.id.eddy_eid_img_back);
        // The tables are built here because onCreate's branches index into them right after
        // initialization returns.
        arrStrCounter = new String[16];
        arrCounter = new int[16];
        for (int i = 0; i < 16; i++) {
            int baseValue = 2;
            int exponent = i;
            // The result is exact for these exponents: the largest, 2^15 = 32768, fits in an int
            // and is held exactly by the double from Math.pow.
            int result = (int) Math.pow(baseValue, exponent);
            // Splits the seconds into hours, minutes and seconds. For example, i = 13 gives 8192 s
            // = 2h 16m 32s, and i = 6 gives 64 s = 1m 4s.
            int hours = result / 3600;
            int remainingSeconds = result % 3600;
            int minutes = remainingSeconds / 60;
            int seconds = remainingSeconds % 60;

            String value = "";
            // Checked for every i: 0–5 take the seconds-only branch, 6–11 the minutes-and-seconds
            // branch and 12–15 the full form, so no label stays empty.
            if (hours > 0 && minutes > 0 && seconds > 0) {
                value = hours + "h " + minutes + "m " + seconds + "s";
            } else if (hours == 0 && minutes > 0 && seconds > 0) {
                value = minutes + "m " + seconds + "s";
            } else if (hours == 0 && minutes == 0 && seconds > 0) {
                value = seconds + "s";
            }
            arrStrCounter[i] = value;
            arrCounter[i] = result;
        }
        // Adapter positions line up with both tables, so a spinner position indexes arrCounter and
        // arrStrCounter directly.
        ArrayAdapter aaTime = new ArrayAdapter(this, R.layout.adv_servicetype_item, arrStrCounter);
        spTime.setAdapter(aaTime);
        spTime.setOnItemSelectedListener(this);
        tvSave.setOnClickListener(this);
        tvBack.setOnClickListener(this);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Spinner spinner = (Spinner) adapterView;

        // A pick updates the model's counter label, seconds and position together and shows the
        // raw seconds; for example, position 10 shows 1024.
        timePosition = position;
        advDeviceModel.setStrCounter(arrStrCounter[position]);
        advDeviceModel.setCounter(arrCounter[position]);
        advDeviceModel.setCounterPos(timePosition);
        etCounter.setText(arrCounter[position] + "");

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        // Sources are told apart by view id. Edit mode with no change closes without setting a
        // result.
        if (view.getId() == R.id.eddy_eid_txt_save) {
            if (isCreateDevice) {
                if (isValidData()) {
                    saveEIDdevice();
                }
            } else {
                if (isDataChanged()) {
                    if (isValidData()) {
                        saveEIDdevice();
                    }
                } else {
                    finish();
                }
            }
        } else if (view.getId() == R.id.eddy_eid_img_back) {
            saveAndExit();
        }
    }

    private void saveEIDdevice() {
        Intent intent = new Intent();
        // The model holds the spinner choice plus whatever isValidData last copied in and
        // computed.
        intent.putExtra("DeviceModel", advDeviceModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    private boolean isValidData() {
        boolean isValid = true;
        // An empty key or offset stops here with one toast; the name and key checks run only in
        // the else branch.
        if (etIdentifyKey.getText().toString().trim().equalsIgnoreCase("") || etCounteOffset.getText().toString().trim().equalsIgnoreCase("")) {
            isValid = false;
            Toast.makeText(this, getString(R.string.tlm_null_value_notify_toast), Toast.LENGTH_SHORT).show();
        } else {
            // The later checks all run, so one tap can show several toasts.
            String deviceName = etDeviceName.getText().toString().trim();
            if (deviceName.equalsIgnoreCase("")) {
                isValid = false;
                Toast.makeText(this, getString(R.string.adddevice_empty_devicename_msg), Toast.LENGTH_SHORT).show();
            }
            if (AdvUtils.fileNameExist(deviceName, dName)) {
                isValid = false;
                Toast.makeText(this, getString(R.string.addDevice_device_name_exist), Toast.LENGTH_SHORT).show();
            }
            // For example, "00FF" is too short, and a 32-character key containing "G" fails the
            // pattern.
            String identifyKey = etIdentifyKey.getText().toString().trim();
            String offset = etCounteOffset.getText().toString().trim();
            // identity key must be 32 hex characters (16 bytes)
            if (!identifyKey.matches("^[0-9A-Fa-f]+$") || identifyKey.length() != 32) {
                isValid = false;
                Toast.makeText(this, getString(R.string.strInvalidIdentifyKey), Toast.LENGTH_SHORT).show();
            }
            // Name, offset and key reach the model whether or not the checks pass; callers save
            // only on a true return.
            advDeviceModel.setDeviceName(deviceName);
            advDeviceModel.setOffset(offset);
            advDeviceModel.setIdentifyKey(identifyKey);
            // Only valid input refreshes the EID on screen and in the model from the values just
            // copied in, before any save.
            if (isValid) {
                eidHex = AdvUtils.getEddyEid(advDeviceModel);
                advDeviceModel.setEid(eidHex);
                etEID.setText(eidHex);
            }
        }

        return isValid;
    }

    @Override
    public void onBackPressed() {
        // The back key and the back image both go through saveAndExit.
        saveAndExit();
    }

    private void saveAndExit() {
        if (isCreateDevice) {
            finish();
        } else {
            // The confirm dialog appears only in edit mode when isDataChanged reports a
            // difference. If validation fails on confirm, the screen stays open with its toasts.
            if (isDataChanged()) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage(getString(R.string.alert_dialog_save_changes_msg));
                    dialog.setPositiveButton(getString(R.string.eddystone_alert_positive_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (isValidData()) {
                                saveEIDdevice();
                                finish();
                            }
                        }
                    });
                    dialog.setNegativeButton(getString(R.string.eddystone_alert_negative_button), new DialogInterface.OnClickListener() {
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
        // Compares trimmed values without regard to case against the baseline, and the first
        // difference wins. The EID is not compared, because isValidData recomputes it.
        boolean isDataChanged = false;
        if (!etDeviceName.getText().toString().trim().equalsIgnoreCase(strDeviceName)) {
            isDataChanged = true;
        } else if (!etIdentifyKey.getText().toString().trim().equalsIgnoreCase(strIdentifyKey)) {
            isDataChanged = true;
        } else if (!etCounteOffset.getText().toString().trim().equalsIgnoreCase(strOffset)) {
            isDataChanged = true;
        } else if (timePosition != posTime) {
            isDataChanged = true;
        }
        return isDataChanged;
    }
}
