/*
 * Binds the addservices_inflate_char layout, whose root is a RelativeLayout, to five typed child
 * references. inflate builds the tree and hands its root to bind, which looks up each child by id
 * in order and constructs the binding only when all five exist; otherwise it throws, naming the
 * first missing id. Instances come only from bind through the private constructor, and getRoot
 * returns the RelativeLayout.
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

public final class AddservicesInflateCharBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addserviceInflateImgDelete;

  @NonNull
  public final LinearLayout addserviceInflateLnrLeft;

  @NonNull
  public final SourceSansProRegular addserviceInflateTxtCharUUID;

  @NonNull
  public final SourceSansProBold addserviceInflateTxtCharname;

  @NonNull
  public final SourceSansProRegular peripheralInflateTxtPropertyvalue;

  /**
   * Private so that instances come only from bind after every lookup succeeded. The two
   * SourceSansProRegular parameters share a type, so swapping them in the call from bind would
   * compile yet store each view in the other's field.
   */
  private AddservicesInflateCharBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addserviceInflateImgDelete,
      @NonNull LinearLayout addserviceInflateLnrLeft,
      @NonNull SourceSansProRegular addserviceInflateTxtCharUUID,
      @NonNull SourceSansProBold addserviceInflateTxtCharname,
      @NonNull SourceSansProRegular peripheralInflateTxtPropertyvalue) {
    this.rootView = rootView;
    this.addserviceInflateImgDelete = addserviceInflateImgDelete;
    this.addserviceInflateLnrLeft = addserviceInflateLnrLeft;
    this.addserviceInflateTxtCharUUID = addserviceInflateTxtCharUUID;
    this.addserviceInflateTxtCharname = addserviceInflateTxtCharname;
    this.peripheralInflateTxtPropertyvalue = peripheralInflateTxtPropertyvalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddservicesInflateCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout's own root is returned, then adds it to parent
   * only on request; parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static AddservicesInflateCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addservices_inflate_char, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if addservice_inflate_txt_charname is absent, the first three lookups succeed, the
   * fourth returns null, control leaves the block with id set to that id, and the exception names
   * it; peripheral_inflate_txt_propertyvalue is then never looked up.
   */
  @NonNull
  public static AddservicesInflateCharBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.addservice_inflate_img_delete;
      ImageView addserviceInflateImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (addserviceInflateImgDelete == null) {
        break missingId;
      }

      id = R.id.addservice_inflate_lnr_left;
      LinearLayout addserviceInflateLnrLeft = ViewBindings.findChildViewById(rootView, id);
      if (addserviceInflateLnrLeft == null) {
        break missingId;
      }

      id = R.id.addservice_inflate_txt_charUUID;
      SourceSansProRegular addserviceInflateTxtCharUUID = ViewBindings.findChildViewById(rootView, id);
      if (addserviceInflateTxtCharUUID == null) {
        break missingId;
      }

      id = R.id.addservice_inflate_txt_charname;
      SourceSansProBold addserviceInflateTxtCharname = ViewBindings.findChildViewById(rootView, id);
      if (addserviceInflateTxtCharname == null) {
        break missingId;
      }

      id = R.id.peripheral_inflate_txt_propertyvalue;
      SourceSansProRegular peripheralInflateTxtPropertyvalue = ViewBindings.findChildViewById(rootView, id);
      if (peripheralInflateTxtPropertyvalue == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the passed root is not a RelativeLayout, which
      // can happen only after all five children were found.
      return new AddservicesInflateCharBinding((RelativeLayout) rootView,
          addserviceInflateImgDelete, addserviceInflateLnrLeft, addserviceInflateTxtCharUUID,
          addserviceInflateTxtCharname, peripheralInflateTxtPropertyvalue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
