/*
 * Wraps one inflated eddystone_tlm_activity layout and keeps a typed reference to each of its
 * named child views. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required child in a fixed order, stops and throws at the first one that is
 * absent, and otherwise hands them all to the private constructor. After that the references are
 * final, and getRoot returns the same LinearLayout that bind received.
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
 * <p>This class implements a {@link androidx.viewbinding.ViewBinding ViewBinding}
 * for an Android layout resource.</p>
 */
@SuppressWarnings("unchecked")
public final class EddystoneTlmActivityBinding implements ViewBinding {
  /**
   * Top of the view tree. bind casts the view it is given to LinearLayout, so a layout whose root
   * is any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills each public field below once, from the child with the matching ID; for example,
   * tlmImgBack comes from R.id.tlm_img_back. None is null after construction, because bind refuses
   * to build the object when any lookup fails.
   */
  @NonNull
  public final SourceSansProBold TLMtitleText;

  @NonNull
  public final SourceSansProBold advertisePacketsTxt;

  @NonNull
  public final LinearLayout eddyTlmDevicenameLinearlayout;

  @NonNull
  public final EditText eddyTlmEtDeviceName;

  @NonNull
  public final SourceSansProBold eddyTlmTxt;

  @NonNull
  public final EditText packetEditext;

  @NonNull
  public final LinearLayout packetsLinearlayout;

  @NonNull
  public final EditText tempEdittext;

  @NonNull
  public final LinearLayout tempLinearlayout;

  @NonNull
  public final SourceSansProBold tempraureText;

  @NonNull
  public final ImageView tlmImgBack;

  @NonNull
  public final LinearLayout tlmModeLinearlayout;

  @NonNull
  public final SourceSansProBold tlmModeTxt;

  @NonNull
  public final LinearLayout tlmPowerLinearlayout;

  @NonNull
  public final SourceSansProBold tlmPowerTxt;

  @NonNull
  public final SourceSansProBold tlmSaveText;

  @NonNull
  public final RelativeLayout tlmTitleLayout;

  /**
   * This class gives neither Spinner an adapter or listener; whoever holds the binding has to
   * supply them.
   */
  @NonNull
  public final Spinner tlmmodeSpinner;

  @NonNull
  public final Spinner tlmpowerSpinner;

  @NonNull
  public final EditText voltageEdittext;

  @NonNull
  public final LinearLayout voltageLinearlayout1;

