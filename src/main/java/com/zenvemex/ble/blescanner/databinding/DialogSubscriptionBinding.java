/*
 * Inflates or binds the dialog_subscription layout, a CardView holding a subscribe button, a close
 * icon, five description lines, a price and a title. Both inflate overloads pass the new root to
 * bind, which looks up all nine IDs and fails on the first one absent. Callers fill the texts and
 * wire clicks through the public fields; this class only locates the views.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProRegular;
import com.zenvemex.ble.font.SourceSansProRegularButton;
import com.zenvemex.ble.font.SourceSansProSemibold;

public final class DialogSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only button-typed field; its click handling, if any, is set by whoever holds the binding.
   */
  @NonNull
  public final SourceSansProRegularButton btnSubscription;

  @NonNull
  public final ImageView icClose;

  /**
   * The five description fields are separate views under text_desc_one to text_desc_five, not a
   * list, so changing their count means changing the layout, these fields, the constructor and
   * bind together.
   */
  @NonNull
  public final SourceSansProRegular textDescFive;

  @NonNull
  public final SourceSansProRegular textDescFour;

  @NonNull
  public final SourceSansProRegular textDescOne;

  @NonNull
  public final SourceSansProRegular textDescThree;

  @NonNull
  public final SourceSansProRegular textDescTwo;

  @NonNull
  public final SourceSansProSemibold textPrice;

  @NonNull
  public final SourceSansProSemibold textTitle;

  private DialogSubscriptionBinding(@NonNull CardView rootView,
      @NonNull SourceSansProRegularButton btnSubscription, @NonNull ImageView icClose,
      @NonNull SourceSansProRegular textDescFive, @NonNull SourceSansProRegular textDescFour,
      @NonNull SourceSansProRegular textDescOne, @NonNull SourceSansProRegular textDescThree,
      @NonNull SourceSansProRegular textDescTwo, @NonNull SourceSansProSemibold textPrice,
      @NonNull SourceSansProSemibold textTitle) {
    this.rootView = rootView;
    this.btnSubscription = btnSubscription;
    this.icClose = icClose;
    this.textDescFive = textDescFive;
    this.textDescFour = textDescFour;
    this.textDescOne = textDescOne;
    this.textDescThree = textDescThree;
    this.textDescTwo = textDescTwo;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent shape LayoutParams while inflate still returns the CardView
    // root needed by bind.
    View root = inflater.inflate(R.layout.dialog_subscription, parent, false);
    if (attachToParent) {
      // attachToParent true must come with a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in alphabetical order of their names, not screen order, so if text_desc_one
    // and text_title are both missing, id stops at R.id.text_desc_one because text_desc_five, four
    // and one sort ahead of price and title.
    missingId: {
      id = R.id.btn_subscription;
      SourceSansProRegularButton btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.text_desc_five;
      // The five description lookups come in the order five, four, one, three, two, following the
      // sorted names, so their position here does not match their numbers.
      SourceSansProRegular textDescFive = ViewBindings.findChildViewById(rootView, id);
      if (textDescFive == null) {
        break missingId;
      }

      id = R.id.text_desc_four;
      SourceSansProRegular textDescFour = ViewBindings.findChildViewById(rootView, id);
      if (textDescFour == null) {
        break missingId;
      }

      id = R.id.text_desc_one;
      SourceSansProRegular textDescOne = ViewBindings.findChildViewById(rootView, id);
      if (textDescOne == null) {
        break missingId;
      }

      id = R.id.text_desc_three;
      SourceSansProRegular textDescThree = ViewBindings.findChildViewById(rootView, id);
      if (textDescThree == null) {
        break missingId;
      }

      id = R.id.text_desc_two;
      SourceSansProRegular textDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (textDescTwo == null) {
        break missingId;
      }

      id = R.id.text_price;
      SourceSansProSemibold textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      SourceSansProSemibold textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, the same alphabetical order as the lookups, so
      // swapping two same-typed description views here would compile and go unnoticed.
      return new DialogSubscriptionBinding((CardView) rootView, btnSubscription, icClose,
          textDescFive, textDescFour, textDescOne, textDescThree, textDescTwo, textPrice,
          textTitle);
    }
    // id holds the ID whose lookup broke out of the block, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
