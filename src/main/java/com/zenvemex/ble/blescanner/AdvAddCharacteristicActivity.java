/*
 * Runs an editor screen for one characteristic of an advertised peripheral, in add or edit mode
 * depending on the REQUEST_CODE extra. The screen fills its fields from an AdvCharacteristicModel
 * and lets the user set the name, UUID and read/write/notify properties. It shows the value both
 * as typed text and as a 0x-prefixed hex string, and returns the edited model to the caller as the
 * activity result. When an advertising object exists for the device held in PeripheralFragment,
 * saved values and notify presses are pushed to it, and a heart-rate auto-update switch starts or
 * cancels its timer. Pending written values kept in AdvUtils maps, keyed by lowercase
 * characteristic UUID, are applied when the screen opens and then removed. A broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, refreshes the value while heart-rate data
 * arrives.
 */
package com.zenvemex.ble.blescanner;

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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.common.AdvUtils;
import com.zenvemex.ble.common.AdvertisePeripheral;
import com.zenvemex.ble.common.UpdatePeripheralInterface;
import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.fragments.PeripheralFragment;
import com.zenvemex.ble.model.AdvCharacteristicModel;

import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

/**
 * Acts as the click listener for its buttons and as the checked-change listener for the notify
 * checkbox only. It also receives values pushed from the peripheral side through
 * UpdatePeripheralInterface.
 */
public class AdvAddCharacteristicActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, UpdatePeripheralInterface {

    /**
     * Fallback for a missing REQUEST_CODE extra; it matches neither mode, so neither setup branch
     * in onCreate runs.
     */
    private static final int REQUEST_CODE_DEFAULT = 4;

    private static final int REQUEST_CODE_ADD_CHAR = 110;

    private static final int REQUEST_CODE_EDIT_CHAR = 120;


    private ImageView backImage;
    private EditText charNameEt;
    private EditText charUUIdEt;
    private CheckBox readCb;
    private CheckBox writeCb;
    private CheckBox notifyCb;
    private TextView saveChartxt;

    /**
     * Baseline name, UUID and value captured from the model when editing; changes() compares the
     * current fields against the name and UUID baselines.
     */
    private String charName = "";
    private String charUUID = "";
    private String charValue = "";
    private Button uuidGenerateButton;

    /**
     * Baseline property flags set in handleReceivedIntent; they stay false in add mode, so any
     * checked box there counts as a change.
     */
    private boolean read = false;
    private boolean write = false;
    private boolean notify = false;

    private LinearLayout line_layout;
    private RelativeLayout layoutHexval;


    /**
     * True only in add mode. It makes the dialog's "No" return a cancelled result, and it
     * suppresses the empty-name toast in validateToSaveData.
     */
    private boolean deviceToADD = false;
    public EditText etcharValue;
    private EditText et_HexValue;
    private TextView title_txt;
    /**
     * The model being edited, created fresh in add mode. Several handlers dereference it without a
     * check, so one of the two request-code branches in onCreate has to have set it.
     */
    public AdvCharacteristicModel receivedCharModel;
    private CheckBox checkBoxHex, checkBoxString;
    Context context;

    /**
     * Resolved from the static PeripheralFragment.bleDevcieModel and null when there is none;
     * every use below is guarded.
     */
    private AdvertisePeripheral advertiseService;
    private Button btnNotify;
    /**
     * char_UUID is assigned only in handleReceivedIntent, so in add mode it stays null and the
     * value pushes that require it do nothing.
     */
    private String char_UUID, ser_UUID;
    private LinearLayout linearHrAutoUpdate;
    ImageView imgHrAutoUpdate;
    /**
     * getAutoupdate holds the model's flag at open; isAutoUpdate tracks whether this screen
     * started the heart-rate timer, which decides whether unchecking notify cancels it.
     */
    boolean getAutoupdate, isAutoUpdate;
    /**
     * Trimmed names compared case-insensitively in updateNotifyValue; the UI is refreshed only
     * when both are set and equal.
     */
    String advDevice, selecteddevice;

    String TAG = "AddCharacteristic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, otherwise Android rejects the window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adv_add_characteristic);

        context = this;

        //getting intent
        Intent intent = getIntent();

        // Uses the device model selected in the fragment; with none, all advertiser calls are
        // skipped.
        if (PeripheralFragment.bleDevcieModel != null){
            advertiseService = AdvUtils.getAdvObject(PeripheralFragment.bleDevcieModel);
        }

