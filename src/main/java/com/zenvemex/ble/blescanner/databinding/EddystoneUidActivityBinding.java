/*
 * Wraps one inflated eddystone_uid_activity layout and keeps a typed reference to each named child
 * view, including two buttons beside the namespace and instance text fields. inflate builds the
 * tree from R.layout.eddystone_uid_activity and hands its root to bind. bind checks each required
 * child in turn and either throws on the first absent one or passes all of them to the private
 * constructor. The resulting fields are final, and getRoot returns the LinearLayout that bind was
 * given.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;

/**
 * <p>This class implements a {@link androidx.viewbinding.ViewBinding ViewBinding}
 * for an Android layout resource.</p>
 */
@SuppressWarnings("unchecked")
public final class EddystoneUidActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree. It must be a LinearLayout, because bind casts to that type before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns each public field once, from the child with the corresponding ID; for example,
   * nameSpaceLinearlayout comes from R.id.nameSpace_linearlayout. No field can be null, since a
   * failed lookup prevents construction.
   */
  @NonNull
  public final SourceSansProBold UIDTitleText;

  @NonNull
  public final LinearLayout eddyUidDevicenameLinearlayout;

  @NonNull
  public final EditText eddyUidEtDeviceName;

  @NonNull
  public final SourceSansProBold eddyUidTxt;

  /**
   * innstanceGen and nameSpaceGen are only held here. This class sets no click listener on either
   * Button.
   */
  @NonNull
  public final Button innstanceGen;

  @NonNull
  public final EditText instanceEdittext;

  @NonNull
  public final LinearLayout instanceIdLinearlayout;

  @NonNull
  public final SourceSansProBold instanceIdTxt;

  @NonNull
  public final Spinner modeSpinner;

  @NonNull
  public final EditText nameSpaceEdittext;

  @NonNull
  public final Button nameSpaceGen;

  @NonNull
  public final LinearLayout nameSpaceLinearlayout;

  @NonNull
  public final SourceSansProBold nameSpacetxt;

  @NonNull
  public final Spinner powerSpinner;

  /**
   * On this screen, tlmModeTxt and tlmPowerTxt are looked up with R.id.tlm_mode_txt and
   * R.id.tlm_power_txt. The search is confined to this binding's own root, so they refer to this
   * layout's views even where another layout uses the same IDs.
   */
  @NonNull
  public final SourceSansProBold tlmModeTxt;

  @NonNull
  public final SourceSansProBold tlmPowerTxt;

  @NonNull
  public final ImageView uidImgBack;

  @NonNull
  public final LinearLayout uidModeLinearlayout;

  @NonNull
  public final LinearLayout uidPowerLinearlayout;

  @NonNull
  public final SourceSansProBold uidSaveText;

  @NonNull
  public final RelativeLayout uidTitleLayout;

  /**
   * Reachable only through bind, so every argument has already been checked to be non-null; the
   * order matches the field declarations.
   */
  private EddystoneUidActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProBold UIDTitleText,
      @NonNull LinearLayout eddyUidDevicenameLinearlayout, @NonNull EditText eddyUidEtDeviceName,
      @NonNull SourceSansProBold eddyUidTxt, @NonNull Button innstanceGen,
      @NonNull EditText instanceEdittext, @NonNull LinearLayout instanceIdLinearlayout,
      @NonNull SourceSansProBold instanceIdTxt, @NonNull Spinner modeSpinner,
      @NonNull EditText nameSpaceEdittext, @NonNull Button nameSpaceGen,
      @NonNull LinearLayout nameSpaceLinearlayout, @NonNull SourceSansProBold nameSpacetxt,
      @NonNull Spinner powerSpinner, @NonNull SourceSansProBold tlmModeTxt,
      @NonNull SourceSansProBold tlmPowerTxt, @NonNull ImageView uidImgBack,
      @NonNull LinearLayout uidModeLinearlayout, @NonNull LinearLayout uidPowerLinearlayout,
      @NonNull SourceSansProBold uidSaveText, @NonNull RelativeLayout uidTitleLayout) {
    this.rootView = rootView;
    this.UIDTitleText = UIDTitleText;
    this.eddyUidDevicenameLinearlayout = eddyUidDevicenameLinearlayout;
    this.eddyUidEtDeviceName = eddyUidEtDeviceName;
    this.eddyUidTxt = eddyUidTxt;
    this.innstanceGen = innstanceGen;
    this.instanceEdittext = instanceEdittext;
    this.instanceIdLinearlayout = instanceIdLinearlayout;
    this.instanceIdTxt = instanceIdTxt;
    this.modeSpinner = modeSpinner;
    this.nameSpaceEdittext = nameSpaceEdittext;
    this.nameSpaceGen = nameSpaceGen;
    this.nameSpaceLinearlayout = nameSpaceLinearlayout;
    this.nameSpacetxt = nameSpacetxt;
    this.powerSpinner = powerSpinner;
    this.tlmModeTxt = tlmModeTxt;
    this.tlmPowerTxt = tlmPowerTxt;
    this.uidImgBack = uidImgBack;
    this.uidModeLinearlayout = uidModeLinearlayout;
    this.uidPowerLinearlayout = uidPowerLinearlayout;
    this.uidSaveText = uidSaveText;
    this.uidTitleLayout = uidTitleLayout;
  }

  /**
   * The object returned here is the one passed to bind, so its descendants are exactly the views
   * held in the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container-specific layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static EddystoneUidActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, because addView is called on
   * parent without a check.
   */
  @NonNull
  public static EddystoneUidActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and parent only supplies layout parameters. Attaching manually
    // afterwards lets bind receive the inflated root, not the parent that LayoutInflater would
    // return when attaching itself.
    View root = inflater.inflate(R.layout.eddystone_uid_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree and throws if that tree lacks a required view.
   */
  @NonNull
  public static EddystoneUidActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name the first missing one.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call; reaching
    // the end of the block means all lookups succeeded.
    missingId: {
      id = R.id.UIDTitleText;
      // findChildViewById looks below rootView, not at rootView itself, and returns null when
      // nothing carries the ID. A view of an unexpected class under this ID throws
      // ClassCastException at this assignment.
      SourceSansProBold UIDTitleText = ViewBindings.findChildViewById(rootView, id);
      if (UIDTitleText == null) {
        break missingId;
      }

      id = R.id.eddy_uid_devicename_linearlayout;
      LinearLayout eddyUidDevicenameLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (eddyUidDevicenameLinearlayout == null) {
        break missingId;
      }

      id = R.id.eddy_uid_et_deviceName;
      EditText eddyUidEtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (eddyUidEtDeviceName == null) {
        break missingId;
      }

      id = R.id.eddy_uid_txt;
      SourceSansProBold eddyUidTxt = ViewBindings.findChildViewById(rootView, id);
      if (eddyUidTxt == null) {
        break missingId;
      }

      id = R.id.innstanceGen;
      Button innstanceGen = ViewBindings.findChildViewById(rootView, id);
      if (innstanceGen == null) {
        break missingId;
      }

      id = R.id.instanceEdittext;
      EditText instanceEdittext = ViewBindings.findChildViewById(rootView, id);
      if (instanceEdittext == null) {
        break missingId;
      }

      id = R.id.instance_id_linearlayout;
      LinearLayout instanceIdLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (instanceIdLinearlayout == null) {
        break missingId;
      }

      id = R.id.instance_id_txt;
      SourceSansProBold instanceIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (instanceIdTxt == null) {
        break missingId;
      }

      id = R.id.modeSpinner;
      Spinner modeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modeSpinner == null) {
        break missingId;
      }

      id = R.id.nameSpaceEdittext;
      EditText nameSpaceEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nameSpaceEdittext == null) {
        break missingId;
      }

      id = R.id.nameSpaceGen;
      Button nameSpaceGen = ViewBindings.findChildViewById(rootView, id);
      if (nameSpaceGen == null) {
        break missingId;
      }

      id = R.id.nameSpace_linearlayout;
      LinearLayout nameSpaceLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (nameSpaceLinearlayout == null) {
        break missingId;
      }

      id = R.id.nameSpacetxt;
      SourceSansProBold nameSpacetxt = ViewBindings.findChildViewById(rootView, id);
      if (nameSpacetxt == null) {
        break missingId;
      }

      id = R.id.powerSpinner;
      Spinner powerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinner == null) {
        break missingId;
      }

      // Only the first absent view is reported. With both tlm_power_txt and uidSaveText absent,
      // the message names tlm_power_txt, and the lookups after it never run.
      id = R.id.tlm_mode_txt;
      SourceSansProBold tlmModeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tlmModeTxt == null) {
        break missingId;
      }

      id = R.id.tlm_power_txt;
      SourceSansProBold tlmPowerTxt = ViewBindings.findChildViewById(rootView, id);
      if (tlmPowerTxt == null) {
        break missingId;
      }

      id = R.id.uid_img_back;
      ImageView uidImgBack = ViewBindings.findChildViewById(rootView, id);
      if (uidImgBack == null) {
        break missingId;
      }

      id = R.id.uid_mode_linearlayout;
      LinearLayout uidModeLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (uidModeLinearlayout == null) {
        break missingId;
      }

      id = R.id.uid_power_linearlayout;
      LinearLayout uidPowerLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (uidPowerLinearlayout == null) {
        break missingId;
      }

      id = R.id.uidSaveText;
      SourceSansProBold uidSaveText = ViewBindings.findChildViewById(rootView, id);
      if (uidSaveText == null) {
        break missingId;
      }

      id = R.id.uid_title_layout;
      RelativeLayout uidTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (uidTitleLayout == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout.
      return new EddystoneUidActivityBinding((LinearLayout) rootView, UIDTitleText,
          eddyUidDevicenameLinearlayout, eddyUidEtDeviceName, eddyUidTxt, innstanceGen,
          instanceEdittext, instanceIdLinearlayout, instanceIdTxt, modeSpinner, nameSpaceEdittext,
          nameSpaceGen, nameSpaceLinearlayout, nameSpacetxt, powerSpinner, tlmModeTxt, tlmPowerTxt,
          uidImgBack, uidModeLinearlayout, uidPowerLinearlayout, uidSaveText, uidTitleLayout);
    }
    // id still holds the ID of the lookup that failed, and getResourceName renders it as a
    // readable package:type/entry name. The local reuses the label's name, which Java permits.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so the @NonNull promise on every field
    // holds for any instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
