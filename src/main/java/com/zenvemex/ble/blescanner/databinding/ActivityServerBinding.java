/*
 * Gives typed, final references to the views of the activity_server layout, so callers avoid
 * repeated lookups and casts. Either inflate overload builds the view tree from
 * R.layout.activity_server and passes its root to bind. bind finds each required child by id in a
 * fixed order and constructs the binding only when every lookup returned a view; on the first null
 * it throws, naming that id's resource. The private constructor only stores references, so a
 * binding holds the same view objects for its whole lifetime, and getRoot hands back the layout's
 * top ConstraintLayout.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;
import com.zenvemex.ble.font.SourceSansProRegular;
import com.zenvemex.ble.font.SourceSansProRegularButton;
import com.zenvemex.ble.font.SourceSansProSemibold;

public final class ActivityServerBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object later stored in main,
   * since bind casts the passed root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a view that bind has
   * already null-checked, so callers may read it without their own null check.
   */
  @NonNull
  public final SourceSansProRegularButton btnSave;

  @NonNull
  public final SourceSansProRegularButton btnSaveMqtt;

  @NonNull
  public final SourceSansProRegularButton btnTest;

  @NonNull
  public final SourceSansProRegularButton btnTestMqtt;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerSample;

  @NonNull
  public final View dividerUpload;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtToken;

  @NonNull
  public final EditText edtTopicMqtt;

  @NonNull
  public final EditText edtUrl;

  @NonNull
  public final EditText edtUrlMqtt;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final ImageView imgInfoDuplicate;

  @NonNull
  public final ImageView imgInfoFreq;

  @NonNull
  public final ImageView imgSampleData;

  /**
   * The two protocol containers are bound as independent ConstraintLayouts; nothing in this class
   * links their visibility to rgProtocol or its radio buttons.
   */
  @NonNull
  public final ConstraintLayout layoutHttp;

  @NonNull
  public final ConstraintLayout layoutMqtt;

  @NonNull
  public final ConstraintLayout layoutServerSetting;

  /**
   * Not found by id: bind obtains it by casting the passed root, so it refers to the same view as
   * rootView and is never null-checked.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView radarImgBack;

  @NonNull
  public final RadioButton rbHttps;

  @NonNull
  public final RadioButton rbMqtt;

  @NonNull
  public final RelativeLayout relativeHeader;

  @NonNull
  public final RadioGroup rgProtocol;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ImageView serverImgSetting;

  @NonNull
  public final ToggleButton switchAuth;

  @NonNull
  public final ToggleButton switchAuthMqtt;

  @NonNull
  public final ToggleButton switchDuplicate;

  @NonNull
  public final ToggleButton switchUpload;

  @NonNull
  public final SourceSansProSemibold txtAllowDuplicateData;

  @NonNull
  public final SourceSansProRegular txtAuthToken;

  @NonNull
  public final SourceSansProSemibold txtFrequencyData;

  @NonNull
  public final SourceSansProBold txtFrequencyNumber;

  @NonNull
  public final SourceSansProRegular txtPassword;

  @NonNull
  public final SourceSansProSemibold txtSampleData;

  @NonNull
  public final SourceSansProBold txtTitle;

  @NonNull
  public final SourceSansProRegular txtTopicMqtt;

  @NonNull
  public final SourceSansProRegular txtUrl;

  @NonNull
  public final SourceSansProRegular txtUrlMqtt;

  @NonNull
  public final SourceSansProRegular txtUserName;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   * Many parameters share a type (six EditTexts, six SourceSansProRegular labels), so two swapped
   * arguments in the call from bind would still compile but store the wrong view in a field; keep
   * the order in step with that call.
   */
  private ActivityServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceSansProRegularButton btnSave, @NonNull SourceSansProRegularButton btnSaveMqtt,
      @NonNull SourceSansProRegularButton btnTest,
      @NonNull SourceSansProRegularButton btnTestMqtt, @NonNull View divider,
      @NonNull View dividerSample, @NonNull View dividerUpload, @NonNull EditText edtPassword,
      @NonNull EditText edtToken, @NonNull EditText edtTopicMqtt, @NonNull EditText edtUrl,
      @NonNull EditText edtUrlMqtt, @NonNull EditText edtUserName,
      @NonNull ImageView imgInfoDuplicate, @NonNull ImageView imgInfoFreq,
      @NonNull ImageView imgSampleData, @NonNull ConstraintLayout layoutHttp,
      @NonNull ConstraintLayout layoutMqtt, @NonNull ConstraintLayout layoutServerSetting,
      @NonNull ConstraintLayout main, @NonNull ImageView radarImgBack,
      @NonNull RadioButton rbHttps, @NonNull RadioButton rbMqtt,
      @NonNull RelativeLayout relativeHeader, @NonNull RadioGroup rgProtocol,
      @NonNull ScrollView scrollview, @NonNull ImageView serverImgSetting,
      @NonNull ToggleButton switchAuth, @NonNull ToggleButton switchAuthMqtt,
      @NonNull ToggleButton switchDuplicate, @NonNull ToggleButton switchUpload,
      @NonNull SourceSansProSemibold txtAllowDuplicateData,
      @NonNull SourceSansProRegular txtAuthToken,
      @NonNull SourceSansProSemibold txtFrequencyData,
      @NonNull SourceSansProBold txtFrequencyNumber, @NonNull SourceSansProRegular txtPassword,
      @NonNull SourceSansProSemibold txtSampleData, @NonNull SourceSansProBold txtTitle,
      @NonNull SourceSansProRegular txtTopicMqtt, @NonNull SourceSansProRegular txtUrl,
      @NonNull SourceSansProRegular txtUrlMqtt, @NonNull SourceSansProRegular txtUserName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSaveMqtt = btnSaveMqtt;
    this.btnTest = btnTest;
    this.btnTestMqtt = btnTestMqtt;
    this.divider = divider;
    this.dividerSample = dividerSample;
    this.dividerUpload = dividerUpload;
    this.edtPassword = edtPassword;
    this.edtToken = edtToken;
    this.edtTopicMqtt = edtTopicMqtt;
    this.edtUrl = edtUrl;
    this.edtUrlMqtt = edtUrlMqtt;
    this.edtUserName = edtUserName;
    this.imgInfoDuplicate = imgInfoDuplicate;
    this.imgInfoFreq = imgInfoFreq;
    this.imgSampleData = imgSampleData;
    this.layoutHttp = layoutHttp;
    this.layoutMqtt = layoutMqtt;
    this.layoutServerSetting = layoutServerSetting;
    this.main = main;
    this.radarImgBack = radarImgBack;
    this.rbHttps = rbHttps;
    this.rbMqtt = rbMqtt;
    this.relativeHeader = relativeHeader;
    this.rgProtocol = rgProtocol;
    this.scrollview = scrollview;
    this.serverImgSetting = serverImgSetting;
    this.switchAuth = switchAuth;
    this.switchAuthMqtt = switchAuthMqtt;
    this.switchDuplicate = switchDuplicate;
    this.switchUpload = switchUpload;
    this.txtAllowDuplicateData = txtAllowDuplicateData;
    this.txtAuthToken = txtAuthToken;
    this.txtFrequencyData = txtFrequencyData;
    this.txtFrequencyNumber = txtFrequencyNumber;
    this.txtPassword = txtPassword;
    this.txtSampleData = txtSampleData;
    this.txtTitle = txtTitle;
    this.txtTopicMqtt = txtTopicMqtt;
    this.txtUrl = txtUrl;
    this.txtUrlMqtt = txtUrlMqtt;
    this.txtUserName = txtUserName;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and attachToParent false; without a parent
   * the inflater cannot turn the root element's layout_ attributes into LayoutParams, so those
   * attributes are ignored.
   */
  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot as false so that inflate returns the layout's own root
   * rather than parent, which bind needs; attaching is then done by hand with addView. parent may
   * be null only when attachToParent is false, since otherwise the addView call dereferences it
   * and throws NullPointerException.
   */
  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even unattached, lets the inflater build LayoutParams of the parent's type
    // from the root element's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view in a fixed order, and the first lookup that returns null ends the
   * search, so at most one missing id is reported. For example, if edt_token is absent, btnSave
   * through edt_password are found, the edt_token lookup returns null, control breaks out of the
   * block with id still equal to R.id.edt_token, and the message names that entry; later views are
   * never looked up.
   */
  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The labeled block lets each failed check skip the constructor call and fall to the error
    // path below, where id holds the value assigned just before the failing lookup.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but of another class throws ClassCastException here
      // instead of producing the missing-view message.
      SourceSansProRegularButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveMqtt;
      SourceSansProRegularButton btnSaveMqtt = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMqtt == null) {
        break missingId;
      }

      id = R.id.btnTest;
      SourceSansProRegularButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.btnTestMqtt;
      SourceSansProRegularButton btnTestMqtt = ViewBindings.findChildViewById(rootView, id);
      if (btnTestMqtt == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_sample;
      View dividerSample = ViewBindings.findChildViewById(rootView, id);
      if (dividerSample == null) {
        break missingId;
      }

      id = R.id.divider_upload;
      View dividerUpload = ViewBindings.findChildViewById(rootView, id);
      if (dividerUpload == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_token;
      EditText edtToken = ViewBindings.findChildViewById(rootView, id);
      if (edtToken == null) {
        break missingId;
      }

      id = R.id.edt_topic_mqtt;
      EditText edtTopicMqtt = ViewBindings.findChildViewById(rootView, id);
      if (edtTopicMqtt == null) {
        break missingId;
      }

      id = R.id.edt_url;
      EditText edtUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtUrl == null) {
        break missingId;
      }

      id = R.id.edt_url_mqtt;
      EditText edtUrlMqtt = ViewBindings.findChildViewById(rootView, id);
      if (edtUrlMqtt == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.imgInfoDuplicate;
      ImageView imgInfoDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoDuplicate == null) {
        break missingId;
      }

      id = R.id.imgInfoFreq;
      ImageView imgInfoFreq = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoFreq == null) {
        break missingId;
      }

      id = R.id.imgSampleData;
      ImageView imgSampleData = ViewBindings.findChildViewById(rootView, id);
      if (imgSampleData == null) {
        break missingId;
      }

      id = R.id.layoutHttp;
      ConstraintLayout layoutHttp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHttp == null) {
        break missingId;
      }

      id = R.id.layoutMqtt;
      ConstraintLayout layoutMqtt = ViewBindings.findChildViewById(rootView, id);
      if (layoutMqtt == null) {
        break missingId;
      }

      id = R.id.layout_server_Setting;
      ConstraintLayout layoutServerSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutServerSetting == null) {
        break missingId;
      }

      // Taken straight from rootView rather than looked up; if the root is not a ConstraintLayout,
      // this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.radar_img_back;
      ImageView radarImgBack = ViewBindings.findChildViewById(rootView, id);
      if (radarImgBack == null) {
        break missingId;
      }

      id = R.id.rb_https;
      RadioButton rbHttps = ViewBindings.findChildViewById(rootView, id);
      if (rbHttps == null) {
        break missingId;
      }

      id = R.id.rb_mqtt;
      RadioButton rbMqtt = ViewBindings.findChildViewById(rootView, id);
      if (rbMqtt == null) {
        break missingId;
      }

      id = R.id.relative_header;
      RelativeLayout relativeHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeHeader == null) {
        break missingId;
      }

      id = R.id.rg_protocol;
      RadioGroup rgProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rgProtocol == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.server_img_setting;
      ImageView serverImgSetting = ViewBindings.findChildViewById(rootView, id);
      if (serverImgSetting == null) {
        break missingId;
      }

      id = R.id.switchAuth;
      ToggleButton switchAuth = ViewBindings.findChildViewById(rootView, id);
      if (switchAuth == null) {
        break missingId;
      }

      id = R.id.switchAuth_mqtt;
      ToggleButton switchAuthMqtt = ViewBindings.findChildViewById(rootView, id);
      if (switchAuthMqtt == null) {
        break missingId;
      }

      id = R.id.switchDuplicate;
      ToggleButton switchDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (switchDuplicate == null) {
        break missingId;
      }

      id = R.id.switchUpload;
      ToggleButton switchUpload = ViewBindings.findChildViewById(rootView, id);
      if (switchUpload == null) {
        break missingId;
      }

      id = R.id.txt_allow_duplicate_data;
      SourceSansProSemibold txtAllowDuplicateData = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowDuplicateData == null) {
        break missingId;
      }

      id = R.id.txt_auth_token;
      SourceSansProRegular txtAuthToken = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthToken == null) {
        break missingId;
      }

      id = R.id.txt_frequency_data;
      SourceSansProSemibold txtFrequencyData = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequencyData == null) {
        break missingId;
      }

      id = R.id.txt_frequency_number;
      SourceSansProBold txtFrequencyNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequencyNumber == null) {
        break missingId;
      }

      id = R.id.txt_password;
      SourceSansProRegular txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_sample_data;
      SourceSansProSemibold txtSampleData = ViewBindings.findChildViewById(rootView, id);
      if (txtSampleData == null) {
        break missingId;
      }

      id = R.id.txt_title;
      SourceSansProBold txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_topic_mqtt;
      SourceSansProRegular txtTopicMqtt = ViewBindings.findChildViewById(rootView, id);
      if (txtTopicMqtt == null) {
        break missingId;
      }

      id = R.id.txt_url;
      SourceSansProRegular txtUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtUrl == null) {
        break missingId;
      }

      id = R.id.txt_url_mqtt;
      SourceSansProRegular txtUrlMqtt = ViewBindings.findChildViewById(rootView, id);
      if (txtUrlMqtt == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      SourceSansProRegular txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // rootView is cast again for the private root field and main is passed alongside it, so both
      // fields hold the same view. Argument order must match the constructor's parameter order
      // exactly.
      return new ActivityServerBinding((ConstraintLayout) rootView, btnSave, btnSaveMqtt, btnTest,
          btnTestMqtt, divider, dividerSample, dividerUpload, edtPassword, edtToken, edtTopicMqtt,
          edtUrl, edtUrlMqtt, edtUserName, imgInfoDuplicate, imgInfoFreq, imgSampleData,
          layoutHttp, layoutMqtt, layoutServerSetting, main, radarImgBack, rbHttps, rbMqtt,
          relativeHeader, rgProtocol, scrollview, serverImgSetting, switchAuth, switchAuthMqtt,
          switchDuplicate, switchUpload, txtAllowDuplicateData, txtAuthToken, txtFrequencyData,
          txtFrequencyNumber, txtPassword, txtSampleData, txtTitle, txtTopicMqtt, txtUrl,
          txtUrlMqtt, txtUserName);
    }
    // getResourceName returns the full name in package:type/entry form, which says more in the
    // message than the raw integer id would.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers that want to catch a layout
    // mismatch from bind or inflate must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
