/*
 * Binds one history list row to typed fields. inflate builds the tree from
 * R.layout.history_list_item, and bind resolves seven child views by id into final fields. Callers
 * then set the added and updated texts, device name and address, logical name and delete icon
 * without repeated lookups. Lookups run in field order and stop at the first missing view, which
 * is named by resource name in a NullPointerException. The root must be a LinearLayout, and
 * getRoot returns that same instance for placing the row in a list or parent.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProLight;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class HistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProLight historyListItemAdded;

  /**
   * The binding only exposes the delete icon and sets no listener, so any click handling on it
   * must be attached by the caller.
   */
  @NonNull
  public final ImageView historyListItemDelete;

  @NonNull
  public final SourceSansProLight historyListItemDeviceAddress;

  @NonNull
  public final SourceSansProRegular historyListItemDeviceName;

  @NonNull
  public final SourceSansProLight historyListItemTxtLogicalname;

  @NonNull
  public final SourceSansProLight historyListItemUpdated;

  /**
   * Found by id among the children like the other fields; it is a RelativeLayout inside the row
   * and is distinct from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout historyListRelMain;

  private HistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProLight historyListItemAdded, @NonNull ImageView historyListItemDelete,
      @NonNull SourceSansProLight historyListItemDeviceAddress,
      @NonNull SourceSansProRegular historyListItemDeviceName,
      @NonNull SourceSansProLight historyListItemTxtLogicalname,
      @NonNull SourceSansProLight historyListItemUpdated,
      @NonNull RelativeLayout historyListRelMain) {
    this.rootView = rootView;
    this.historyListItemAdded = historyListItemAdded;
    this.historyListItemDelete = historyListItemDelete;
    this.historyListItemDeviceAddress = historyListItemDeviceAddress;
    this.historyListItemDeviceName = historyListItemDeviceName;
    this.historyListItemTxtLogicalname = historyListItemTxtLogicalname;
    this.historyListItemUpdated = historyListItemUpdated;
    this.historyListRelMain = historyListRelMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row, for example one inflated before a list adapter places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still applies the parent's layout params to the
    // row. The separate addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each missing view breaks out of this block with id still set to it, skipping the constructor
    // and falling through to the exception. If both the delete icon and the device name were
    // absent, only the delete icon would be reported, since it is looked up first.
    missingId: {
      id = R.id.history_list_item_added;
      SourceSansProLight historyListItemAdded = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemAdded == null) {
        break missingId;
      }

      id = R.id.history_list_item_delete;
      ImageView historyListItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDelete == null) {
        break missingId;
      }

      id = R.id.history_list_item_deviceAddress;
      SourceSansProLight historyListItemDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDeviceAddress == null) {
        break missingId;
      }

      id = R.id.history_list_item_deviceName;
      SourceSansProRegular historyListItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDeviceName == null) {
        break missingId;
      }

      id = R.id.history_list_item_txt_logicalname;
      SourceSansProLight historyListItemTxtLogicalname = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemTxtLogicalname == null) {
        break missingId;
      }

      id = R.id.history_list_item_updated;
      SourceSansProLight historyListItemUpdated = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemUpdated == null) {
        break missingId;
      }

      id = R.id.history_list_rel_main;
      RelativeLayout historyListRelMain = ViewBindings.findChildViewById(rootView, id);
      if (historyListRelMain == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views. The cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new HistoryListItemBinding((LinearLayout) rootView, historyListItemAdded,
          historyListItemDelete, historyListItemDeviceAddress, historyListItemDeviceName,
          historyListItemTxtLogicalname, historyListItemUpdated, historyListRelMain);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
