/*
 * Gives typed access to the five id'd child views of the newdevice_inflate_service layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child by id in a
 * fixed order before calling the private constructor, so a returned binding never holds a null
 * view. The first child that cannot be found ends the lookups with a NullPointerException naming
 * its id.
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
 * A view binding class for the layout R.layout.newdevice_inflate_service.
 *
 * <p>It implements ViewBinding.
 */
public final class NewdeviceInflateServiceBinding implements ViewBinding {
  /**
   * The view bind received, kept as a RelativeLayout because bind casts it to that type; getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  public final ImageView newdeviceInflateImgDelete;

  public final LinearLayout newdeviceInflateLnrLeft;

  public final SourceSansProRegular newdeviceInflateTxtCharcount;

  public final SourceSansProRegular newdeviceInflateTxtServiceUUID;

  public final SourceSansProBold newdeviceInflateTxtServicename;

  /**
   * Private, so instances only come from bind once every lookup has found its view.
   */
  private NewdeviceInflateServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView newdeviceInflateImgDelete, @NonNull LinearLayout newdeviceInflateLnrLeft,
      @NonNull SourceSansProRegular newdeviceInflateTxtCharcount,
      @NonNull SourceSansProRegular newdeviceInflateTxtServiceUUID,
      @NonNull SourceSansProBold newdeviceInflateTxtServicename) {
    this.rootView = rootView;
    this.newdeviceInflateImgDelete = newdeviceInflateImgDelete;
    this.newdeviceInflateLnrLeft = newdeviceInflateLnrLeft;
    this.newdeviceInflateTxtCharcount = newdeviceInflateTxtCharcount;
    this.newdeviceInflateTxtServiceUUID = newdeviceInflateTxtServiceUUID;
    this.newdeviceInflateTxtServicename = newdeviceInflateTxtServicename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewdeviceInflateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewdeviceInflateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return the layout's own root rather than parent,
    // while parent still supplies layout params. When attachToParent is true the root is then
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.newdevice_inflate_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewdeviceInflateServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found; reaching the return inside means all five were found.
    missingId: {
      id = R.id.newdevice_inflate_img_delete;
      ImageView newdeviceInflateImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (newdeviceInflateImgDelete == null) {
        break missingId;
      }

      id = R.id.newdevice_inflate_lnr_left;
      LinearLayout newdeviceInflateLnrLeft = ViewBindings.findChildViewById(rootView, id);
      if (newdeviceInflateLnrLeft == null) {
        break missingId;
      }

      id = R.id.newdevice_inflate_txt_charcount;
      SourceSansProRegular newdeviceInflateTxtCharcount = ViewBindings.findChildViewById(rootView, id);
      if (newdeviceInflateTxtCharcount == null) {
        break missingId;
      }

      id = R.id.newdevice_inflate_txt_serviceUUID;
      SourceSansProRegular newdeviceInflateTxtServiceUUID = ViewBindings.findChildViewById(rootView, id);
      if (newdeviceInflateTxtServiceUUID == null) {
        break missingId;
      }

      id = R.id.newdevice_inflate_txt_servicename;
      SourceSansProBold newdeviceInflateTxtServicename = ViewBindings.findChildViewById(rootView, id);
      if (newdeviceInflateTxtServicename == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new NewdeviceInflateServiceBinding((RelativeLayout) rootView, newdeviceInflateImgDelete,
          newdeviceInflateLnrLeft, newdeviceInflateTxtCharcount, newdeviceInflateTxtServiceUUID,
          newdeviceInflateTxtServicename);
    }
    // Example: if the delete image is found but lnr_left is not, id is
    // R.id.newdevice_inflate_lnr_left, and getResourceName turns it into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
