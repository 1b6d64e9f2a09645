/*
 * Holds typed references to the views of the ibeacon_activity layout, so callers can reach them
 * without repeated id lookups. A caller gets an instance from inflate, which inflates the layout
 * and hands its root to bind, or from bind directly on a root that is already inflated. bind looks
 * up twenty-two child views by id in a fixed order and builds the binding through the private
 * constructor only if all of them are present. The first id not found stops the search and raises
 * a NullPointerException naming that id. Every field is final and set once, so a binding never
 * changes after it is created.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;

/**
 * Instances come only from bind, since the constructor is private; the ViewBinding interface lets
 * generic code reach the layout through getRoot.
 */
public final class IbeaconActivityBinding implements ViewBinding {
  /**
   * The view bind received, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled once by the constructor from bind's lookups, and none can be
   * null, because bind throws rather than pass a missing view along.
   */
  @NonNull
  public final LinearLayout eddyIBeaconDevicenameLinearlayout;

  @NonNull
  public final EditText iBeaconEtDeviceName;

  @NonNull
  public final EditText iBeaconEtMajor;

  @NonNull
  public final EditText iBeaconEtMinor;

  @NonNull
  public final EditText iBeaconEtUuid;

  @NonNull
  public final ImageView iBeaconImgBack;

  @NonNull
  public final LinearLayout iBeaconModeLinearlayout;

  @NonNull
  public final LinearLayout iBeaconPowerLinearlayout;

  /**
   * Both Spinner fields come from the iBeacon_sp ids, and bind checks TxMode before TxPower, so if
   * both are absent only TxMode is named in the error.
   */
  @NonNull
  public final Spinner iBeaconSpTxMode;

  @NonNull
  public final Spinner iBeaconSpTxPower;

  @NonNull
  public final RelativeLayout iBeaconTitleLayout;

  /**
   * SourceSansProBold is a view class from com.zenvemex.ble.font. findChildViewById is generic, so
   * the declared type of each local decides the cast, and a view of another class under that id
   * fails with ClassCastException.
   */
  @NonNull
  public final SourceSansProBold iBeaconTxtDevicename;

  @NonNull
  public final SourceSansProBold iBeaconTxtMajor;

  @NonNull
  public final SourceSansProBold iBeaconTxtMinor;

  @NonNull
  public final SourceSansProBold iBeaconTxtSave;

  @NonNull
  public final SourceSansProBold iBeaconTxtTxMode;

  @NonNull
  public final SourceSansProBold iBeaconTxtTxPower;

  @NonNull
  public final SourceSansProBold iBeaconTxtUuid;

  @NonNull
  public final SourceSansProBold iBeacontitleText;

  @NonNull
  public final LinearLayout packetsLinearlayout;

  @NonNull
  public final LinearLayout tempLinearlayout;

  @NonNull
  public final LinearLayout voltageLinearlayout1;

