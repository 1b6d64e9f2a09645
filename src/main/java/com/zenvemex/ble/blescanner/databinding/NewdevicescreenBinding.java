/*
 * Gives typed access to the eight id'd child views of the newdevicescreen layout, among them an
 * EditText and a ListView. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks each id in turn and builds the binding only when all eight are found, so every
 * public field is non-null. A missing view stops the checks and raises a NullPointerException
 * naming its id, and any ids later in the sequence are never looked up.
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
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProRegular;

/**
 * A view binding class for the layout R.layout.newdevicescreen.
 *
 * <p>It implements ViewBinding.
 */
public final class NewdevicescreenBinding implements ViewBinding {
  /**
   * Root view given to bind and returned by getRoot; its type matches the cast that bind applies.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public final field holds the child that bind found under the matching id and cannot be
   * reassigned.
   */
  public final EditText newdevicescreenEdtDevicename;

  public final LinearLayout newdevicescreenLnrBack;

  public final ListView newdevicescreenLstServicelist;

  public final RelativeLayout newdevicescreenRelBottom;

  public final RelativeLayout newdevicescreenRelTop;

  public final SourceSansProRegular newdevicescreenTxtDevname;

  public final SourceSansProRegular newdevicescreenTxtSave;

  public final SourceSansProBold newdevicescreenTxtTitle;

  /**
   * Reached only from bind, after all eight lookups have succeeded.
   */
  private NewdevicescreenBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText newdevicescreenEdtDevicename, @NonNull LinearLayout newdevicescreenLnrBack,
      @NonNull ListView newdevicescreenLstServicelist,
      @NonNull RelativeLayout newdevicescreenRelBottom,
      @NonNull RelativeLayout newdevicescreenRelTop,
      @NonNull SourceSansProRegular newdevicescreenTxtDevname,
      @NonNull SourceSansProRegular newdevicescreenTxtSave,
      @NonNull SourceSansProBold newdevicescreenTxtTitle) {
    this.rootView = rootView;
    this.newdevicescreenEdtDevicename = newdevicescreenEdtDevicename;
    this.newdevicescreenLnrBack = newdevicescreenLnrBack;
    this.newdevicescreenLstServicelist = newdevicescreenLstServicelist;
    this.newdevicescreenRelBottom = newdevicescreenRelBottom;
    this.newdevicescreenRelTop = newdevicescreenRelTop;
    this.newdevicescreenTxtDevname = newdevicescreenTxtDevname;
    this.newdevicescreenTxtSave = newdevicescreenTxtSave;
    this.newdevicescreenTxtTitle = newdevicescreenTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewdevicescreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewdevicescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root itself rather than parent. Attaching
    // is done separately below, and that path dereferences parent, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.newdevicescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, which is what its RelativeLayout cast expects.
    return bind(root);
  }

  @NonNull
  public static NewdevicescreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break jumps past this block to the error path with id unchanged; the return inside runs only
    // when every check passes.
    missingId: {
      id = R.id.newdevicescreen_edt_devicename;
      // findChildViewById yields null if no descendant of rootView has this id, which is the case
      // the null check catches.
      EditText newdevicescreenEdtDevicename = ViewBindings.findChildViewById(rootView, id);
      if (newdevicescreenEdtDevicename == null) {
        break missingId;
      }

      id = R.id.newdevicescreen_lnr_back;
      LinearLayout newdevicescreenLnrBack = ViewBindings.findChildViewById(rootView, id);
      if (newdevicescreenLnrBack == null) {
        break missingId;
      }

      id = R.id.newdevicescreen_lst_servicelist;
      ListView newdevicescreenLstServicelist = ViewBindings.findChildViewById(rootView, id);
      if (newdevicescreenLstServicelist == null) {
        break missingId;
      }

      id = R.id.newdevicescreen_rel_bottom;
      RelativeLayout newdevicescreenRelBottom = ViewBindings.findChildViewById(rootView, id);
      if (newdevicescreenRelBottom == null) {
        break missingId;
      }

      id = R.id.newdevicescreen_rel_top;
      RelativeLayout newdevicescreenRelTop = ViewBindings.findChildViewById(rootView, id);
      if (newdevicescreenRelTop == null) {
        break missingId;
      }

      id = R.id.newdevicescreen_txt_devname;
      SourceSansProRegular newdevicescreenTxtDevname = ViewBindings.findChildViewById(rootView, id);
      if (newdevicescreenTxtDevname == null) {
        break missingId;
      }

      id = R.id.newdevicescreen_txt_save;
      SourceSansProRegular newdevicescreenTxtSave = ViewBindings.findChildViewById(rootView, id);
      if (newdevicescreenTxtSave == null) {
        break missingId;
      }

      id = R.id.newdevicescreen_txt_title;
      SourceSansProBold newdevicescreenTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (newdevicescreenTxtTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even though all the
      // children were found.
      return new NewdevicescreenBinding((RelativeLayout) rootView, newdevicescreenEdtDevicename,
          newdevicescreenLnrBack, newdevicescreenLstServicelist, newdevicescreenRelBottom,
          newdevicescreenRelTop, newdevicescreenTxtDevname, newdevicescreenTxtSave,
          newdevicescreenTxtTitle);
    }
    // Example: if the first five views are present but newdevicescreen_txt_devname is absent, id
    // is R.id.newdevicescreen_txt_devname and its resource name goes into the message; the save
    // and title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
