/*
 * Holds the views of the activity_sample layout as final fields: a ConstraintLayout root, a
 * RelativeLayout, a ScrollView, an image named radarImgBack, a bold title view, and six parallel
 * groups of views keyed EddyEID, EddyTLM, EddyUID, EddyURL, IBeacon and Normal. inflate builds the
 * layout and passes its root to bind, and callers can also call bind on a tree built elsewhere.
 * bind looks up every required child by id in field declaration order and passes them all to the
 * private constructor, so a successful bind leaves every field non-null. The first id that cannot
 * be found aborts with a NullPointerException naming it.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class ActivitySampleBinding implements ViewBinding {
  /**
   * Same object as main, because bind casts its one argument to ConstraintLayout for both. getRoot
   * returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the six groups has one member in each set of fields: a plain View divider, an
   * ImageView, a LinearLayout, a SourceSansProRegular text view, a TextView ending in Data and a
   * SourceSansProRegular view ending in Copy. The Normal group's Copy view is tvRawCopy. A new
   * group needs a field, a constructor parameter and a lookup in bind for each of these six kinds.
   */
  @NonNull
  public final View eddyEidDivider;

  @NonNull
  public final View eddyTlmDivider;

  @NonNull
  public final View eddyUidDivider;

  @NonNull
  public final View eddyUrlDivider;

  @NonNull
  public final View iBeaconDivider;

  @NonNull
  public final ImageView imgEddyEIDData;

  @NonNull
  public final ImageView imgEddyTLMData;

  @NonNull
  public final ImageView imgEddyUIDData;

  @NonNull
  public final ImageView imgEddyURLData;

  @NonNull
  public final ImageView imgIBeaconData;

  @NonNull
  public final ImageView imgNormalData;

  @NonNull
  public final LinearLayout layoutEddyEidData;

  @NonNull
  public final LinearLayout layoutEddyTlmData;

  @NonNull
  public final LinearLayout layoutEddyUidData;

  @NonNull
  public final LinearLayout layoutEddyUrlData;

  @NonNull
  public final LinearLayout layoutIBeaconData;

  @NonNull
  public final LinearLayout layoutNormalData;

  /**
   * Not found by a child lookup: bind takes it from the root itself, so main and getRoot() hold
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View normalDivider;

  @NonNull
  public final ImageView radarImgBack;

  @NonNull
  public final RelativeLayout relativeHeader;

  @NonNull
  public final ScrollView scrollview;

  /**
   * These text_ views are SourceSansProRegular, while the tv...Data views further down are plain
   * TextView. The layout must declare each id on a view of the matching type.
   */
  @NonNull
  public final SourceSansProRegular textEddyEidData;

  @NonNull
  public final SourceSansProRegular textEddyTlmData;

  @NonNull
  public final SourceSansProRegular textEddyUidData;

  @NonNull
  public final SourceSansProRegular textEddyUrlData;

  @NonNull
  public final SourceSansProRegular textIbeaconData;

  @NonNull
  public final SourceSansProRegular textNormalData;

  @NonNull
  public final SourceSansProRegular tvEddyEIDCopy;

  @NonNull
  public final TextView tvEddyEIDData;

  @NonNull
  public final SourceSansProRegular tvEddyTLMCopy;

  @NonNull
  public final TextView tvEddyTLMData;

  @NonNull
  public final TextView tvEddyUIDData;

  @NonNull
  public final SourceSansProRegular tvEddyUIdCopy;

  @NonNull
  public final SourceSansProRegular tvEddyURLCopy;

  @NonNull
  public final TextView tvEddyURLData;

  @NonNull
  public final SourceSansProRegular tvIBeaconCopy;

  @NonNull
  public final TextView tvIBeaconData;

  @NonNull
  public final TextView tvNormalData;

  @NonNull
  public final SourceSansProRegular tvRawCopy;

  /**
   * The only SourceSansProBold field. bind looks it up last, so a missing title is reported only
   * when every other required view is present.
   */
  @NonNull
  public final SourceSansProBold txtTitle;

  /**
   * Only bind calls this, and the arguments are matched by position. Six parameters are plain
   * View, six are LinearLayout, six are TextView and twelve are SourceSansProRegular, so a swapped
   * pair would compile and silently mislabel fields.
   */
  private ActivitySampleBinding(@NonNull ConstraintLayout rootView, @NonNull View eddyEidDivider,
      @NonNull View eddyTlmDivider, @NonNull View eddyUidDivider, @NonNull View eddyUrlDivider,
      @NonNull View iBeaconDivider, @NonNull ImageView imgEddyEIDData,
      @NonNull ImageView imgEddyTLMData, @NonNull ImageView imgEddyUIDData,
      @NonNull ImageView imgEddyURLData, @NonNull ImageView imgIBeaconData,
      @NonNull ImageView imgNormalData, @NonNull LinearLayout layoutEddyEidData,
      @NonNull LinearLayout layoutEddyTlmData, @NonNull LinearLayout layoutEddyUidData,
      @NonNull LinearLayout layoutEddyUrlData, @NonNull LinearLayout layoutIBeaconData,
      @NonNull LinearLayout layoutNormalData, @NonNull ConstraintLayout main,
      @NonNull View normalDivider, @NonNull ImageView radarImgBack,
      @NonNull RelativeLayout relativeHeader, @NonNull ScrollView scrollview,
      @NonNull SourceSansProRegular textEddyEidData,
      @NonNull SourceSansProRegular textEddyTlmData, @NonNull SourceSansProRegular textEddyUidData,
      @NonNull SourceSansProRegular textEddyUrlData, @NonNull SourceSansProRegular textIbeaconData,
      @NonNull SourceSansProRegular textNormalData, @NonNull SourceSansProRegular tvEddyEIDCopy,
      @NonNull TextView tvEddyEIDData, @NonNull SourceSansProRegular tvEddyTLMCopy,
      @NonNull TextView tvEddyTLMData, @NonNull TextView tvEddyUIDData,
      @NonNull SourceSansProRegular tvEddyUIdCopy, @NonNull SourceSansProRegular tvEddyURLCopy,
      @NonNull TextView tvEddyURLData, @NonNull SourceSansProRegular tvIBeaconCopy,
      @NonNull TextView tvIBeaconData, @NonNull TextView tvNormalData,
      @NonNull SourceSansProRegular tvRawCopy, @NonNull SourceSansProBold txtTitle) {
    this.rootView = rootView;
    this.eddyEidDivider = eddyEidDivider;
    this.eddyTlmDivider = eddyTlmDivider;
    this.eddyUidDivider = eddyUidDivider;
    this.eddyUrlDivider = eddyUrlDivider;
    this.iBeaconDivider = iBeaconDivider;
    this.imgEddyEIDData = imgEddyEIDData;
    this.imgEddyTLMData = imgEddyTLMData;
    this.imgEddyUIDData = imgEddyUIDData;
    this.imgEddyURLData = imgEddyURLData;
    this.imgIBeaconData = imgIBeaconData;
    this.imgNormalData = imgNormalData;
    this.layoutEddyEidData = layoutEddyEidData;
    this.layoutEddyTlmData = layoutEddyTlmData;
    this.layoutEddyUidData = layoutEddyUidData;
    this.layoutEddyUrlData = layoutEddyUrlData;
    this.layoutIBeaconData = layoutIBeaconData;
    this.layoutNormalData = layoutNormalData;
    this.main = main;
    this.normalDivider = normalDivider;
    this.radarImgBack = radarImgBack;
    this.relativeHeader = relativeHeader;
    this.scrollview = scrollview;
    this.textEddyEidData = textEddyEidData;
    this.textEddyTlmData = textEddyTlmData;
    this.textEddyUidData = textEddyUidData;
    this.textEddyUrlData = textEddyUrlData;
    this.textIbeaconData = textIbeaconData;
    this.textNormalData = textNormalData;
    this.tvEddyEIDCopy = tvEddyEIDCopy;
    this.tvEddyEIDData = tvEddyEIDData;
    this.tvEddyTLMCopy = tvEddyTLMCopy;
    this.tvEddyTLMData = tvEddyTLMData;
    this.tvEddyUIDData = tvEddyUIDData;
    this.tvEddyUIdCopy = tvEddyUIdCopy;
    this.tvEddyURLCopy = tvEddyURLCopy;
    this.tvEddyURLData = tvEddyURLData;
    this.tvIBeaconCopy = tvIBeaconCopy;
    this.tvIBeaconData = tvIBeaconData;
    this.tvNormalData = tvNormalData;
    this.tvRawCopy = tvRawCopy;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached, and no parent is available to turn the root's
    // layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false so that inflate returns the new root rather than the parent, which
    // bind needs as its argument. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_sample, parent, false);
    // Attaching by hand keeps the returned binding tied to the inflated root. A true flag with a
    // null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup and leaves this labeled block on the first null result.
    // Code after the block can then report exactly which view was missing without tracking
    // anything else.
    missingId: {
      // Lookups run in field declaration order, so when several ids are missing, the one reported
      // is the first in this order, not the first in the layout file.
      id = R.id.eddy_eid_divider;
      View eddyEidDivider = ViewBindings.findChildViewById(rootView, id);
      if (eddyEidDivider == null) {
        break missingId;
      }

      id = R.id.eddy_tlm_divider;
      View eddyTlmDivider = ViewBindings.findChildViewById(rootView, id);
      if (eddyTlmDivider == null) {
        break missingId;
      }

      id = R.id.eddy_uid_divider;
      View eddyUidDivider = ViewBindings.findChildViewById(rootView, id);
      if (eddyUidDivider == null) {
        break missingId;
      }

      id = R.id.eddy_url_divider;
      View eddyUrlDivider = ViewBindings.findChildViewById(rootView, id);
      if (eddyUrlDivider == null) {
        break missingId;
      }

      id = R.id.iBeacon_divider;
      View iBeaconDivider = ViewBindings.findChildViewById(rootView, id);
      if (iBeaconDivider == null) {
        break missingId;
      }

      id = R.id.imgEddyEIDData;
      // findChildViewById returns the view with this id through an unchecked cast. If the layout
      // puts imgEddyEIDData on something that is not an ImageView, this assignment throws
      // ClassCastException instead of the missing-view exception.
      ImageView imgEddyEIDData = ViewBindings.findChildViewById(rootView, id);
      if (imgEddyEIDData == null) {
        break missingId;
      }

      id = R.id.imgEddyTLMData;
      ImageView imgEddyTLMData = ViewBindings.findChildViewById(rootView, id);
      if (imgEddyTLMData == null) {
        break missingId;
      }

      id = R.id.imgEddyUIDData;
      ImageView imgEddyUIDData = ViewBindings.findChildViewById(rootView, id);
      if (imgEddyUIDData == null) {
        break missingId;
      }

      id = R.id.imgEddyURLData;
      ImageView imgEddyURLData = ViewBindings.findChildViewById(rootView, id);
      if (imgEddyURLData == null) {
        break missingId;
      }

      id = R.id.imgIBeaconData;
      ImageView imgIBeaconData = ViewBindings.findChildViewById(rootView, id);
      if (imgIBeaconData == null) {
        break missingId;
      }

      id = R.id.imgNormalData;
      ImageView imgNormalData = ViewBindings.findChildViewById(rootView, id);
      if (imgNormalData == null) {
        break missingId;
      }

      id = R.id.layout_eddy_eid_data;
      LinearLayout layoutEddyEidData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEddyEidData == null) {
        break missingId;
      }

      id = R.id.layout_eddy_tlm_data;
      LinearLayout layoutEddyTlmData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEddyTlmData == null) {
        break missingId;
      }

      id = R.id.layout_eddy_uid_data;
      LinearLayout layoutEddyUidData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEddyUidData == null) {
        break missingId;
      }

      id = R.id.layout_eddy_url_data;
      LinearLayout layoutEddyUrlData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEddyUrlData == null) {
        break missingId;
      }

      id = R.id.layout_iBeacon_data;
      LinearLayout layoutIBeaconData = ViewBindings.findChildViewById(rootView, id);
      if (layoutIBeaconData == null) {
        break missingId;
      }

      id = R.id.layout_normal_data;
      LinearLayout layoutNormalData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalData == null) {
        break missingId;
      }

      // The cast sits between the layout_normal_data and normal_divider lookups. A root that is
      // not a ConstraintLayout throws ClassCastException here, even if a later child is missing. A
      // child missing earlier in the order is still reported first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.normal_divider;
      View normalDivider = ViewBindings.findChildViewById(rootView, id);
      if (normalDivider == null) {
        break missingId;
      }

      id = R.id.radar_img_back;
      ImageView radarImgBack = ViewBindings.findChildViewById(rootView, id);
      if (radarImgBack == null) {
        break missingId;
      }

      id = R.id.relative_header;
      RelativeLayout relativeHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeHeader == null) {
        break missingId;
      }

      // The ScrollView is looked up like any other child, and the views in the six groups are
      // looked up by their own ids from the root, not through it.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_eddy_eid_data;
      SourceSansProRegular textEddyEidData = ViewBindings.findChildViewById(rootView, id);
      if (textEddyEidData == null) {
        break missingId;
      }

      id = R.id.text_eddy_tlm_data;
      SourceSansProRegular textEddyTlmData = ViewBindings.findChildViewById(rootView, id);
      if (textEddyTlmData == null) {
        break missingId;
      }

      id = R.id.text_eddy_uid_data;
      SourceSansProRegular textEddyUidData = ViewBindings.findChildViewById(rootView, id);
      if (textEddyUidData == null) {
        break missingId;
      }

      id = R.id.text_eddy_url_data;
      SourceSansProRegular textEddyUrlData = ViewBindings.findChildViewById(rootView, id);
      if (textEddyUrlData == null) {
        break missingId;
      }

      id = R.id.text_ibeacon_data;
      SourceSansProRegular textIbeaconData = ViewBindings.findChildViewById(rootView, id);
      if (textIbeaconData == null) {
        break missingId;
      }

      id = R.id.text_normal_data;
      SourceSansProRegular textNormalData = ViewBindings.findChildViewById(rootView, id);
      if (textNormalData == null) {
        break missingId;
      }

      id = R.id.tvEddyEIDCopy;
      SourceSansProRegular tvEddyEIDCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEddyEIDCopy == null) {
        break missingId;
      }

      // tvEddyEIDData is a plain TextView, while its Copy partner just above is
      // SourceSansProRegular. Both must be present, and each must have its own type, for bind to
      // succeed.
      id = R.id.tvEddyEIDData;
      TextView tvEddyEIDData = ViewBindings.findChildViewById(rootView, id);
      if (tvEddyEIDData == null) {
        break missingId;
      }

      id = R.id.tvEddyTLMCopy;
      SourceSansProRegular tvEddyTLMCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEddyTLMCopy == null) {
        break missingId;
      }

      id = R.id.tvEddyTLMData;
      TextView tvEddyTLMData = ViewBindings.findChildViewById(rootView, id);
      if (tvEddyTLMData == null) {
        break missingId;
      }

      id = R.id.tvEddyUIDData;
      TextView tvEddyUIDData = ViewBindings.findChildViewById(rootView, id);
      if (tvEddyUIDData == null) {
        break missingId;
      }

      id = R.id.tvEddyUIdCopy;
      SourceSansProRegular tvEddyUIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEddyUIdCopy == null) {
        break missingId;
      }

      id = R.id.tvEddyURLCopy;
      SourceSansProRegular tvEddyURLCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEddyURLCopy == null) {
        break missingId;
      }

      id = R.id.tvEddyURLData;
      TextView tvEddyURLData = ViewBindings.findChildViewById(rootView, id);
      if (tvEddyURLData == null) {
        break missingId;
      }

      id = R.id.tvIBeaconCopy;
      SourceSansProRegular tvIBeaconCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvIBeaconCopy == null) {
        break missingId;
      }

      id = R.id.tvIBeaconData;
      TextView tvIBeaconData = ViewBindings.findChildViewById(rootView, id);
      if (tvIBeaconData == null) {
        break missingId;
      }

      id = R.id.tvNormalData;
      TextView tvNormalData = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalData == null) {
        break missingId;
      }

      // The Normal group's Copy view is named tvRawCopy rather than following the tv...Copy
      // pattern, so a search by group name misses it.
      id = R.id.tvRawCopy;
      SourceSansProRegular tvRawCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvRawCopy == null) {
        break missingId;
      }

      // Last lookup: passing this check means every required id resolved, and control reaches the
      // constructor call.
      id = R.id.txt_title;
      SourceSansProBold txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order. The root appears twice, as rootView and as main, both
      // produced by casting the same object, so the two fields are always one instance.
      return new ActivitySampleBinding((ConstraintLayout) rootView, eddyEidDivider, eddyTlmDivider,
          eddyUidDivider, eddyUrlDivider, iBeaconDivider, imgEddyEIDData, imgEddyTLMData,
          imgEddyUIDData, imgEddyURLData, imgIBeaconData, imgNormalData, layoutEddyEidData,
          layoutEddyTlmData, layoutEddyUidData, layoutEddyUrlData, layoutIBeaconData,
          layoutNormalData, main, normalDivider, radarImgBack, relativeHeader, scrollview,
          textEddyEidData, textEddyTlmData, textEddyUidData, textEddyUrlData, textIbeaconData,
          textNormalData, tvEddyEIDCopy, tvEddyEIDData, tvEddyTLMCopy, tvEddyTLMData, tvEddyUIDData,
          tvEddyUIdCopy, tvEddyURLCopy, tvEddyURLData, tvIBeaconCopy, tvIBeaconData, tvNormalData,
          tvRawCopy, txtTitle);
    }
    // Example: if every view through tvRawCopy resolves but txt_title does not, id still holds
    // R.id.txt_title. getResourceName turns it into a name of the form package:id/txt_title, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
