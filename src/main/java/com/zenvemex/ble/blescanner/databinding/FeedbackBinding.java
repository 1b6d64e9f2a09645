/*
 * Binds the twelve child views of the feedback layout, under a RelativeLayout root, to final
 * fields. Three of them are EditText, two are ImageView, two are RelativeLayout and five are
 * SourceSansProBold. Both inflate paths pass the new root to bind. bind checks every id in order
 * and builds the instance only when all are found, and it throws on the first one absent. The
 * fields are then fixed for the life of the object.
 */
package com.zenvemex.ble.blescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.font.SourceSansProBold;

public final class FeedbackBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText feedbackEdtByNameAddress;

  @NonNull
  public final EditText feedbackEdtEmail;

  @NonNull
  public final EditText feedbackEdtFeedback;

  @NonNull
  public final ImageView feedbackImgBack;

  @NonNull
  public final ImageView feedbackImgNext;

  @NonNull
  public final RelativeLayout feedbackRelNext;

  @NonNull
  public final RelativeLayout feedbackRelTopTitle;

  @NonNull
  public final SourceSansProBold feedbackTxtEmail;

  @NonNull
  public final SourceSansProBold feedbackTxtFeedback;

  @NonNull
  public final SourceSansProBold feedbackTxtFeedbacktitle;

  @NonNull
  public final SourceSansProBold feedbackTxtName;

  @NonNull
  public final SourceSansProBold feedbackTxtSubmit;

  /**
   * The constructor is private, so every instance comes from bind with all twelve references
   * already checked for null.
   */
  private FeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText feedbackEdtByNameAddress, @NonNull EditText feedbackEdtEmail,
      @NonNull EditText feedbackEdtFeedback, @NonNull ImageView feedbackImgBack,
      @NonNull ImageView feedbackImgNext, @NonNull RelativeLayout feedbackRelNext,
      @NonNull RelativeLayout feedbackRelTopTitle, @NonNull SourceSansProBold feedbackTxtEmail,
      @NonNull SourceSansProBold feedbackTxtFeedback,
      @NonNull SourceSansProBold feedbackTxtFeedbacktitle, @NonNull SourceSansProBold feedbackTxtName,
      @NonNull SourceSansProBold feedbackTxtSubmit) {
    this.rootView = rootView;
    this.feedbackEdtByNameAddress = feedbackEdtByNameAddress;
    this.feedbackEdtEmail = feedbackEdtEmail;
    this.feedbackEdtFeedback = feedbackEdtFeedback;
    this.feedbackImgBack = feedbackImgBack;
    this.feedbackImgNext = feedbackImgNext;
    this.feedbackRelNext = feedbackRelNext;
    this.feedbackRelTopTitle = feedbackRelTopTitle;
    this.feedbackTxtEmail = feedbackTxtEmail;
    this.feedbackTxtFeedback = feedbackTxtFeedback;
    this.feedbackTxtFeedbacktitle = feedbackTxtFeedbacktitle;
    this.feedbackTxtName = feedbackTxtName;
    this.feedbackTxtSubmit = feedbackTxtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because parent.addView is called. Inflating
   * with false first keeps the returned root as the layout itself, not parent.
   */
  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup for any lookup to succeed, since findChildViewById searches only
   * its descendants. It must also be a RelativeLayout, or the cast at the end throws
   * ClassCastException once all views are found.
   */
  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null. For example, with
      // feedback_edt_byName_Address and feedback_edt_email present but feedback_edt_feedback
      // absent, id holds R.id.feedback_edt_feedback when the block exits, and the nine later ids
      // are not searched.
      id = R.id.feedback_edt_byName_Address;
      EditText feedbackEdtByNameAddress = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdtByNameAddress == null) {
        break missingId;
      }

      id = R.id.feedback_edt_email;
      EditText feedbackEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdtEmail == null) {
        break missingId;
      }

      id = R.id.feedback_edt_feedback;
      EditText feedbackEdtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdtFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_img_back;
      ImageView feedbackImgBack = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgBack == null) {
        break missingId;
      }

      id = R.id.feedback_img_next;
      ImageView feedbackImgNext = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgNext == null) {
        break missingId;
      }

      id = R.id.feedback_rel_next;
      RelativeLayout feedbackRelNext = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRelNext == null) {
        break missingId;
      }

      id = R.id.feedback_rel_top_title;
      RelativeLayout feedbackRelTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRelTopTitle == null) {
        break missingId;
      }

      id = R.id.feedback_txt_email;
      SourceSansProBold feedbackTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTxtEmail == null) {
        break missingId;
      }

      id = R.id.feedback_txt_feedback;
      SourceSansProBold feedbackTxtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTxtFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_txt_feedbacktitle;
      SourceSansProBold feedbackTxtFeedbacktitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTxtFeedbacktitle == null) {
        break missingId;
      }

      id = R.id.feedback_txt_name;
      SourceSansProBold feedbackTxtName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTxtName == null) {
        break missingId;
      }

      id = R.id.feedback_txt_submit;
      SourceSansProBold feedbackTxtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTxtSubmit == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which keeps the @NonNull fields true.
      return new FeedbackBinding((RelativeLayout) rootView, feedbackEdtByNameAddress,
          feedbackEdtEmail, feedbackEdtFeedback, feedbackImgBack, feedbackImgNext, feedbackRelNext,
          feedbackRelTopTitle, feedbackTxtEmail, feedbackTxtFeedback, feedbackTxtFeedbacktitle,
          feedbackTxtName, feedbackTxtSubmit);
    }
    // Looks up the name of the missing id so that the message is readable. The reported view is
    // the first one missing in lookup order, not necessarily the only one.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so the failure appears when bind runs rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
