/*
 * Gives typed access to five id'd child views of the qrcode_activity layout, including a
 * FrameLayout and a top title bar. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the children by id in order and builds the binding only when all are
 * present, so no field of a binding is null. A missing child ends in a NullPointerException that
 * names its id.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;

/**
 * A view binding class for the layout R.layout.qrcode_activity.
 *
 * <p>It implements ViewBinding.
 */
public final class QrcodeActivityBinding implements ViewBinding {
  /**
   * The same view that bind was given; getRoot returns it, and bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  public final FrameLayout contentFrame;

  public final ImageView qrcodeScreenImgBack;

  public final LinearLayout qrcodeScreenLinearQrcode;

  public final RelativeLayout qrcodeScreenRelTopTitle;

  public final SourceSansProBold qrcodeScreenTxtTitle;

  /**
   * Private, so bind is the only caller.
   */
  private QrcodeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView qrcodeScreenImgBack,
      @NonNull LinearLayout qrcodeScreenLinearQrcode,
      @NonNull RelativeLayout qrcodeScreenRelTopTitle,
      @NonNull SourceSansProBold qrcodeScreenTxtTitle) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.qrcodeScreenImgBack = qrcodeScreenImgBack;
    this.qrcodeScreenLinearQrcode = qrcodeScreenLinearQrcode;
    this.qrcodeScreenRelTopTitle = qrcodeScreenRelTopTitle;
    this.qrcodeScreenTxtTitle = qrcodeScreenTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root, not parent, while parent still shapes its layout
    // params. The manual attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a null lookup, break exits this block with id holding the missing id.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.qrcodeScreen_img_back;
      ImageView qrcodeScreenImgBack = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScreenImgBack == null) {
        break missingId;
      }

      id = R.id.qrcodeScreen_linear_qrcode;
      LinearLayout qrcodeScreenLinearQrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScreenLinearQrcode == null) {
        break missingId;
      }

      id = R.id.qrcodeScreen_rel_top_title;
      RelativeLayout qrcodeScreenRelTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScreenRelTopTitle == null) {
        break missingId;
      }

      id = R.id.qrcodeScreen_txt_title;
      SourceSansProBold qrcodeScreenTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScreenTxtTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout.
      return new QrcodeActivityBinding((RelativeLayout) rootView, contentFrame, qrcodeScreenImgBack,
          qrcodeScreenLinearQrcode, qrcodeScreenRelTopTitle, qrcodeScreenTxtTitle);
    }
    // Example: if content_frame is found but qrcodeScreen_img_back is not, id is
    // R.id.qrcodeScreen_img_back and its resource name goes into the exception message; the
    // remaining three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
