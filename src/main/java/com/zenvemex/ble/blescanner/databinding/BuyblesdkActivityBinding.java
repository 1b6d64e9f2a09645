/*
 * Binds the six required child views of the buyblesdk_activity layout, under a RelativeLayout
 * root, to final fields. Either inflate method inflates the layout and passes the root to bind.
 * bind looks up each id in order and throws, naming the first one that is missing.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;

public final class BuyblesdkActivityBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that type; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buyBLESdkImgBack;

  @NonNull
  public final RelativeLayout buyBLESdkRelSubmit;

  @NonNull
  public final RelativeLayout buyBLESdkRelTopTitle;

  @NonNull
  public final SourceSansProBold feedbackTxtSubmit;

  @NonNull
  public final SourceSansProBold settingsTxtSettings;

  /**
   * The WebView is a required child like the others; this binding only holds the reference and
   * loads nothing itself.
   */
  @NonNull
  public final WebView wvCustomizeBLESdkAndApp;

  private BuyblesdkActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buyBLESdkImgBack, @NonNull RelativeLayout buyBLESdkRelSubmit,
      @NonNull RelativeLayout buyBLESdkRelTopTitle, @NonNull SourceSansProBold feedbackTxtSubmit,
      @NonNull SourceSansProBold settingsTxtSettings, @NonNull WebView wvCustomizeBLESdkAndApp) {
    this.rootView = rootView;
    this.buyBLESdkImgBack = buyBLESdkImgBack;
    this.buyBLESdkRelSubmit = buyBLESdkRelSubmit;
    this.buyBLESdkRelTopTitle = buyBLESdkRelTopTitle;
    this.feedbackTxtSubmit = feedbackTxtSubmit;
    this.settingsTxtSettings = settingsTxtSettings;
    this.wvCustomizeBLESdkAndApp = wvCustomizeBLESdkAndApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyblesdkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyblesdkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than parent;
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.buyblesdk_activity, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyblesdkActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in this order, so if both buyBLESdk_rel_submit and feedback_txt_submit are
    // absent, the thrown message names buyBLESdk_rel_submit.
    missingId: {
      id = R.id.buyBLESdk_img_back;
      ImageView buyBLESdkImgBack = ViewBindings.findChildViewById(rootView, id);
      if (buyBLESdkImgBack == null) {
        break missingId;
      }

      id = R.id.buyBLESdk_rel_submit;
      RelativeLayout buyBLESdkRelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buyBLESdkRelSubmit == null) {
        break missingId;
      }

      id = R.id.buyBLESdk_rel_top_title;
      RelativeLayout buyBLESdkRelTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyBLESdkRelTopTitle == null) {
        break missingId;
      }

      id = R.id.feedback_txt_submit;
      SourceSansProBold feedbackTxtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTxtSubmit == null) {
        break missingId;
      }

      id = R.id.settings_txt_settings;
      SourceSansProBold settingsTxtSettings = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtSettings == null) {
        break missingId;
      }

      id = R.id.wv_customizeBLESdkAndApp;
      WebView wvCustomizeBLESdkAndApp = ViewBindings.findChildViewById(rootView, id);
      if (wvCustomizeBLESdkAndApp == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a RelativeLayout.
      return new BuyblesdkActivityBinding((RelativeLayout) rootView, buyBLESdkImgBack,
          buyBLESdkRelSubmit, buyBLESdkRelTopTitle, feedbackTxtSubmit, settingsTxtSettings,
          wvCustomizeBLESdkAndApp);
    }
    // Reachable only after a break, while id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
