/*
 * Binds the five views of the adv_service_list_items layout, an arrow image and four text views,
 * to typed public fields. Both inflate overloads inflate the layout and delegate to bind. bind
 * finds each view by ID and builds the instance only if all are present; otherwise it throws,
 * naming the first missing ID. getRoot returns the RelativeLayout root.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;

/**
 * The constructor is private and called only by bind after all lookups succeed, so every final
 * field of an instance is non-null.
 */
public final class AdvServiceListItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView advImgArrow;

  @NonNull
  public final SourceSansProRegular serviceName;

  @NonNull
  public final SourceSansProRegular serviceNametxt;

  @NonNull
  public final SourceSansProRegular serviceUUID;

  @NonNull
  public final SourceSansProRegular serviceUUIDtxt;

  private AdvServiceListItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView advImgArrow, @NonNull SourceSansProRegular serviceName,
      @NonNull SourceSansProRegular serviceNametxt, @NonNull SourceSansProRegular serviceUUID,
      @NonNull SourceSansProRegular serviceUUIDtxt) {
    this.rootView = rootView;
    this.advImgArrow = advImgArrow;
    this.serviceName = serviceName;
    this.serviceNametxt = serviceNametxt;
    this.serviceUUID = serviceUUID;
    this.serviceUUIDtxt = serviceUUIDtxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvServiceListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvServiceListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the item root and not the parent, while the parent
    // still supplies matching layout params. Attaching happens afterwards, only when requested.
    View root = inflater.inflate(R.layout.adv_service_list_items, parent, false);
    // Requesting attachment requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvServiceListItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id first, so the earliest missing view in this order is the one reported.
    // If adv_img_arrow and serviceName are found but serviceNametxt is not, id ends as
    // R.id.serviceNametxt.
    missingId: {
      id = R.id.adv_img_arrow;
      ImageView advImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (advImgArrow == null) {
        break missingId;
      }

      id = R.id.serviceName;
      SourceSansProRegular serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceNametxt;
      SourceSansProRegular serviceNametxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceNametxt == null) {
        break missingId;
      }

      id = R.id.serviceUUID;
      SourceSansProRegular serviceUUID = ViewBindings.findChildViewById(rootView, id);
      if (serviceUUID == null) {
        break missingId;
      }

      id = R.id.serviceUUIDtxt;
      SourceSansProRegular serviceUUIDtxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceUUIDtxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException after all
      // children were found.
      return new AdvServiceListItemsBinding((RelativeLayout) rootView, advImgArrow, serviceName,
          serviceNametxt, serviceUUID, serviceUUIDtxt);
    }
    // Reached only through a break. The ID's resource name makes the exception name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
