/*
 * Holds the views of the about_us_screen layout as final fields so callers can reach them without
 * repeated lookups. inflate builds the layout and passes its root to bind, and bind can also be
 * called on a tree built elsewhere. bind finds each required child by id beneath the root and
 * hands them to the private constructor. After a successful bind every field is non-null; a
 * missing id ends in a NullPointerException that names it.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProLight;
import com.zenvemex.ble.font.SourceSansProRegular;

public final class AboutUsScreenBinding implements ViewBinding {
  /**
   * The object bind received, cast to RelativeLayout; getRoot returns it so the caller can attach
   * or display the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutUsAppicon;

  @NonNull
  public final SourceSansProLight aboutUsDescription;

  @NonNull
  public final SourceSansProRegular aboutUsName;

  @NonNull
  public final RelativeLayout aboutUsRelBottom;

  @NonNull
  public final RelativeLayout aboutUsRelTop;

  @NonNull
  public final ImageView aboutUsScreenBtnBack;

  @NonNull
  public final SourceSansProRegular aboutUsWebsitelink;

  @NonNull
  public final SourceSansProRegular textView1;

  /**
   * Only bind calls this, and the arguments are matched by position. Three parameters are
   * SourceSansProRegular and two each are RelativeLayout and ImageView, so swapped arguments would
   * still compile and would mislabel fields.
   */
  private AboutUsScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutUsAppicon,
      @NonNull SourceSansProLight aboutUsDescription, @NonNull SourceSansProRegular aboutUsName,
      @NonNull RelativeLayout aboutUsRelBottom, @NonNull RelativeLayout aboutUsRelTop,
      @NonNull ImageView aboutUsScreenBtnBack, @NonNull SourceSansProRegular aboutUsWebsitelink,
      @NonNull SourceSansProRegular textView1) {
    this.rootView = rootView;
    this.aboutUsAppicon = aboutUsAppicon;
    this.aboutUsDescription = aboutUsDescription;
    this.aboutUsName = aboutUsName;
    this.aboutUsRelBottom = aboutUsRelBottom;
    this.aboutUsRelTop = aboutUsRelTop;
    this.aboutUsScreenBtnBack = aboutUsScreenBtnBack;
    this.aboutUsWebsitelink = aboutUsWebsitelink;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that inflate returns the new root, not the parent, which
    // is what bind needs. A given parent still supplies layout params, and the attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.about_us_screen, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup and leaves the labeled block on the first null.
    // After the block, id therefore names the missing view, and the later lookups are skipped.
    missingId: {
      id = R.id.about_us_appicon;
      ImageView aboutUsAppicon = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAppicon == null) {
        break missingId;
      }

      id = R.id.about_us_description;
      SourceSansProLight aboutUsDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsDescription == null) {
        break missingId;
      }

      id = R.id.about_us_name;
      SourceSansProRegular aboutUsName = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsName == null) {
        break missingId;
      }

      id = R.id.about_us_rel_bottom;
      RelativeLayout aboutUsRelBottom = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRelBottom == null) {
        break missingId;
      }

      id = R.id.about_us_rel_top;
      RelativeLayout aboutUsRelTop = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRelTop == null) {
        break missingId;
      }

      id = R.id.about_us_screen_btnBack;
      ImageView aboutUsScreenBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsScreenBtnBack == null) {
        break missingId;
      }

      id = R.id.about_us_websitelink;
      SourceSansProRegular aboutUsWebsitelink = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsWebsitelink == null) {
        break missingId;
      }

      id = R.id.textView1;
      SourceSansProRegular textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new AboutUsScreenBinding((RelativeLayout) rootView, aboutUsAppicon,
          aboutUsDescription, aboutUsName, aboutUsRelBottom, aboutUsRelTop, aboutUsScreenBtnBack,
          aboutUsWebsitelink, textView1);
    }
    // Example: if about_us_appicon is found but about_us_description is absent, id holds
    // R.id.about_us_description, and the message ends with its resource name in the form
    // package:id/about_us_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
