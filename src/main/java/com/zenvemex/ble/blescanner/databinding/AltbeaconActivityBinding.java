/*
 * Binds the views of the altbeacon_activity layout to typed, final fields, so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the
 * inflate methods, which hand the new root to bind, or passes a root it already has straight to
 * bind. bind looks up each of the 26 required child ids in a fixed order. It then either builds
 * the binding with all of them or throws, naming the first id it could not find. The references
 * are assigned once in the constructor, so one instance stays tied to one view tree.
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

public final class AltbeaconActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. It is typed as
   * LinearLayout because bind casts the given root to that type before constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six EditText fields, from altBeaconEtDeviceName to altBeaconEtUuid, are required children
   * found by bind and are non-null on every instance it returns.
   */
  @NonNull
  public final EditText altBeaconEtDeviceName;

  @NonNull
  public final EditText altBeaconEtMajor;

  @NonNull
  public final EditText altBeaconEtManufactId;

  @NonNull
  public final EditText altBeaconEtManufactReserved;

  @NonNull
  public final EditText altBeaconEtMinor;

  @NonNull
  public final EditText altBeaconEtUuid;

  @NonNull
  public final ImageView altBeaconImgBack;

  @NonNull
  public final LinearLayout altBeaconModeLinearlayout;

  @NonNull
  public final LinearLayout altBeaconPowerLinearlayout;

  /**
   * Both Spinner fields are set once in the constructor and live as long as the root view they
   * were found under; this class neither reads nor changes their selection.
   */
  @NonNull
  public final Spinner altBeaconSpTxMode;

  @NonNull
  public final Spinner altBeaconSpTxPower;

  @NonNull
  public final RelativeLayout altBeaconTitleLayout;

  /**
   * The SourceSansProBold fields are matched only by id, and findChildViewById is generic, so the
   * type check happens at the assignment inside bind. A layout view of another type under one of
   * these ids fails there with a ClassCastException.
   */
  @NonNull
  public final SourceSansProBold altBeaconTxtDevicename;

  @NonNull
  public final SourceSansProBold altBeaconTxtMajor;

  @NonNull
  public final SourceSansProBold altBeaconTxtManufactId;

  @NonNull
  public final SourceSansProBold altBeaconTxtManufactReser;

  @NonNull
  public final SourceSansProBold altBeaconTxtMinor;

  @NonNull
  public final SourceSansProBold altBeaconTxtSave;

  @NonNull
  public final SourceSansProBold altBeaconTxtTxMode;

  @NonNull
  public final SourceSansProBold altBeaconTxtTxPower;

  @NonNull
  public final SourceSansProBold altBeaconTxtUuid;

  @NonNull
  public final SourceSansProBold altBeacontitleText;

  /**
   * The last four LinearLayout fields use ids without the altBeacon prefix but are just as
   * required, and bind looks them up last.
   */
  @NonNull
  public final LinearLayout eddyAltBeaconDevicenameLinearlayout;

  @NonNull
  public final LinearLayout packetsLinearlayout;

  @NonNull
  public final LinearLayout tempLinearlayout;

  @NonNull
  public final LinearLayout voltageLinearlayout1;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument was
   * found.
   */
  private AltbeaconActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText altBeaconEtDeviceName, @NonNull EditText altBeaconEtMajor,
      @NonNull EditText altBeaconEtManufactId, @NonNull EditText altBeaconEtManufactReserved,
      @NonNull EditText altBeaconEtMinor, @NonNull EditText altBeaconEtUuid,
      @NonNull ImageView altBeaconImgBack, @NonNull LinearLayout altBeaconModeLinearlayout,
      @NonNull LinearLayout altBeaconPowerLinearlayout, @NonNull Spinner altBeaconSpTxMode,
      @NonNull Spinner altBeaconSpTxPower, @NonNull RelativeLayout altBeaconTitleLayout,
      @NonNull SourceSansProBold altBeaconTxtDevicename,
      @NonNull SourceSansProBold altBeaconTxtMajor,
      @NonNull SourceSansProBold altBeaconTxtManufactId,
      @NonNull SourceSansProBold altBeaconTxtManufactReser,
      @NonNull SourceSansProBold altBeaconTxtMinor, @NonNull SourceSansProBold altBeaconTxtSave,
      @NonNull SourceSansProBold altBeaconTxtTxMode, @NonNull SourceSansProBold altBeaconTxtTxPower,
      @NonNull SourceSansProBold altBeaconTxtUuid, @NonNull SourceSansProBold altBeacontitleText,
      @NonNull LinearLayout eddyAltBeaconDevicenameLinearlayout,
      @NonNull LinearLayout packetsLinearlayout, @NonNull LinearLayout tempLinearlayout,
      @NonNull LinearLayout voltageLinearlayout1) {
    // Assignments mirror the parameter list one to one and do no checks, because bind has already
    // rejected any null before calling here.
    this.rootView = rootView;
    this.altBeaconEtDeviceName = altBeaconEtDeviceName;
    this.altBeaconEtMajor = altBeaconEtMajor;
    this.altBeaconEtManufactId = altBeaconEtManufactId;
    this.altBeaconEtManufactReserved = altBeaconEtManufactReserved;
    this.altBeaconEtMinor = altBeaconEtMinor;
    this.altBeaconEtUuid = altBeaconEtUuid;
    this.altBeaconImgBack = altBeaconImgBack;
    this.altBeaconModeLinearlayout = altBeaconModeLinearlayout;
    this.altBeaconPowerLinearlayout = altBeaconPowerLinearlayout;
    this.altBeaconSpTxMode = altBeaconSpTxMode;
    this.altBeaconSpTxPower = altBeaconSpTxPower;
    this.altBeaconTitleLayout = altBeaconTitleLayout;
    this.altBeaconTxtDevicename = altBeaconTxtDevicename;
    this.altBeaconTxtMajor = altBeaconTxtMajor;
    this.altBeaconTxtManufactId = altBeaconTxtManufactId;
    this.altBeaconTxtManufactReser = altBeaconTxtManufactReser;
    this.altBeaconTxtMinor = altBeaconTxtMinor;
    this.altBeaconTxtSave = altBeaconTxtSave;
    this.altBeaconTxtTxMode = altBeaconTxtTxMode;
    this.altBeaconTxtTxPower = altBeaconTxtTxPower;
    this.altBeaconTxtUuid = altBeaconTxtUuid;
    this.altBeacontitleText = altBeacontitleText;
    this.eddyAltBeaconDevicenameLinearlayout = eddyAltBeaconDevicenameLinearlayout;
    this.packetsLinearlayout = packetsLinearlayout;
    this.tempLinearlayout = tempLinearlayout;
    this.voltageLinearlayout1 = voltageLinearlayout1;
  }

  /**
   * Returns the view that was given to bind, so it is the top of the tree that holds every other
   * field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root is neither attached nor given
   * layout params from a container.
   */
  @NonNull
  public static AltbeaconActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced in that case.
   */
  @NonNull
  public static AltbeaconActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // from parent. It still returns the new root rather than parent, and bind needs that root as
    // its starting view.
    View root = inflater.inflate(R.layout.altbeacon_activity, parent, false);
    // Attaching after inflation instead of through the inflater keeps root as the value passed to
    // bind; addView places it after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required id is absent below rootView, and
   * ClassCastException if rootView is not a LinearLayout or a found view has an unexpected type.
   */
  @NonNull
  public static AltbeaconActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives every failed lookup one shared exit; the block ends in a return, so
    // the code after it runs only after a break.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is reported. For example, if both altBeacon_et_major and altBeacon_et_minor are
      // absent, id holds R.id.altBeacon_et_major at the break.
      id = R.id.altBeacon_et_deviceName;
      // findChildViewById searches the children of rootView, not rootView itself, and gives null
      // when nothing matches.
      EditText altBeaconEtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconEtDeviceName == null) {
        break missingId;
      }

      id = R.id.altBeacon_et_major;
      EditText altBeaconEtMajor = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconEtMajor == null) {
        break missingId;
      }

      id = R.id.altBeacon_et_manufactId;
      EditText altBeaconEtManufactId = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconEtManufactId == null) {
        break missingId;
      }

      id = R.id.altBeacon_et_manufactReserved;
      EditText altBeaconEtManufactReserved = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconEtManufactReserved == null) {
        break missingId;
      }

      id = R.id.altBeacon_et_minor;
      EditText altBeaconEtMinor = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconEtMinor == null) {
        break missingId;
      }

      id = R.id.altBeacon_et_uuid;
      EditText altBeaconEtUuid = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconEtUuid == null) {
        break missingId;
      }

      id = R.id.altBeacon_img_back;
      ImageView altBeaconImgBack = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconImgBack == null) {
        break missingId;
      }

      id = R.id.altBeacon_mode_linearlayout;
      LinearLayout altBeaconModeLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconModeLinearlayout == null) {
        break missingId;
      }

      id = R.id.altBeacon_power_linearlayout;
      LinearLayout altBeaconPowerLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconPowerLinearlayout == null) {
        break missingId;
      }

      id = R.id.altBeacon_sp_TxMode;
      Spinner altBeaconSpTxMode = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconSpTxMode == null) {
        break missingId;
      }

      id = R.id.altBeacon_sp_TxPower;
      Spinner altBeaconSpTxPower = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconSpTxPower == null) {
        break missingId;
      }

      id = R.id.altBeacon_title_layout;
      RelativeLayout altBeaconTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconTitleLayout == null) {
        break missingId;
      }

      id = R.id.altBeacon_txt_devicename;
      SourceSansProBold altBeaconTxtDevicename = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconTxtDevicename == null) {
        break missingId;
      }

      id = R.id.altBeacon_txt_major;
      SourceSansProBold altBeaconTxtMajor = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconTxtMajor == null) {
        break missingId;
      }

      id = R.id.altBeacon_txt_manufactId;
      SourceSansProBold altBeaconTxtManufactId = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconTxtManufactId == null) {
        break missingId;
      }

      id = R.id.altBeacon_txt_manufactReser;
      SourceSansProBold altBeaconTxtManufactReser = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconTxtManufactReser == null) {
        break missingId;
      }

      id = R.id.altBeacon_txt_minor;
      SourceSansProBold altBeaconTxtMinor = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconTxtMinor == null) {
        break missingId;
      }

      id = R.id.altBeacon_txt_save;
      SourceSansProBold altBeaconTxtSave = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconTxtSave == null) {
        break missingId;
      }

      id = R.id.altBeacon_txt_TxMode;
      SourceSansProBold altBeaconTxtTxMode = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconTxtTxMode == null) {
        break missingId;
      }

      id = R.id.altBeacon_txt_txPower;
      SourceSansProBold altBeaconTxtTxPower = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconTxtTxPower == null) {
        break missingId;
      }

      id = R.id.altBeacon_txt_uuid;
      SourceSansProBold altBeaconTxtUuid = ViewBindings.findChildViewById(rootView, id);
      if (altBeaconTxtUuid == null) {
        break missingId;
      }

      id = R.id.altBeacontitleText;
      SourceSansProBold altBeacontitleText = ViewBindings.findChildViewById(rootView, id);
      if (altBeacontitleText == null) {
        break missingId;
      }

      id = R.id.eddy_altBeacon_devicename_linearlayout;
      LinearLayout eddyAltBeaconDevicenameLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (eddyAltBeaconDevicenameLinearlayout == null) {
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

      // The final required lookup; only after it succeeds are all 26 locals known to be non-null.
      id = R.id.voltage_linearlayout_1;
      LinearLayout voltageLinearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (voltageLinearlayout1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the type of the rootView
      // field.
      return new AltbeaconActivityBinding((LinearLayout) rootView, altBeaconEtDeviceName,
          altBeaconEtMajor, altBeaconEtManufactId, altBeaconEtManufactReserved, altBeaconEtMinor,
          altBeaconEtUuid, altBeaconImgBack, altBeaconModeLinearlayout, altBeaconPowerLinearlayout,
          altBeaconSpTxMode, altBeaconSpTxPower, altBeaconTitleLayout, altBeaconTxtDevicename,
          altBeaconTxtMajor, altBeaconTxtManufactId, altBeaconTxtManufactReser, altBeaconTxtMinor,
          altBeaconTxtSave, altBeaconTxtTxMode, altBeaconTxtTxPower, altBeaconTxtUuid,
          altBeacontitleText, eddyAltBeaconDevicenameLinearlayout, packetsLinearlayout,
          tempLinearlayout, voltageLinearlayout1);
    }
    // Reached only through a break, with id still set to the failing lookup; getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
