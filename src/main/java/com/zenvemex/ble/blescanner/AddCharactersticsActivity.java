/*
 * Edits one characteristic row under a service and device. When a charId extra is given, it loads
 * that row into the form; otherwise it prepares a blank model carrying the service and device ids.
 * Saving validates the form, copies the fields and read/write/notify flags into that model, and
 * hands it to the database helper with charId before closing. A charId of 0 marks the add path and
 * any other value the update path, both for the helper call and for the toast.
 */
package com.zenvemex.ble.blescanner;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.ble.common.Utils;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.zenvemex.ble.model.PeripheralCharacteristicModel;

public class AddCharactersticsActivity extends BaseActivity implements OnClickListener {

    private LinearLayout lnrback;
    private TextView txtsave, txtTitle;
    private TextView txtcharName;
    private EditText edtcharname, edtcharuuid;
    private CheckBox chkread, chkwrite, chknotify;
    private String serviceName;
    private int serviceId, deviceId = 0;
    private int charId = 0;

    private BleScannerApplication appStorage;
    private DBHelper dbhelper;
    PeripheralCharacteristicModel model = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.charactersticscreen);
        // initScreen must run first because it fetches dbhelper, which the charId branch below
        // uses.
        initScreen();
        setListener();

        // Only the presence of serviceId is checked; if deviceId or serviceName are absent they
        // fall back to 0 and null.
        if (getIntent().hasExtra("serviceId")) {
            serviceId = getIntent().getIntExtra("serviceId", 0);
            serviceName = getIntent().getStringExtra("serviceName");
            deviceId = getIntent().getIntExtra("deviceId", 0);
        }
        if (getIntent().hasExtra("charId")) {
            charId = getIntent().getIntExtra("charId", 0);
            model = dbhelper.getPeripheralCharacteristicModel(charId);
            if (model != null) {
                txtTitle.setText(model.getCharName());
                edtcharname.setText(model.getCharName());
                edtcharuuid.setText(model.getCharUUID());

                // Flags are stored as ints and only 1 ticks a box, so any other stored value
                // leaves it unchecked as laid out.
                if (model.getRead() == 1) {
                    chkread.setChecked(true);
                }
                if (model.getWrite() == 1) {
                    chkwrite.setChecked(true);
                }
                if (model.getNotify() == 1) {
                    chknotify.setChecked(true);
                }
            } else {
                // The stored row is gone, so the screen falls back to adding a new one.
                charId = 0;
                model = new PeripheralCharacteristicModel();
                model.setServiceId(serviceId);
                model.setDeviceId(deviceId);
            }
        } else {
            // New-row path: the ids stay 0 when the caller supplied no serviceId extra.
            model = new PeripheralCharacteristicModel();
            model.setServiceId(serviceId);
            model.setDeviceId(deviceId);
        }
    }

    // ********************************Init Screen and
    // Listener********************************//
    private void initScreen() {
        lnrback = (LinearLayout) findViewById(R.id.charactersticscreen_lnr_back);
        txtsave = (TextView) findViewById(R.id.charactersticscreen_txt_save);
        txtcharName = (TextView) findViewById(R.id.charactersticscreen_txt_servicename);
        edtcharname = (EditText) findViewById(R.id.charactersticscreen_edt_charname);
        edtcharuuid = (EditText) findViewById(R.id.charactersticscreen_edt_charuuid);
        chkread = (CheckBox) findViewById(R.id.charactersticscreen_chk_read);
        chkwrite = (CheckBox) findViewById(R.id.charactersticscreen_chk_write);
        chknotify = (CheckBox) findViewById(R.id.charactersticscreen_chk_notify);
        txtTitle = (TextView) findViewById(R.id.charactersticscreen_txt_chartitle);
        appStorage = ((BleScannerApplication) getApplicationContext());
        dbhelper = appStorage.getDbhelper();
    }

    private void setListener() {
        lnrback.setOnClickListener(this);
        txtsave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.charactersticscreen_lnr_back:
            finish();
            break;
        case R.id.charactersticscreen_txt_save:
            saveCharDataToDB();
            break;
        }
    }

    /**
     * An empty string from CheckNullMessage means the form is valid; anything else is shown in a
     * dialog and nothing is saved.
     */
    private void saveCharDataToDB() {
        String txtmessage = CheckNullMessage();
        if (!txtmessage.equalsIgnoreCase("")) {
            Utils.alertDialog(AddCharactersticsActivity.this, txtmessage);
        } else {
            model.setCharName(edtcharname.getText().toString().trim());
            model.setCharUUID(edtcharuuid.getText().toString().trim());
            // Each flag is set to 1 or 0 explicitly, so after a save the model holds only those
            // two values for read, write and notify.
            if (chkread.isChecked()) {
                model.setRead(1);
            } else {
                model.setRead(0);
            }
            if (chkwrite.isChecked()) {
                model.setWrite(1);
            } else {
                model.setWrite(0);
            }
            if (chknotify.isChecked()) {
                model.setNotify(1);
            } else {
                model.setNotify(0);
            }
            // charId is 0 for new rows, including the fallback taken when the requested row was
            // not found.
            dbhelper.saveCharactersticToDb(model, charId);

            if (charId == 0) {
                Toast.makeText(AddCharactersticsActivity.this, getResources().getString(R.string.strAddedSuccessfully),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AddCharactersticsActivity.this,
                        getResources().getString(R.string.strUpdatedSuccessfully), Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    /**
     * Checks run in order and only the first failure is reported: an empty trimmed name, then an
     * empty trimmed UUID, then none of the three boxes ticked. For example, a filled name with a
     * blank UUID and no boxes yields the UUID message.
     */
    private String CheckNullMessage() {
        String txtmessage = "";
        if (edtcharname.getText().toString().trim().equalsIgnoreCase("")) {
            txtmessage = getResources().getString(R.string.strprovide_valid_Charactersticname);
        } else if (edtcharuuid.getText().toString().trim().equalsIgnoreCase("")) {
            txtmessage = "Please provide valid Characterstic UUID";
        } else if (!(chkread.isChecked() || chkwrite.isChecked() || chknotify.isChecked())) {
            txtmessage = getResources().getString(R.string.strCheck_Read_Write_Notify_characterstic);
        }
        return txtmessage;
    }
}
