/*
 * Ties the five child views of the faq_activity layout, one of them a WebView, to final fields
 * under a LinearLayout root. Both inflate methods hand the new root to bind. bind looks up each id
 * in turn and throws on the first one missing, naming it, so any instance it returns has every
 * field set.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;

public final class FaqActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faqImgBack;

  @NonNull
  public final RelativeLayout faqRelContinuescan;

  @NonNull
  public final RelativeLayout faqRelTopTitle;

  @NonNull
  public final SourceSansProBold settingsTxtSettings;

  @NonNull
  public final WebView wvFaq;

  private FaqActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView faqImgBack,
      @NonNull RelativeLayout faqRelContinuescan, @NonNull RelativeLayout faqRelTopTitle,
      @NonNull SourceSansProBold settingsTxtSettings, @NonNull WebView wvFaq) {
    this.rootView = rootView;
    this.faqImgBack = faqImgBack;
    this.faqRelContinuescan = faqRelContinuescan;
    this.faqRelTopTitle = faqRelTopTitle;
    this.settingsTxtSettings = settingsTxtSettings;
    this.wvFaq = wvFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups follow the field order. If faq_img_back is found but faq_rel_continuescan is
   * absent, id keeps R.id.faq_rel_continuescan and the remaining three are never searched.
   */
  @NonNull
  public static FaqActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.faq_img_back;
      ImageView faqImgBack = ViewBindings.findChildViewById(rootView, id);
      if (faqImgBack == null) {
        break missingId;
      }

      id = R.id.faq_rel_continuescan;
      RelativeLayout faqRelContinuescan = ViewBindings.findChildViewById(rootView, id);
      if (faqRelContinuescan == null) {
        break missingId;
      }

      id = R.id.faq_rel_top_title;
      RelativeLayout faqRelTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqRelTopTitle == null) {
        break missingId;
      }

      id = R.id.settings_txt_settings;
      SourceSansProBold settingsTxtSettings = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtSettings == null) {
        break missingId;
      }

      id = R.id.wv_faq;
      WebView wvFaq = ViewBindings.findChildViewById(rootView, id);
      if (wvFaq == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other view type throws ClassCastException here,
      // after all five lookups have passed.
      return new FaqActivityBinding((LinearLayout) rootView, faqImgBack, faqRelContinuescan,
          faqRelTopTitle, settingsTxtSettings, wvFaq);
    }
    // The message uses the resource name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
