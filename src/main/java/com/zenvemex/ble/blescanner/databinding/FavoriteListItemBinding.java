/*
 * Gives typed access to the seven child views of one favorite_list_item row, under a LinearLayout
 * root. Inflating through either inflate method ends in bind, which can also wrap a row that is
 * already inflated. bind finds every view by id before it builds anything, so a returned instance
 * never holds a null field. A row missing a view throws and names that id.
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

public final class FavoriteListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProLight historyListItemAdded;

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

  @NonNull
  public final RelativeLayout historyListRelMain;

  /**
   * Only bind calls this constructor, after checking each view for null. Here the references are
   * just stored.
   */
  private FavoriteListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProLight historyListItemAdded,
      @NonNull ImageView historyListItemDelete,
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
  public static FavoriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent without attaching, so it gets layout parameters suited to
   * parent and the returned view is the row itself. With attachToParent true it is then added to
   * parent, which must be non-null in that case.
   */
  @NonNull
  public static FavoriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView only. A rootView that is not a ViewGroup makes the first lookup
   * fail and report history_list_item_added.
   */
  @NonNull
  public static FavoriteListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The order here decides which id is reported. For example, if the first three views exist
      // but history_list_item_deviceName does not, id ends as R.id.history_list_item_deviceName
      // and the last three lookups are skipped.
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

      // Reached only when all seven lookups succeeded. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FavoriteListItemBinding((LinearLayout) rootView, historyListItemAdded,
          historyListItemDelete, historyListItemDeviceAddress, historyListItemDeviceName,
          historyListItemTxtLogicalname, historyListItemUpdated, historyListRelMain);
    }
    // Converts the first missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
