/*
 * Inflates or binds the dialog_sample_data layout, whose root is a CardView, and exposes a title,
 * two semibold action texts and a raw text view. Both inflate overloads end in bind, which finds
 * each child by ID and builds the binding only when all four are present, otherwise throwing a
 * NullPointerException that names the missing ID.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;
import com.zenvemex.ble.font.SourceSansProSemibold;

public final class DialogSampleDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SourceSansProRegular dialogQrdataTitle;

  /**
   * The copy and OK views are SourceSansProSemibold, unlike the regular-weight ones under the
   * other IDs of the qrdata and rawdata bindings, so this layout uses its own dialog_txt_copy and
   * dialog_txt_ok IDs.
   */
  @NonNull
  public final SourceSansProSemibold dialogTxtCopy;

  @NonNull
  public final SourceSansProSemibold dialogTxtOk;

  /**
   * Shares the tvRawText ID with the rawdata layout; each binding searches only under its own
   * root, so the two do not collide.
   */
  @NonNull
  public final TextView tvRawText;

  private DialogSampleDataBinding(@NonNull CardView rootView,
      @NonNull SourceSansProRegular dialogQrdataTitle,
      @NonNull SourceSansProSemibold dialogTxtCopy, @NonNull SourceSansProSemibold dialogTxtOk,
      @NonNull TextView tvRawText) {
    this.rootView = rootView;
    this.dialogQrdataTitle = dialogQrdataTitle;
    this.dialogTxtCopy = dialogTxtCopy;
    this.dialogTxtOk = dialogTxtOk;
    this.tvRawText = tvRawText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSampleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSampleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching is left to the next step so the
    // returned view is still the CardView.
    View root = inflater.inflate(R.layout.dialog_sample_data, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSampleDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable outlives the labelled block, so after a break the code below still knows
    // which lookup failed, e.g. R.id.dialog_txt_ok when copy was found but OK was not.
    missingId: {
      id = R.id.dialog_qrdata_title;
      SourceSansProRegular dialogQrdataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrdataTitle == null) {
        break missingId;
      }

      id = R.id.dialog_txt_copy;
      SourceSansProSemibold dialogTxtCopy = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtCopy == null) {
        break missingId;
      }

      id = R.id.dialog_txt_ok;
      SourceSansProSemibold dialogTxtOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtOk == null) {
        break missingId;
      }

      id = R.id.tvRawText;
      TextView tvRawText = ViewBindings.findChildViewById(rootView, id);
      if (tvRawText == null) {
        break missingId;
      }

      // The cast to CardView fails with ClassCastException if bind is given a root of another
      // type.
      return new DialogSampleDataBinding((CardView) rootView, dialogQrdataTitle, dialogTxtCopy,
          dialogTxtOk, tvRawText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
