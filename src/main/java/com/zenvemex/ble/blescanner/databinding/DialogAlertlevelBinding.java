/*
 * Binds the four views of the dialog_alertlevel layout, a Spinner and three SourceSansProRegular
 * views, to final fields under a LinearLayout root. inflate inflates the layout without attaching
 * and then adds it to parent if asked, and bind looks the views up by id, throwing a
 * NullPointerException that names the first missing one. Every view here is required, so no field
 * is null once bind returns.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class DialogAlertlevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner dialogAlertlevelCmbValue;

  @NonNull
  public final SourceSansProRegular dialogAlertlevelTitle;

  @NonNull
  public final SourceSansProRegular dialogAlertlevelTxtCancel;

  @NonNull
  public final SourceSansProRegular dialogAlertlevelTxtOk;

  private DialogAlertlevelBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner dialogAlertlevelCmbValue,
      @NonNull SourceSansProRegular dialogAlertlevelTitle,
      @NonNull SourceSansProRegular dialogAlertlevelTxtCancel,
      @NonNull SourceSansProRegular dialogAlertlevelTxtOk) {
    this.rootView = rootView;
    this.dialogAlertlevelCmbValue = dialogAlertlevelCmbValue;
    this.dialogAlertlevelTitle = dialogAlertlevelTitle;
    this.dialogAlertlevelTxtCancel = dialogAlertlevelTxtCancel;
    this.dialogAlertlevelTxtOk = dialogAlertlevelTxtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertlevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated view, not parent, comes back and reaches bind;
    // attachment happens on the next lines, which need a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_alertlevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertlevelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing the break leaves it naming that
    // view; for example a missing dialog_alertlevel_txt_ok is reported as
    // package:id/dialog_alertlevel_txt_ok.
    missingId: {
      id = R.id.dialog_alertlevel_cmb_value;
      Spinner dialogAlertlevelCmbValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertlevelCmbValue == null) {
        break missingId;
      }

      id = R.id.dialog_alertlevel_title;
      SourceSansProRegular dialogAlertlevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertlevelTitle == null) {
        break missingId;
      }

      id = R.id.dialog_alertlevel_txt_cancel;
      SourceSansProRegular dialogAlertlevelTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertlevelTxtCancel == null) {
        break missingId;
      }

      id = R.id.dialog_alertlevel_txt_ok;
      SourceSansProRegular dialogAlertlevelTxtOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertlevelTxtOk == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogAlertlevelBinding((LinearLayout) rootView, dialogAlertlevelCmbValue,
          dialogAlertlevelTitle, dialogAlertlevelTxtCancel, dialogAlertlevelTxtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
