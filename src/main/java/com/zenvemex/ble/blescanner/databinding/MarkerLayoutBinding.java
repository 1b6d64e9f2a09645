/*
 * Binds the marker_layout layout, whose RelativeLayout root also serves as relBackLayout and must
 * contain a TextView with the id tvContent. inflate passes the inflated root to bind, which
 * returns the binding or throws a NullPointerException naming tvContent if that view is absent.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;

public final class MarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * getRoot and this field return one and the same object, so a change made through either one
   * affects the same view.
   */
  @NonNull
  public final RelativeLayout relBackLayout;

  @NonNull
  public final TextView tvContent;

  private MarkerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relBackLayout, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.relBackLayout = relBackLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached through addView, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the back layout.
    RelativeLayout relBackLayout = (RelativeLayout) rootView;

    // The cast above runs before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before tvContent is ever checked.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new MarkerLayoutBinding((RelativeLayout) rootView, relBackLayout, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
