/*
 * Binds the 14 required child views of the charactersticscreen layout, under a RelativeLayout
 * root, to final fields. Callers inflate through either inflate method, which hands the new root
 * to bind, or call bind on a root they already have. bind looks up the ids in a fixed order. It
 * either returns a binding with every field filled or throws with the name of the first id it
 * could not find, so no field is null on a returned instance.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class CharactersticscreenBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; its RelativeLayout type matches the cast that bind
   * applies.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four addservice fields are found under ids with an addservice prefix, yet they are looked
   * up in this layout and are as required as the rest.
   */
  @NonNull
  public final SourceSansProRegular addserviceTxtNotify;

  @NonNull
  public final SourceSansProRegular addserviceTxtRead;

  @NonNull
  public final SourceSansProRegular addserviceTxtService;

  @NonNull
  public final SourceSansProRegular addserviceTxtWrite;

  /**
   * The three CheckBox fields are plain references; this class never reads or sets their checked
   * state.
   */
  @NonNull
  public final CheckBox charactersticscreenChkNotify;

  @NonNull
  public final CheckBox charactersticscreenChkRead;

  @NonNull
  public final CheckBox charactersticscreenChkWrite;

  /**
   * Both EditText fields hold the inputs for charactersticscreen_edt_charname and
   * charactersticscreen_edt_charuuid; no validation of their text happens here.
   */
  @NonNull
  public final EditText charactersticscreenEdtCharname;

  @NonNull
  public final EditText charactersticscreenEdtCharuuid;

  @NonNull
  public final LinearLayout charactersticscreenLnrBack;

  @NonNull
  public final RelativeLayout charactersticscreenRelTop;

  /**
   * The only SourceSansProBold field, while the other text fields use SourceSansProRegular. A
   * layout view of a different type under any of these ids fails at its assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final SourceSansProBold charactersticscreenTxtChartitle;

  @NonNull
  public final SourceSansProRegular charactersticscreenTxtSave;

  @NonNull
  public final SourceSansProRegular charactersticscreenTxtServicename;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private CharactersticscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull SourceSansProRegular addserviceTxtNotify,
      @NonNull SourceSansProRegular addserviceTxtRead,
      @NonNull SourceSansProRegular addserviceTxtService,
      @NonNull SourceSansProRegular addserviceTxtWrite,
      @NonNull CheckBox charactersticscreenChkNotify, @NonNull CheckBox charactersticscreenChkRead,
      @NonNull CheckBox charactersticscreenChkWrite, @NonNull EditText charactersticscreenEdtCharname,
      @NonNull EditText charactersticscreenEdtCharuuid, @NonNull LinearLayout charactersticscreenLnrBack,
      @NonNull RelativeLayout charactersticscreenRelTop,
      @NonNull SourceSansProBold charactersticscreenTxtChartitle,
      @NonNull SourceSansProRegular charactersticscreenTxtSave,
      @NonNull SourceSansProRegular charactersticscreenTxtServicename) {
    this.rootView = rootView;
    this.addserviceTxtNotify = addserviceTxtNotify;
    this.addserviceTxtRead = addserviceTxtRead;
    this.addserviceTxtService = addserviceTxtService;
    this.addserviceTxtWrite = addserviceTxtWrite;
    this.charactersticscreenChkNotify = charactersticscreenChkNotify;
    this.charactersticscreenChkRead = charactersticscreenChkRead;
    this.charactersticscreenChkWrite = charactersticscreenChkWrite;
    this.charactersticscreenEdtCharname = charactersticscreenEdtCharname;
    this.charactersticscreenEdtCharuuid = charactersticscreenEdtCharuuid;
    this.charactersticscreenLnrBack = charactersticscreenLnrBack;
    this.charactersticscreenRelTop = charactersticscreenRelTop;
    this.charactersticscreenTxtChartitle = charactersticscreenTxtChartitle;
    this.charactersticscreenTxtSave = charactersticscreenTxtSave;
    this.charactersticscreenTxtServicename = charactersticscreenTxtServicename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharactersticscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharactersticscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the call returns the new root itself, which bind needs;
    // parent, when given, still shapes its layout params.
    View root = inflater.inflate(R.layout.charactersticscreen, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the 14 ids is absent below rootView, and
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static CharactersticscreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order decides the error: with both addservice_txt_read and charactersticscreen_chk_write
      // missing, the break happens at addservice_txt_read and that name is reported.
      id = R.id.addservice_txt_notify;
      SourceSansProRegular addserviceTxtNotify = ViewBindings.findChildViewById(rootView, id);
      if (addserviceTxtNotify == null) {
        break missingId;
      }

      id = R.id.addservice_txt_read;
      SourceSansProRegular addserviceTxtRead = ViewBindings.findChildViewById(rootView, id);
      if (addserviceTxtRead == null) {
        break missingId;
      }

      id = R.id.addservice_txt_service;
      SourceSansProRegular addserviceTxtService = ViewBindings.findChildViewById(rootView, id);
      if (addserviceTxtService == null) {
        break missingId;
      }

      id = R.id.addservice_txt_write;
      SourceSansProRegular addserviceTxtWrite = ViewBindings.findChildViewById(rootView, id);
      if (addserviceTxtWrite == null) {
        break missingId;
      }

      id = R.id.charactersticscreen_chk_notify;
      CheckBox charactersticscreenChkNotify = ViewBindings.findChildViewById(rootView, id);
      if (charactersticscreenChkNotify == null) {
        break missingId;
      }

      id = R.id.charactersticscreen_chk_read;
      CheckBox charactersticscreenChkRead = ViewBindings.findChildViewById(rootView, id);
      if (charactersticscreenChkRead == null) {
        break missingId;
      }

      id = R.id.charactersticscreen_chk_write;
      CheckBox charactersticscreenChkWrite = ViewBindings.findChildViewById(rootView, id);
      if (charactersticscreenChkWrite == null) {
        break missingId;
      }

      id = R.id.charactersticscreen_edt_charname;
      EditText charactersticscreenEdtCharname = ViewBindings.findChildViewById(rootView, id);
      if (charactersticscreenEdtCharname == null) {
        break missingId;
      }

      id = R.id.charactersticscreen_edt_charuuid;
      EditText charactersticscreenEdtCharuuid = ViewBindings.findChildViewById(rootView, id);
      if (charactersticscreenEdtCharuuid == null) {
        break missingId;
      }

      id = R.id.charactersticscreen_lnr_back;
      LinearLayout charactersticscreenLnrBack = ViewBindings.findChildViewById(rootView, id);
      if (charactersticscreenLnrBack == null) {
        break missingId;
      }

      id = R.id.charactersticscreen_rel_top;
      RelativeLayout charactersticscreenRelTop = ViewBindings.findChildViewById(rootView, id);
      if (charactersticscreenRelTop == null) {
        break missingId;
      }

      id = R.id.charactersticscreen_txt_chartitle;
      SourceSansProBold charactersticscreenTxtChartitle = ViewBindings.findChildViewById(rootView, id);
      if (charactersticscreenTxtChartitle == null) {
        break missingId;
      }

      id = R.id.charactersticscreen_txt_save;
      SourceSansProRegular charactersticscreenTxtSave = ViewBindings.findChildViewById(rootView, id);
      if (charactersticscreenTxtSave == null) {
        break missingId;
      }

      id = R.id.charactersticscreen_txt_servicename;
      SourceSansProRegular charactersticscreenTxtServicename = ViewBindings.findChildViewById(rootView, id);
      if (charactersticscreenTxtServicename == null) {
        break missingId;
      }

      // Every local here is non-null, because a null at any earlier check would already have
      // broken out of the block.
      return new CharactersticscreenBinding((RelativeLayout) rootView, addserviceTxtNotify,
          addserviceTxtRead, addserviceTxtService, addserviceTxtWrite, charactersticscreenChkNotify,
          charactersticscreenChkRead, charactersticscreenChkWrite, charactersticscreenEdtCharname,
          charactersticscreenEdtCharuuid, charactersticscreenLnrBack, charactersticscreenRelTop,
          charactersticscreenTxtChartitle, charactersticscreenTxtSave, charactersticscreenTxtServicename);
    }
    // Reached only by a break; getResourceName converts the stored numeric id into a
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
