/*
 * Binds the fragment_help layout, a LinearLayout root with one required ImageView. inflate creates
 * the tree and optionally attaches it, then bind resolves fragment_help_img or throws, naming that
 * ID.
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

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentHelpImg;

  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView fragmentHelpImg) {
    this.rootView = rootView;
    this.fragmentHelpImg = fragmentHelpImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent needs a non-null parent for the
    // manual addView below.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure message can only name fragment_help_img.
      id = R.id.fragment_help_img;
      ImageView fragmentHelpImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHelpBinding((LinearLayout) rootView, fragmentHelpImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
