/*
 * Holds typed references to the child views of one scan list row, so code that fills the row does
 * not have to look each view up again. A row comes from one of the inflate methods, which inflate
 * the scanactivity_list_item layout and pass its root to bind, or from calling bind directly on a
 * view that is already inflated. bind resolves each child by its resource id. It stops at the
 * first id that yields no view and throws with that id's resource name; otherwise it hands all the
 * found views to the private constructor. After that the object only stores references, and
 * getRoot returns the outer LinearLayout for the caller to place in a list or container.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.CircleFillView;
import com.zenvemex.ble.font.SourceSansProItalic;
import com.zenvemex.ble.font.SourceSansProLight;
import com.zenvemex.ble.font.SourceSansProRegular;

/**
 * The constructor is private, so every instance comes from bind, and each public field is assigned
 * once from a view that bind has already found to be non-null.
 */
public final class ScanactivityListItemBinding implements ViewBinding {
  /**
   * The outer row view. bind casts the view it was given to LinearLayout, so a root of any other
   * class fails with a ClassCastException at that point rather than with a missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type must match the view class that the layout declares for its id. bind assigns
   * the result of the generic findChildViewById straight into a variable of this type, so a
   * mismatch surfaces as a ClassCastException inside bind, not as a missing view.
   */
  @NonNull
  public final SourceSansProLight ScanActivityListItemAdvtime;

  @NonNull
  public final SourceSansProLight ScanActivityListItemBeaconMajor;

  @NonNull
  public final SourceSansProLight ScanActivityListItemBeaconMinor;

  @NonNull
  public final SourceSansProLight ScanActivityListItemBeaconUUID;

  /**
   * Like every other field here, this view is required. A layout that omits the bonded id makes
   * bind throw for the whole row, even if the row would never show bond state.
   */
  @NonNull
  public final SourceSansProLight ScanActivityListItemBonded;

  /**
   * The only plain Button in the row. Its type check happens when bind assigns it, just as for the
   * font-styled text views around it.
   */
  @NonNull
  public final Button ScanActivityListItemBtnConnect;

  @NonNull
  public final SourceSansProLight ScanActivityListItemDeviceAddress;

  @NonNull
  public final SourceSansProRegular ScanActivityListItemDeviceName;

  @NonNull
  public final SourceSansProLight ScanActivityListItemDistance;

  @NonNull
  public final SourceSansProLight ScanActivityListItemEid;

  @NonNull
  public final ImageView ScanActivityListItemImgDeviceType;

  @NonNull
  public final ImageView ScanActivityListItemImgFavorite;

  /**
   * Kept separately from the favorite image above. bind requires both ids, so the layout has to
   * define both of them.
   */
  @NonNull
  public final ImageView ScanActivityListItemImgFavorite1;

  @NonNull
  public final ImageView ScanActivityListItemImgGraph;

  @NonNull
  public final SourceSansProLight ScanActivityListItemInstanceid;

  @NonNull
  public final LinearLayout ScanActivityListItemLinCenterbottom;

  @NonNull
  public final LinearLayout ScanActivityListItemLinCentertop;

  @NonNull
  public final LinearLayout ScanActivityListItemLinearConnect;

  @NonNull
  public final SourceSansProLight ScanActivityListItemNamespaceid;

  /**
   * Uses the regular-weight font class, unlike most text fields here, which use the light one.
   * Changing the view class in the layout without changing this type breaks bind.
   */
  @NonNull
  public final SourceSansProRegular ScanActivityListItemNotConnectable;

  @NonNull
  public final SourceSansProRegular ScanActivityListItemOpenURL;

  @NonNull
  public final SourceSansProLight ScanActivityListItemPacket;

  @NonNull
  public final SourceSansProRegular ScanActivityListItemRawdata1;

  /**
   * A child RelativeLayout found by id like any other view. Only the root is taken as given
   * instead of being looked up.
   */
  @NonNull
  public final RelativeLayout ScanActivityListItemRelMain;

  @NonNull
  public final SourceSansProItalic ScanActivityListItemRssi;

  /**
   * A CircleFillView rather than a text or image view. It goes through the same lookup, and its
   * class is checked only when bind assigns it.
   */
  @NonNull
  public final CircleFillView ScanActivityListItemRssiBg;

  @NonNull
  public final SourceSansProItalic ScanActivityListItemRssiDbm;

  /**
   * The RelativeLayout that holds the rssi views. It is a separate required id, so removing the
   * container from the layout fails bind even if its children remain.
   */
  @NonNull
  public final RelativeLayout ScanActivityListItemRssiRel;