  @NonNull
  public final SourceSansProBold voltagetxt;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument.
   * Arguments follow the order in which the fields are declared.
   */
  private EddystoneTlmActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProBold TLMtitleText, @NonNull SourceSansProBold advertisePacketsTxt,
      @NonNull LinearLayout eddyTlmDevicenameLinearlayout, @NonNull EditText eddyTlmEtDeviceName,
      @NonNull SourceSansProBold eddyTlmTxt, @NonNull EditText packetEditext,
      @NonNull LinearLayout packetsLinearlayout, @NonNull EditText tempEdittext,
      @NonNull LinearLayout tempLinearlayout, @NonNull SourceSansProBold tempraureText,
      @NonNull ImageView tlmImgBack, @NonNull LinearLayout tlmModeLinearlayout,
      @NonNull SourceSansProBold tlmModeTxt, @NonNull LinearLayout tlmPowerLinearlayout,
      @NonNull SourceSansProBold tlmPowerTxt, @NonNull SourceSansProBold tlmSaveText,
      @NonNull RelativeLayout tlmTitleLayout, @NonNull Spinner tlmmodeSpinner,
      @NonNull Spinner tlmpowerSpinner, @NonNull EditText voltageEdittext,
      @NonNull LinearLayout voltageLinearlayout1, @NonNull SourceSansProBold voltagetxt) {
    this.rootView = rootView;
    this.TLMtitleText = TLMtitleText;
    this.advertisePacketsTxt = advertisePacketsTxt;
    this.eddyTlmDevicenameLinearlayout = eddyTlmDevicenameLinearlayout;
    this.eddyTlmEtDeviceName = eddyTlmEtDeviceName;
    this.eddyTlmTxt = eddyTlmTxt;
    this.packetEditext = packetEditext;
    this.packetsLinearlayout = packetsLinearlayout;
    this.tempEdittext = tempEdittext;
    this.tempLinearlayout = tempLinearlayout;
    this.tempraureText = tempraureText;
    this.tlmImgBack = tlmImgBack;
    this.tlmModeLinearlayout = tlmModeLinearlayout;
    this.tlmModeTxt = tlmModeTxt;
    this.tlmPowerLinearlayout = tlmPowerLinearlayout;
    this.tlmPowerTxt = tlmPowerTxt;
    this.tlmSaveText = tlmSaveText;
    this.tlmTitleLayout = tlmTitleLayout;
    this.tlmmodeSpinner = tlmmodeSpinner;
    this.tlmpowerSpinner = tlmpowerSpinner;
    this.voltageEdittext = voltageEdittext;
    this.voltageLinearlayout1 = voltageLinearlayout1;
    this.voltagetxt = voltagetxt;
  }

  /**
   * Returns the same object bind received, not a copy, so showing it shows the exact views the
   * fields point to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container and
   * the root stays unattached.
   */
  @NonNull
  public static EddystoneTlmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static EddystoneTlmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. parent is still passed so that layout parameters
    // are generated for that container. Attaching by hand below keeps root as the inflated layout,
    // whereas LayoutInflater would return the parent instead if it attached itself.
    View root = inflater.inflate(R.layout.eddystone_tlm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, and fails at once if that tree lacks any view this
   * binding needs.
   */
  @NonNull
  public static EddystoneTlmActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name the first missing one.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the error
    // path. Reaching the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.TLMtitleText;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when the ID is absent. The declared type is assumed, so a view of another class under
      // this ID fails with ClassCastException at this assignment.
      SourceSansProBold TLMtitleText = ViewBindings.findChildViewById(rootView, id);
      if (TLMtitleText == null) {
        break missingId;
      }

      id = R.id.advertise_packets_txt;
      SourceSansProBold advertisePacketsTxt = ViewBindings.findChildViewById(rootView, id);
      if (advertisePacketsTxt == null) {
        break missingId;
      }

      id = R.id.eddy_tlm_devicename_linearlayout;
      LinearLayout eddyTlmDevicenameLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (eddyTlmDevicenameLinearlayout == null) {
        break missingId;
      }

      id = R.id.eddy_tlm_et_deviceName;
      EditText eddyTlmEtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (eddyTlmEtDeviceName == null) {
        break missingId;
      }

      id = R.id.eddy_tlm_txt;
      SourceSansProBold eddyTlmTxt = ViewBindings.findChildViewById(rootView, id);
      if (eddyTlmTxt == null) {
        break missingId;
      }

      id = R.id.packetEditext;
      EditText packetEditext = ViewBindings.findChildViewById(rootView, id);
      if (packetEditext == null) {
        break missingId;
      }

      id = R.id.packets_linearlayout;
      LinearLayout packetsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (packetsLinearlayout == null) {
        break missingId;
      }

      id = R.id.tempEdittext;
      EditText tempEdittext = ViewBindings.findChildViewById(rootView, id);
      if (tempEdittext == null) {
        break missingId;
      }

      id = R.id.temp_linearlayout;
      LinearLayout tempLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (tempLinearlayout == null) {
        break missingId;
      }

      id = R.id.tempraureText;
      SourceSansProBold tempraureText = ViewBindings.findChildViewById(rootView, id);
      if (tempraureText == null) {
        break missingId;
      }

      // Only the first absent view is reported. If tlm_img_back and voltagetxt were both missing,
      // the exception would name tlm_img_back, and the later lookups would never run.
      id = R.id.tlm_img_back;
      ImageView tlmImgBack = ViewBindings.findChildViewById(rootView, id);
      if (tlmImgBack == null) {
        break missingId;
      }

      id = R.id.tlm_mode_linearlayout;
      LinearLayout tlmModeLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (tlmModeLinearlayout == null) {
        break missingId;
      }

      id = R.id.tlm_mode_txt;
      SourceSansProBold tlmModeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tlmModeTxt == null) {
        break missingId;
      }

      id = R.id.tlm_power_linearlayout;
      LinearLayout tlmPowerLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (tlmPowerLinearlayout == null) {
        break missingId;
      }

      id = R.id.tlm_power_txt;
      SourceSansProBold tlmPowerTxt = ViewBindings.findChildViewById(rootView, id);
      if (tlmPowerTxt == null) {
        break missingId;
      }

      id = R.id.tlmSaveText;
      SourceSansProBold tlmSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tlmSaveText == null) {
        break missingId;
      }

      id = R.id.tlm_title_layout;
      RelativeLayout tlmTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlmTitleLayout == null) {
        break missingId;
      }

      id = R.id.tlmmodeSpinner;
      Spinner tlmmodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tlmmodeSpinner == null) {
        break missingId;
      }

      id = R.id.tlmpowerSpinner;
      Spinner tlmpowerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tlmpowerSpinner == null) {
        break missingId;
      }

      id = R.id.voltageEdittext;
      EditText voltageEdittext = ViewBindings.findChildViewById(rootView, id);
      if (voltageEdittext == null) {
        break missingId;
      }

      id = R.id.voltage_linearlayout_1;
      LinearLayout voltageLinearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (voltageLinearlayout1 == null) {
        break missingId;
      }

      id = R.id.voltagetxt;
      SourceSansProBold voltagetxt = ViewBindings.findChildViewById(rootView, id);
      if (voltagetxt == null) {
        break missingId;
      }

      // The cast depends on the layout's root being a LinearLayout, the type of the rootView
      // field.
      return new EddystoneTlmActivityBinding((LinearLayout) rootView, TLMtitleText,
          advertisePacketsTxt, eddyTlmDevicenameLinearlayout, eddyTlmEtDeviceName, eddyTlmTxt,
          packetEditext, packetsLinearlayout, tempEdittext, tempLinearlayout, tempraureText,
          tlmImgBack, tlmModeLinearlayout, tlmModeTxt, tlmPowerLinearlayout, tlmPowerTxt,
          tlmSaveText, tlmTitleLayout, tlmmodeSpinner, tlmpowerSpinner, voltageEdittext,
          voltageLinearlayout1, voltagetxt);
    }
    // Turns the numeric value left in id into its full package:type/entry resource name so the
    // message is readable. This local shares its name with the block label, which Java allows
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
