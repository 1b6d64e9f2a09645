/*
 * Binds the service_list_items layout, exposing its name and UUID text views next to the root
 * LinearLayout. Callers get an instance from either inflate overload, or from bind on a view that
 * already exists. bind looks up both ids in turn and throws naming the first one that is absent,
 * so neither field is ever null.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;

public final class ServiceListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceNametxt;

  @NonNull
  public final TextView serviceUUIDtxt;

  private ServiceListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceNametxt, @NonNull TextView serviceUUIDtxt) {
    this.rootView = rootView;
    this.serviceNametxt = serviceNametxt;
    this.serviceUUIDtxt = serviceUUIDtxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; attaching, when requested, happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.service_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceListItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being tested, so a break leaves the missing view's id for the message after
    // the block. serviceNametxt is checked first, so if both views are missing only it is named.
    missingId: {
      id = R.id.serviceNametxt;
      TextView serviceNametxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceNametxt == null) {
        break missingId;
      }

      id = R.id.serviceUUIDtxt;
      TextView serviceUUIDtxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceUUIDtxt == null) {
        break missingId;
      }

      return new ServiceListItemsBinding((LinearLayout) rootView, serviceNametxt, serviceUUIDtxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
