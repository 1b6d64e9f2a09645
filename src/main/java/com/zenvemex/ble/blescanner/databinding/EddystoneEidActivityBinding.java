/*
 * Binds the eddystone_eid_activity layout, whose LinearLayout root holds twenty required children:
 * five EditTexts, one Spinner, one ImageView, one RelativeLayout, four LinearLayouts and eight
 * SourceSansProBold views. inflate builds the tree and passes the root to bind. bind looks up each
 * child by id in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find. Nothing here reads or writes view
 * contents; it only finds the views.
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
 * The constructor is private, so bind is the only way to get an instance, and every one of the
 * twenty public fields is set and non-null.
 */
public final class EddystoneEidActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eddyEidDevicenameLinearlayout;

  @NonNull
  public final EditText eddyEidEtCounter;

  @NonNull
  public final EditText eddyEidEtCounterOffset;

  @NonNull
  public final EditText eddyEidEtDeviceName;

  @NonNull
  public final EditText eddyEidEtEid;

  @NonNull
  public final EditText eddyEidEtIdentifyKey;

  @NonNull
  public final ImageView eddyEidImgBack;

  @NonNull
  public final LinearLayout eddyEidModeLinearlayout;

  /**
   * bind only locates this Spinner; no adapter, entries or selection are set here, so it holds
   * whatever the layout resource gives it.
   */
  @NonNull
  public final Spinner eddyEidSpTime;

  @NonNull
  public final RelativeLayout eddyEidTitleLayout;

  @NonNull
  public final SourceSansProBold eddyEidTxt;

  @NonNull
  public final SourceSansProBold eddyEidTxtCounter;

  @NonNull
  public final SourceSansProBold eddyEidTxtCounterOffset;

  @NonNull
  public final SourceSansProBold eddyEidTxtEid;

  @NonNull
  public final SourceSansProBold eddyEidTxtIdentifyKey;

  @NonNull
  public final SourceSansProBold eddyEidTxtSave;

  @NonNull
  public final SourceSansProBold eddyEidTxtTime;

  @NonNull
  public final SourceSansProBold eddyEidtitleText;

  /**
   * packetsLinearlayout and tempLinearlayout carry no eddy_eid prefix, yet they are required just
   * like the rest, and bind fails if either id is absent.
   */
  @NonNull
  public final LinearLayout packetsLinearlayout;

  @NonNull
  public final LinearLayout tempLinearlayout;

  /**
   * Assigns the twenty views exactly in the order bind passes them; several parameters share a
   * type, for example eight SourceSansProBold arguments, so swapping two of them would compile and
   * bind the wrong view without any error.
   */
  private EddystoneEidActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eddyEidDevicenameLinearlayout, @NonNull EditText eddyEidEtCounter,
      @NonNull EditText eddyEidEtCounterOffset, @NonNull EditText eddyEidEtDeviceName,
      @NonNull EditText eddyEidEtEid, @NonNull EditText eddyEidEtIdentifyKey,
      @NonNull ImageView eddyEidImgBack, @NonNull LinearLayout eddyEidModeLinearlayout,
      @NonNull Spinner eddyEidSpTime, @NonNull RelativeLayout eddyEidTitleLayout,
      @NonNull SourceSansProBold eddyEidTxt, @NonNull SourceSansProBold eddyEidTxtCounter,
      @NonNull SourceSansProBold eddyEidTxtCounterOffset,
      @NonNull SourceSansProBold eddyEidTxtEid,
      @NonNull SourceSansProBold eddyEidTxtIdentifyKey,
      @NonNull SourceSansProBold eddyEidTxtSave, @NonNull SourceSansProBold eddyEidTxtTime,
      @NonNull SourceSansProBold eddyEidtitleText, @NonNull LinearLayout packetsLinearlayout,
      @NonNull LinearLayout tempLinearlayout) {
    this.rootView = rootView;
    this.eddyEidDevicenameLinearlayout = eddyEidDevicenameLinearlayout;
    this.eddyEidEtCounter = eddyEidEtCounter;
    this.eddyEidEtCounterOffset = eddyEidEtCounterOffset;
    this.eddyEidEtDeviceName = eddyEidEtDeviceName;
    this.eddyEidEtEid = eddyEidEtEid;
    this.eddyEidEtIdentifyKey = eddyEidEtIdentifyKey;
    this.eddyEidImgBack = eddyEidImgBack;
    this.eddyEidModeLinearlayout = eddyEidModeLinearlayout;
    this.eddyEidSpTime = eddyEidSpTime;
    this.eddyEidTitleLayout = eddyEidTitleLayout;
    this.eddyEidTxt = eddyEidTxt;
    this.eddyEidTxtCounter = eddyEidTxtCounter;
    this.eddyEidTxtCounterOffset = eddyEidTxtCounterOffset;
    this.eddyEidTxtEid = eddyEidTxtEid;
    this.eddyEidTxtIdentifyKey = eddyEidTxtIdentifyKey;
    this.eddyEidTxtSave = eddyEidTxtSave;
    this.eddyEidTxtTime = eddyEidTxtTime;
    this.eddyEidtitleText = eddyEidtitleText;
    this.packetsLinearlayout = packetsLinearlayout;
    this.tempLinearlayout = tempLinearlayout;
  }

  /**
   * Returns the root as LinearLayout, a narrower type than the View that ViewBinding asks for.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching, so the root gets no
   * LayoutParams from a parent.
   */
  @NonNull
  public static EddystoneEidActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EddystoneEidActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root rather than parent; passing parent still
    // lets it provide LayoutParams for the root.
    View root = inflater.inflate(R.layout.eddystone_eid_activity, parent, false);
    // Attaching happens here instead of in inflate, and it dereferences parent, so attachToParent
    // true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree from this layout, including one inflated by another call; rootView has
   * to be a LinearLayout, or the final cast throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static EddystoneEidActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these twenty checks decides which id is reported: if both eddy_eid_et_Eid and
      // temp_linearlayout were missing, the break happens at the Eid check and only that name
      // appears in the message.
      id = R.id.eddy_eid_devicename_linearlayout;
      LinearLayout eddyEidDevicenameLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidDevicenameLinearlayout == null) {
        break missingId;
      }

      // Ids mix cases, such as eddy_eid_et_Counter next to eddy_eid_txt_counter; they are separate
      // resources, so each must match the layout exactly.
      id = R.id.eddy_eid_et_Counter;
      EditText eddyEidEtCounter = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidEtCounter == null) {
        break missingId;
      }

      id = R.id.eddy_eid_et_CounterOffset;
      EditText eddyEidEtCounterOffset = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidEtCounterOffset == null) {
        break missingId;
      }

      id = R.id.eddy_eid_et_deviceName;
      EditText eddyEidEtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidEtDeviceName == null) {
        break missingId;
      }

      id = R.id.eddy_eid_et_Eid;
      EditText eddyEidEtEid = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidEtEid == null) {
        break missingId;
      }

      id = R.id.eddy_eid_et_IdentifyKey;
      EditText eddyEidEtIdentifyKey = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidEtIdentifyKey == null) {
        break missingId;
      }

      id = R.id.eddy_eid_img_back;
      ImageView eddyEidImgBack = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidImgBack == null) {
        break missingId;
      }

      id = R.id.eddy_eid_mode_linearlayout;
      LinearLayout eddyEidModeLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidModeLinearlayout == null) {
        break missingId;
      }

      id = R.id.eddy_eid_sp_Time;
      Spinner eddyEidSpTime = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidSpTime == null) {
        break missingId;
      }

      id = R.id.eddy_eid_title_layout;
      RelativeLayout eddyEidTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidTitleLayout == null) {
        break missingId;
      }

      id = R.id.eddy_eid_txt;
      SourceSansProBold eddyEidTxt = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidTxt == null) {
        break missingId;
      }

      id = R.id.eddy_eid_txt_counter;
      SourceSansProBold eddyEidTxtCounter = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidTxtCounter == null) {
        break missingId;
      }

      id = R.id.eddy_eid_txt_counterOffset;
      SourceSansProBold eddyEidTxtCounterOffset = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidTxtCounterOffset == null) {
        break missingId;
      }

      id = R.id.eddy_eid_txt_eid;
      SourceSansProBold eddyEidTxtEid = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidTxtEid == null) {
        break missingId;
      }

      id = R.id.eddy_eid_txt_identifyKey;
      SourceSansProBold eddyEidTxtIdentifyKey = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidTxtIdentifyKey == null) {
        break missingId;
      }

      id = R.id.eddy_eid_txt_save;
      SourceSansProBold eddyEidTxtSave = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidTxtSave == null) {
        break missingId;
      }

      id = R.id.eddy_eid_txt_time;
      SourceSansProBold eddyEidTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidTxtTime == null) {
        break missingId;
      }

      id = R.id.eddy_eidtitleText;
      SourceSansProBold eddyEidtitleText = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidtitleText == null) {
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

      // Only reachable when all twenty lookups succeeded, so no null reaches the constructor.
      return new EddystoneEidActivityBinding((LinearLayout) rootView,
          eddyEidDevicenameLinearlayout, eddyEidEtCounter, eddyEidEtCounterOffset,
          eddyEidEtDeviceName, eddyEidEtEid, eddyEidEtIdentifyKey, eddyEidImgBack,
          eddyEidModeLinearlayout, eddyEidSpTime, eddyEidTitleLayout, eddyEidTxt, eddyEidTxtCounter,
          eddyEidTxtCounterOffset, eddyEidTxtEid, eddyEidTxtIdentifyKey, eddyEidTxtSave,
          eddyEidTxtTime, eddyEidtitleText, packetsLinearlayout, tempLinearlayout);
    }
    // id still holds the last assigned value, which is the one that failed; getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
