/*
 * Holds references to the views of one expandable service row: two arrow images, three text views
 * and the outer layout. inflate builds the service_expandlist layout and passes its root to bind.
 * bind finds each child by id, throws with the name of the first one that is absent, and otherwise
 * passes all of them to the private constructor. mainLinLayout and getRoot return the same
 * LinearLayout object.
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
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class ServiceExpandlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both arrow images are held at once, and bind requires both ids to exist even if only one is
   * shown at a time.
   */
  @NonNull
  public final ImageView ServiceExpandlistImgDown;

  @NonNull
  public final ImageView ServiceExpandlistImgUp;

  /**
   * Uses the bold font class while the other two text views use the regular one. The layout must
   * declare exactly this class for the id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SourceSansProBold ServiceExpandlistTxtName;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistTxtType;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistTxtUUID;

  @NonNull
  public final LinearLayout mainLinLayout;

  /**
   * The root and mainLinLayout arrive as separate parameters, but bind passes the same object for
   * both.
   */
  private ServiceExpandlistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ServiceExpandlistImgDown, @NonNull ImageView ServiceExpandlistImgUp,
      @NonNull SourceSansProBold ServiceExpandlistTxtName,
      @NonNull SourceSansProRegular ServiceExpandlistTxtType,
      @NonNull SourceSansProRegular ServiceExpandlistTxtUUID, @NonNull LinearLayout mainLinLayout) {
    this.rootView = rootView;
    this.ServiceExpandlistImgDown = ServiceExpandlistImgDown;
    this.ServiceExpandlistImgUp = ServiceExpandlistImgUp;
    this.ServiceExpandlistTxtName = ServiceExpandlistTxtName;
    this.ServiceExpandlistTxtType = ServiceExpandlistTxtType;
    this.ServiceExpandlistTxtUUID = ServiceExpandlistTxtUUID;
    this.mainLinLayout = mainLinLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceExpandlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceExpandlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout parameters. Attaching is done below when asked, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.service_expandlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceExpandlistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in field order, so when both arrows are missing, the down image is the one
      // named in the error.
      id = R.id.Service_expandlist_img_down;
      ImageView ServiceExpandlistImgDown = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistImgDown == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_img_up;
      ImageView ServiceExpandlistImgUp = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistImgUp == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_txt_name;
      SourceSansProBold ServiceExpandlistTxtName = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistTxtName == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_txt_type;
      SourceSansProRegular ServiceExpandlistTxtType = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistTxtType == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_txt_UUID;
      SourceSansProRegular ServiceExpandlistTxtUUID = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistTxtUUID == null) {
        break missingId;
      }

      // The main layout is the root view itself.
      LinearLayout mainLinLayout = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as mainLinLayout. Any change made through one
      // field is visible through the other, and a root that is not a LinearLayout fails at the
      // cast before this point.
      return new ServiceExpandlistBinding((LinearLayout) rootView, ServiceExpandlistImgDown,
          ServiceExpandlistImgUp, ServiceExpandlistTxtName, ServiceExpandlistTxtType, ServiceExpandlistTxtUUID,
          mainLinLayout);
    }
    // id holds the last id tried, so the message names exactly the child that was not found. bind
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
