/*
 * Binds the add-peripheral layout and exposes its two required children, an ImageView and a
 * ListView, as final fields. Both inflate overloads build the layout and then call bind, which
 * throws at the first missing id and otherwise builds the binding around the LinearLayout root.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;

public final class AdvAddPeripheralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addDeviceImageView;

  @NonNull
  public final ListView deviceList;

  private AdvAddPeripheralBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addDeviceImageView, @NonNull ListView deviceList) {
    this.rootView = rootView;
    this.addDeviceImageView = addDeviceImageView;
    this.deviceList = deviceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvAddPeripheralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvAddPeripheralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.adv_add_peripheral, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvAddPeripheralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search, so after a break it names the view that was not found;
      // addDeviceImageView is checked before deviceList.
      id = R.id.addDeviceImageView;
      ImageView addDeviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceImageView == null) {
        break missingId;
      }

      id = R.id.deviceList;
      ListView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      // Reached only when both views exist, and the cast requires a LinearLayout root.
      return new AdvAddPeripheralBinding((LinearLayout) rootView, addDeviceImageView, deviceList);
    }
    // getResourceName gives the missing id in readable package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
