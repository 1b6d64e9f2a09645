/*
 * Inflates or binds the dialog_rawdata layout and holds its LinearLayout root with five child
 * views, among them a RecyclerView and a title and OK view. Both inflate overloads pass the
 * inflated root to bind, which looks up every required ID in a fixed order. It either returns a
 * fully populated instance or throws a NullPointerException for the first ID it cannot find.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class DialogRawdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same dialog_qrdata_title and dialog_qrdata_txt_ok IDs as the QR dialog layout; R.id
   * values are app-wide, so the same int resolves to a different view in whichever layout is
   * searched.
   */
  @NonNull
  public final SourceSansProRegular dialogQrdataTitle;

  @NonNull
  public final SourceSansProRegular dialogQrdataTxtOk;

  /**
   * Only the view is held here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRawData;

  @NonNull
  public final SourceSansProRegular tvRawCopy;

  @NonNull
  public final TextView tvRawText;

  private DialogRawdataBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProRegular dialogQrdataTitle,
      @NonNull SourceSansProRegular dialogQrdataTxtOk, @NonNull RecyclerView rvRawData,
      @NonNull SourceSansProRegular tvRawCopy, @NonNull TextView tvRawText) {
    this.rootView = rootView;
    this.dialogQrdataTitle = dialogQrdataTitle;
    this.dialogQrdataTxtOk = dialogQrdataTxtOk;
    this.rvRawData = rvRawData;
    this.tvRawCopy = tvRawCopy;
    this.tvRawText = tvRawText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRawdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRawdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the return value as the inflated LinearLayout root rather than
    // the parent, while the parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_rawdata, parent, false);
    // Attachment happens here instead, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRawdataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the constructor takes its arguments, so with both rvRawData and
    // tvRawText missing, id ends on R.id.rvRawData and only that name is reported.
    missingId: {
      id = R.id.dialog_qrdata_title;
      SourceSansProRegular dialogQrdataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrdataTitle == null) {
        break missingId;
      }

      id = R.id.dialog_qrdata_txt_ok;
      SourceSansProRegular dialogQrdataTxtOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrdataTxtOk == null) {
        break missingId;
      }

      id = R.id.rvRawData;
      // The generic lookup returns whatever view holds the ID, so a non-RecyclerView there fails
      // with ClassCastException on this assignment, not with the missing-ID error.
      RecyclerView rvRawData = ViewBindings.findChildViewById(rootView, id);
      if (rvRawData == null) {
        break missingId;
      }

      id = R.id.tvRawCopy;
      SourceSansProRegular tvRawCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvRawCopy == null) {
        break missingId;
      }

      id = R.id.tvRawText;
      TextView tvRawText = ViewBindings.findChildViewById(rootView, id);
      if (tvRawText == null) {
        break missingId;
      }

      // The root cast assumes dialog_rawdata has a LinearLayout as its top element.
      return new DialogRawdataBinding((LinearLayout) rootView, dialogQrdataTitle,
          dialogQrdataTxtOk, rvRawData, tvRawCopy, tvRawText);
    }
    // Only reached through a break, so id always holds a real ID from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
