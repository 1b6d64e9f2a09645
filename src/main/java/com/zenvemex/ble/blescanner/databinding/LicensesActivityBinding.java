/*
 * Gives typed access to the fifteen child views of the licenses_activity layout, under a
 * LinearLayout root. inflate inflates that layout and hands its root to bind. bind searches each
 * id in a fixed order and builds the binding through the private constructor only when all fifteen
 * are found. The first id not found stops the search and its resource name goes into a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProRegular;

/**
 * Fields are final and set once in the constructor, so the binding's view references never change
 * after bind returns.
 */
public final class LicensesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView licenseImgBack;

  /**
   * The lookup result is cast to this declared type, so the view under license_rel_continuescan
   * must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout licenseRelContinuescan;

  @NonNull
  public final RelativeLayout licenseRelTopTitle;

  /**
   * SourceSansProRegular and SourceSansProBold are view classes from com.zenvemex.ble.font, and
   * each lookup casts to the field's declared class.
   */
  @NonNull
  public final SourceSansProRegular licenseTvAltbeacon;

  @NonNull
  public final SourceSansProRegular licenseTvAltbeaconDesc;

  @NonNull
  public final SourceSansProRegular licenseTvAltbeaconLicenceLink;

  @NonNull
  public final SourceSansProRegular licenseTvAltbeaconLicenceLink1;

  @NonNull
  public final SourceSansProRegular licenseTvEddaystone;

  @NonNull
  public final SourceSansProRegular licenseTvEddystoneDesc;

  @NonNull
  public final SourceSansProRegular licenseTvIbeacon;

  @NonNull
  public final SourceSansProRegular licenseTvIbeaconDesc;

  @NonNull
  public final SourceSansProRegular licenseTvZXing;

  @NonNull
  public final SourceSansProRegular licenseTvZxingDesc;

  @NonNull
  public final SourceSansProRegular licenseTvZxingDesc1;

  /**
   * This is the only Bold field here, and its lookup is the last of the fifteen, so if it is
   * reported missing every other view has already been found.
   */
  @NonNull
  public final SourceSansProBold settingsTxtSettings;

  /**
   * Only bind reaches this, with fifteen non-null views. Parameters are positional and eleven of
   * them share the SourceSansProRegular type, so swapping two arguments would compile yet bind
   * views to the wrong fields.
   */
  private LicensesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView licenseImgBack, @NonNull LinearLayout licenseRelContinuescan,
      @NonNull RelativeLayout licenseRelTopTitle, @NonNull SourceSansProRegular licenseTvAltbeacon,
      @NonNull SourceSansProRegular licenseTvAltbeaconDesc,
      @NonNull SourceSansProRegular licenseTvAltbeaconLicenceLink,
      @NonNull SourceSansProRegular licenseTvAltbeaconLicenceLink1,
      @NonNull SourceSansProRegular licenseTvEddaystone,
      @NonNull SourceSansProRegular licenseTvEddystoneDesc,
      @NonNull SourceSansProRegular licenseTvIbeacon,
      @NonNull SourceSansProRegular licenseTvIbeaconDesc,
      @NonNull SourceSansProRegular licenseTvZXing, @NonNull SourceSansProRegular licenseTvZxingDesc,
      @NonNull SourceSansProRegular licenseTvZxingDesc1,
      @NonNull SourceSansProBold settingsTxtSettings) {
    this.rootView = rootView;
    this.licenseImgBack = licenseImgBack;
    this.licenseRelContinuescan = licenseRelContinuescan;
    this.licenseRelTopTitle = licenseRelTopTitle;
    this.licenseTvAltbeacon = licenseTvAltbeacon;
    this.licenseTvAltbeaconDesc = licenseTvAltbeaconDesc;
    this.licenseTvAltbeaconLicenceLink = licenseTvAltbeaconLicenceLink;
    this.licenseTvAltbeaconLicenceLink1 = licenseTvAltbeaconLicenceLink1;
    this.licenseTvEddaystone = licenseTvEddaystone;
    this.licenseTvEddystoneDesc = licenseTvEddystoneDesc;
    this.licenseTvIbeacon = licenseTvIbeacon;
    this.licenseTvIbeaconDesc = licenseTvIbeaconDesc;
    this.licenseTvZXing = licenseTvZXing;
    this.licenseTvZxingDesc = licenseTvZxingDesc;
    this.licenseTvZxingDesc1 = licenseTvZxingDesc1;
    this.settingsTxtSettings = settingsTxtSettings;
  }

  /**
   * Returns the LinearLayout root that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-based layout params and is not attached.
   */
  @NonNull
  public static LicensesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root; attaching is left to
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LicensesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.licenses_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if license_tv_ZXing is missing, eleven lookups succeed, id is
   * R.id.license_tv_ZXing at the break, and the three views after it are never searched.
   */
  @NonNull
  public static LicensesActivityBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error below.
    int id;
    // The return at the end of the block is its only normal exit; any break skips it and falls
    // through to the throw.
    missingId: {
      id = R.id.license_img_back;
      ImageView licenseImgBack = ViewBindings.findChildViewById(rootView, id);
      if (licenseImgBack == null) {
        break missingId;
      }

      id = R.id.license_rel_continuescan;
      LinearLayout licenseRelContinuescan = ViewBindings.findChildViewById(rootView, id);
      if (licenseRelContinuescan == null) {
        break missingId;
      }

      id = R.id.license_rel_top_title;
      RelativeLayout licenseRelTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (licenseRelTopTitle == null) {
        break missingId;
      }

      id = R.id.license_tv_altbeacon;
      SourceSansProRegular licenseTvAltbeacon = ViewBindings.findChildViewById(rootView, id);
      if (licenseTvAltbeacon == null) {
        break missingId;
      }

      id = R.id.license_tv_altbeacon_desc;
      SourceSansProRegular licenseTvAltbeaconDesc = ViewBindings.findChildViewById(rootView, id);
      if (licenseTvAltbeaconDesc == null) {
        break missingId;
      }

      id = R.id.license_tv_altbeacon_licenceLink;
      SourceSansProRegular licenseTvAltbeaconLicenceLink = ViewBindings.findChildViewById(rootView, id);
      if (licenseTvAltbeaconLicenceLink == null) {
        break missingId;
      }

      id = R.id.license_tv_altbeacon_licenceLink1;
      SourceSansProRegular licenseTvAltbeaconLicenceLink1 = ViewBindings.findChildViewById(rootView, id);
      if (licenseTvAltbeaconLicenceLink1 == null) {
        break missingId;
      }

      id = R.id.license_tv_eddaystone;
      SourceSansProRegular licenseTvEddaystone = ViewBindings.findChildViewById(rootView, id);
      if (licenseTvEddaystone == null) {
        break missingId;
      }

      id = R.id.license_tv_eddystone_desc;
      SourceSansProRegular licenseTvEddystoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (licenseTvEddystoneDesc == null) {
        break missingId;
      }

      id = R.id.license_tv_ibeacon;
      SourceSansProRegular licenseTvIbeacon = ViewBindings.findChildViewById(rootView, id);
      if (licenseTvIbeacon == null) {
        break missingId;
      }

      id = R.id.license_tv_ibeacon_desc;
      SourceSansProRegular licenseTvIbeaconDesc = ViewBindings.findChildViewById(rootView, id);
      if (licenseTvIbeaconDesc == null) {
        break missingId;
      }

      id = R.id.license_tv_ZXing;
      SourceSansProRegular licenseTvZXing = ViewBindings.findChildViewById(rootView, id);
      if (licenseTvZXing == null) {
        break missingId;
      }

      id = R.id.license_tv_zxing_desc;
      SourceSansProRegular licenseTvZxingDesc = ViewBindings.findChildViewById(rootView, id);
      if (licenseTvZxingDesc == null) {
        break missingId;
      }

      id = R.id.license_tv_zxing_desc1;
      SourceSansProRegular licenseTvZxingDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (licenseTvZxingDesc1 == null) {
        break missingId;
      }

      id = R.id.settings_txt_settings;
      SourceSansProBold settingsTxtSettings = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtSettings == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups, so a root of another type is
      // reported here as ClassCastException, not as a missing view.
      return new LicensesActivityBinding((LinearLayout) rootView, licenseImgBack,
          licenseRelContinuescan, licenseRelTopTitle, licenseTvAltbeacon, licenseTvAltbeaconDesc,
          licenseTvAltbeaconLicenceLink, licenseTvAltbeaconLicenceLink1, licenseTvEddaystone,
          licenseTvEddystoneDesc, licenseTvIbeacon, licenseTvIbeaconDesc, licenseTvZXing,
          licenseTvZxingDesc, licenseTvZxingDesc1, settingsTxtSettings);
    }
    // Converts the failing numeric id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