        //binding view with UI
        bindView();

        //setting the listeners
        setListener();

        // Hidden until notify is checked. setListener ran first, so checking notifyCb in
        // handleReceivedIntent fires onCheckedChanged and shows the button again.
        btnNotify.setVisibility(View.GONE);

        if (AdvUtils.getAdvertiseDeviceName() != null && AdvUtils.getSelectedDeviceName() != null)
        {
            advDevice = AdvUtils.getAdvertiseDeviceName().trim();
            selecteddevice = AdvUtils.getSelectedDeviceName().trim();
        }

        if (advertiseService != null){
            advertiseService.setcontext(context);
        }

        if (null != intent) {
            //handling intent for edit a selected characteristic
            if (intent.getIntExtra("REQUEST_CODE", REQUEST_CODE_DEFAULT) == REQUEST_CODE_EDIT_CHAR) {
                handleReceivedIntent(intent);
                title_txt.setText(getString(R.string.addchar_titleText_Edit));
                layoutHexval.setVisibility(View.VISIBLE);
                line_layout.setVisibility(View.VISIBLE);
            }
            //handling intent for ADD characteristic
            if (intent.getIntExtra("REQUEST_CODE", REQUEST_CODE_DEFAULT) == REQUEST_CODE_ADD_CHAR) {
                // New characteristic: a random long id (may be negative, e.g. "-42…") and a
                // freshly generated uppercase UUID that already passes UUIDValidation.
                receivedCharModel = new AdvCharacteristicModel();
                Random random = new Random();
                receivedCharModel.setCharModelId(String.valueOf(random.nextLong()));
                title_txt.setText(getString(R.string.addChar_titleText_ADD));
                layoutHexval.setVisibility(View.GONE);
                line_layout.setVisibility(View.GONE);
                deviceToADD = true;
                UUID genUUID = UUID.randomUUID();
                String uuidStr = genUUID.toString();
                charUUIdEt.setText(uuidStr.toUpperCase());
            }
        }

        // Read for both modes so add mode also gets the service UUID; in edit mode it reads the
        // same extra handleReceivedIntent already read.
        Bundle mBundle = getIntent().getExtras();
        ser_UUID = mBundle.getString("SER_UUID");

        if (PeripheralFragment.bleDevcieModel != null)
        {
            // The auto-update row appears only for a heart-rate device whose stored notify UUID
            // equals this characteristic's UUID. In add mode the model UUID is null,
            // equalsIgnoreCase(null) is false, and the row stays hidden.
            if (PeripheralFragment.bleDevcieModel.getDeviceType() != null &&
                    PeripheralFragment.bleDevcieModel.getDeviceType().equalsIgnoreCase(getString(R.string.strHeartRate)))
            {
                String notifyUUID = AdvUtils.getStringFromPref(context, getString(R.string.strNotify), "");
                if (notifyUUID.equalsIgnoreCase(receivedCharModel.getCharacteristicUUID()))
                {
                    linearHrAutoUpdate.setVisibility(View.VISIBLE);
                }
                else {
                    linearHrAutoUpdate.setVisibility(View.GONE);
                }
            }
            else {
                linearHrAutoUpdate.setVisibility(View.GONE);
            }
        }
        else {
            linearHrAutoUpdate.setVisibility(View.GONE);
        }

        // The action string must match the one checked in mReceiver.onReceive.
        IntentFilter hrdataFilter = new IntentFilter();
        hrdataFilter.addAction("com.zenvemex.ble.eddystone.ACTION_HRDATA_CHANGE");