  /**
   * Only bind calls this, after it has checked every view. Arguments are matched by position to
   * fields of repeated types, so adding a view means updating the parameters, the assignments and
   * the call in bind together.
   */
  private IbeaconActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eddyIBeaconDevicenameLinearlayout, @NonNull EditText iBeaconEtDeviceName,
      @NonNull EditText iBeaconEtMajor, @NonNull EditText iBeaconEtMinor,
      @NonNull EditText iBeaconEtUuid, @NonNull ImageView iBeaconImgBack,
      @NonNull LinearLayout iBeaconModeLinearlayout, @NonNull LinearLayout iBeaconPowerLinearlayout,
      @NonNull Spinner iBeaconSpTxMode, @NonNull Spinner iBeaconSpTxPower,
      @NonNull RelativeLayout iBeaconTitleLayout, @NonNull SourceSansProBold iBeaconTxtDevicename,
      @NonNull SourceSansProBold iBeaconTxtMajor, @NonNull SourceSansProBold iBeaconTxtMinor,
      @NonNull SourceSansProBold iBeaconTxtSave, @NonNull SourceSansProBold iBeaconTxtTxMode,
      @NonNull SourceSansProBold iBeaconTxtTxPower, @NonNull SourceSansProBold iBeaconTxtUuid,
      @NonNull SourceSansProBold iBeacontitleText, @NonNull LinearLayout packetsLinearlayout,
      @NonNull LinearLayout tempLinearlayout, @NonNull LinearLayout voltageLinearlayout1) {
    this.rootView = rootView;
    this.eddyIBeaconDevicenameLinearlayout = eddyIBeaconDevicenameLinearlayout;
    this.iBeaconEtDeviceName = iBeaconEtDeviceName;
    this.iBeaconEtMajor = iBeaconEtMajor;
    this.iBeaconEtMinor = iBeaconEtMinor;
    this.iBeaconEtUuid = iBeaconEtUuid;
    this.iBeaconImgBack = iBeaconImgBack;
    this.iBeaconModeLinearlayout = iBeaconModeLinearlayout;
    this.iBeaconPowerLinearlayout = iBeaconPowerLinearlayout;
    this.iBeaconSpTxMode = iBeaconSpTxMode;
    this.iBeaconSpTxPower = iBeaconSpTxPower;
    this.iBeaconTitleLayout = iBeaconTitleLayout;
    this.iBeaconTxtDevicename = iBeaconTxtDevicename;
    this.iBeaconTxtMajor = iBeaconTxtMajor;
    this.iBeaconTxtMinor = iBeaconTxtMinor;
    this.iBeaconTxtSave = iBeaconTxtSave;
    this.iBeaconTxtTxMode = iBeaconTxtTxMode;
    this.iBeaconTxtTxPower = iBeaconTxtTxPower;
    this.iBeaconTxtUuid = iBeaconTxtUuid;
    this.iBeacontitleText = iBeacontitleText;
    this.packetsLinearlayout = packetsLinearlayout;
    this.tempLinearlayout = tempLinearlayout;
    this.voltageLinearlayout1 = voltageLinearlayout1;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static IbeaconActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params, with attach always false, so the
   * inflater returns the layout's own root rather than the parent. Attachment is then done here by
   * addView.
   */
  @NonNull
  public static IbeaconActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ibeacon_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so the throw names the exact id that failed. For
   * example, if iBeacon_et_major is absent, the first two lookups succeed, id holds
   * R.id.iBeacon_et_major at the break, and the remaining nineteen views are never searched.
   */
  @NonNull
  public static IbeaconActivityBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error below.
    int id;
    // The return at the end of this labeled block is reached only when every lookup succeeds, so
    // leaving the block by any other path means a break happened.
    missingId: {
      id = R.id.eddy_iBeacon_devicename_linearlayout;
      LinearLayout eddyIBeaconDevicenameLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (eddyIBeaconDevicenameLinearlayout == null) {
        break missingId;
      }

      id = R.id.iBeacon_et_deviceName;
      EditText iBeaconEtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconEtDeviceName == null) {
        break missingId;
      }

      id = R.id.iBeacon_et_major;
      EditText iBeaconEtMajor = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconEtMajor == null) {
        break missingId;
      }

      id = R.id.iBeacon_et_minor;
      EditText iBeaconEtMinor = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconEtMinor == null) {
        break missingId;
      }

      id = R.id.iBeacon_et_uuid;
      EditText iBeaconEtUuid = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconEtUuid == null) {
        break missingId;
      }

      id = R.id.iBeacon_img_back;
      ImageView iBeaconImgBack = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconImgBack == null) {
        break missingId;
      }

      id = R.id.iBeacon_mode_linearlayout;
      LinearLayout iBeaconModeLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconModeLinearlayout == null) {
        break missingId;
      }

      id = R.id.iBeacon_power_linearlayout;
      LinearLayout iBeaconPowerLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconPowerLinearlayout == null) {
        break missingId;
      }

      id = R.id.iBeacon_sp_TxMode;
      Spinner iBeaconSpTxMode = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconSpTxMode == null) {
        break missingId;
      }

      id = R.id.iBeacon_sp_TxPower;
      Spinner iBeaconSpTxPower = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconSpTxPower == null) {
        break missingId;
      }

      id = R.id.iBeacon_title_layout;
      RelativeLayout iBeaconTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconTitleLayout == null) {
        break missingId;
      }

      id = R.id.iBeacon_txt_devicename;
      SourceSansProBold iBeaconTxtDevicename = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconTxtDevicename == null) {
        break missingId;
      }

      id = R.id.iBeacon_txt_major;
      SourceSansProBold iBeaconTxtMajor = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconTxtMajor == null) {
        break missingId;
      }

      id = R.id.iBeacon_txt_minor;
      SourceSansProBold iBeaconTxtMinor = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconTxtMinor == null) {
        break missingId;
      }

      id = R.id.iBeacon_txt_save;
      SourceSansProBold iBeaconTxtSave = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconTxtSave == null) {
        break missingId;
      }

      id = R.id.iBeacon_txt_TxMode;
      SourceSansProBold iBeaconTxtTxMode = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconTxtTxMode == null) {
        break missingId;
      }

      id = R.id.iBeacon_txt_txPower;
      SourceSansProBold iBeaconTxtTxPower = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconTxtTxPower == null) {
        break missingId;
      }

      id = R.id.iBeacon_txt_uuid;
      SourceSansProBold iBeaconTxtUuid = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconTxtUuid == null) {
        break missingId;
      }

      id = R.id.iBeacontitleText;
      SourceSansProBold iBeacontitleText = ViewBindings.findChildViewById(rootView, id);
      if (iBeacontitleText == null) {
        break missingId;
      }

      id = R.id.packets_linearlayout;
      LinearLayout packetsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (packetsLinearlayout == null) {
        break missingId;
      }

      id = R.id.temp_linearlayout;
      LinearLayout tempLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (tempLinearlayout == null) {
        break missingId;
      }

      id = R.id.voltage_linearlayout_1;
      LinearLayout voltageLinearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (voltageLinearlayout1 == null) {
        break missingId;
      }

      // rootView is cast only here, after all the lookups. A root that is not a LinearLayout
      // passes every search and then fails with ClassCastException at this point.
      return new IbeaconActivityBinding((LinearLayout) rootView,
          eddyIBeaconDevicenameLinearlayout, iBeaconEtDeviceName, iBeaconEtMajor, iBeaconEtMinor,
          iBeaconEtUuid, iBeaconImgBack, iBeaconModeLinearlayout, iBeaconPowerLinearlayout,
          iBeaconSpTxMode, iBeaconSpTxPower, iBeaconTitleLayout, iBeaconTxtDevicename,
          iBeaconTxtMajor, iBeaconTxtMinor, iBeaconTxtSave, iBeaconTxtTxMode, iBeaconTxtTxPower,
          iBeaconTxtUuid, iBeacontitleText, packetsLinearlayout, tempLinearlayout,
          voltageLinearlayout1);
    }
    // Turns the numeric id into its resource name in Android's package:type/entry form, for
    // example one ending in id/iBeacon_et_major, so the message shows the layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning a partial binding is what guarantees that every field of
    // a returned binding is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
