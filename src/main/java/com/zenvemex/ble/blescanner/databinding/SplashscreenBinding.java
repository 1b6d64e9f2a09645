/*
 * Binds the splash screen layout, whose one required child is the image splashImg under a
 * RelativeLayout root. inflate builds the view tree and calls bind, which either returns the
 * binding or throws an exception naming the missing id.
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

public final class SplashscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashImg;

  private SplashscreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashImg) {
    this.rootView = rootView;
    this.splashImg = splashImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually when attachToParent is set; bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashscreenBinding bind(@NonNull View rootView) {
    int id;
    // A missing splash_img breaks out to the throw below with id still holding its value.
    missingId: {
      id = R.id.splash_img;
      ImageView splashImg = ViewBindings.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new SplashscreenBinding((RelativeLayout) rootView, splashImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
