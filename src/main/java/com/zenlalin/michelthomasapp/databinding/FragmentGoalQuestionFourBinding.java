/*
 * Binds the fourth goal question screen from the fragment_goal_question_four layout to typed
 * fields. The inflate methods inflate the layout and call bind on its root. bind finds a
 * description text, a guideline, an illustration image, a header view and a title text under that
 * root. The header view is wrapped in its own LayoutLogoHeaderBinding, so callers reach the
 * header's children through a nested binding rather than a raw view. A missing view stops binding
 * with an exception naming its id.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class FragmentGoalQuestionFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptiontextView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView imageIlustration;

  @NonNull
  public final LayoutLogoHeaderBinding imageTitle;

  @NonNull
  public final TextView titleTextView;

  private FragmentGoalQuestionFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptiontextView, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView imageIlustration, @NonNull LayoutLogoHeaderBinding imageTitle,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptiontextView = descriptiontextView;
    this.guideline1 = guideline1;
    this.imageIlustration = imageIlustration;
    this.imageTitle = imageTitle;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalQuestionFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalQuestionFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. addView below does so only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_goal_question_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalQuestionFourBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.descriptiontextView;
      // Checks run in field order, so when several views are absent, descriptiontextView is named
      // first.
      TextView descriptiontextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptiontextView == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imageIlustration;
      AppCompatImageView imageIlustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIlustration == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      // Found as a plain View because it is only passed on to the nested bind, not stored
      // directly.
      View imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }
      // Runs outside any failure handling here, so an exception from the nested bind propagates as
      // is instead of going through the missing-id path below. If it succeeds, id still holds
      // R.id.imageTitle until the next step changes it.
      LayoutLogoHeaderBinding binding_imageTitle = LayoutLogoHeaderBinding.bind(imageTitle);

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Receives the nested header binding in place of the raw header view found above.
      return new FragmentGoalQuestionFourBinding((ConstraintLayout) rootView, descriptiontextView,
          guideline1, imageIlustration, binding_imageTitle, titleTextView);
    }
    // For example, if titleTextView is absent, the header has already been bound, id is
    // R.id.titleTextView, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