  @NonNull
  public final SourceSansProLight ScanActivityListItemTemp;

  @NonNull
  public final SourceSansProLight ScanActivityListItemTxPower;

  @NonNull
  public final SourceSansProLight ScanActivityListItemTxtLogicalname;

  @NonNull
  public final SourceSansProLight ScanActivityListItemURL;

  @NonNull
  public final SourceSansProLight ScanActivityListItemVoltage;

  /**
   * The one field whose id does not carry the ScanActivity_list_item prefix. bind looks it up
   * last, so it is reported as missing only when every other child was found.
   */
  @NonNull
  public final LinearLayout linDistAdvertLay;

  /**
   * Takes the root and then the children in the same order bind passes them. Many parameters share
   * a type, so two same-typed arguments swapped at the call site would still compile and would tie
   * fields to the wrong views.
   */
  private ScanactivityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProLight ScanActivityListItemAdvtime,
      @NonNull SourceSansProLight ScanActivityListItemBeaconMajor,
      @NonNull SourceSansProLight ScanActivityListItemBeaconMinor,
      @NonNull SourceSansProLight ScanActivityListItemBeaconUUID,
      @NonNull SourceSansProLight ScanActivityListItemBonded,
      @NonNull Button ScanActivityListItemBtnConnect,
      @NonNull SourceSansProLight ScanActivityListItemDeviceAddress,
      @NonNull SourceSansProRegular ScanActivityListItemDeviceName,
      @NonNull SourceSansProLight ScanActivityListItemDistance,
      @NonNull SourceSansProLight ScanActivityListItemEid,
      @NonNull ImageView ScanActivityListItemImgDeviceType,
      @NonNull ImageView ScanActivityListItemImgFavorite,
      @NonNull ImageView ScanActivityListItemImgFavorite1,
      @NonNull ImageView ScanActivityListItemImgGraph,
      @NonNull SourceSansProLight ScanActivityListItemInstanceid,
      @NonNull LinearLayout ScanActivityListItemLinCenterbottom,
      @NonNull LinearLayout ScanActivityListItemLinCentertop,
      @NonNull LinearLayout ScanActivityListItemLinearConnect,
      @NonNull SourceSansProLight ScanActivityListItemNamespaceid,
      @NonNull SourceSansProRegular ScanActivityListItemNotConnectable,
      @NonNull SourceSansProRegular ScanActivityListItemOpenURL,
      @NonNull SourceSansProLight ScanActivityListItemPacket,
      @NonNull SourceSansProRegular ScanActivityListItemRawdata1,
      @NonNull RelativeLayout ScanActivityListItemRelMain,
      @NonNull SourceSansProItalic ScanActivityListItemRssi,
      @NonNull CircleFillView ScanActivityListItemRssiBg,
      @NonNull SourceSansProItalic ScanActivityListItemRssiDbm,
      @NonNull RelativeLayout ScanActivityListItemRssiRel,
      @NonNull SourceSansProLight ScanActivityListItemTemp,
      @NonNull SourceSansProLight ScanActivityListItemTxPower,
      @NonNull SourceSansProLight ScanActivityListItemTxtLogicalname,
      @NonNull SourceSansProLight ScanActivityListItemURL,
      @NonNull SourceSansProLight ScanActivityListItemVoltage,
      @NonNull LinearLayout linDistAdvertLay) {
    // Only assignments. No view is read or changed here, so building a binding has no effect on
    // the layout itself.
    this.rootView = rootView;
    this.ScanActivityListItemAdvtime = ScanActivityListItemAdvtime;
    this.ScanActivityListItemBeaconMajor = ScanActivityListItemBeaconMajor;
    this.ScanActivityListItemBeaconMinor = ScanActivityListItemBeaconMinor;
    this.ScanActivityListItemBeaconUUID = ScanActivityListItemBeaconUUID;
    this.ScanActivityListItemBonded = ScanActivityListItemBonded;
    this.ScanActivityListItemBtnConnect = ScanActivityListItemBtnConnect;
    this.ScanActivityListItemDeviceAddress = ScanActivityListItemDeviceAddress;
    this.ScanActivityListItemDeviceName = ScanActivityListItemDeviceName;
    this.ScanActivityListItemDistance = ScanActivityListItemDistance;
    this.ScanActivityListItemEid = ScanActivityListItemEid;
    this.ScanActivityListItemImgDeviceType = ScanActivityListItemImgDeviceType;
    this.ScanActivityListItemImgFavorite = ScanActivityListItemImgFavorite;
    this.ScanActivityListItemImgFavorite1 = ScanActivityListItemImgFavorite1;
    this.ScanActivityListItemImgGraph = ScanActivityListItemImgGraph;
    this.ScanActivityListItemInstanceid = ScanActivityListItemInstanceid;
    this.ScanActivityListItemLinCenterbottom = ScanActivityListItemLinCenterbottom;
    this.ScanActivityListItemLinCentertop = ScanActivityListItemLinCentertop;
    this.ScanActivityListItemLinearConnect = ScanActivityListItemLinearConnect;
    this.ScanActivityListItemNamespaceid = ScanActivityListItemNamespaceid;
    this.ScanActivityListItemNotConnectable = ScanActivityListItemNotConnectable;
    this.ScanActivityListItemOpenURL = ScanActivityListItemOpenURL;
    this.ScanActivityListItemPacket = ScanActivityListItemPacket;
    this.ScanActivityListItemRawdata1 = ScanActivityListItemRawdata1;
    this.ScanActivityListItemRelMain = ScanActivityListItemRelMain;
    this.ScanActivityListItemRssi = ScanActivityListItemRssi;
    this.ScanActivityListItemRssiBg = ScanActivityListItemRssiBg;
    this.ScanActivityListItemRssiDbm = ScanActivityListItemRssiDbm;
    this.ScanActivityListItemRssiRel = ScanActivityListItemRssiRel;
    this.ScanActivityListItemTemp = ScanActivityListItemTemp;
    this.ScanActivityListItemTxPower = ScanActivityListItemTxPower;
    this.ScanActivityListItemTxtLogicalname = ScanActivityListItemTxtLogicalname;
    this.ScanActivityListItemURL = ScanActivityListItemURL;
    this.ScanActivityListItemVoltage = ScanActivityListItemVoltage;
    this.linDistAdvertLay = linDistAdvertLay;
  }

  /**
   * Returns the same LinearLayout the constructor received. It is typed as LinearLayout rather
   * than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root of the XML are not turned into
   * layout parameters, and the view stays detached for the caller to add.
   */
  @NonNull
  public static ScanactivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch of the other
    // overload is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater build layout parameters of that parent's type, while attachToParent
   * separately decides whether the row is added to it. parent must be non-null whenever
   * attachToParent is true, because it is dereferenced directly.
   */
  @NonNull
  public static ScanactivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the row's own root instead of the
    // parent. Attaching, when asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.scanactivity_list_item, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the inflated row has already
      // been added to the parent.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view passed to bind by a caller.
    return bind(root);
  }

  /**
   * Accepts any already inflated copy of the layout. It only reads the hierarchy and never
   * modifies it, and it either returns a complete binding or throws.
   */
  @NonNull
  public static ScanactivityListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block sends every failed lookup to the single error path below it, with id still
    // holding the id that failed. Running to the end of the block means all lookups succeeded, and
    // the method returns from inside the block.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, in a layout lacking both advtime and Voltage the break happens here, and the
      // message names advtime.
      id = R.id.ScanActivity_list_item_advtime;
      SourceSansProLight ScanActivityListItemAdvtime = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemAdvtime == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_beacon_major;
      SourceSansProLight ScanActivityListItemBeaconMajor = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemBeaconMajor == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_beacon_minor;
      SourceSansProLight ScanActivityListItemBeaconMinor = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemBeaconMinor == null) {
        break missingId;
      }

      // The id entry is spelled with UUID in capitals while the field uses UUID too. A layout that
      // spells the id differently yields null here and ends bind.
      id = R.id.ScanActivity_list_item_beacon_UUID;
      SourceSansProLight ScanActivityListItemBeaconUUID = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemBeaconUUID == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_bonded;
      SourceSansProLight ScanActivityListItemBonded = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemBonded == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_btn_connect;
      Button ScanActivityListItemBtnConnect = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemBtnConnect == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_deviceAddress;
      SourceSansProLight ScanActivityListItemDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemDeviceAddress == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_deviceName;
      SourceSansProRegular ScanActivityListItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemDeviceName == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_distance;
      SourceSansProLight ScanActivityListItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemDistance == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_eid;
      SourceSansProLight ScanActivityListItemEid = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemEid == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_img_DeviceType;
      ImageView ScanActivityListItemImgDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemImgDeviceType == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_img_favorite;
      ImageView ScanActivityListItemImgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemImgFavorite == null) {
        break missingId;
      }

      // A missing favorite1 is found only after all earlier lookups succeeded, so a layout lacking
      // it reports this id even though later ids may also be absent.
      id = R.id.ScanActivity_list_item_img_favorite1;
      ImageView ScanActivityListItemImgFavorite1 = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemImgFavorite1 == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_img_graph;
      ImageView ScanActivityListItemImgGraph = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemImgGraph == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_instanceid;
      SourceSansProLight ScanActivityListItemInstanceid = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemInstanceid == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_lin_centerbottom;
      LinearLayout ScanActivityListItemLinCenterbottom = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemLinCenterbottom == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_lin_centertop;
      LinearLayout ScanActivityListItemLinCentertop = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemLinCentertop == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_linear_connect;
      LinearLayout ScanActivityListItemLinearConnect = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemLinearConnect == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_namespaceid;
      SourceSansProLight ScanActivityListItemNamespaceid = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemNamespaceid == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_not_connectable;
      SourceSansProRegular ScanActivityListItemNotConnectable = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemNotConnectable == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_openURL;
      SourceSansProRegular ScanActivityListItemOpenURL = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemOpenURL == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_Packet;
      SourceSansProLight ScanActivityListItemPacket = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemPacket == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_rawdata1;
      SourceSansProRegular ScanActivityListItemRawdata1 = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemRawdata1 == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_relMain;
      RelativeLayout ScanActivityListItemRelMain = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemRelMain == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_rssi;
      SourceSansProItalic ScanActivityListItemRssi = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemRssi == null) {
        break missingId;
      }

      // findChildViewById returns null both when the id is absent and when nothing under rootView
      // carries it, and either case leads to the break.
      id = R.id.ScanActivity_list_item_rssi_bg;
      CircleFillView ScanActivityListItemRssiBg = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemRssiBg == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_rssi_dbm;
      SourceSansProItalic ScanActivityListItemRssiDbm = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemRssiDbm == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_rssi_rel;
      RelativeLayout ScanActivityListItemRssiRel = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemRssiRel == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_Temp;
      SourceSansProLight ScanActivityListItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemTemp == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_TxPower;
      SourceSansProLight ScanActivityListItemTxPower = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemTxPower == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_txt_logicalname;
      SourceSansProLight ScanActivityListItemTxtLogicalname = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemTxtLogicalname == null) {
        break missingId;
      }

      id = R.id.ScanActivity_list_item_URL;
      SourceSansProLight ScanActivityListItemURL = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemURL == null) {
        break missingId;
      }

      // The second-to-last lookup. Reaching it means 32 children have already been found and
      // stored in locals.
      id = R.id.ScanActivity_list_item_Voltage;
      SourceSansProLight ScanActivityListItemVoltage = ViewBindings.findChildViewById(rootView, id);
      if (ScanActivityListItemVoltage == null) {
        break missingId;
      }

      id = R.id.lin_dist_advert_lay;
      LinearLayout linDistAdvertLay = ViewBindings.findChildViewById(rootView, id);
      if (linDistAdvertLay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children were found. A wrong root
      // class is therefore reported as a ClassCastException instead of a missing id.
      return new ScanactivityListItemBinding((LinearLayout) rootView, ScanActivityListItemAdvtime,
          ScanActivityListItemBeaconMajor, ScanActivityListItemBeaconMinor,
          ScanActivityListItemBeaconUUID, ScanActivityListItemBonded, ScanActivityListItemBtnConnect,
          ScanActivityListItemDeviceAddress, ScanActivityListItemDeviceName,
          ScanActivityListItemDistance, ScanActivityListItemEid, ScanActivityListItemImgDeviceType,
          ScanActivityListItemImgFavorite, ScanActivityListItemImgFavorite1,
          ScanActivityListItemImgGraph, ScanActivityListItemInstanceid,
          ScanActivityListItemLinCenterbottom, ScanActivityListItemLinCentertop,
          ScanActivityListItemLinearConnect, ScanActivityListItemNamespaceid,
          ScanActivityListItemNotConnectable, ScanActivityListItemOpenURL,
          ScanActivityListItemPacket, ScanActivityListItemRawdata1, ScanActivityListItemRelMain,
          ScanActivityListItemRssi, ScanActivityListItemRssiBg, ScanActivityListItemRssiDbm,
          ScanActivityListItemRssiRel, ScanActivityListItemTemp, ScanActivityListItemTxPower,
          ScanActivityListItemTxtLogicalname, ScanActivityListItemURL, ScanActivityListItemVoltage,
          linDistAdvertLay);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the full package:type/entry form, so a missing bonded view gives a name ending in
    // id/ScanActivity_list_item_bonded.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with a NullPointerException that names the resource means bind never returns null
    // and never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
