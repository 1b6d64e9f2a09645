/*
 * Wraps one inflated service_expandlist_childview layout and keeps typed references to its icons,
 * its two descriptor rows and its text views, so callers do not repeat lookups. Either inflate
 * overload loads the layout and hands the root to bind. bind looks up every view by id in a fixed
 * order and returns a binding only when all required views were found; otherwise it throws, naming
 * the first missing id. The graph image is the only view allowed to be absent and may be null in
 * the result, while every other field is non-null once construction succeeds. All references are
 * final and set once by the private constructor.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProRegular;
import com.zenvemex.ble.font.SourceSansProSemibold;

/**
 * Instances come only from inflate or bind, because the constructor is private; getRoot hands back
 * the same LinearLayout that every lookup was made in.
 */
public final class ServiceExpandlistChildviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final ImageView ServiceExpandlistChildviewImgGraph;

  @NonNull
  public final ImageView ServiceExpandlistChildviewImgIndicate;

  @NonNull
  public final ImageView ServiceExpandlistChildviewImgNotify;

  @NonNull
  public final ImageView ServiceExpandlistChildviewImgRead;

  @NonNull
  public final ImageView ServiceExpandlistChildviewImgWrite;

  @NonNull
  public final LinearLayout ServiceExpandlistChildviewLinDescriptorlist1;

  @NonNull
  public final ImageView ServiceExpandlistChildviewLinDescriptorlist1ImgRead;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist1TxtName;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist1TxtUUID;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist1TxtValue;

  @NonNull
  public final LinearLayout ServiceExpandlistChildviewLinDescriptorlist2;

  @NonNull
  public final ImageView ServiceExpandlistChildviewLinDescriptorlist2ImgRead;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist2TxtName;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist2TxtUUID;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist2TxtValue;

  @NonNull
  public final SourceSansProBold ServiceExpandlistChildviewTxtDescriptor;

  @NonNull
  public final SourceSansProSemibold ServiceExpandlistChildviewTxtName;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistChildviewTxtProperties;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistChildviewTxtPropertiesReadValue;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistChildviewTxtPropertiesReadhexValue;

  @NonNull
  public final SourceSansProSemibold ServiceExpandlistChildviewTxtUUID;

  @NonNull
  public final SourceSansProRegular ServiceExpandlistChildviewTxtWriteType;

  /**
   * Only stores references and performs no checks. The non-null promise on the fields therefore
   * rests entirely on bind having tested each required lookup before calling it.
   */
  private ServiceExpandlistChildviewBinding(@NonNull LinearLayout rootView,
      @Nullable ImageView ServiceExpandlistChildviewImgGraph,
      @NonNull ImageView ServiceExpandlistChildviewImgIndicate,
      @NonNull ImageView ServiceExpandlistChildviewImgNotify,
      @NonNull ImageView ServiceExpandlistChildviewImgRead,
      @NonNull ImageView ServiceExpandlistChildviewImgWrite,
      @NonNull LinearLayout ServiceExpandlistChildviewLinDescriptorlist1,
      @NonNull ImageView ServiceExpandlistChildviewLinDescriptorlist1ImgRead,
      @NonNull SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist1TxtName,
      @NonNull SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist1TxtUUID,
      @NonNull SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist1TxtValue,
      @NonNull LinearLayout ServiceExpandlistChildviewLinDescriptorlist2,
      @NonNull ImageView ServiceExpandlistChildviewLinDescriptorlist2ImgRead,
      @NonNull SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist2TxtName,
      @NonNull SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist2TxtUUID,
      @NonNull SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist2TxtValue,
      @NonNull SourceSansProBold ServiceExpandlistChildviewTxtDescriptor,
      @NonNull SourceSansProSemibold ServiceExpandlistChildviewTxtName,
      @NonNull SourceSansProRegular ServiceExpandlistChildviewTxtProperties,
      @NonNull SourceSansProRegular ServiceExpandlistChildviewTxtPropertiesReadValue,
      @NonNull SourceSansProRegular ServiceExpandlistChildviewTxtPropertiesReadhexValue,
      @NonNull SourceSansProSemibold ServiceExpandlistChildviewTxtUUID,
      @NonNull SourceSansProRegular ServiceExpandlistChildviewTxtWriteType) {
    this.rootView = rootView;
    this.ServiceExpandlistChildviewImgGraph = ServiceExpandlistChildviewImgGraph;
    this.ServiceExpandlistChildviewImgIndicate = ServiceExpandlistChildviewImgIndicate;
    this.ServiceExpandlistChildviewImgNotify = ServiceExpandlistChildviewImgNotify;
    this.ServiceExpandlistChildviewImgRead = ServiceExpandlistChildviewImgRead;
    this.ServiceExpandlistChildviewImgWrite = ServiceExpandlistChildviewImgWrite;
    this.ServiceExpandlistChildviewLinDescriptorlist1 = ServiceExpandlistChildviewLinDescriptorlist1;
    this.ServiceExpandlistChildviewLinDescriptorlist1ImgRead = ServiceExpandlistChildviewLinDescriptorlist1ImgRead;
    this.ServiceExpandlistChildviewLinDescriptorlist1TxtName = ServiceExpandlistChildviewLinDescriptorlist1TxtName;
    this.ServiceExpandlistChildviewLinDescriptorlist1TxtUUID = ServiceExpandlistChildviewLinDescriptorlist1TxtUUID;
    this.ServiceExpandlistChildviewLinDescriptorlist1TxtValue = ServiceExpandlistChildviewLinDescriptorlist1TxtValue;
    this.ServiceExpandlistChildviewLinDescriptorlist2 = ServiceExpandlistChildviewLinDescriptorlist2;
    this.ServiceExpandlistChildviewLinDescriptorlist2ImgRead = ServiceExpandlistChildviewLinDescriptorlist2ImgRead;
    this.ServiceExpandlistChildviewLinDescriptorlist2TxtName = ServiceExpandlistChildviewLinDescriptorlist2TxtName;
    this.ServiceExpandlistChildviewLinDescriptorlist2TxtUUID = ServiceExpandlistChildviewLinDescriptorlist2TxtUUID;
    this.ServiceExpandlistChildviewLinDescriptorlist2TxtValue = ServiceExpandlistChildviewLinDescriptorlist2TxtValue;
    this.ServiceExpandlistChildviewTxtDescriptor = ServiceExpandlistChildviewTxtDescriptor;
    this.ServiceExpandlistChildviewTxtName = ServiceExpandlistChildviewTxtName;
    this.ServiceExpandlistChildviewTxtProperties = ServiceExpandlistChildviewTxtProperties;
    this.ServiceExpandlistChildviewTxtPropertiesReadValue = ServiceExpandlistChildviewTxtPropertiesReadValue;
    this.ServiceExpandlistChildviewTxtPropertiesReadhexValue = ServiceExpandlistChildviewTxtPropertiesReadhexValue;
    this.ServiceExpandlistChildviewTxtUUID = ServiceExpandlistChildviewTxtUUID;
    this.ServiceExpandlistChildviewTxtWriteType = ServiceExpandlistChildviewTxtWriteType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceExpandlistChildviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element have no parent to
    // resolve against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceExpandlistChildviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent. The parent is still passed so its layout parameters apply, and attaching
    // happens separately below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.service_expandlist_childview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ServiceExpandlistChildviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each required lookup, its resource id is stored in id, and a null result breaks out
    // of this block. The code after the block therefore always sees the id of the first view that
    // was not found. Example: if the notify image is missing, the indicate lookup passes, the
    // notify check breaks, and the exception names the notify id without any later lookup running.
    missingId: {
      // The graph image is optional and may be absent from the layout.
      ImageView ServiceExpandlistChildviewImgGraph = ViewBindings.findChildViewById(rootView, R.id.Service_expandlist_childview_img_graph);

      id = R.id.Service_expandlist_childview_img_indicate;
      ImageView ServiceExpandlistChildviewImgIndicate = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewImgIndicate == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_img_notify;
      ImageView ServiceExpandlistChildviewImgNotify = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewImgNotify == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_img_read;
      ImageView ServiceExpandlistChildviewImgRead = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewImgRead == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_img_write;
      ImageView ServiceExpandlistChildviewImgWrite = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewImgWrite == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_lin_Descriptorlist_1;
      LinearLayout ServiceExpandlistChildviewLinDescriptorlist1 = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewLinDescriptorlist1 == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_lin_Descriptorlist_1_imgRead;
      ImageView ServiceExpandlistChildviewLinDescriptorlist1ImgRead = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewLinDescriptorlist1ImgRead == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtName;
      SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist1TxtName = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewLinDescriptorlist1TxtName == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtUUID;
      SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist1TxtUUID = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewLinDescriptorlist1TxtUUID == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_lin_Descriptorlist_1_txtValue;
      SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist1TxtValue = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewLinDescriptorlist1TxtValue == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_lin_Descriptorlist_2;
      LinearLayout ServiceExpandlistChildviewLinDescriptorlist2 = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewLinDescriptorlist2 == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_lin_Descriptorlist_2_imgRead;
      ImageView ServiceExpandlistChildviewLinDescriptorlist2ImgRead = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewLinDescriptorlist2ImgRead == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_lin_Descriptorlist_2_txtName;
      SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist2TxtName = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewLinDescriptorlist2TxtName == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_lin_Descriptorlist_2_txtUUID;
      SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist2TxtUUID = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewLinDescriptorlist2TxtUUID == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_lin_Descriptorlist_2_txtValue;
      SourceSansProRegular ServiceExpandlistChildviewLinDescriptorlist2TxtValue = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewLinDescriptorlist2TxtValue == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_txt_Descriptor;
      SourceSansProBold ServiceExpandlistChildviewTxtDescriptor = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewTxtDescriptor == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_txt_name;
      SourceSansProSemibold ServiceExpandlistChildviewTxtName = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewTxtName == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_txt_Properties;
      SourceSansProRegular ServiceExpandlistChildviewTxtProperties = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewTxtProperties == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_txt_PropertiesReadValue;
      SourceSansProRegular ServiceExpandlistChildviewTxtPropertiesReadValue = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewTxtPropertiesReadValue == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_txt_PropertiesReadhexValue;
      SourceSansProRegular ServiceExpandlistChildviewTxtPropertiesReadhexValue = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewTxtPropertiesReadhexValue == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_txt_UUID;
      SourceSansProSemibold ServiceExpandlistChildviewTxtUUID = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewTxtUUID == null) {
        break missingId;
      }

      id = R.id.Service_expandlist_childview_txt_writeType;
      SourceSansProRegular ServiceExpandlistChildviewTxtWriteType = ViewBindings.findChildViewById(rootView, id);
      if (ServiceExpandlistChildviewTxtWriteType == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null. If the given root is some other
      // view type, the cast to LinearLayout throws a ClassCastException here.
      return new ServiceExpandlistChildviewBinding((LinearLayout) rootView,
          ServiceExpandlistChildviewImgGraph, ServiceExpandlistChildviewImgIndicate,
          ServiceExpandlistChildviewImgNotify, ServiceExpandlistChildviewImgRead,
          ServiceExpandlistChildviewImgWrite, ServiceExpandlistChildviewLinDescriptorlist1,
          ServiceExpandlistChildviewLinDescriptorlist1ImgRead,
          ServiceExpandlistChildviewLinDescriptorlist1TxtName,
          ServiceExpandlistChildviewLinDescriptorlist1TxtUUID,
          ServiceExpandlistChildviewLinDescriptorlist1TxtValue,
          ServiceExpandlistChildviewLinDescriptorlist2,
          ServiceExpandlistChildviewLinDescriptorlist2ImgRead,
          ServiceExpandlistChildviewLinDescriptorlist2TxtName,
          ServiceExpandlistChildviewLinDescriptorlist2TxtUUID,
          ServiceExpandlistChildviewLinDescriptorlist2TxtValue,
          ServiceExpandlistChildviewTxtDescriptor, ServiceExpandlistChildviewTxtName,
          ServiceExpandlistChildviewTxtProperties, ServiceExpandlistChildviewTxtPropertiesReadValue,
          ServiceExpandlistChildviewTxtPropertiesReadhexValue, ServiceExpandlistChildviewTxtUUID,
          ServiceExpandlistChildviewTxtWriteType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // A missing view is reported as a NullPointerException instead of a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
