/*
 * Gives typed access to the two buttons, the number picker and the two text views of the
 * numberpickerdialog layout, whose root is a LinearLayout. inflate inflates the layout and passes
 * the root to bind. bind finds the five children by id in order and constructs the binding only if
 * none is missing; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProRegular;

/**
 * A view binding class for the layout R.layout.numberpickerdialog.
 *
 * <p>It implements ViewBinding.
 */
public final class NumberpickerdialogBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout, matching the cast in bind; getRoot returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  public final Button numberPickerdialogBtnCancel;

  public final Button numberPickerdialogBtnSet;

  public final NumberPicker numberPickerdialogPicker;

  public final SourceSansProRegular textView1;

  public final SourceSansProBold textView11;

  /**
   * Private, and bind is its only caller, so the fields are set only from views that were found.
   */
  private NumberpickerdialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button numberPickerdialogBtnCancel, @NonNull Button numberPickerdialogBtnSet,
      @NonNull NumberPicker numberPickerdialogPicker, @NonNull SourceSansProRegular textView1,
      @NonNull SourceSansProBold textView11) {
    this.rootView = rootView;
    this.numberPickerdialogBtnCancel = numberPickerdialogBtnCancel;
    this.numberPickerdialogBtnSet = numberPickerdialogBtnSet;
    this.numberPickerdialogPicker = numberPickerdialogPicker;
    this.textView1 = textView1;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberpickerdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberpickerdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent. The manual addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.numberpickerdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberpickerdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break lands after this block with id set to the lookup that failed.
    missingId: {
      id = R.id.numberPickerdialog_btn_cancel;
      Button numberPickerdialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerdialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.numberPickerdialog_btn_set;
      Button numberPickerdialogBtnSet = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerdialogBtnSet == null) {
        break missingId;
      }

      id = R.id.numberPickerdialog_picker;
      NumberPicker numberPickerdialogPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerdialogPicker == null) {
        break missingId;
      }

      id = R.id.textView1;
      SourceSansProRegular textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      SourceSansProBold textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NumberpickerdialogBinding((LinearLayout) rootView, numberPickerdialogBtnCancel,
          numberPickerdialogBtnSet, numberPickerdialogPicker, textView1, textView11);
    }
    // Example: if the picker is found but textView1 is not, id is R.id.textView1 and the message
    // carries its package:type/entry resource name; textView11 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
