/*
 * Binds the add-device layout and gives callers its ten required child views, including the device
 * name field, the service list and the save control, as typed final fields. Both inflate overloads
 * build the tree from R.layout.adv_add_device and then call bind. bind can also bind an existing
 * tree; it looks up each id in order, throws at the first one that is absent, and otherwise hands
 * all views to the private constructor. The fields never change after that, and getRoot returns
 * the LinearLayout root.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;

public final class AdvAddDeviceBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProBold addDeviceTitleTxt;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProBold addservicetxt;

  @NonNull
  public final ImageView backFromdeviceImageView;

  @NonNull
  public final EditText devicenameedittext;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProBold devicenametxt;

  /**
   * Found by the id rel_countservice. Its type is LinearLayout, not RelativeLayout, so code that
   * changes its layout parameters must use the LinearLayout kind.
   */
  @NonNull
  public final LinearLayout relCountservice;

  @NonNull
  public final RelativeLayout relativeAddservice;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProBold saveDevice;

  @NonNull
  public final ListView serviceListview;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProBold tvCountservice;

  /**
   * Private, so instances come only from bind. Five parameters share the SourceSansProBold type,
   * so their order must match bind's call exactly, or the views would be bound to the wrong fields
   * without any compile error.
   */
  private AdvAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull com.zenvemex.ble.font.SourceSansProBold addDeviceTitleTxt,
      @NonNull com.zenvemex.ble.font.SourceSansProBold addservicetxt,
      @NonNull ImageView backFromdeviceImageView, @NonNull EditText devicenameedittext,
      @NonNull com.zenvemex.ble.font.SourceSansProBold devicenametxt,
      @NonNull LinearLayout relCountservice, @NonNull RelativeLayout relativeAddservice,
      @NonNull com.zenvemex.ble.font.SourceSansProBold saveDevice, @NonNull ListView serviceListview,
      @NonNull com.zenvemex.ble.font.SourceSansProBold tvCountservice) {
    this.rootView = rootView;
    this.addDeviceTitleTxt = addDeviceTitleTxt;
    this.addservicetxt = addservicetxt;
    this.backFromdeviceImageView = backFromdeviceImageView;
    this.devicenameedittext = devicenameedittext;
    this.devicenametxt = devicenametxt;
    this.relCountservice = relCountservice;
    this.relativeAddservice = relativeAddservice;
    this.saveDevice = saveDevice;
    this.serviceListview = serviceListview;
    this.tvCountservice = tvCountservice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against a container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the root's layout parameters, and the
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.adv_add_device, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds any tree that holds these ten ids. All of them are required, and the first missing one
   * stops the lookup.
   */
  @NonNull
  public static AdvAddDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each search, so after a break it still names the first view in this
      // order that was not found.
      id = R.id.add_device_title_txt;
      com.zenvemex.ble.font.SourceSansProBold addDeviceTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTitleTxt == null) {
        break missingId;
      }

      id = R.id.addservicetxt;
      com.zenvemex.ble.font.SourceSansProBold addservicetxt = ViewBindings.findChildViewById(rootView, id);
      if (addservicetxt == null) {
        break missingId;
      }

      id = R.id.backFromdeviceImageView;
      ImageView backFromdeviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (backFromdeviceImageView == null) {
        break missingId;
      }

      id = R.id.devicenameedittext;
      EditText devicenameedittext = ViewBindings.findChildViewById(rootView, id);
      if (devicenameedittext == null) {
        break missingId;
      }

      id = R.id.devicenametxt;
      com.zenvemex.ble.font.SourceSansProBold devicenametxt = ViewBindings.findChildViewById(rootView, id);
      if (devicenametxt == null) {
        break missingId;
      }

      // The id keeps its underscore, which the field relCountservice drops.
      id = R.id.rel_countservice;
      LinearLayout relCountservice = ViewBindings.findChildViewById(rootView, id);
      if (relCountservice == null) {
        break missingId;
      }

      id = R.id.relative_addservice;
      RelativeLayout relativeAddservice = ViewBindings.findChildViewById(rootView, id);
      if (relativeAddservice == null) {
        break missingId;
      }

      id = R.id.saveDevice;
      com.zenvemex.ble.font.SourceSansProBold saveDevice = ViewBindings.findChildViewById(rootView, id);
      if (saveDevice == null) {
        break missingId;
      }

      id = R.id.serviceListview;
      ListView serviceListview = ViewBindings.findChildViewById(rootView, id);
      if (serviceListview == null) {
        break missingId;
      }

      id = R.id.tv_countservice;
      com.zenvemex.ble.font.SourceSansProBold tvCountservice = ViewBindings.findChildViewById(rootView, id);
      if (tvCountservice == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a LinearLayout for the cast to
      // hold.
      return new AdvAddDeviceBinding((LinearLayout) rootView, addDeviceTitleTxt, addservicetxt,
          backFromdeviceImageView, devicenameedittext, devicenametxt, relCountservice,
          relativeAddservice, saveDevice, serviceListview, tvCountservice);
    }
    // getResourceName gives the readable package:id/name form of the missing id, which then
    // becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
