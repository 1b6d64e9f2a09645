/*
 * Wraps the adv_servicetype_item layout, whose root is a single TextView, so the root and the one
 * bound field are the same view and no child lookup is needed.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvemex.ble.blescanner.R;

public final class AdvServicetypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvServiceTypeItem;

  private AdvServicetypeItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvServiceTypeItem) {
    this.rootView = rootView;
    this.tvServiceTypeItem = tvServiceTypeItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvServicetypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvServicetypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adv_servicetype_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvServicetypeItemBinding bind(@NonNull View rootView) {
    // bind never returns an instance with a null root; a null argument fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, so a root that is not a TextView throws
    // ClassCastException here.
    TextView tvServiceTypeItem = (TextView) rootView;

    // Both fields receive the same object, so getRoot and tvServiceTypeItem refer to one TextView.
    return new AdvServicetypeItemBinding((TextView) rootView, tvServiceTypeItem);
  }
}
