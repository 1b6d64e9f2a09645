/*
 * Binds the four views of the dialog_devicename layout, an EditText and three SourceSansProRegular
 * views, to final fields under a LinearLayout root. inflate creates the view tree detached, adds
 * it to parent only on request, and passes it to bind. bind finds each view by id in order and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding always
 * has all four fields set.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class DialogDevicenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogDevicenameEdtValue;

  @NonNull
  public final SourceSansProRegular dialogDevicenameTitle;

  @NonNull
  public final SourceSansProRegular dialogDevicenameTxtCancel;

  @NonNull
  public final SourceSansProRegular dialogDevicenameTxtOk;

  private DialogDevicenameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogDevicenameEdtValue,
      @NonNull SourceSansProRegular dialogDevicenameTitle,
      @NonNull SourceSansProRegular dialogDevicenameTxtCancel,
      @NonNull SourceSansProRegular dialogDevicenameTxtOk) {
    this.rootView = rootView;
    this.dialogDevicenameEdtValue = dialogDevicenameEdtValue;
    this.dialogDevicenameTitle = dialogDevicenameTitle;
    this.dialogDevicenameTxtCancel = dialogDevicenameTxtCancel;
    this.dialogDevicenameTxtOk = dialogDevicenameTxtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevicenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevicenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that inflate returns the new root rather than parent;
    // that call dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_devicename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevicenameBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first stores its id, so the break carries the id of the missing view to
    // getResourceName; a layout lacking dialog_devicename_title yields the message ending in
    // package:id/dialog_devicename_title.
    missingId: {
      id = R.id.dialog_devicename_edt_value;
      EditText dialogDevicenameEdtValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogDevicenameEdtValue == null) {
        break missingId;
      }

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

      // The constructor is called only after every lookup returned a view; if the layout's root is
      // not a LinearLayout, this cast throws ClassCastException instead.
      return new DialogDevicenameBinding((LinearLayout) rootView, dialogDevicenameEdtValue,
          dialogDevicenameTitle, dialogDevicenameTxtCancel, dialogDevicenameTxtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
