/*
 * Binds the five views of the adv_charlist_item layout, an arrow image and four text views, to
 * typed public fields. The inflate methods inflate the layout and hand its root to bind. bind
 * looks up each view by ID and builds the instance only if all are present; otherwise it throws,
 * naming the first missing ID. getRoot returns the RelativeLayout root the bindings were taken
 * from.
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
import com.zenvemex.ble.font.SourceSansProRegular;

/**
 * Fields are final and set only by the private constructor, which bind calls after every lookup
 * has succeeded, so none of them is ever null on an instance.
 */
public final class AdvCharlistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView advImgArrow;

  @NonNull
  public final SourceSansProRegular charName;

  @NonNull
  public final SourceSansProRegular charNametxt;

  @NonNull
  public final SourceSansProRegular charUUID;

  @NonNull
  public final SourceSansProRegular charUUIDtxt;

  private AdvCharlistItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView advImgArrow,
      @NonNull SourceSansProRegular charName, @NonNull SourceSansProRegular charNametxt,
      @NonNull SourceSansProRegular charUUID, @NonNull SourceSansProRegular charUUIDtxt) {
    this.rootView = rootView;
    this.advImgArrow = advImgArrow;
    this.charName = charName;
    this.charNametxt = charNametxt;
    this.charUUID = charUUID;
    this.charUUIDtxt = charUUIDtxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvCharlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvCharlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the item's own root and not the parent. Passing
    // the parent still gives the root layout params that match that container.
    View root = inflater.inflate(R.layout.adv_charlist_item, parent, false);
    // attachToParent set to true with a null parent fails on addView, so it requires a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvCharlistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and each sets id first. If charName is found but charNametxt
    // is not, the block exits with id equal to R.id.charNametxt, and the checks for charUUID and
    // charUUIDtxt never run.
    missingId: {
      id = R.id.adv_img_arrow;
      ImageView advImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (advImgArrow == null) {
        break missingId;
      }

      id = R.id.charName;
      SourceSansProRegular charName = ViewBindings.findChildViewById(rootView, id);
      if (charName == null) {
        break missingId;
      }

      id = R.id.charNametxt;
      SourceSansProRegular charNametxt = ViewBindings.findChildViewById(rootView, id);
      if (charNametxt == null) {
        break missingId;
      }

      id = R.id.charUUID;
      SourceSansProRegular charUUID = ViewBindings.findChildViewById(rootView, id);
      if (charUUID == null) {
        break missingId;
      }

      id = R.id.charUUIDtxt;
      SourceSansProRegular charUUIDtxt = ViewBindings.findChildViewById(rootView, id);
      if (charUUIDtxt == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; any other root type throws
      // ClassCastException at this point.
      return new AdvCharlistItemBinding((RelativeLayout) rootView, advImgArrow, charName,
          charNametxt, charUUID, charUUIDtxt);
    }
    // Reached only after a break, so id holds the missing view's ID. Its resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
