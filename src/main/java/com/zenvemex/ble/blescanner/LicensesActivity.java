/*
 * Shows a static screen of third-party components and their licenses, where tapping an entry opens
 * a fixed web page. onCreate finds the views, then registers this activity as the single click
 * listener for all of them. onClick matches the tapped view by identity and either closes the
 * screen or passes a page address to redirectToLink, which hands it to whatever app can view it.
 */
package com.zenvemex.ble.blescanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LicensesActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;

    private TextView tvAltBeacon, tvIbeacon, tvEddaystone, tvZXingBracode, tvAltBeaconLicence, tvAltLicence , tvZxingLicence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licenses_activity);
        initScreen();
        listnearScreen();
    }

    private void initScreen() {

        imgBack = (ImageView) findViewById(R.id.license_img_back);
        tvAltBeacon = findViewById(R.id.license_tv_altbeacon);
        tvAltBeaconLicence = findViewById(R.id.license_tv_altbeacon_licenceLink);
        tvIbeacon = findViewById(R.id.license_tv_ibeacon);
        tvEddaystone = findViewById(R.id.license_tv_eddaystone);
        tvZXingBracode = findViewById(R.id.license_tv_ZXing);
        tvZxingLicence = findViewById(R.id.license_tv_zxing_desc1);
        tvAltLicence = findViewById(R.id.license_tv_altbeacon_licenceLink1);
    }

    private void listnearScreen() {
        imgBack.setOnClickListener(this);
        tvZXingBracode.setOnClickListener(this);
        tvEddaystone.setOnClickListener(this);
        tvIbeacon.setOnClickListener(this);
        tvAltBeacon.setOnClickListener(this);
        tvAltBeaconLicence.setOnClickListener(this);
        tvAltLicence.setOnClickListener(this);
        tvZxingLicence.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Views are compared by reference with the fields set in initScreen, so a click from any
        // other view falls through every branch and is ignored.
        if (view == imgBack) {
            finish();
        } else if (view == tvAltBeacon) {
            String uri = "https://altbeacon.github.io/android-beacon-library/";
            redirectToLink(uri);
        } else if (view == tvEddaystone) {
            String uri = "https://github.com/google/eddystone";
            redirectToLink(uri);
        } else if (view == tvIbeacon) {
            String uri = "https://altbeacon.github.io/android-beacon-library/beacon-transmitter.html";
            redirectToLink(uri);
        } else if (view == tvZXingBracode) {
            String uri = "https://github.com/journeyapps/zxing-android-embedded";
            redirectToLink(uri);
        } else if (view == tvAltBeaconLicence) {
            String uri = "https://creativecommons.org/licenses/by-sa/4.0/";
            redirectToLink(uri);
        } else if ((view == tvAltLicence) || (view == tvZxingLicence)) {
            String uri = "https://opensource.org/licenses/Apache-2.0";
            redirectToLink(uri);
        }

    }

    /**
     * Builds an implicit ACTION_VIEW intent for the address, so the system picks the app that
     * opens it; if no installed app can view the URI, startActivity throws
     * ActivityNotFoundException.
     */
    private void redirectToLink(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

}
