/*
 * Binds the views of the deviceinfo layout to typed, final fields so callers can reach them
 * without their own findViewById calls. Either inflate overload inflates R.layout.deviceinfo and
 * hands the resulting root to bind. bind looks each view up by id in a fixed order and builds the
 * binding only when every required view is present. The first required view that is missing stops
 * the lookup and becomes a NullPointerException naming that id, while textView101 and textView14
 * may be absent and are then left null. getRoot returns the LinearLayout under which all the
 * fields were found.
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
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class DeviceinfoBinding implements ViewBinding {
  /**
   * The root view of the layout; it is the view bind was given, not a looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceinfoImgBack;

  @NonNull
  public final ImageView deviceinfoImgShare;

  @NonNull
  public final RelativeLayout deviceinfoRelTopTitle;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtAndroidversion;

  @NonNull
  public final SourceSansProBold deviceinfoTxtAppname;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtBleSupported;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtBoard;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtBrand;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtDevicename;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtDimensionDip;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtDimensionPx;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtManufacturer;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtModel;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtPeripheral;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtProduct;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtResolution;

  @NonNull
  public final SourceSansProRegular deviceinfoTxtSize;

  @NonNull
  public final SourceSansProBold textView10;

  /**
   * May be null: bind stores whatever the lookup for R.id.textView101 returns without checking it,
   * so callers must test it before use.
   */
  @Nullable
  public final SourceSansProRegular textView101;

  @NonNull
  public final SourceSansProRegular textView11;

  @NonNull
  public final SourceSansProRegular textView12;

  @NonNull
  public final SourceSansProBold textView13;

  /**
   * Nullable for the same reason as textView101; bind does not require R.id.textView14 to exist.
   */
  @Nullable
  public final SourceSansProRegular textView14;

  @NonNull
  public final SourceSansProRegular textView15;

  @NonNull
  public final SourceSansProRegular textView16;

  @NonNull
  public final SourceSansProRegular textView17;

  @NonNull
  public final SourceSansProBold textView2;

  @NonNull
  public final SourceSansProRegular textView3;

  @NonNull
  public final SourceSansProRegular textView4;

  @NonNull
  public final SourceSansProRegular textView5;

  @NonNull
  public final SourceSansProRegular textView6;

  @NonNull
  public final SourceSansProRegular textView7;

  @NonNull
  public final SourceSansProRegular textView8;

  @NonNull
  public final SourceSansProRegular textView9;

  private DeviceinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceinfoImgBack,
      @NonNull ImageView deviceinfoImgShare, @NonNull RelativeLayout deviceinfoRelTopTitle,
      @NonNull SourceSansProRegular deviceinfoTxtAndroidversion,
      @NonNull SourceSansProBold deviceinfoTxtAppname,
      @NonNull SourceSansProRegular deviceinfoTxtBleSupported,
      @NonNull SourceSansProRegular deviceinfoTxtBoard,
      @NonNull SourceSansProRegular deviceinfoTxtBrand,
      @NonNull SourceSansProRegular deviceinfoTxtDevicename,
      @NonNull SourceSansProRegular deviceinfoTxtDimensionDip,
      @NonNull SourceSansProRegular deviceinfoTxtDimensionPx,
      @NonNull SourceSansProRegular deviceinfoTxtManufacturer,
      @NonNull SourceSansProRegular deviceinfoTxtModel,
      @NonNull SourceSansProRegular deviceinfoTxtPeripheral,
      @NonNull SourceSansProRegular deviceinfoTxtProduct,
      @NonNull SourceSansProRegular deviceinfoTxtResolution,
      @NonNull SourceSansProRegular deviceinfoTxtSize, @NonNull SourceSansProBold textView10,
      @Nullable SourceSansProRegular textView101, @NonNull SourceSansProRegular textView11,
      @NonNull SourceSansProRegular textView12, @NonNull SourceSansProBold textView13,
      @Nullable SourceSansProRegular textView14, @NonNull SourceSansProRegular textView15,
      @NonNull SourceSansProRegular textView16, @NonNull SourceSansProRegular textView17,
      @NonNull SourceSansProBold textView2, @NonNull SourceSansProRegular textView3,
      @NonNull SourceSansProRegular textView4, @NonNull SourceSansProRegular textView5,
      @NonNull SourceSansProRegular textView6, @NonNull SourceSansProRegular textView7,
      @NonNull SourceSansProRegular textView8, @NonNull SourceSansProRegular textView9) {
    this.rootView = rootView;
    this.deviceinfoImgBack = deviceinfoImgBack;
    this.deviceinfoImgShare = deviceinfoImgShare;
    this.deviceinfoRelTopTitle = deviceinfoRelTopTitle;
    this.deviceinfoTxtAndroidversion = deviceinfoTxtAndroidversion;
    this.deviceinfoTxtAppname = deviceinfoTxtAppname;
    this.deviceinfoTxtBleSupported = deviceinfoTxtBleSupported;
    this.deviceinfoTxtBoard = deviceinfoTxtBoard;
    this.deviceinfoTxtBrand = deviceinfoTxtBrand;
    this.deviceinfoTxtDevicename = deviceinfoTxtDevicename;
    this.deviceinfoTxtDimensionDip = deviceinfoTxtDimensionDip;
    this.deviceinfoTxtDimensionPx = deviceinfoTxtDimensionPx;
    this.deviceinfoTxtManufacturer = deviceinfoTxtManufacturer;
    this.deviceinfoTxtModel = deviceinfoTxtModel;
    this.deviceinfoTxtPeripheral = deviceinfoTxtPeripheral;
    this.deviceinfoTxtProduct = deviceinfoTxtProduct;
    this.deviceinfoTxtResolution = deviceinfoTxtResolution;
    this.deviceinfoTxtSize = deviceinfoTxtSize;
    this.textView10 = textView10;
    this.textView101 = textView101;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so it is the inflated layout root rather than
    // any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static DeviceinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container supplies layout parameters to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true, because LayoutInflater.inflate
    // returns the parent instead of the inflated view when it attaches; passing parent here still
    // lets it supply layout parameters for the root.
    View root = inflater.inflate(R.layout.deviceinfo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Searches below rootView for each view id in a fixed order and returns a fully populated
   * binding, or throws on the first required id that cannot be found; views after that point are
   * never looked up.
   */
  @NonNull
  public static DeviceinfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent required lookup, so when the labeled block is left
    // early it names the view that was missing.
    int id;
    // Leaving this block with break skips the constructor call and falls through to the exception
    // below; a successful run never leaves it normally, because it ends in a return.
    missingId: {
      // The order of these blocks decides which view is reported when several are absent, since
      // only the first missing one is reached.
      id = R.id.deviceinfo_img_back;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // and yields null when no such view exists or rootView is not a ViewGroup.
      ImageView deviceinfoImgBack = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoImgBack == null) {
        break missingId;
      }

      id = R.id.deviceinfo_img_share;
      ImageView deviceinfoImgShare = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoImgShare == null) {
        break missingId;
      }

      id = R.id.deviceinfo_rel_top_title;
      RelativeLayout deviceinfoRelTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoRelTopTitle == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_androidversion;
      SourceSansProRegular deviceinfoTxtAndroidversion = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtAndroidversion == null) {
        break missingId;
      }

      // The declared type must match the view's class in the layout; findChildViewById returns it
      // through a generic cast, so a mismatch surfaces as ClassCastException at this assignment
      // rather than as a missing view.
      id = R.id.deviceinfo_txt_Appname;
      SourceSansProBold deviceinfoTxtAppname = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtAppname == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_bleSupported;
      SourceSansProRegular deviceinfoTxtBleSupported = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtBleSupported == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_Board;
      SourceSansProRegular deviceinfoTxtBoard = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtBoard == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_Brand;
      SourceSansProRegular deviceinfoTxtBrand = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtBrand == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_devicename;
      SourceSansProRegular deviceinfoTxtDevicename = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtDevicename == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_dimension_dip;
      SourceSansProRegular deviceinfoTxtDimensionDip = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtDimensionDip == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_dimension_px;
      SourceSansProRegular deviceinfoTxtDimensionPx = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtDimensionPx == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_manufacturer;
      SourceSansProRegular deviceinfoTxtManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtManufacturer == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_model;
      SourceSansProRegular deviceinfoTxtModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtModel == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_peripheral;
      SourceSansProRegular deviceinfoTxtPeripheral = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtPeripheral == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_Product;
      SourceSansProRegular deviceinfoTxtProduct = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtProduct == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_resolution;
      SourceSansProRegular deviceinfoTxtResolution = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtResolution == null) {
        break missingId;
      }

      id = R.id.deviceinfo_txt_size;
      SourceSansProRegular deviceinfoTxtSize = ViewBindings.findChildViewById(rootView, id);
      if (deviceinfoTxtSize == null) {
        break missingId;
      }

      id = R.id.textView10;
      SourceSansProBold textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      SourceSansProRegular textView101 = ViewBindings.findChildViewById(rootView, R.id.textView101);

      // id is reassigned before this lookup and the optional lookup above leaves it untouched, so
      // a missing textView11 is reported as textView11 and not as textView10.
      id = R.id.textView11;
      SourceSansProRegular textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      SourceSansProRegular textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      SourceSansProBold textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      SourceSansProRegular textView14 = ViewBindings.findChildViewById(rootView, R.id.textView14);

      // Same pattern after the second optional view: a failure here is reported under
      // R.id.textView15, not textView13.
      id = R.id.textView15;
      SourceSansProRegular textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      SourceSansProRegular textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      SourceSansProRegular textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView2;
      SourceSansProBold textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      SourceSansProRegular textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      SourceSansProRegular textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      SourceSansProRegular textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      SourceSansProRegular textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      SourceSansProRegular textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      SourceSansProRegular textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Last required lookup; if R.id.textView9 is absent, every earlier required view was found
      // and the exception names textView9.
      id = R.id.textView9;
      SourceSansProRegular textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new DeviceinfoBinding((LinearLayout) rootView, deviceinfoImgBack, deviceinfoImgShare,
          deviceinfoRelTopTitle, deviceinfoTxtAndroidversion, deviceinfoTxtAppname,
          deviceinfoTxtBleSupported, deviceinfoTxtBoard, deviceinfoTxtBrand, deviceinfoTxtDevicename,
          deviceinfoTxtDimensionDip, deviceinfoTxtDimensionPx, deviceinfoTxtManufacturer,
          deviceinfoTxtModel, deviceinfoTxtPeripheral, deviceinfoTxtProduct,
          deviceinfoTxtResolution, deviceinfoTxtSize, textView10, textView101, textView11, textView12,
          textView13, textView14, textView15, textView16, textView17, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9);
    }
    // Worked example: if deviceinfo_txt_Board is absent, the break leaves id equal to
    // R.id.deviceinfo_txt_Board, and getResourceName turns it into a
    // package:id/deviceinfo_txt_Board string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
