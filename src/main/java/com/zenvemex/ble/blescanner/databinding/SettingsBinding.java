/*
 * Holds direct references to the views of the settings layout so callers avoid repeated lookups.
 * inflate builds the view tree from R.layout.settings and passes it to bind, which finds each
 * required child by id. bind throws at the first absent one, naming it, and otherwise hands all of
 * them to the private constructor. The root is exposed through getRoot as a LinearLayout.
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

public final class SettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout homeactivityRelTopTitle;

  @NonNull
  public final ImageView settingsImgBack;

  @NonNull
  public final ImageView settingsImgContinuesscan;

  @NonNull
  public final ImageView settingsImgManualscan;

  @NonNull
  public final RelativeLayout settingsRelContinuescan;

  @NonNull
  public final RelativeLayout settingsRelManualscan;

  @NonNull
  public final SourceSansProRegular settingsTxtContinuesScan;

  @NonNull
  public final SourceSansProRegular settingsTxtManualScan;

  @NonNull
  public final SourceSansProRegular settingsTxtScantime;

  @NonNull
  public final SourceSansProBold settingsTxtSettings;

  @NonNull
  public final View settingsView2;

  /**
   * Only bind calls this, after confirming every view is non-null, so each public field is set
   * once and never holds null.
   */
  private SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout homeactivityRelTopTitle, @NonNull ImageView settingsImgBack,
      @NonNull ImageView settingsImgContinuesscan, @NonNull ImageView settingsImgManualscan,
      @NonNull RelativeLayout settingsRelContinuescan, @NonNull RelativeLayout settingsRelManualscan,
      @NonNull SourceSansProRegular settingsTxtContinuesScan,
      @NonNull SourceSansProRegular settingsTxtManualScan,
      @NonNull SourceSansProRegular settingsTxtScantime, @NonNull SourceSansProBold settingsTxtSettings,
      @NonNull View settingsView2) {
    this.rootView = rootView;
    this.homeactivityRelTopTitle = homeactivityRelTopTitle;
    this.settingsImgBack = settingsImgBack;
    this.settingsImgContinuesscan = settingsImgContinuesscan;
    this.settingsImgManualscan = settingsImgManualscan;
    this.settingsRelContinuescan = settingsRelContinuescan;
    this.settingsRelManualscan = settingsRelManualscan;
    this.settingsTxtContinuesScan = settingsTxtContinuesScan;
    this.settingsTxtManualScan = settingsTxtManualScan;
    this.settingsTxtScantime = settingsTxtScantime;
    this.settingsTxtSettings = settingsTxtSettings;
    this.settingsView2 = settingsView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params; the
    // root is added by hand below when requested, and bind receives the layout root either way,
    // not the parent.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup fails and control leaves the block, it
    // still holds the id that was not found.
    int id;
    // Each break jumps past the return to the error path below; reaching the return means all
    // eleven views were found.
    missingId: {
      id = R.id.homeactivity_rel_top_title;
      RelativeLayout homeactivityRelTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeactivityRelTopTitle == null) {
        break missingId;
      }

      id = R.id.settings_img_back;
      ImageView settingsImgBack = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgBack == null) {
        break missingId;
      }

      id = R.id.settings_img_continuesscan;
      ImageView settingsImgContinuesscan = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgContinuesscan == null) {
        break missingId;
      }

      id = R.id.settings_img_manualscan;
      ImageView settingsImgManualscan = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgManualscan == null) {
        break missingId;
      }

      id = R.id.settings_rel_continuescan;
      RelativeLayout settingsRelContinuescan = ViewBindings.findChildViewById(rootView, id);
      if (settingsRelContinuescan == null) {
        break missingId;
      }

      id = R.id.settings_rel_manualscan;
      RelativeLayout settingsRelManualscan = ViewBindings.findChildViewById(rootView, id);
      if (settingsRelManualscan == null) {
        break missingId;
      }

      id = R.id.settings_txt_continuesScan;
      SourceSansProRegular settingsTxtContinuesScan = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtContinuesScan == null) {
        break missingId;
      }

      id = R.id.settings_txt_manualScan;
      SourceSansProRegular settingsTxtManualScan = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtManualScan == null) {
        break missingId;
      }

      id = R.id.settings_txt_scantime;
      SourceSansProRegular settingsTxtScantime = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtScantime == null) {
        break missingId;
      }

      id = R.id.settings_txt_settings;
      SourceSansProBold settingsTxtSettings = ViewBindings.findChildViewById(rootView, id);
      if (settingsTxtSettings == null) {
        break missingId;
      }

      id = R.id.settings_view2;
      View settingsView2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsView2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SettingsBinding((LinearLayout) rootView, homeactivityRelTopTitle, settingsImgBack,
          settingsImgContinuesscan, settingsImgManualscan, settingsRelContinuescan,
          settingsRelManualscan, settingsTxtContinuesScan, settingsTxtManualScan,
          settingsTxtScantime, settingsTxtSettings, settingsView2);
    }
    // Turns the numeric id into its resource name, for example
    // com.zenvemex.ble.blescanner:id/settings_view2, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException, so callers need no try block, but a
    // layout lacking one of these ids makes inflate or bind throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
