/*
 * Binds the fragment_peripheral layout, whose LinearLayout root must hold a ListView and a
 * SourceSansProRegular text view, to typed final fields. Both inflate methods pass the new root to
 * bind, which looks up the two views in order and throws if either is absent, so a returned
 * binding always has both.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class FragmentPeripheralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView peripheralListveiw;

  @NonNull
  public final SourceSansProRegular textView1;

  private FragmentPeripheralBinding(@NonNull LinearLayout rootView,
      @NonNull ListView peripheralListveiw, @NonNull SourceSansProRegular textView1) {
    this.rootView = rootView;
    this.peripheralListveiw = peripheralListveiw;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeripheralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeripheralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching waits until after inflation
    // so that bind gets the layout root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_peripheral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeripheralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first, so when both views are missing the error names
      // peripheral_listveiw.
      id = R.id.peripheral_listveiw;
      ListView peripheralListveiw = ViewBindings.findChildViewById(rootView, id);
      if (peripheralListveiw == null) {
        break missingId;
      }

      id = R.id.textView1;
      SourceSansProRegular textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a LinearLayout.
      return new FragmentPeripheralBinding((LinearLayout) rootView, peripheralListveiw, textView1);
    }
    // id holds the id of the lookup that returned null, which getResourceName turns into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
