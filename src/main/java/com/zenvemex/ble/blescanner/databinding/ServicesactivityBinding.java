/*
 * Holds typed references into the servicesactivity layout: back and graph images, a RecyclerView
 * list, a connect container, and status, bond status, connect, disconnect and name views. The
 * inflate overloads load the layout and pass its root to bind. bind checks nine ids in order and
 * either builds the binding or throws a NullPointerException carrying the resource name of the
 * first id not found. Unlike the graph image in the child-row binding, the graph image here is
 * required, so every field is non-null after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class ServicesactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView serviceactivityImgBack;

  @NonNull
  public final ImageView serviceactivityImgGraph;

  /**
   * The field's type fixes what the layout must hold: if the view with this id is not a
   * RecyclerView, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView serviceactivityRecyclerList;

  /**
   * A RelativeLayout, while the root is a LinearLayout. Changing either element type in the layout
   * requires changing the matching type here and in bind.
   */
  @NonNull
  public final RelativeLayout serviceactivityRelConnect;

  @NonNull
  public final SourceSansProRegular serviceactivityTxtBondstatus;

  @NonNull
  public final SourceSansProRegular serviceactivityTxtConnect;

  @NonNull
  public final SourceSansProRegular serviceactivityTxtDisconnect;

  @NonNull
  public final SourceSansProBold serviceactivityTxtName;

  @NonNull
  public final SourceSansProRegular serviceactivityTxtStatus;

  private ServicesactivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView serviceactivityImgBack, @NonNull ImageView serviceactivityImgGraph,
      @NonNull RecyclerView serviceactivityRecyclerList,
      @NonNull RelativeLayout serviceactivityRelConnect,
      @NonNull SourceSansProRegular serviceactivityTxtBondstatus,
      @NonNull SourceSansProRegular serviceactivityTxtConnect,
      @NonNull SourceSansProRegular serviceactivityTxtDisconnect,
      @NonNull SourceSansProBold serviceactivityTxtName,
      @NonNull SourceSansProRegular serviceactivityTxtStatus) {
    this.rootView = rootView;
    this.serviceactivityImgBack = serviceactivityImgBack;
    this.serviceactivityImgGraph = serviceactivityImgGraph;
    this.serviceactivityRecyclerList = serviceactivityRecyclerList;
    this.serviceactivityRelConnect = serviceactivityRelConnect;
    this.serviceactivityTxtBondstatus = serviceactivityTxtBondstatus;
    this.serviceactivityTxtConnect = serviceactivityTxtConnect;
    this.serviceactivityTxtDisconnect = serviceactivityTxtDisconnect;
    this.serviceactivityTxtName = serviceactivityTxtName;
    this.serviceactivityTxtStatus = serviceactivityTxtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout_ attributes have no parent to resolve
    // against and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent. addView below
    // then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.servicesactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, from the back image to the status text. id is overwritten before
    // each one, so a break leaves exactly the id that failed. Example: with the recycler list
    // absent, the back and graph checks pass, the recycler check breaks, and the message names
    // serviceactivity_recycler_list.
    missingId: {
      id = R.id.serviceactivity_img_back;
      ImageView serviceactivityImgBack = ViewBindings.findChildViewById(rootView, id);
      if (serviceactivityImgBack == null) {
        break missingId;
      }

      id = R.id.serviceactivity_img_graph;
      ImageView serviceactivityImgGraph = ViewBindings.findChildViewById(rootView, id);
      if (serviceactivityImgGraph == null) {
        break missingId;
      }

      id = R.id.serviceactivity_recycler_list;
      RecyclerView serviceactivityRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (serviceactivityRecyclerList == null) {
        break missingId;
      }

      id = R.id.serviceactivity_rel_connect;
      RelativeLayout serviceactivityRelConnect = ViewBindings.findChildViewById(rootView, id);
      if (serviceactivityRelConnect == null) {
        break missingId;
      }

      id = R.id.serviceactivity_txt_bondstatus;
      SourceSansProRegular serviceactivityTxtBondstatus = ViewBindings.findChildViewById(rootView, id);
      if (serviceactivityTxtBondstatus == null) {
        break missingId;
      }

      id = R.id.serviceactivity_txt_connect;
      SourceSansProRegular serviceactivityTxtConnect = ViewBindings.findChildViewById(rootView, id);
      if (serviceactivityTxtConnect == null) {
        break missingId;
      }

      id = R.id.serviceactivity_txt_disconnect;
      SourceSansProRegular serviceactivityTxtDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (serviceactivityTxtDisconnect == null) {
        break missingId;
      }

      id = R.id.serviceactivity_txt_name;
      SourceSansProBold serviceactivityTxtName = ViewBindings.findChildViewById(rootView, id);
      if (serviceactivityTxtName == null) {
        break missingId;
      }

      id = R.id.serviceactivity_txt_status;
      SourceSansProRegular serviceactivityTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (serviceactivityTxtStatus == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; a view of any other type throws a
      // ClassCastException here, even after all nine lookups have succeeded.
      return new ServicesactivityBinding((LinearLayout) rootView, serviceactivityImgBack,
          serviceactivityImgGraph, serviceactivityRecyclerList, serviceactivityRelConnect,
          serviceactivityTxtBondstatus, serviceactivityTxtConnect, serviceactivityTxtDisconnect,
          serviceactivityTxtName, serviceactivityTxtStatus);
    }
    // Converts the saved numeric id into its resource name so the exception text identifies the
    // view. getResourceName itself throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
