/*
 * Connects the dialog_writevalue layout to typed references. inflate builds the view tree from
 * that resource and passes its root to bind, which looks up thirteen required child views by id
 * and hands them to a private constructor that stores them in final public fields. bind can also
 * be called on its own for a tree inflated elsewhere. The result is either a binding with every
 * field set or a NullPointerException naming the first id that was absent, so a partly filled
 * binding is never returned.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;

/**
 * Only bind creates instances, because the constructor is private, so each field is assigned once
 * and none is null by the time a caller gets the binding.
 */
public final class DialogWritevalueBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; it is the very view handed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner dialogSpnDatatype;

  @NonNull
  public final EditText dialogWritevalueEdtName;

  @NonNull
  public final EditText dialogWritevalueEdtValue;

  @NonNull
  public final LinearLayout dialogWritevalueLinNew;

  @NonNull
  public final LinearLayout dialogWritevalueLnrSelection;

  @NonNull
  public final SourceSansProRegular dialogWritevalueLoad;

  @NonNull
  public final SourceSansProRegular dialogWritevalueNew;

  @NonNull
  public final SourceSansProRegular dialogWritevalueTitle;

  @NonNull
  public final SourceSansProRegular dialogWritevalueTxtCancel;

  @NonNull
  public final SourceSansProRegular dialogWritevalueTxtOk;

  @NonNull
  public final SourceSansProRegular dialogWritevalueTxtSave;

  @NonNull
  public final View dialogWritevalueViewLoad;

  @NonNull
  public final View dialogWritevalueViewNew;

  /**
   * Only assigns fields, in the order bind found the views, and checks nothing; the NonNull
   * annotations hold because bind throws before calling it when any lookup is null.
   */
  private DialogWritevalueBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner dialogSpnDatatype, @NonNull EditText dialogWritevalueEdtName,
      @NonNull EditText dialogWritevalueEdtValue, @NonNull LinearLayout dialogWritevalueLinNew,
      @NonNull LinearLayout dialogWritevalueLnrSelection,
      @NonNull SourceSansProRegular dialogWritevalueLoad,
      @NonNull SourceSansProRegular dialogWritevalueNew,
      @NonNull SourceSansProRegular dialogWritevalueTitle,
      @NonNull SourceSansProRegular dialogWritevalueTxtCancel,
      @NonNull SourceSansProRegular dialogWritevalueTxtOk,
      @NonNull SourceSansProRegular dialogWritevalueTxtSave,
      @NonNull View dialogWritevalueViewLoad, @NonNull View dialogWritevalueViewNew) {
    this.rootView = rootView;
    this.dialogSpnDatatype = dialogSpnDatatype;
    this.dialogWritevalueEdtName = dialogWritevalueEdtName;
    this.dialogWritevalueEdtValue = dialogWritevalueEdtValue;
    this.dialogWritevalueLinNew = dialogWritevalueLinNew;
    this.dialogWritevalueLnrSelection = dialogWritevalueLnrSelection;
    this.dialogWritevalueLoad = dialogWritevalueLoad;
    this.dialogWritevalueNew = dialogWritevalueNew;
    this.dialogWritevalueTitle = dialogWritevalueTitle;
    this.dialogWritevalueTxtCancel = dialogWritevalueTxtCancel;
    this.dialogWritevalueTxtOk = dialogWritevalueTxtOk;
    this.dialogWritevalueTxtSave = dialogWritevalueTxtSave;
    this.dialogWritevalueViewLoad = dialogWritevalueViewLoad;
    this.dialogWritevalueViewNew = dialogWritevalueViewNew;
  }

  /**
   * Narrows the return type to LinearLayout, which the ViewBinding interface permits since it only
   * asks for a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has nothing to build LayoutParams for the root from, the
   * root's layout_ attributes are ignored, and nothing is attached.
   */
  @NonNull
  public static DialogWritevalueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWritevalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's own root instead of parent,
    // which is the view bind needs; parent is still given so it can supply LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.dialog_writevalue, parent, false);
    // A true flag needs a non-null parent; with parent null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout: the cast at the end throws ClassCastException otherwise, and
   * only after all the lookups have succeeded.
   */
  @NonNull
  public static DialogWritevalueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it still holds the failing id; if the
      // spinner and name field are found but dialog_writevalue_edt_value is not, the third check
      // breaks and the message names that resource.
      id = R.id.dialog_spn_datatype;
      Spinner dialogSpnDatatype = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpnDatatype == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_edt_name;
      EditText dialogWritevalueEdtName = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueEdtName == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_edt_value;
      EditText dialogWritevalueEdtValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueEdtValue == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_lin_new;
      LinearLayout dialogWritevalueLinNew = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueLinNew == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_lnr_selection;
      LinearLayout dialogWritevalueLnrSelection = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueLnrSelection == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_Load;
      SourceSansProRegular dialogWritevalueLoad = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueLoad == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_New;
      SourceSansProRegular dialogWritevalueNew = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueNew == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_title;
      SourceSansProRegular dialogWritevalueTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueTitle == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_txt_cancel;
      SourceSansProRegular dialogWritevalueTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueTxtCancel == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_txt_ok;
      SourceSansProRegular dialogWritevalueTxtOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueTxtOk == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_txt_save;
      SourceSansProRegular dialogWritevalueTxtSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueTxtSave == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_view_load;
      View dialogWritevalueViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueViewLoad == null) {
        break missingId;
      }

      id = R.id.dialog_writevalue_view_new;
      View dialogWritevalueViewNew = ViewBindings.findChildViewById(rootView, id);
      if (dialogWritevalueViewNew == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, so no argument is null.
      return new DialogWritevalueBinding((LinearLayout) rootView, dialogSpnDatatype,
          dialogWritevalueEdtName, dialogWritevalueEdtValue, dialogWritevalueLinNew,
          dialogWritevalueLnrSelection, dialogWritevalueLoad, dialogWritevalueNew,
          dialogWritevalueTitle, dialogWritevalueTxtCancel, dialogWritevalueTxtOk,
          dialogWritevalueTxtSave, dialogWritevalueViewLoad, dialogWritevalueViewNew);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
