/*
 * Ties the views of the eddystone_uri_tx_activity layout to typed, final fields so callers need no
 * lookups of their own. Both inflate methods end in bind, and bind can also be given a tree that
 * is already inflated. bind looks up twenty-one child views by id in a fixed order and builds the
 * object only when every one is found; otherwise it throws and names the first id it could not
 * find. The fields never change after construction, so one instance stays tied to one view tree.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class EddystoneUriTxActivityBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout, and it is what getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Linearlayout2;

  @NonNull
  public final SourceSansProBold URITitletxt;

  @NonNull
  public final EditText eddyUriEtDeviceName;

  @NonNull
  public final SourceSansProBold peripherlFrgTxtShorter;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final Spinner protocolSpinner;

  @NonNull
  public final SourceSansProBold protocoltxt;

  @NonNull
  public final SourceSansProBold tlmModeTxt;

  @NonNull
  public final LinearLayout uriDevicenameLinearlayout;

  @NonNull
  public final SourceSansProBold uriDevicenameTxt;

  @NonNull
  public final ImageView uriImgBack;

  @NonNull
  public final LinearLayout uriModeLinearlayout;

  @NonNull
  public final Spinner uriModespinner1;

  @NonNull
  public final LinearLayout uriPowerLinearlayout;

  @NonNull
  public final SourceSansProBold uriPowerTxt;

  @NonNull
  public final SourceSansProBold uriSaveText;

  @NonNull
  public final SourceSansProBold uriText;

  @NonNull
  public final RelativeLayout uriTitleLayout;

  @NonNull
  public final EditText uriedittext;

  @NonNull
  public final Spinner uripowerSpinner;

  @NonNull
  public final LinearLayout uristringLinearlayout;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked every argument for null. The constructor only copies the references.
   */
  private EddystoneUriTxActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Linearlayout2, @NonNull SourceSansProBold URITitletxt,
      @NonNull EditText eddyUriEtDeviceName, @NonNull SourceSansProBold peripherlFrgTxtShorter,
      @NonNull LinearLayout protocolLayout, @NonNull Spinner protocolSpinner,
      @NonNull SourceSansProBold protocoltxt, @NonNull SourceSansProBold tlmModeTxt,
      @NonNull LinearLayout uriDevicenameLinearlayout, @NonNull SourceSansProBold uriDevicenameTxt,
      @NonNull ImageView uriImgBack, @NonNull LinearLayout uriModeLinearlayout,
      @NonNull Spinner uriModespinner1, @NonNull LinearLayout uriPowerLinearlayout,
      @NonNull SourceSansProBold uriPowerTxt, @NonNull SourceSansProBold uriSaveText,
      @NonNull SourceSansProBold uriText, @NonNull RelativeLayout uriTitleLayout,
      @NonNull EditText uriedittext, @NonNull Spinner uripowerSpinner,
      @NonNull LinearLayout uristringLinearlayout) {
    this.rootView = rootView;
    this.Linearlayout2 = Linearlayout2;
    this.URITitletxt = URITitletxt;
    this.eddyUriEtDeviceName = eddyUriEtDeviceName;
    this.peripherlFrgTxtShorter = peripherlFrgTxtShorter;
    this.protocolLayout = protocolLayout;
    this.protocolSpinner = protocolSpinner;
    this.protocoltxt = protocoltxt;
    this.tlmModeTxt = tlmModeTxt;
    this.uriDevicenameLinearlayout = uriDevicenameLinearlayout;
    this.uriDevicenameTxt = uriDevicenameTxt;
    this.uriImgBack = uriImgBack;
    this.uriModeLinearlayout = uriModeLinearlayout;
    this.uriModespinner1 = uriModespinner1;
    this.uriPowerLinearlayout = uriPowerLinearlayout;
    this.uriPowerTxt = uriPowerTxt;
    this.uriSaveText = uriSaveText;
    this.uriText = uriText;
    this.uriTitleLayout = uriTitleLayout;
    this.uriedittext = uriedittext;
    this.uripowerSpinner = uripowerSpinner;
    this.uristringLinearlayout = uristringLinearlayout;
  }

  /**
   * Returns the stored root rather than looking it up again, so every call gives the same
   * instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * container. Use the three-argument form when a parent's parameters matter.
   */
  @NonNull
  public static EddystoneUriTxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it. A
   * null parent with true throws NullPointerException.
   */
  @NonNull
  public static EddystoneUriTxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit parent without
    // adding the view yet. Adding the view separately below means bind always receives the new
    // root, not the parent that inflate returns when its attach flag is true.
    View root = inflater.inflate(R.layout.eddystone_uri_tx_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches only the views below rootView, not
   * rootView itself. If rootView is not a ViewGroup, every lookup returns null and the first id is
   * reported. rootView must be a LinearLayout, or the final cast throws ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  public static EddystoneUriTxActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The first null stops the remaining lookups. For example, if Linearlayout2 and URITitletxt
      // are found but eddy_uri_et_deviceName is absent, id still holds R.id.eddy_uri_et_deviceName
      // when the block is left, and the later ids are never tried.
      id = R.id.Linearlayout2;
      LinearLayout Linearlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (Linearlayout2 == null) {
        break missingId;
      }

      id = R.id.URITitletxt;
      SourceSansProBold URITitletxt = ViewBindings.findChildViewById(rootView, id);
      if (URITitletxt == null) {
        break missingId;
      }

      id = R.id.eddy_uri_et_deviceName;
      EditText eddyUriEtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (eddyUriEtDeviceName == null) {
        break missingId;
      }

      id = R.id.peripherl_frg_txt_shorter;
      SourceSansProBold peripherlFrgTxtShorter = ViewBindings.findChildViewById(rootView, id);
      if (peripherlFrgTxtShorter == null) {
        break missingId;
      }

      id = R.id.protocol_layout;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.protocolSpinner;
      Spinner protocolSpinner = ViewBindings.findChildViewById(rootView, id);
      if (protocolSpinner == null) {
        break missingId;
      }

      id = R.id.protocoltxt;
      SourceSansProBold protocoltxt = ViewBindings.findChildViewById(rootView, id);
      if (protocoltxt == null) {
        break missingId;
      }

      id = R.id.tlm_mode_txt;
      SourceSansProBold tlmModeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tlmModeTxt == null) {
        break missingId;
      }

      id = R.id.uri_devicename_linearlayout;
      LinearLayout uriDevicenameLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (uriDevicenameLinearlayout == null) {
        break missingId;
      }

      id = R.id.uri_devicename_txt;
      SourceSansProBold uriDevicenameTxt = ViewBindings.findChildViewById(rootView, id);
      if (uriDevicenameTxt == null) {
        break missingId;
      }

      id = R.id.uri_img_back;
      ImageView uriImgBack = ViewBindings.findChildViewById(rootView, id);
      if (uriImgBack == null) {
        break missingId;
      }

      id = R.id.uri_mode_linearlayout;
      LinearLayout uriModeLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (uriModeLinearlayout == null) {
        break missingId;
      }

      id = R.id.uriModespinner1;
      Spinner uriModespinner1 = ViewBindings.findChildViewById(rootView, id);
      if (uriModespinner1 == null) {
        break missingId;
      }

      id = R.id.uri_power_linearlayout;
      LinearLayout uriPowerLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (uriPowerLinearlayout == null) {
        break missingId;
      }

      id = R.id.uri_power_txt;
      SourceSansProBold uriPowerTxt = ViewBindings.findChildViewById(rootView, id);
      if (uriPowerTxt == null) {
        break missingId;
      }

      id = R.id.uriSaveText;
      SourceSansProBold uriSaveText = ViewBindings.findChildViewById(rootView, id);
      if (uriSaveText == null) {
        break missingId;
      }

      id = R.id.uriText;
      SourceSansProBold uriText = ViewBindings.findChildViewById(rootView, id);
      if (uriText == null) {
        break missingId;
      }

      id = R.id.uri_title_layout;
      RelativeLayout uriTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (uriTitleLayout == null) {
        break missingId;
      }

      id = R.id.uriedittext;
      EditText uriedittext = ViewBindings.findChildViewById(rootView, id);
      if (uriedittext == null) {
        break missingId;
      }

      id = R.id.uripowerSpinner;
      Spinner uripowerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (uripowerSpinner == null) {
        break missingId;
      }

      id = R.id.uristring_linearlayout;
      LinearLayout uristringLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (uristringLinearlayout == null) {
        break missingId;
      }

      // This line is reached only when all twenty-one lookups returned non-null views, which is
      // what keeps the @NonNull fields true.
      return new EddystoneUriTxActivityBinding((LinearLayout) rootView, Linearlayout2, URITitletxt,
          eddyUriEtDeviceName, peripherlFrgTxtShorter, protocolLayout, protocolSpinner, protocoltxt,
          tlmModeTxt, uriDevicenameLinearlayout, uriDevicenameTxt, uriImgBack,
          uriModeLinearlayout, uriModespinner1, uriPowerLinearlayout, uriPowerTxt, uriSaveText,
          uriText, uriTitleLayout, uriedittext, uripowerSpinner, uristringLinearlayout);
    }
    // Turns the numeric id into its resource name so that the message shows a name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException at bind time, not later as a
    // null field on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
