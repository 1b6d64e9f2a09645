/*
 * Inflates or binds the dialog_sub_success layout and keeps its CardView root together with a
 * close icon and a semibold title. Both inflate overloads lead to bind, which requires both child
 * IDs to be present and throws a NullPointerException naming the first one missing.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProSemibold;

public final class DialogSubSuccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * An ImageView, so any ImageView subclass at R.id.ic_close is accepted.
   */
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final SourceSansProSemibold textTitle;

  private DialogSubSuccessBinding(@NonNull CardView rootView, @NonNull ImageView icClose,
      @NonNull SourceSansProSemibold textTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the CardView root; attachment, if asked for, is
    // done next by hand.
    View root = inflater.inflate(R.layout.dialog_sub_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups, ic_close then text_title; if both are missing, id stops at R.id.ic_close and
    // only that name is reported.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.text_title;
      SourceSansProSemibold textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Only reached once both views are found; the root must be a CardView or the cast throws.
      return new DialogSubSuccessBinding((CardView) rootView, icClose, textTitle);
    }
    // Resolves the int ID held in id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
