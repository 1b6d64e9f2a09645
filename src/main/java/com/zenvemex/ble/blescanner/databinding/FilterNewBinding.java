/*
 * Binds the views of the filter_new layout to typed, final fields so callers reach the filter
 * screen's checkboxes, text inputs, seek bar and labels without repeated lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each child by ID in a
 * fixed order and returns a binding only when every required view is present; otherwise it throws,
 * naming the first absent ID. The ad container is the only view allowed to be missing, and is then
 * held as null. The root must be a RelativeLayout, since bind casts it to that type and getRoot
 * returns it.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProLight;

public final class FilterNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same View object passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the layout lacks adViewContainerFilter; bind accepts that case instead of throwing,
   * so callers must null-check before using it.
   */
  @Nullable
  public final RelativeLayout adViewContainerFilter;

  /**
   * This and every later field is set once in the constructor and is never null, because bind
   * calls the constructor only after every one of these lookups succeeded.
   */
  @NonNull
  public final CheckBox filterChkIbeacon;

  @NonNull
  public final CheckBox filterChkMacaddress;

  @NonNull
  public final CheckBox filterChkName;

  @NonNull
  public final CheckBox filterChkRssi;

  @NonNull
  public final CheckBox filterChkSerUuid;

  @NonNull
  public final EditText filterEdtByName;

  @NonNull
  public final EditText filterEdtIbeaconUuid;

  @NonNull
  public final EditText filterEdtMacaddress;

  @NonNull
  public final EditText filterEdtSerUuid;

  @NonNull
  public final ImageView filterImgBack;

  @NonNull
  public final LinearLayout filterRelRssi;

  @NonNull
  public final RelativeLayout filterRelTopTitle;

  @NonNull
  public final SeekBar filterSeekbar;

  @NonNull
  public final SourceSansProBold filterTxtApplifilter;

  @NonNull
  public final SourceSansProBold filterTxtFiltertitle;

  @NonNull
  public final SourceSansProBold filterTxtIbeacon;

  @NonNull
  public final SourceSansProBold filterTxtMacaddress;

  @NonNull
  public final SourceSansProBold filterTxtName;

  @NonNull
  public final SourceSansProBold filterTxtRssi;

  /**
   * Bound as SourceSansProLight while the other labels are SourceSansProBold; the field type must
   * match the class used in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SourceSansProLight filterTxtRssivalue;

  @NonNull
  public final SourceSansProBold filterTxtSerUuid;

  @NonNull
  public final RelativeLayout relFilterIbeacon;

  @NonNull
  public final RelativeLayout relFilterSerUuid;

  @NonNull
  public final View viewFilterIbeacon;

  @NonNull
  public final View viewFilterSerUuid;

  private FilterNewBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout adViewContainerFilter, @NonNull CheckBox filterChkIbeacon,
      @NonNull CheckBox filterChkMacaddress, @NonNull CheckBox filterChkName,
      @NonNull CheckBox filterChkRssi, @NonNull CheckBox filterChkSerUuid,
      @NonNull EditText filterEdtByName, @NonNull EditText filterEdtIbeaconUuid,
      @NonNull EditText filterEdtMacaddress, @NonNull EditText filterEdtSerUuid,
      @NonNull ImageView filterImgBack, @NonNull LinearLayout filterRelRssi,
      @NonNull RelativeLayout filterRelTopTitle, @NonNull SeekBar filterSeekbar,
      @NonNull SourceSansProBold filterTxtApplifilter,
      @NonNull SourceSansProBold filterTxtFiltertitle, @NonNull SourceSansProBold filterTxtIbeacon,
      @NonNull SourceSansProBold filterTxtMacaddress, @NonNull SourceSansProBold filterTxtName,
      @NonNull SourceSansProBold filterTxtRssi, @NonNull SourceSansProLight filterTxtRssivalue,
      @NonNull SourceSansProBold filterTxtSerUuid, @NonNull RelativeLayout relFilterIbeacon,
      @NonNull RelativeLayout relFilterSerUuid, @NonNull View viewFilterIbeacon,
      @NonNull View viewFilterSerUuid) {
    // Plain reference assignments; the binding holds the live views, so reading a field later
    // reflects the view's current state.
    this.rootView = rootView;
    this.adViewContainerFilter = adViewContainerFilter;
    this.filterChkIbeacon = filterChkIbeacon;
    this.filterChkMacaddress = filterChkMacaddress;
    this.filterChkName = filterChkName;
    this.filterChkRssi = filterChkRssi;
    this.filterChkSerUuid = filterChkSerUuid;
    this.filterEdtByName = filterEdtByName;
    this.filterEdtIbeaconUuid = filterEdtIbeaconUuid;
    this.filterEdtMacaddress = filterEdtMacaddress;
    this.filterEdtSerUuid = filterEdtSerUuid;
    this.filterImgBack = filterImgBack;
    this.filterRelRssi = filterRelRssi;
    this.filterRelTopTitle = filterRelTopTitle;
    this.filterSeekbar = filterSeekbar;
    this.filterTxtApplifilter = filterTxtApplifilter;
    this.filterTxtFiltertitle = filterTxtFiltertitle;
    this.filterTxtIbeacon = filterTxtIbeacon;
    this.filterTxtMacaddress = filterTxtMacaddress;
    this.filterTxtName = filterTxtName;
    this.filterTxtRssi = filterTxtRssi;
    this.filterTxtRssivalue = filterTxtRssivalue;
    this.filterTxtSerUuid = filterTxtSerUuid;
    this.relFilterIbeacon = relFilterIbeacon;
    this.relFilterSerUuid = relFilterSerUuid;
    this.viewFilterIbeacon = viewFilterIbeacon;
    this.viewFilterSerUuid = viewFilterSerUuid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. Attaching
    // by hand below lets bind receive the inflated layout root, because with attachToRoot true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.filter_new, parent, false);
    // Passing true together with a null parent throws NullPointerException at addView, so callers
    // that pass true must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterNewBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the constructor call and jumps to the error path below the block; only
    // a full pass through every check reaches the return.
    missingId: {
      // Optional view: may be absent in some layout variants.
      RelativeLayout adViewContainerFilter = ViewBindings.findChildViewById(rootView, R.id.adViewContainerFilter);

      // id is not assigned for the optional ad container above, so its absence can never be
      // reported; tracking starts with this first required view.
      id = R.id.filter_chk_ibeacon;
      // findChildViewById is generic, so the cast to CheckBox happens at this assignment; a view
      // of another class under this ID throws ClassCastException rather than taking the break.
      CheckBox filterChkIbeacon = ViewBindings.findChildViewById(rootView, id);
      if (filterChkIbeacon == null) {
        break missingId;
      }

      id = R.id.filter_chk_macaddress;
      CheckBox filterChkMacaddress = ViewBindings.findChildViewById(rootView, id);
      if (filterChkMacaddress == null) {
        break missingId;
      }

      id = R.id.filter_chk_name;
      CheckBox filterChkName = ViewBindings.findChildViewById(rootView, id);
      if (filterChkName == null) {
        break missingId;
      }

      id = R.id.filter_chk_rssi;
      CheckBox filterChkRssi = ViewBindings.findChildViewById(rootView, id);
      if (filterChkRssi == null) {
        break missingId;
      }

      id = R.id.filter_chk_ser_uuid;
      CheckBox filterChkSerUuid = ViewBindings.findChildViewById(rootView, id);
      if (filterChkSerUuid == null) {
        break missingId;
      }

      id = R.id.filter_edt_byName;
      EditText filterEdtByName = ViewBindings.findChildViewById(rootView, id);
      if (filterEdtByName == null) {
        break missingId;
      }

      id = R.id.filter_edt_ibeacon_uuid;
      EditText filterEdtIbeaconUuid = ViewBindings.findChildViewById(rootView, id);
      if (filterEdtIbeaconUuid == null) {
        break missingId;
      }

      id = R.id.filter_edt_macaddress;
      EditText filterEdtMacaddress = ViewBindings.findChildViewById(rootView, id);
      if (filterEdtMacaddress == null) {
        break missingId;
      }

      id = R.id.filter_edt_ser_uuid;
      EditText filterEdtSerUuid = ViewBindings.findChildViewById(rootView, id);
      if (filterEdtSerUuid == null) {
        break missingId;
      }

      id = R.id.filter_img_back;
      ImageView filterImgBack = ViewBindings.findChildViewById(rootView, id);
      if (filterImgBack == null) {
        break missingId;
      }

      id = R.id.filter_rel_rssi;
      LinearLayout filterRelRssi = ViewBindings.findChildViewById(rootView, id);
      if (filterRelRssi == null) {
        break missingId;
      }

      id = R.id.filter_rel_top_title;
      RelativeLayout filterRelTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterRelTopTitle == null) {
        break missingId;
      }

      id = R.id.filter_seekbar;
      SeekBar filterSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (filterSeekbar == null) {
        break missingId;
      }

      id = R.id.filter_txt_applifilter;
      SourceSansProBold filterTxtApplifilter = ViewBindings.findChildViewById(rootView, id);
      if (filterTxtApplifilter == null) {
        break missingId;
      }

      id = R.id.filter_txt_filtertitle;
      SourceSansProBold filterTxtFiltertitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTxtFiltertitle == null) {
        break missingId;
      }

      id = R.id.filter_txt_ibeacon;
      SourceSansProBold filterTxtIbeacon = ViewBindings.findChildViewById(rootView, id);
      if (filterTxtIbeacon == null) {
        break missingId;
      }

      id = R.id.filter_txt_macaddress;
      SourceSansProBold filterTxtMacaddress = ViewBindings.findChildViewById(rootView, id);
      if (filterTxtMacaddress == null) {
        break missingId;
      }

      id = R.id.filter_txt_name;
      SourceSansProBold filterTxtName = ViewBindings.findChildViewById(rootView, id);
      if (filterTxtName == null) {
        break missingId;
      }

      id = R.id.filter_txt_rssi;
      SourceSansProBold filterTxtRssi = ViewBindings.findChildViewById(rootView, id);
      if (filterTxtRssi == null) {
        break missingId;
      }

      id = R.id.filter_txt_rssivalue;
      SourceSansProLight filterTxtRssivalue = ViewBindings.findChildViewById(rootView, id);
      if (filterTxtRssivalue == null) {
        break missingId;
      }

      id = R.id.filter_txt_ser_uuid;
      SourceSansProBold filterTxtSerUuid = ViewBindings.findChildViewById(rootView, id);
      if (filterTxtSerUuid == null) {
        break missingId;
      }

      id = R.id.rel_filter_ibeacon;
      RelativeLayout relFilterIbeacon = ViewBindings.findChildViewById(rootView, id);
      if (relFilterIbeacon == null) {
        break missingId;
      }

      id = R.id.rel_filter_ser_uuid;
      RelativeLayout relFilterSerUuid = ViewBindings.findChildViewById(rootView, id);
      if (relFilterSerUuid == null) {
        break missingId;
      }

      id = R.id.view_filter_ibeacon;
      View viewFilterIbeacon = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterIbeacon == null) {
        break missingId;
      }

      // Last required lookup; if only this view is absent, the error message names
      // view_filter_ser_uuid.
      id = R.id.view_filter_ser_uuid;
      View viewFilterSerUuid = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterSerUuid == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FilterNewBinding((RelativeLayout) rootView, adViewContainerFilter,
          filterChkIbeacon, filterChkMacaddress, filterChkName, filterChkRssi, filterChkSerUuid,
          filterEdtByName, filterEdtIbeaconUuid, filterEdtMacaddress, filterEdtSerUuid,
          filterImgBack, filterRelRssi, filterRelTopTitle, filterSeekbar, filterTxtApplifilter,
          filterTxtFiltertitle, filterTxtIbeacon, filterTxtMacaddress, filterTxtName, filterTxtRssi,
          filterTxtRssivalue, filterTxtSerUuid, relFilterIbeacon, relFilterSerUuid,
          viewFilterIbeacon, viewFilterSerUuid);
    }
    // Example: if filter_chk_ibeacon and filter_seekbar are both absent, the block breaks at the
    // first check with id still equal to filter_chk_ibeacon, so only that view is named.
    // getResourceName turns the integer ID into its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time with a named ID, rather
    // than later at first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
