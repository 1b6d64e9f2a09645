/*
 * Inflates or binds the dialog_qrdata layout and exposes its LinearLayout root and four child
 * views as final fields, so callers reach the title, copy, OK and value texts without their own
 * lookups. Both inflate overloads end in bind, the only place an instance is built. A layout
 * missing any of the four IDs fails there with a NullPointerException naming the absent ID.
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
import com.zenvemex.ble.font.SourceSansProRegular;

public final class DialogQrdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProRegular dialogQrdataTitle;

  @NonNull
  public final SourceSansProRegular dialogQrdataTxtCopy;

  @NonNull
  public final SourceSansProRegular dialogQrdataTxtOk;

  /**
   * Typed as a plain TextView, so any TextView at this ID is accepted, while the other three IDs
   * must hold SourceSansProRegular views or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView dialogQrdataTxtValue;

  private DialogQrdataBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProRegular dialogQrdataTitle,
      @NonNull SourceSansProRegular dialogQrdataTxtCopy,
      @NonNull SourceSansProRegular dialogQrdataTxtOk, @NonNull TextView dialogQrdataTxtValue) {
    this.rootView = rootView;
    this.dialogQrdataTitle = dialogQrdataTitle;
    this.dialogQrdataTxtCopy = dialogQrdataTxtCopy;
    this.dialogQrdataTxtOk = dialogQrdataTxtOk;
    this.dialogQrdataTxtValue = dialogQrdataTxtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrdataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent only supplies
    // LayoutParams and inflate returns the layout root itself, not the parent, which bind then
    // casts.
    View root = inflater.inflate(R.layout.dialog_qrdata, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrdataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before searching, so a break leaves id on the first view not
    // found: if dialog_qrdata_txt_ok is absent, title and copy were found and id holds
    // R.id.dialog_qrdata_txt_ok.
    missingId: {
      id = R.id.dialog_qrdata_title;
      SourceSansProRegular dialogQrdataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrdataTitle == null) {
        break missingId;
      }

      id = R.id.dialog_qrdata_txt_copy;
      SourceSansProRegular dialogQrdataTxtCopy = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrdataTxtCopy == null) {
        break missingId;
      }

      id = R.id.dialog_qrdata_txt_ok;
      SourceSansProRegular dialogQrdataTxtOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrdataTxtOk == null) {
        break missingId;
      }

      id = R.id.dialog_qrdata_txt_value;
      TextView dialogQrdataTxtValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrdataTxtValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogQrdataBinding((LinearLayout) rootView, dialogQrdataTitle,
          dialogQrdataTxtCopy, dialogQrdataTxtOk, dialogQrdataTxtValue);
    }
    // getResourceName turns the int ID into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
