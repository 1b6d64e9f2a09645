/*
 * Binds the six views of the adv_device_list_item layout, a checkbox, a text view and four images,
 * to typed public fields. inflate creates the layout, unattached or added to a given parent, and
 * passes its root to bind. bind finds each view by ID in a fixed order and constructs the instance
 * only when all six exist; otherwise it throws, naming the first missing ID. getRoot gives back
 * the RelativeLayout root.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;

/**
 * Each public field is final and non-null. The private constructor is reached only from bind,
 * after every view has been found.
 */
public final class AdvDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox addCheckBox;

  @NonNull
  public final ImageView advImgArrow;

  @NonNull
  public final SourceSansProRegular deviceNameForList;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDeviceType;

  @NonNull
  public final ImageView imgSwitch;

  private AdvDeviceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox addCheckBox, @NonNull ImageView advImgArrow,
      @NonNull SourceSansProRegular deviceNameForList, @NonNull ImageView imgDelete,
      @NonNull ImageView imgDeviceType, @NonNull ImageView imgSwitch) {
    this.rootView = rootView;
    this.addCheckBox = addCheckBox;
    this.advImgArrow = advImgArrow;
    this.deviceNameForList = deviceNameForList;
    this.imgDelete = imgDelete;
    this.imgDeviceType = imgDeviceType;
    this.imgSwitch = imgSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so that the returned view is the item root for bind. The
    // parent argument is still used to build the root's layout params, and attaching is done
    // manually below.
    View root = inflater.inflate(R.layout.adv_device_list_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvDeviceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so leaving the block through a break keeps the ID of the
    // view that was not found. For example, with add_checkBox and adv_img_arrow present but
    // deviceNameForList absent, id ends as R.id.deviceNameForList, and imgDelete, imgDeviceType
    // and img_switch are not searched.
    missingId: {
      id = R.id.add_checkBox;
      CheckBox addCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (addCheckBox == null) {
        break missingId;
      }

      id = R.id.adv_img_arrow;
      ImageView advImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (advImgArrow == null) {
        break missingId;
      }

      id = R.id.deviceNameForList;
      SourceSansProRegular deviceNameForList = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameForList == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgDeviceType;
      ImageView imgDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceType == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      // The root view itself must be a RelativeLayout; otherwise this cast throws
      // ClassCastException, even though every child was found.
      return new AdvDeviceListItemBinding((RelativeLayout) rootView, addCheckBox, advImgArrow,
          deviceNameForList, imgDelete, imgDeviceType, imgSwitch);
    }
    // Reached only from a break. The numeric id becomes its resource name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
