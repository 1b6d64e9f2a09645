/*
 * Binds the views of the adv_add_service layout to typed public fields, so callers reach each one
 * without further lookups. The inflate methods inflate the layout and pass its root to bind; bind
 * can also be called directly on a root that is already inflated. bind looks up eighteen views by
 * ID in a fixed order and builds an instance only when every one of them is found. If any is
 * missing, it throws with the resource name of the first missing ID. The instance keeps the root
 * view, and getRoot returns it.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;

/**
 * Every public field is final and set once by the private constructor, which only bind calls, and
 * only after all lookups succeed. A held instance therefore never has a null field.
 */
public final class AdvAddServiceBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, narrowed to LinearLayout; getRoot returns it
   * with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final LinearLayout LinearLayout2;

  @NonNull
  public final LinearLayout LinearLayout3;

  @NonNull
  public final SourceSansProBold addCharacteristictxt;

  @NonNull
  public final SourceSansProBold addServiceTitleTxt;

  @NonNull
  public final ImageView backfromeSerImageView;

  @NonNull
  public final ListView characteristicListview;

  @NonNull
  public final LinearLayout relCountchar;

  @NonNull
  public final RelativeLayout relaAddchar;

  @NonNull
  public final SourceSansProBold saveService;

  @NonNull
  public final SourceSansProBold serviceName;

  @NonNull
  public final EditText serviceNameeditText;

  @NonNull
  public final SourceSansProBold serviceType;

  @NonNull
  public final Spinner serviceTypeSpinner;

  @NonNull
  public final SourceSansProBold serviceUUID;

  @NonNull
  public final EditText serviceUUIDedittext;

  @NonNull
  public final Button serviceUUIDgenButton;

  @NonNull
  public final SourceSansProBold tvCountchar;

  /**
   * Stores the references as given, without checks; bind has already ensured none is null.
   */
  private AdvAddServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout1,
      @NonNull LinearLayout LinearLayout2, @NonNull LinearLayout LinearLayout3,
      @NonNull SourceSansProBold addCharacteristictxt, @NonNull SourceSansProBold addServiceTitleTxt,
      @NonNull ImageView backfromeSerImageView, @NonNull ListView characteristicListview,
      @NonNull LinearLayout relCountchar, @NonNull RelativeLayout relaAddchar,
      @NonNull SourceSansProBold saveService, @NonNull SourceSansProBold serviceName,
      @NonNull EditText serviceNameeditText, @NonNull SourceSansProBold serviceType,
      @NonNull Spinner serviceTypeSpinner, @NonNull SourceSansProBold serviceUUID,
      @NonNull EditText serviceUUIDedittext, @NonNull Button serviceUUIDgenButton,
      @NonNull SourceSansProBold tvCountchar) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.LinearLayout2 = LinearLayout2;
    this.LinearLayout3 = LinearLayout3;
    this.addCharacteristictxt = addCharacteristictxt;
    this.addServiceTitleTxt = addServiceTitleTxt;
    this.backfromeSerImageView = backfromeSerImageView;
    this.characteristicListview = characteristicListview;
    this.relCountchar = relCountchar;
    this.relaAddchar = relaAddchar;
    this.saveService = saveService;
    this.serviceName = serviceName;
    this.serviceNameeditText = serviceNameeditText;
    this.serviceType = serviceType;
    this.serviceTypeSpinner = serviceTypeSpinner;
    this.serviceUUID = serviceUUID;
    this.serviceUUIDedittext = serviceUUIDedittext;
    this.serviceUUIDgenButton = serviceUUIDgenButton;
    this.tvCountchar = tvCountchar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvAddServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a container and stays detached,
    // so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. With attach true,
    // LayoutInflater returns the parent, not the layout root, and bind needs the root. The parent
    // is still passed so that the root receives layout params suited to that container.
    View root = inflater.inflate(R.layout.adv_add_service, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvAddServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was just
    // looked up. Because the order is fixed, the earliest missing view is the one reported when
    // several are absent. For example, if LinearLayout1 and LinearLayout2 are found but
    // LinearLayout3 is not, the block exits with id equal to R.id.LinearLayout3, and no later
    // lookups run.
    missingId: {
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.LinearLayout2;
      LinearLayout LinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout2 == null) {
        break missingId;
      }

      id = R.id.LinearLayout3;
      LinearLayout LinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout3 == null) {
        break missingId;
      }

      id = R.id.addCharacteristictxt;
      SourceSansProBold addCharacteristictxt = ViewBindings.findChildViewById(rootView, id);
      if (addCharacteristictxt == null) {
        break missingId;
      }

      id = R.id.add_service_title_txt;
      SourceSansProBold addServiceTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (addServiceTitleTxt == null) {
        break missingId;
      }

      id = R.id.backfromeSerImageView;
      ImageView backfromeSerImageView = ViewBindings.findChildViewById(rootView, id);
      if (backfromeSerImageView == null) {
        break missingId;
      }

      id = R.id.characteristicListview;
      ListView characteristicListview = ViewBindings.findChildViewById(rootView, id);
      if (characteristicListview == null) {
        break missingId;
      }

      id = R.id.rel_countchar;
      LinearLayout relCountchar = ViewBindings.findChildViewById(rootView, id);
      if (relCountchar == null) {
        break missingId;
      }

      id = R.id.rela_addchar;
      RelativeLayout relaAddchar = ViewBindings.findChildViewById(rootView, id);
      if (relaAddchar == null) {
        break missingId;
      }

      id = R.id.saveService;
      SourceSansProBold saveService = ViewBindings.findChildViewById(rootView, id);
      if (saveService == null) {
        break missingId;
      }

      id = R.id.serviceName;
      SourceSansProBold serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceNameeditText;
      EditText serviceNameeditText = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameeditText == null) {
        break missingId;
      }

      id = R.id.serviceType;
      SourceSansProBold serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.serviceTypeSpinner;
      Spinner serviceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.serviceUUID;
      SourceSansProBold serviceUUID = ViewBindings.findChildViewById(rootView, id);
      if (serviceUUID == null) {
        break missingId;
      }

      id = R.id.serviceUUIDedittext;
      EditText serviceUUIDedittext = ViewBindings.findChildViewById(rootView, id);
      if (serviceUUIDedittext == null) {
        break missingId;
      }

      id = R.id.serviceUUIDgenButton;
      Button serviceUUIDgenButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceUUIDgenButton == null) {
        break missingId;
      }

      id = R.id.tv_countchar;
      SourceSansProBold tvCountchar = ViewBindings.findChildViewById(rootView, id);
      if (tvCountchar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other type throws ClassCastException here, and only
      // after all eighteen child lookups have succeeded.
      return new AdvAddServiceBinding((LinearLayout) rootView, LinearLayout1, LinearLayout2,
          LinearLayout3, addCharacteristictxt, addServiceTitleTxt, backfromeSerImageView,
          characteristicListview, relCountchar, relaAddchar, saveService, serviceName,
          serviceNameeditText, serviceType, serviceTypeSpinner, serviceUUID, serviceUUIDedittext,
          serviceUUIDgenButton, tvCountchar);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // error names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This point is reached only through a break, so id always holds the missing view's ID when
    // the exception is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
