/*
 * Gives typed access to the views of the dialog_logicalname layout: an EditText for the value, two
 * LinearLayout sections, a title, and text views for cancel and OK. The inflate overloads inflate
 * that layout and pass its root to bind, which can also be called on a view inflated elsewhere.
 * bind looks up all six children by ID, in the order the fields are declared, and either returns a
 * binding with every field non-null or throws a NullPointerException carrying the resource name of
 * the first child it could not find. Nothing here handles input or clicks, so callers attach
 * behavior to the exposed fields.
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

/**
 * Holds the root and six child views; all are final and set once at construction, so a binding
 * never changes which views it points to.
 */
public final class DialogLogicalnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogLogicalnameEdtValue;

  @NonNull
  public final LinearLayout dialogLogicalnameLinNew;

  @NonNull
  public final LinearLayout dialogLogicalnameLnrSelection;

  @NonNull
  public final SourceSansProRegular dialogLogicalnameTitle;

  @NonNull
  public final SourceSansProRegular dialogLogicalnameTxtCancel;

  @NonNull
  public final SourceSansProRegular dialogLogicalnameTxtOk;

  private DialogLogicalnameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogLogicalnameEdtValue, @NonNull LinearLayout dialogLogicalnameLinNew,
      @NonNull LinearLayout dialogLogicalnameLnrSelection,
      @NonNull SourceSansProRegular dialogLogicalnameTitle,
      @NonNull SourceSansProRegular dialogLogicalnameTxtCancel,
      @NonNull SourceSansProRegular dialogLogicalnameTxtOk) {
    this.rootView = rootView;
    this.dialogLogicalnameEdtValue = dialogLogicalnameEdtValue;
    this.dialogLogicalnameLinNew = dialogLogicalnameLinNew;
    this.dialogLogicalnameLnrSelection = dialogLogicalnameLnrSelection;
    this.dialogLogicalnameTitle = dialogLogicalnameTitle;
    this.dialogLogicalnameTxtCancel = dialogLogicalnameTxtCancel;
    this.dialogLogicalnameTxtOk = dialogLogicalnameTxtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogicalnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogicalnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens in one explicit step below; with
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_logicalname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogicalnameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null check leaves this labeled block before the constructor runs, and the six lookups
    // run top to bottom, so if both the title and the OK text view were missing, the error would
    // name dialog_logicalname_title, the earlier one.
    missingId: {
      id = R.id.dialog_logicalname_edt_value;
      EditText dialogLogicalnameEdtValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogicalnameEdtValue == null) {
        break missingId;
      }

      id = R.id.dialog_logicalname_lin_new;
      LinearLayout dialogLogicalnameLinNew = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogicalnameLinNew == null) {
        break missingId;
      }

      id = R.id.dialog_logicalname_lnr_selection;
      LinearLayout dialogLogicalnameLnrSelection = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogicalnameLnrSelection == null) {
        break missingId;
      }

      id = R.id.dialog_logicalname_title;
      SourceSansProRegular dialogLogicalnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogicalnameTitle == null) {
        break missingId;
      }

      id = R.id.dialog_logicalname_txt_cancel;
      SourceSansProRegular dialogLogicalnameTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogicalnameTxtCancel == null) {
        break missingId;
      }

      id = R.id.dialog_logicalname_txt_ok;
      SourceSansProRegular dialogLogicalnameTxtOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogicalnameTxtOk == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed, or a ClassCastException
      // is thrown.
      return new DialogLogicalnameBinding((LinearLayout) rootView, dialogLogicalnameEdtValue,
          dialogLogicalnameLinNew, dialogLogicalnameLnrSelection, dialogLogicalnameTitle,
          dialogLogicalnameTxtCancel, dialogLogicalnameTxtOk);
    }
    // Reached only through a break, so id still holds the lookup that returned null, and its
    // resource name makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
