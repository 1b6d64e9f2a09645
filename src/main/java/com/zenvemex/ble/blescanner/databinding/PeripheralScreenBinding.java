/*
 * Gives typed access to the list, the image and the top RelativeLayout inside the
 * peripheral_screen layout. inflate inflates the layout and passes the root to bind. bind finds
 * the three children by id in order and only then builds the binding; the first missing id ends in
 * a NullPointerException that names it.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;

/**
 * A view binding class for the layout R.layout.peripheral_screen.
 *
 * <p>It implements ViewBinding.
 */
public final class PeripheralScreenBinding implements ViewBinding {
  /**
   * Root that bind received, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  public final ListView peripheralLstDevicelist;

  public final ImageView peripheralScreenImgAdddevice;

  public final RelativeLayout peripherlaRelTop;

  private PeripheralScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView peripheralLstDevicelist,
      @NonNull ImageView peripheralScreenImgAdddevice,
      @NonNull RelativeLayout peripherlaRelTop) {
    this.rootView = rootView;
    this.peripheralLstDevicelist = peripheralLstDevicelist;
    this.peripheralScreenImgAdddevice = peripheralScreenImgAdddevice;
    this.peripherlaRelTop = peripherlaRelTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeripheralScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeripheralScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.peripheral_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeripheralScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the lookup that failed; the return runs only when all three
    // lookups succeed.
    missingId: {
      id = R.id.peripheral_lst_devicelist;
      ListView peripheralLstDevicelist = ViewBindings.findChildViewById(rootView, id);
      if (peripheralLstDevicelist == null) {
        break missingId;
      }

      id = R.id.peripheral_screen_img_adddevice;
      ImageView peripheralScreenImgAdddevice = ViewBindings.findChildViewById(rootView, id);
      if (peripheralScreenImgAdddevice == null) {
        break missingId;
      }

      id = R.id.peripherla_rel_top;
      RelativeLayout peripherlaRelTop = ViewBindings.findChildViewById(rootView, id);
      if (peripherlaRelTop == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new PeripheralScreenBinding((RelativeLayout) rootView, peripheralLstDevicelist,
          peripheralScreenImgAdddevice, peripherlaRelTop);
    }
    // Example: if the device list and the add image are found but peripherla_rel_top is not, id is
    // R.id.peripherla_rel_top and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
