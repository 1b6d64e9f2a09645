/*
 * Binds the drawer_options layout. inflate creates the tree from that resource, and bind finds
 * three required children under the LinearLayout root: two ImageViews and one SourceSansProLight.
 * It returns a binding that holds them, or throws a NullPointerException naming the first id not
 * found.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProLight;

/**
 * Instances come only from bind, so all three view fields and the root are non-null once a caller
 * has one.
 */
public final class DrawerOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawerOptionsImgImage;

  @NonNull
  public final SourceSansProLight drawerOptionsTxtName;

  @NonNull
  public final ImageView imgNew;

  private DrawerOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drawerOptionsImgImage, @NonNull SourceSansProLight drawerOptionsTxtName,
      @NonNull ImageView imgNew) {
    this.rootView = rootView;
    this.drawerOptionsImgImage = drawerOptionsImgImage;
    this.drawerOptionsTxtName = drawerOptionsTxtName;
    this.imgNew = imgNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, not parent; attaching
    // is done afterwards and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerOptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.drawer_options_img_image;
      ImageView drawerOptionsImgImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerOptionsImgImage == null) {
        break missingId;
      }

      id = R.id.drawer_options_txt_name;
      SourceSansProLight drawerOptionsTxtName = ViewBindings.findChildViewById(rootView, id);
      if (drawerOptionsTxtName == null) {
        break missingId;
      }

      // This id lacks the drawer_options prefix of the other two, but lookup goes by id alone, so
      // only its presence under rootView matters; if it is missing, the message names imgNew.
      id = R.id.imgNew;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // here.
      return new DrawerOptionsBinding((LinearLayout) rootView, drawerOptionsImgImage,
          drawerOptionsTxtName, imgNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
