/*
 * Binds the add-characteristic layout and exposes its twenty-eight required child views as typed
 * final fields, among them check boxes, edit texts, buttons and the nested layouts around them.
 * Both inflate overloads build the tree from R.layout.adv_add_characteristic and then call bind,
 * which can also work on a tree inflated elsewhere. bind checks each id in a fixed order, stops at
 * the first one that is absent, and otherwise hands every view to the private constructor. After
 * construction no field changes, and getRoot returns the LinearLayout the lookups were made from.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;

public final class AdvAddCharacteristicBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout, so a layout whose top element
   * has another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names come from the layout ids with underscores dropped and the following letter
   * capitalised. Ids that start in upper case, such as LinearLayout1char, keep that case.
   */
  @NonNull
  public final LinearLayout LinearLayout1char;

  @NonNull
  public final LinearLayout LinearLayout2char;

  @NonNull
  public final LinearLayout LinearLayout4char;

  @NonNull
  public final LinearLayout LinearLayout5char;

  @NonNull
  public final LinearLayout LinearLayout6char;

  /**
   * Found by the id LinearLayout_HrAutoUpdate; the underscore is gone from the field name.
   */
  @NonNull
  public final LinearLayout LinearLayoutHrAutoUpdate;

  /**
   * Found by the id Linear_view.
   */
  @NonNull
  public final LinearLayout LinearView;

  /**
   * A check box with its own id, separate from the btnNotify button; the two are looked up
   * independently.
   */
  @NonNull
  public final CheckBox NotifyCheckBox;

  @NonNull
  public final CheckBox ReadCheckBox;

  @NonNull
  public final CheckBox WriteCheckBox;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProBold addCharTitleTxt;

  @NonNull
  public final ImageView backfromCharImageView;

  @NonNull
  public final Button btnNotify;

  @NonNull
  public final EditText charNameedittext1;

  @NonNull
  public final Button charUUIDGenButton;

  @NonNull
  public final EditText charUUIDedittext;

  @NonNull
  public final EditText charhexvalueedittext;

  @NonNull
  public final CheckBox checkboxHex;

  @NonNull
  public final CheckBox checkboxString;

  @NonNull
  public final EditText etHexValue;

  /**
   * Found by the id imgSwitch_HrdataUpdate. It is an ImageView, so any on/off state is not held by
   * the view type itself.
   */
  @NonNull
  public final ImageView imgSwitchHrdataUpdate;

  /**
   * Found by the ids linear_12 and linear_13 respectively.
   */
  @NonNull
  public final LinearLayout linear12;

  @NonNull
  public final LinearLayout linear13;

  /**
   * Found by the ids rel_11 and rel_22; both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rel11;

  @NonNull
  public final RelativeLayout rel22;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProBold saveCharacteristic;

  @NonNull
  public final com.zenvemex.ble.font.SourceSansProBold tvHexValue;

  /**
   * Found by the id tv_val.
   */
  @NonNull
  public final com.zenvemex.ble.font.SourceSansProBold tvVal;

  /**
   * Private, so instances come only from bind after all twenty-eight lookups succeed. Many
   * parameters share a type, such as the seven LinearLayouts and five CheckBoxes, so swapping two
   * arguments of the same type still compiles but binds the wrong view. The argument order here,
   * the field order and bind's call must stay in step.
   */
  private AdvAddCharacteristicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout1char, @NonNull LinearLayout LinearLayout2char,
      @NonNull LinearLayout LinearLayout4char, @NonNull LinearLayout LinearLayout5char,
      @NonNull LinearLayout LinearLayout6char, @NonNull LinearLayout LinearLayoutHrAutoUpdate,
      @NonNull LinearLayout LinearView, @NonNull CheckBox NotifyCheckBox,
      @NonNull CheckBox ReadCheckBox, @NonNull CheckBox WriteCheckBox,
      @NonNull com.zenvemex.ble.font.SourceSansProBold addCharTitleTxt,
      @NonNull ImageView backfromCharImageView, @NonNull Button btnNotify,
      @NonNull EditText charNameedittext1, @NonNull Button charUUIDGenButton,
      @NonNull EditText charUUIDedittext, @NonNull EditText charhexvalueedittext,
      @NonNull CheckBox checkboxHex, @NonNull CheckBox checkboxString,
      @NonNull EditText etHexValue, @NonNull ImageView imgSwitchHrdataUpdate,
      @NonNull LinearLayout linear12, @NonNull LinearLayout linear13,
      @NonNull RelativeLayout rel11, @NonNull RelativeLayout rel22,
      @NonNull com.zenvemex.ble.font.SourceSansProBold saveCharacteristic,
      @NonNull com.zenvemex.ble.font.SourceSansProBold tvHexValue,
      @NonNull com.zenvemex.ble.font.SourceSansProBold tvVal) {
    this.rootView = rootView;
    this.LinearLayout1char = LinearLayout1char;
    this.LinearLayout2char = LinearLayout2char;
    this.LinearLayout4char = LinearLayout4char;
    this.LinearLayout5char = LinearLayout5char;
    this.LinearLayout6char = LinearLayout6char;
    this.LinearLayoutHrAutoUpdate = LinearLayoutHrAutoUpdate;
    this.LinearView = LinearView;
    this.NotifyCheckBox = NotifyCheckBox;
    this.ReadCheckBox = ReadCheckBox;
    this.WriteCheckBox = WriteCheckBox;
    this.addCharTitleTxt = addCharTitleTxt;
    this.backfromCharImageView = backfromCharImageView;
    this.btnNotify = btnNotify;
    this.charNameedittext1 = charNameedittext1;
    this.charUUIDGenButton = charUUIDGenButton;
    this.charUUIDedittext = charUUIDedittext;
    this.charhexvalueedittext = charhexvalueedittext;
    this.checkboxHex = checkboxHex;
    this.checkboxString = checkboxString;
    this.etHexValue = etHexValue;
    this.imgSwitchHrdataUpdate = imgSwitchHrdataUpdate;
    this.linear12 = linear12;
    this.linear13 = linear13;
    this.rel11 = rel11;
    this.rel22 = rel22;
    this.saveCharacteristic = saveCharacteristic;
    this.tvHexValue = tvHexValue;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvAddCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root have no container to be resolved
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvAddCharacteristicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent is passed only so the root gets matching
    // layout parameters, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.adv_add_characteristic, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root may already sit in
    // the parent.
    return bind(root);
  }

  /**
   * Works on any tree holding these ids, however it was built. Each of the twenty-eight views is
   * required, and one absent id is enough to throw.
   */
  @NonNull
  public static AdvAddCharacteristicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each search means that after a break, id holds the first id in this
      // order that was not found. If both Linear_view and tv_val are missing, only Linear_view is
      // reported.
      id = R.id.LinearLayout1char;
      LinearLayout LinearLayout1char = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1char == null) {
        break missingId;
      }

      id = R.id.LinearLayout2char;
      LinearLayout LinearLayout2char = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout2char == null) {
        break missingId;
      }

      id = R.id.LinearLayout4char;
      LinearLayout LinearLayout4char = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout4char == null) {
        break missingId;
      }

      id = R.id.LinearLayout5char;
      LinearLayout LinearLayout5char = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout5char == null) {
        break missingId;
      }

      id = R.id.LinearLayout6char;
      LinearLayout LinearLayout6char = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout6char == null) {
        break missingId;
      }

      // The resource id keeps its underscore, while the local variable and field drop it.
      id = R.id.LinearLayout_HrAutoUpdate;
      LinearLayout LinearLayoutHrAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutHrAutoUpdate == null) {
        break missingId;
      }

      // Same pattern: the id Linear_view becomes the field LinearView.
      id = R.id.Linear_view;
      LinearLayout LinearView = ViewBindings.findChildViewById(rootView, id);
      if (LinearView == null) {
        break missingId;
      }

      id = R.id.NotifyCheckBox;
      CheckBox NotifyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (NotifyCheckBox == null) {
        break missingId;
      }

      id = R.id.ReadCheckBox;
      CheckBox ReadCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ReadCheckBox == null) {
        break missingId;
      }

      id = R.id.WriteCheckBox;
      CheckBox WriteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (WriteCheckBox == null) {
        break missingId;
      }

      id = R.id.add_char_title_txt;
      com.zenvemex.ble.font.SourceSansProBold addCharTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (addCharTitleTxt == null) {
        break missingId;
      }

      id = R.id.backfromCharImageView;
      ImageView backfromCharImageView = ViewBindings.findChildViewById(rootView, id);
      if (backfromCharImageView == null) {
        break missingId;
      }

      id = R.id.btnNotify;
      Button btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.charNameedittext1;
      EditText charNameedittext1 = ViewBindings.findChildViewById(rootView, id);
      if (charNameedittext1 == null) {
        break missingId;
      }

      id = R.id.charUUIDGenButton;
      Button charUUIDGenButton = ViewBindings.findChildViewById(rootView, id);
      if (charUUIDGenButton == null) {
        break missingId;
      }

      id = R.id.charUUIDedittext;
      EditText charUUIDedittext = ViewBindings.findChildViewById(rootView, id);
      if (charUUIDedittext == null) {
        break missingId;
      }

      id = R.id.charhexvalueedittext;
      EditText charhexvalueedittext = ViewBindings.findChildViewById(rootView, id);
      if (charhexvalueedittext == null) {
        break missingId;
      }

      id = R.id.checkboxHex;
      CheckBox checkboxHex = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHex == null) {
        break missingId;
      }

      id = R.id.checkboxString;
      CheckBox checkboxString = ViewBindings.findChildViewById(rootView, id);
      if (checkboxString == null) {
        break missingId;
      }

      id = R.id.etHexValue;
      EditText etHexValue = ViewBindings.findChildViewById(rootView, id);
      if (etHexValue == null) {
        break missingId;
      }

      id = R.id.imgSwitch_HrdataUpdate;
      ImageView imgSwitchHrdataUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchHrdataUpdate == null) {
        break missingId;
      }

      id = R.id.linear_12;
      LinearLayout linear12 = ViewBindings.findChildViewById(rootView, id);
      if (linear12 == null) {
        break missingId;
      }

      id = R.id.linear_13;
      LinearLayout linear13 = ViewBindings.findChildViewById(rootView, id);
      if (linear13 == null) {
        break missingId;
      }

      id = R.id.rel_11;
      RelativeLayout rel11 = ViewBindings.findChildViewById(rootView, id);
      if (rel11 == null) {
        break missingId;
      }

      id = R.id.rel_22;
      RelativeLayout rel22 = ViewBindings.findChildViewById(rootView, id);
      if (rel22 == null) {
        break missingId;
      }

      id = R.id.saveCharacteristic;
      com.zenvemex.ble.font.SourceSansProBold saveCharacteristic = ViewBindings.findChildViewById(rootView, id);
      if (saveCharacteristic == null) {
        break missingId;
      }

      id = R.id.tvHexValue;
      com.zenvemex.ble.font.SourceSansProBold tvHexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHexValue == null) {
        break missingId;
      }

      id = R.id.tv_val;
      com.zenvemex.ble.font.SourceSansProBold tvVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVal == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast requires the root to be a
      // LinearLayout.
      return new AdvAddCharacteristicBinding((LinearLayout) rootView, LinearLayout1char,
          LinearLayout2char, LinearLayout4char, LinearLayout5char, LinearLayout6char,
          LinearLayoutHrAutoUpdate, LinearView, NotifyCheckBox, ReadCheckBox, WriteCheckBox,
          addCharTitleTxt, backfromCharImageView, btnNotify, charNameedittext1, charUUIDGenButton,
          charUUIDedittext, charhexvalueedittext, checkboxHex, checkboxString, etHexValue,
          imgSwitchHrdataUpdate, linear12, linear13, rel11, rel22, saveCharacteristic, tvHexValue,
          tvVal);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
