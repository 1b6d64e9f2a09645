/*
 * Binds the item_raw layout: a LinearLayout root with three TextViews, tvLenght, tvType and
 * tvValue, held as final public fields. Callers inflate through inflate or wrap an existing root
 * with bind. bind checks the three ids in that order and throws a NullPointerException naming the
 * first one absent, so a returned binding always has all three.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;

public final class ItemRawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLenght;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  private ItemRawBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLenght,
      @NonNull TextView tvType, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLenght = tvLenght;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only; passing attachToParent as true with a null parent fails
   * at addView.
   */
  @NonNull
  public static ItemRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRawBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error below.
    int id;
    // For example, if tvType and tvValue are both absent, the break at tvType leaves id as
    // R.id.tvType, so only tvType appears in the message and tvValue is never searched.
    missingId: {
      id = R.id.tvLenght;
      TextView tvLenght = ViewBindings.findChildViewById(rootView, id);
      if (tvLenght == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemRawBinding((LinearLayout) rootView, tvLenght, tvType, tvValue);
    }
    // getResourceName gives the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
