/*
 * Inflates or binds the dialog_upload_frequency layout, a CardView with a title, cancel and OK
 * texts and an EditText for the frequency value. Both inflate overloads hand the root to bind,
 * which resolves all four IDs and throws a NullPointerException naming the first missing one.
 * Reading or parsing the entered value is left to the code that holds the binding.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class DialogUploadFrequencyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The title, cancel and OK views use dialog_devicename IDs although the layout is
   * dialog_upload_frequency; since R.id values are app-wide, a layout reusing those names resolves
   * to the same ints.
   */
  @NonNull
  public final SourceSansProRegular dialogDevicenameTitle;

  @NonNull
  public final SourceSansProRegular dialogDevicenameTxtCancel;

  @NonNull
  public final SourceSansProRegular dialogDevicenameTxtOk;

  /**
   * Holds the raw EditText only; this class does not read, validate or convert its text.
   */
  @NonNull
  public final EditText edtFrequency;

  private DialogUploadFrequencyBinding(@NonNull CardView rootView,
      @NonNull SourceSansProRegular dialogDevicenameTitle,
      @NonNull SourceSansProRegular dialogDevicenameTxtCancel,
      @NonNull SourceSansProRegular dialogDevicenameTxtOk, @NonNull EditText edtFrequency) {
    this.rootView = rootView;
    this.dialogDevicenameTitle = dialogDevicenameTitle;
    this.dialogDevicenameTxtCancel = dialogDevicenameTxtCancel;
    this.dialogDevicenameTxtOk = dialogDevicenameTxtOk;
    this.edtFrequency = edtFrequency;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the CardView root, with the parent used only for
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_upload_frequency, parent, false);
    if (attachToParent) {
      // Attachment is done manually and needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadFrequencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so a break leaves the failing ID in it, e.g. R.id.edt_frequency
    // when the three text views exist but the EditText does not.
    missingId: {
      id = R.id.dialog_devicename_title;
      SourceSansProRegular dialogDevicenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDevicenameTitle == null) {
        break missingId;
      }

      id = R.id.dialog_devicename_txt_cancel;
      SourceSansProRegular dialogDevicenameTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogDevicenameTxtCancel == null) {
        break missingId;
      }

      id = R.id.dialog_devicename_txt_ok;
      SourceSansProRegular dialogDevicenameTxtOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogDevicenameTxtOk == null) {
        break missingId;
      }

      id = R.id.edt_frequency;
      // A view at this ID that is not an EditText fails with ClassCastException here rather than
      // with the missing-ID message.
      EditText edtFrequency = ViewBindings.findChildViewById(rootView, id);
      if (edtFrequency == null) {
        break missingId;
      }

      // Built only when all four lookups succeed; the root cast assumes a CardView.
      return new DialogUploadFrequencyBinding((CardView) rootView, dialogDevicenameTitle,
          dialogDevicenameTxtCancel, dialogDevicenameTxtOk, edtFrequency);
    }
    // Converts the stored ID to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
