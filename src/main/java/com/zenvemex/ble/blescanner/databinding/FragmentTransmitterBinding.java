/*
 * Binds the fragment_transmitter layout, a LinearLayout root holding one required
 * SourceSansProRegular text view, to final fields. The two inflate methods inflate that layout and
 * hand its root to bind, which throws unless textView1 is found.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class FragmentTransmitterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProRegular textView1;

  private FragmentTransmitterBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProRegular textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransmitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransmitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects; a
    // parent only gives layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.fragment_transmitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransmitterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sole required lookup; a null result jumps past the return to the exception.
      id = R.id.textView1;
      SourceSansProRegular textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // bind must receive a LinearLayout root, or this cast throws ClassCastException.
      return new FragmentTransmitterBinding((LinearLayout) rootView, textView1);
    }
    // Resolves the id that failed into package:id/name form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
