/*
 * Binds the add-service screen layout so that callers reach its ten required child views through
 * typed final fields instead of looking each one up themselves. Both inflate overloads build the
 * view tree from R.layout.addservicescreen and then call bind. bind can also take a tree that was
 * inflated elsewhere. It checks every child in a fixed order and passes them all to the private
 * constructor. The finished object holds no mutable state, and getRoot returns the RelativeLayout
 * the lookups started from.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;

public final class AddservicescreenBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout, so a layout whose
   * top element has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProRegular addserviceTxtService;

  @NonNull
  public final EditText addservicescreenEdtServicename;

  @NonNull
  public final EditText addservicescreenEdtServiceuuid;

  @NonNull
  public final LinearLayout addservicescreenLnrBack;

  @NonNull
  public final ListView addservicescreenLstServicelist;

  @NonNull
  public final RelativeLayout addservicescreenRelBottom;

  @NonNull
  public final RelativeLayout addservicescreenRelTop;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProRegular addservicescreenTxtSave;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProBold addservicescreenTxtServiceNametitle;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProRegular addservicescreenTxtServicename;

  /**
   * Private, so an instance only comes from bind, which has already checked that every argument is
   * non-null; the argument order matches the field order.
   */
  private AddservicescreenBinding(@NonNull RelativeLayout rootView,
      @NonNull com.zenvemex.ble.font.SourceSansProRegular addserviceTxtService,
      @NonNull EditText addservicescreenEdtServicename,
      @NonNull EditText addservicescreenEdtServiceuuid, @NonNull LinearLayout addservicescreenLnrBack,
      @NonNull ListView addservicescreenLstServicelist,
      @NonNull RelativeLayout addservicescreenRelBottom, @NonNull RelativeLayout addservicescreenRelTop,
      @NonNull com.zenvemex.ble.font.SourceSansProRegular addservicescreenTxtSave,
      @NonNull com.zenvemex.ble.font.SourceSansProBold addservicescreenTxtServiceNametitle,
      @NonNull com.zenvemex.ble.font.SourceSansProRegular addservicescreenTxtServicename) {
    this.rootView = rootView;
    this.addserviceTxtService = addserviceTxtService;
    this.addservicescreenEdtServicename = addservicescreenEdtServicename;
    this.addservicescreenEdtServiceuuid = addservicescreenEdtServiceuuid;
    this.addservicescreenLnrBack = addservicescreenLnrBack;
    this.addservicescreenLstServicelist = addservicescreenLstServicelist;
    this.addservicescreenRelBottom = addservicescreenRelBottom;
    this.addservicescreenRelTop = addservicescreenRelTop;
    this.addservicescreenTxtSave = addservicescreenTxtSave;
    this.addservicescreenTxtServiceNametitle = addservicescreenTxtServiceNametitle;
    this.addservicescreenTxtServicename = addservicescreenTxtServicename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddservicescreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have no container to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddservicescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; the parent
    // is still passed so that the root gets layout parameters suited to that container.
    View root = inflater.inflate(R.layout.addservicescreen, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that holds these ids, for example one set through setContentView. Every
   * view is required, and the first one that is not found ends the lookup.
   */
  @NonNull
  public static AddservicescreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break, id still names the view that
      // was not found. The checks run in field order, so if both the first and third views are
      // missing, the message names the first.
      id = R.id.addservice_txt_service;
      com.zenvemex.ble.font.SourceSansProRegular addserviceTxtService = ViewBindings.findChildViewById(rootView, id);
      if (addserviceTxtService == null) {
        break missingId;
      }

      id = R.id.addservicescreen_edt_servicename;
      EditText addservicescreenEdtServicename = ViewBindings.findChildViewById(rootView, id);
      if (addservicescreenEdtServicename == null) {
        break missingId;
      }

      id = R.id.addservicescreen_edt_serviceuuid;
      EditText addservicescreenEdtServiceuuid = ViewBindings.findChildViewById(rootView, id);
      if (addservicescreenEdtServiceuuid == null) {
        break missingId;
      }

      id = R.id.addservicescreen_lnr_back;
      LinearLayout addservicescreenLnrBack = ViewBindings.findChildViewById(rootView, id);
      if (addservicescreenLnrBack == null) {
        break missingId;
      }

      id = R.id.addservicescreen_lst_servicelist;
      ListView addservicescreenLstServicelist = ViewBindings.findChildViewById(rootView, id);
      if (addservicescreenLstServicelist == null) {
        break missingId;
      }

      id = R.id.addservicescreen_rel_bottom;
      RelativeLayout addservicescreenRelBottom = ViewBindings.findChildViewById(rootView, id);
      if (addservicescreenRelBottom == null) {
        break missingId;
      }

      id = R.id.addservicescreen_rel_top;
      RelativeLayout addservicescreenRelTop = ViewBindings.findChildViewById(rootView, id);
      if (addservicescreenRelTop == null) {
        break missingId;
      }

      id = R.id.addservicescreen_txt_save;
      com.zenvemex.ble.font.SourceSansProRegular addservicescreenTxtSave = ViewBindings.findChildViewById(rootView, id);
      if (addservicescreenTxtSave == null) {
        break missingId;
      }

      id = R.id.addservicescreen_txt_serviceNametitle;
      com.zenvemex.ble.font.SourceSansProBold addservicescreenTxtServiceNametitle = ViewBindings.findChildViewById(rootView, id);
      if (addservicescreenTxtServiceNametitle == null) {
        break missingId;
      }

      id = R.id.addservicescreen_txt_servicename;
      com.zenvemex.ble.font.SourceSansProRegular addservicescreenTxtServicename = ViewBindings.findChildViewById(rootView, id);
      if (addservicescreenTxtServicename == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new AddservicescreenBinding((RelativeLayout) rootView, addserviceTxtService,
          addservicescreenEdtServicename, addservicescreenEdtServiceuuid, addservicescreenLnrBack,
          addservicescreenLstServicelist, addservicescreenRelBottom, addservicescreenRelTop,
          addservicescreenTxtSave, addservicescreenTxtServiceNametitle,
          addservicescreenTxtServicename);
    }
    // getResourceName turns the integer id into its readable package:id/name form, so the message
    // names the absent view, for example addservicescreen_rel_top.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so callers never
    // receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
