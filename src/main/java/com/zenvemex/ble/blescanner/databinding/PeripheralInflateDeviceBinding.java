/*
 * Gives typed access to six id'd child views of the peripheral_inflate_device layout: two images,
 * three text views and a LinearLayout. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each id in a fixed order and returns a binding only when all six are
 * present; otherwise it throws a NullPointerException naming the first absent id. getRoot returns
 * the root that bind was given, so a binding and its views stay tied to one inflated layout.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProRegular;

/**
 * A view binding class for the layout R.layout.peripheral_inflate_device.
 *
 * <p>It implements ViewBinding.
 */
public final class PeripheralInflateDeviceBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  public final ImageView peripheralInflateDeviceImgDeldevice;

  public final ImageView peripheralInflateDeviceImgSelected;

  public final SourceSansProRegular peripheralInflateDeviceTxtCharcount;

  public final SourceSansProBold peripheralInflateDeviceTxtDeviceName;

  public final SourceSansProRegular peripheralInflateDeviceTxtServicecount;

  public final LinearLayout peripheralInflateLnrLeft;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is null.
   */
  private PeripheralInflateDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView peripheralInflateDeviceImgDeldevice,
      @NonNull ImageView peripheralInflateDeviceImgSelected,
      @NonNull SourceSansProRegular peripheralInflateDeviceTxtCharcount,
      @NonNull SourceSansProBold peripheralInflateDeviceTxtDeviceName,
      @NonNull SourceSansProRegular peripheralInflateDeviceTxtServicecount,
      @NonNull LinearLayout peripheralInflateLnrLeft) {
    this.rootView = rootView;
    this.peripheralInflateDeviceImgDeldevice = peripheralInflateDeviceImgDeldevice;
    this.peripheralInflateDeviceImgSelected = peripheralInflateDeviceImgSelected;
    this.peripheralInflateDeviceTxtCharcount = peripheralInflateDeviceTxtCharcount;
    this.peripheralInflateDeviceTxtDeviceName = peripheralInflateDeviceTxtDeviceName;
    this.peripheralInflateDeviceTxtServicecount = peripheralInflateDeviceTxtServicecount;
    this.peripheralInflateLnrLeft = peripheralInflateLnrLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeripheralInflateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeripheralInflateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new layout root instead of parent, which is what bind needs.
    // Attaching happens next, and calling this with attachToParent true but a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.peripheral_inflate_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeripheralInflateDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path, carrying the
    // failed id in id.
    missingId: {
      id = R.id.peripheral_inflate_device_img_deldevice;
      // A null result here means rootView has no descendant with this id.
      ImageView peripheralInflateDeviceImgDeldevice = ViewBindings.findChildViewById(rootView, id);
      if (peripheralInflateDeviceImgDeldevice == null) {
        break missingId;
      }

      id = R.id.peripheral_inflate_device_img_selected;
      ImageView peripheralInflateDeviceImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (peripheralInflateDeviceImgSelected == null) {
        break missingId;
      }

      id = R.id.peripheral_inflate_device_txt_charcount;
      SourceSansProRegular peripheralInflateDeviceTxtCharcount = ViewBindings.findChildViewById(rootView, id);
      if (peripheralInflateDeviceTxtCharcount == null) {
        break missingId;
      }

      id = R.id.peripheral_inflate_device_txt_deviceName;
      SourceSansProBold peripheralInflateDeviceTxtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (peripheralInflateDeviceTxtDeviceName == null) {
        break missingId;
      }

      id = R.id.peripheral_inflate_device_txt_servicecount;
      SourceSansProRegular peripheralInflateDeviceTxtServicecount = ViewBindings.findChildViewById(rootView, id);
      if (peripheralInflateDeviceTxtServicecount == null) {
        break missingId;
      }

      id = R.id.peripheral_inflate_lnr_left;
      LinearLayout peripheralInflateLnrLeft = ViewBindings.findChildViewById(rootView, id);
      if (peripheralInflateLnrLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new PeripheralInflateDeviceBinding((RelativeLayout) rootView,
          peripheralInflateDeviceImgDeldevice, peripheralInflateDeviceImgSelected,
          peripheralInflateDeviceTxtCharcount, peripheralInflateDeviceTxtDeviceName,
          peripheralInflateDeviceTxtServicecount, peripheralInflateLnrLeft);
    }
    // Example: if the deldevice and selected images are found but txt_charcount is missing, id is
    // R.id.peripheral_inflate_device_txt_charcount and getResourceName gives its full name for the
    // message; the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
