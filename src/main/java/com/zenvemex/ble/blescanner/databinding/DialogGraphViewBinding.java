/*
 * Wraps the dialog_graph_view layout so callers reach its cancel and export buttons, line chart
 * and two text views through typed final fields instead of repeated ID lookups. The inflate
 * overloads inflate the layout and hand the new root to bind, and bind can also be called on a
 * view that is already inflated. bind resolves every child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find, so a binding it returns holds every
 * view.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;
import com.zenvemex.ble.font.SourceSansProRegularButton;

/**
 * Only bind calls the private constructor, after its null checks, so every public field of an
 * instance is non-null and never reassigned.
 */
public final class DialogGraphViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SourceSansProRegularButton dialogGraphBtnCancel;

  @NonNull
  public final SourceSansProRegularButton dialogGraphBtnExport;

  @NonNull
  public final LineChart dialogGraphChart;

  @NonNull
  public final SourceSansProRegular dialogGraphTvBleMacAddress;

  @NonNull
  public final SourceSansProRegular dialogGraphTvBleName;

  private DialogGraphViewBinding(@NonNull CardView rootView,
      @NonNull SourceSansProRegularButton dialogGraphBtnCancel,
      @NonNull SourceSansProRegularButton dialogGraphBtnExport,
      @NonNull LineChart dialogGraphChart,
      @NonNull SourceSansProRegular dialogGraphTvBleMacAddress,
      @NonNull SourceSansProRegular dialogGraphTvBleName) {
    this.rootView = rootView;
    this.dialogGraphBtnCancel = dialogGraphBtnCancel;
    this.dialogGraphBtnExport = dialogGraphBtnExport;
    this.dialogGraphChart = dialogGraphChart;
    this.dialogGraphTvBleMacAddress = dialogGraphTvBleMacAddress;
    this.dialogGraphTvBleName = dialogGraphTvBleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGraphViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for the root
    // from the parent without adding it; the add happens explicitly below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_graph_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGraphViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block and skips the constructor, so the throw below is
    // reached only with id holding the failed lookup; if the chart is absent, for instance, id is
    // R.id.dialog_graph_chart at the break.
    missingId: {
      id = R.id.dialog_graph_btn_cancel;
      SourceSansProRegularButton dialogGraphBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogGraphBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_graph_btn_export;
      SourceSansProRegularButton dialogGraphBtnExport = ViewBindings.findChildViewById(rootView, id);
      if (dialogGraphBtnExport == null) {
        break missingId;
      }

      id = R.id.dialog_graph_chart;
      LineChart dialogGraphChart = ViewBindings.findChildViewById(rootView, id);
      if (dialogGraphChart == null) {
        break missingId;
      }

      id = R.id.dialog_graph_tv_ble_mac_address;
      SourceSansProRegular dialogGraphTvBleMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (dialogGraphTvBleMacAddress == null) {
        break missingId;
      }

      id = R.id.dialog_graph_tv_ble_name;
      SourceSansProRegular dialogGraphTvBleName = ViewBindings.findChildViewById(rootView, id);
      if (dialogGraphTvBleName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, or it throws ClassCastException.
      return new DialogGraphViewBinding((CardView) rootView, dialogGraphBtnCancel,
          dialogGraphBtnExport, dialogGraphChart, dialogGraphTvBleMacAddress, dialogGraphTvBleName);
    }
    // getResourceName turns the numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