        // From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            context.registerReceiver(mReceiver, hrdataFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        else {
            registerReceiver(mReceiver, hrdataFilter);
        }
    }

    /**
     * Needs bindView to have run first, since every listener is attached to a bound view.
     */
    private void setListener() {

        uuidGenerateButton.setOnClickListener(this);

        notifyCb.setOnCheckedChangeListener(this);

        btnNotify.setOnClickListener(this);

        saveChartxt.setOnClickListener(this);

        imgHrAutoUpdate.setOnClickListener(this);

        // Hex and String are kept mutually exclusive. Checking String unchecks Hex, whose listener
        // sets String to true again; String is already true, so no further event fires and the
        // chain stops.
        checkBoxString.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                checkBoxHex.setChecked(!isChecked);
            }
        });
        // Only the Hex listener refreshes the hex preview and tells the advertiser which encoding
        // to use.
        checkBoxHex.setOnCheckedChangeListener((buttonView, isChecked) -> {

            checkBoxString.setChecked(!isChecked);

            setHaxOrString(checkBoxHex.isChecked());

            if (advertiseService != null){
                advertiseService.setHex(checkBoxHex.isChecked());
            }
        });
    }

    /**
     * In hex mode the typed text is taken verbatim as hex digits after "0x". Otherwise the text's
     * bytes in the default charset are hex-encoded, e.g. "AB" gives bytes 65 and 66, whose hex
     * follows the prefix.
     */
    private void setHaxOrString(boolean ischecked) {


        String str = etcharValue.getText().toString();
        if (ischecked) {
            et_HexValue.setText("0x" + str);
        } else {
            byte[] bytes = str.getBytes();
            String res = AdvUtils.bytesToHex(bytes);
            et_HexValue.setText("0x" + res);

        }

    }

    /**
     * Looks up every view this screen uses; it must run before setListener and before any code
     * that touches a view.
     */
    private void bindView() {

        backImage = (ImageView) findViewById(R.id.backfromCharImageView);

        backImage.setOnClickListener(this);

        charNameEt = (EditText) findViewById(R.id.charNameedittext1);

        charUUIdEt = (EditText) findViewById(R.id.charUUIDedittext);

        et_HexValue = (EditText) findViewById(R.id.etHexValue);

        layoutHexval = (RelativeLayout) findViewById(R.id.rel_22);

        title_txt = (TextView) findViewById(R.id.add_char_title_txt);

        etcharValue = (EditText) findViewById(R.id.charhexvalueedittext);

        readCb = (CheckBox) findViewById(R.id.ReadCheckBox);

        writeCb = (CheckBox) findViewById(R.id.WriteCheckBox);

        checkBoxHex = (CheckBox) findViewById(R.id.checkboxHex);

        checkBoxString = (CheckBox) findViewById(R.id.checkboxString);

        notifyCb = (CheckBox) findViewById(R.id.NotifyCheckBox);

        saveChartxt = (TextView) findViewById(R.id.saveCharacteristic);

        uuidGenerateButton = (Button) findViewById(R.id.charUUIDGenButton);

        line_layout = (LinearLayout) findViewById(R.id.Linear_view);

        linearHrAutoUpdate = (LinearLayout) findViewById(R.id.LinearLayout_HrAutoUpdate);

        btnNotify = (Button) findViewById(R.id.btnNotify);

        imgHrAutoUpdate = (ImageView) findViewById(R.id.imgSwitch_HrdataUpdate);

    }

    /**
     * Loads the model to edit, applies any value written while the screen was closed, then copies
     * the model into the fields and the baseline variables. It assumes the model has a non-null
     * UUID, because trim() is called on it.
     */
    private void handleReceivedIntent(Intent intent) {

        receivedCharModel = (AdvCharacteristicModel) intent.getSerializableExtra("CharModel");
        ser_UUID = intent.getStringExtra("SER_UUID");

        char_UUID = receivedCharModel.getCharacteristicUUID().trim();

        // Pending values are keyed by lowercase UUID, so an uppercase stored UUID still finds its
        // entry. The hex map is assumed present whenever the write map is.
        if (AdvUtils.getWriteValueHashMap() != null)
        {
            HashMap<String, String> newWriteValHashMap = AdvUtils.getWriteValueHashMap();
            HashMap<String, String> hexValMap = AdvUtils.getHexValueHashMap();

            if (newWriteValHashMap.containsKey(char_UUID.toLowerCase()))
            {
                String newval = newWriteValHashMap.get(char_UUID.toLowerCase());
                String hexVal = hexValMap.get(char_UUID.toLowerCase());
                receivedCharModel.setCharHexValue(hexVal);
                receivedCharModel.setCharValue(newval);

                // Sets the result right away, so the updated value reaches the caller even if the
                // user leaves without saving.
                sendBackIntent(receivedCharModel);

                if (ser_UUID != null && char_UUID != null)
                {
                    if (advertiseService != null)
                    {
                        advertiseService.setnewValueinAdv(newval, ser_UUID, char_UUID);
                    }

                    // Entries are removed only after a push was possible, i.e. when a service UUID
                    // is known; the maps are then stored back in AdvUtils.
                    newWriteValHashMap.remove(char_UUID.toLowerCase());
                    hexValMap.remove(char_UUID.toLowerCase());
                }

                AdvUtils.setHexValueHashMap(hexValMap);
                AdvUtils.setWriteValueHashMap(newWriteValHashMap);
            }
        }

        // Both flags start from the model, and the switch image mirrors that state.
        getAutoupdate = receivedCharModel.isHrAutoUpdate();
        isAutoUpdate = getAutoupdate;

        if (getAutoupdate){
            imgHrAutoUpdate.setImageResource(R.drawable.switch_on);
        }
        else {
            imgHrAutoUpdate.setImageResource(R.drawable.switch_off);
        }
        // These become the baselines for changes(). The UUID is shown uppercase, and changes()
        // compares UUIDs ignoring case, so this alone never counts as an edit.
        charName = receivedCharModel.getCharacteristicName();
        charUUID = receivedCharModel.getCharacteristicUUID();
        charValue = receivedCharModel.getCharValue();
        charNameEt.setText(charName);
        charUUIdEt.setText(charUUID.toUpperCase() + "");
        etcharValue.setText(charValue);
        et_HexValue.setText(receivedCharModel.getCharHexValue());

        // Checks the box when the stored flag is true (isSelected is false for an unselected view)
        // and records true as that property's baseline.
        if (receivedCharModel.getRead() != null) {
            if (receivedCharModel.getRead() == true) {
                readCb.setChecked(!readCb.isSelected());
                read = true;
            }
        }
        if (receivedCharModel.getWrite() != null) {
            if (receivedCharModel.getWrite() == true) {
                writeCb.setChecked(!writeCb.isSelected());
                write = true;
            }
        }
        if (receivedCharModel.getNotify() != null) {
            if (receivedCharModel.getNotify() == true) {
                notifyCb.setChecked(!notifyCb.isSelected());
                notify = true;
            }
        }

    }


    /**
     * Dispatches on the clicked view's id.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.backfromCharImageView) {

            // The back arrow follows the same save-or-discard path as the system back key.
            validateToSaveData();

        } else if (v.getId() == R.id.charUUIDGenButton) {

            // Writes the UUID in the lowercase form UUID.toString returns; UUIDValidation accepts
            // either case.
            UUID genUUID = UUID.randomUUID();
            String uuidStr = genUUID.toString();
            charUUIdEt.setText(uuidStr);

        } else if (v.getId() == R.id.saveCharacteristic) {

            saveData();

        } else if (v.getId() == R.id.imgSwitch_HrdataUpdate)
        {
            // The heart-rate switch acts only while notify is checked and flips based on the
            // model's flag. Turning it on starts the timer with the current hex setting; turning
            // it off cancels it.
            if (notifyCb.isChecked())
            {
                if (receivedCharModel.isHrAutoUpdate() == false)
                {
                    imgHrAutoUpdate.setImageResource(R.drawable.switch_on);

                    if (advertiseService != null)
                    {
                        advertiseService.startHRDataTimer(PeripheralFragment.bleDevcieModel, checkBoxHex.isChecked());
                    }

                    receivedCharModel.setHrAutoUpdate(true);
                    isAutoUpdate = true;
                }
                else {
                    if (advertiseService != null)
                    {
                        advertiseService.cancelHrDataCounterTimer();
                    }
                    imgHrAutoUpdate.setImageResource(R.drawable.switch_off);
                    receivedCharModel.setHrAutoUpdate(false);
                    isAutoUpdate = false;
                }
            }
            else {
                Toast.makeText(context, getString(R.string.strFirstMakeNotifyMsg), Toast.LENGTH_LONG).show();
            }
        }
        else if (v.getId() == R.id.btnNotify) {

            notifyData();
        }

    }

    /**
     * Sends the typed value as a notification through the advertiser, then refreshes the hex
     * preview and returns the updated model. In hex mode, a value that is not hexadecimal is
     * rejected with a toast before anything is sent.
     */
    private void notifyData()
    {

        String value = etcharValue.getText().toString();

        if (checkBoxHex.isChecked())
        {
            if (!Utils.isHexadecimal(value)){
                Toast.makeText(this, getString(R.string.strEnterValidHEX), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // getText().toString() does not return null, so only the UUID and advertiser checks below
        // gate sending; add mode sends nothing because char_UUID is null.
        if (value != null) {

            if (ser_UUID != null && char_UUID != null) {
                if (advertiseService != null) {

                    advertiseService.notiyData(this, value, char_UUID, ser_UUID, checkBoxHex.isChecked());

                    if (receivedCharModel != null) {
                        byte[] bytes = value.getBytes();
                        String res = AdvUtils.bytesToHex(bytes);
                        String strVal = "0x" + res;
                        receivedCharModel.setCharHexValue(strVal);
                        receivedCharModel.setCharValue(etcharValue.getText().toString());

                        // For display, hex mode shows the raw digits, e.g. "0A1B" becomes
                        // "0x0A1B"; string mode shows the hex of the text's bytes.
                        if (checkBoxHex.isChecked()) {
                            if (Utils.isHexadecimal(value)) {
                                strVal = "0x" + value;
                            }
                        }

                        et_HexValue.setText(strVal);
                        sendBackIntent(receivedCharModel);
                    }
                }
            }
        }
    }

    /**
     * A model yields RESULT_OK (-1) with the model as "CharModel"; null yields RESULT_CANCELED
     * (0). It does not finish, so the last result set before finish() is the one delivered.
     */
    private void sendBackIntent(AdvCharacteristicModel charModel) {

        Intent intent = new Intent();
        if (charModel != null) {
            intent.putExtra("CharModel", charModel);
            setResult(-1, intent);
        }
        if (charModel == null) {
            setResult(0);

        }
    }

    /**
     * Replaces the default finish so unsaved edits can be confirmed.
     */
    @Override
    public void onBackPressed() {
        validateToSaveData();
    }

    /**
     * Accepts only the whole 8-4-4-4-12 hex-digit form in either case, e.g.
     * "0000180d-0000-1000-8000-00805f9b34fb". The same digits without hyphens, or with surrounding
     * spaces, fail.
     */
    private boolean UUIDValidation(String uuid) {

        /* UUID verification*/
        boolean isUUIDCorrect_countwise = false;
        String pattern = "[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}";
        isUUIDCorrect_countwise = uuid.matches(pattern);
        if (isUUIDCorrect_countwise)
            return true;
        return false;
    }

    /**
     * Checks in order: a non-empty name, a valid UUID, and at least one property. Each failure
     * shows its own alert and keeps the screen open. On success it writes every field into the
     * model, pushes a non-empty value to the advertiser, returns the model and finishes.
     */
    private void saveData() {

        // trim() never yields null, so the test that matters is the non-empty one.
        if (charNameEt.getText().toString().trim() != null && !charNameEt.getText().toString().trim().equals("")) {

            String uuid = charUUIdEt.getText().toString();

            if (UUIDValidation(uuid)) {

                if (!(readCb.isChecked()) && !(notifyCb.isChecked()) && !(writeCb.isChecked())) {

                    Utils.showAlert(this, getString(R.string.select_anyone_property));

                } else {
                    title_txt.setText(getString(R.string.addchar_titleText_Edit));
                    if (receivedCharModel != null) {
                        // The UUID saved here is the trimmed text as entered, whereas the
                        // advertiser push below uses char_UUID captured when the screen opened.
                        receivedCharModel.setCharacteristicUUID(charUUIdEt.getText().toString().trim());
                        receivedCharModel.setCharacteristicName(charNameEt.getText().toString().trim());
                        receivedCharModel.setCharValue(etcharValue.getText().toString().trim());
                        // The stored hex is always derived from the text's bytes, whatever the Hex
                        // checkbox says.
                        String strres = "0x" + AdvUtils.bytesToHex(etcharValue.getText().toString().trim().getBytes());
                        receivedCharModel.setCharHexValue(strres);
                        receivedCharModel.setNotify(notifyCb.isChecked());
                        receivedCharModel.setRead(readCb.isChecked());
                        receivedCharModel.setWrite(writeCb.isChecked());

                        charName = charNameEt.getText().toString().trim();

                        if (advertiseService != null)
                        {
                            if (ser_UUID != null && char_UUID != null) {

                                if (etcharValue.getText().toString() != null){

                                    if (!etcharValue.getText().toString().equalsIgnoreCase("")){

                                        advertiseService.setnewValueinAdv(etcharValue.getText().toString(), ser_UUID, char_UUID);
                                    }
                                }
                            }
                        }

                        sendBackIntent(receivedCharModel);
                        finish();
                    }
                }
            } else {
                Utils.showAlert(this, getString(R.string.enter_valid_UUID));
            }
        } else {
            Utils.showAlert(this, getString(R.string.enter_char_name));
        }
    }

    /**
     * With a valid name and UUID, edits open the confirm dialog; with none, the model is returned
     * with its baseline name and UUID. Otherwise a toast explains the problem, or the screen
     * simply closes. For example, in add mode with an empty name and the pre-generated valid UUID,
     * both toasts are skipped and finish() runs with no result set.
     */
    private void validateToSaveData() {

        if ((charNameEt.getText().toString().trim() != null &&
                !charNameEt.getText().toString().trim().equalsIgnoreCase("")) &&
                (UUIDValidation(charUUIdEt.getText().toString().trim()))) {
            if (changes()) {
                showAlertDialog();
            } else {
                // changes() returned false, so the text equals the model's value; this refreshes
                // the hex form and restores the baseline name and UUID.
                receivedCharModel.setCharValue(etcharValue.getText().toString().trim());
                String strres = "0x" + AdvUtils.bytesToHex(etcharValue.getText().toString().trim().getBytes());
                receivedCharModel.setCharHexValue(strres);
                receivedCharModel.setCharacteristicName(charName);
                receivedCharModel.setCharacteristicUUID(charUUID);
                sendBackIntent(receivedCharModel);
                finish();
            }
        } else {
            if (charNameEt.getText().toString().trim().equalsIgnoreCase("") && !deviceToADD) {
                Toast.makeText(this, getResources().getString(R.string.straddCharacteristicName), Toast.LENGTH_SHORT).show();
            } else if (!UUIDValidation(charUUIdEt.getText().toString().trim())) {
                Toast.makeText(this, getResources().getString(R.string.strPlease_provide_valid_UUID), Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }

        }
    }

    /**
     * Registered only on notifyCb. Unchecking it hides the notify button and turns auto-update
     * off, cancelling the timer only if this screen started it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (notifyCb.isChecked()) {

            btnNotify.setVisibility(View.VISIBLE);
        } else {
            btnNotify.setVisibility(View.GONE);
            imgHrAutoUpdate.setImageResource(R.drawable.switch_off);
            receivedCharModel.setHrAutoUpdate(false);
            if (advertiseService != null) {
                if (isAutoUpdate) {
                    advertiseService.cancelHrDataCounterTimer();
                }
            }

            isAutoUpdate = false;
        }

    }

    /**
     * Not cancelable, so the user must answer. "Yes" goes through saveData, which can still stop
     * on the property check and leave the screen open.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.addDevice_alertDialog_saveChanges));
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                saveData();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                dialog.dismiss();

                // In add mode declining discards the new characteristic by returning a cancelled
                // result.
                if (deviceToADD) {

                    sendBackIntent(null);
                    finish();

                } else {
                    // In edit mode declining restores the baseline name and UUID, but other fields
                    // already changed on the model are returned as they are.
                    receivedCharModel.setCharacteristicName(charName);
                    receivedCharModel.setCharacteristicUUID(charUUID);
                    sendBackIntent(receivedCharModel);
                    finish();
                }
            }
        });
        builder.show();
    }

    /**
     * Hands the advertiser back the home context so it stops using this finishing activity, then
     * unregisters the receiver registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (AdvUtils.homecontext != null){

            if (advertiseService != null)
            {
                advertiseService.setcontext(AdvUtils.getHomecontext());
            }

        }

        if (mReceiver != null){

            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Returns true at the first difference from the baselines. The value is compared, after
     * trimming, against the model's current value, which the receiver, notifyData and
     * updateNotifyValue may already have updated.
     */
    private boolean changes() {
        if ((!charNameEt.getText().toString().trim().equals(charName.trim()))) {
            return true;
        }
        if (!charUUIdEt.getText().toString().trim().equalsIgnoreCase(charUUID.trim())) {
            return true;
        }
        if (readCb.isChecked() != read) {
            return true;
        }
        if (writeCb.isChecked() != write) {
            return true;
        }
        if (notifyCb.isChecked() != notify) {
            return true;
        }

        if (!etcharValue.getText().toString().trim().equals(receivedCharModel.getCharValue())){
            return true;
        }
        return false;

    }

    /**
     * Drops this characteristic's pending write and hex entries, each map checked separately, and
     * stores any changed map back in AdvUtils.
     */
    private void RemoveValuehashmap() {

        if (char_UUID != null && AdvUtils.getWriteValueHashMap() != null)
        {
            HashMap<String, String> newWriteValHashMap = AdvUtils.getWriteValueHashMap();
            HashMap<String, String> hexValMap = AdvUtils.getHexValueHashMap();

            if (newWriteValHashMap.containsKey(char_UUID.toLowerCase()))
            {
                newWriteValHashMap.remove(char_UUID.toLowerCase());

                AdvUtils.setWriteValueHashMap(newWriteValHashMap);
            }

            if (hexValMap.containsKey(char_UUID.toLowerCase()))
            {
                hexValMap.remove(char_UUID.toLowerCase());

                AdvUtils.setHexValueHashMap(hexValMap);
            }
        }
    }

    /**
     * Called from the peripheral side, possibly off the main thread, so view work is posted with
     * runOnUiThread. The advertiser is updated whenever it exists; the screen is updated only when
     * the advertised device is the selected one.
     */
    @Override
    public void updateNotifyValue(String charValue, String hexVal, String serviceUUID, String charUUID)
    {

        if (advertiseService != null)
        {
            advertiseService.setnewValueinAdv(charValue, serviceUUID, charUUID);
        }

        if (advDevice != null && selecteddevice != null)
        {
            if (advDevice.equalsIgnoreCase(selecteddevice))
            {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (etcharValue != null)
                        {
                            // Fields and model change only when the value belongs to the
                            // characteristic shown here.
                            if (charUUID.equalsIgnoreCase(char_UUID)) {

                                etcharValue.setText(charValue);
                                et_HexValue.setText(hexVal);
                                receivedCharModel.setCharValue(charValue);
                                receivedCharModel.setCharHexValue(hexVal);
                            }

                            // The parameter shadows the field, hence the qualified name; the field
                            // is set even when the UUIDs differ.
                            AdvAddCharacteristicActivity.this.charValue = charValue;

                            // Stores the value using AdvUtils' own characteristic UUID rather than
                            // the charUUID argument, then clears this characteristic's pending
                            // entries.
                            AdvUtils.setValueinmodel(charValue, serviceUUID, AdvUtils.getChareristicUUID());

                            RemoveValuehashmap();
                        }
                    }
                });

            }

        }

    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and can update views
     * directly. Each broadcast is ignored unless it carries extras, both "hrdata" and "deviceid"
     * strings, the device id of the selected model, and a stored notify UUID matching this
     * characteristic.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent != null)
            {
                String action = intent.getAction();
                if ("com.zenvemex.ble.eddystone.ACTION_HRDATA_CHANGE".equalsIgnoreCase(action))
                {
                    Bundle mBundle = intent.getExtras();
                    if (mBundle == null || PeripheralFragment.bleDevcieModel == null || receivedCharModel == null)
                    {
                        return;
                    }
                    String hrData = mBundle.getString("hrdata");
                    String devId = mBundle.getString("deviceid");
                    if (hrData == null || devId == null)
                    {
                        return;
                    }
                    if (devId.equalsIgnoreCase(PeripheralFragment.bleDevcieModel.getDeviceModelId()))
                    {
                        String notifyUUID = AdvUtils.getStringFromPref(context, context.getString(R.string.strNotify), "");
                        if (notifyUUID.equalsIgnoreCase(receivedCharModel.getCharacteristicUUID()))
                        {
                            etcharValue.setText(hrData);

                            // Shows the hex of the data's bytes; with Hex checked and a
                            // hexadecimal payload, the raw digits are shown instead, e.g. "48"
                            // becomes "0x48".
                            String finalhexval = "0x" + AdvUtils.bytesToHex(hrData.getBytes());
                            if (checkBoxHex.isChecked())
                            {
                                if (Utils.isHexadecimal(hrData))
                                {
                                    finalhexval = "0x" + hrData;
                                }
                            }
                            et_HexValue.setText(finalhexval);
                            receivedCharModel.setCharHexValue(finalhexval);
                            receivedCharModel.setCharValue(hrData);
                        }
                    }
                }
            }
        }
    };
}
