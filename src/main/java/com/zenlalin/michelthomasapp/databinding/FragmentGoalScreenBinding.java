/*
 * Exposes the goal intro screen's views. These are two nested bindings, for the bottom buttons and
 * for the logo header included as imageTitle, plus a description, a title, an illustration and a
 * Guideline. inflate produces the tree from the layout and defers to bind, which must find all six
 * children by id before the private constructor runs.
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

public final class FragmentGoalScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonsBinding bottomButtonLayouts;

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

  private FragmentGoalScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonsBinding bottomButtonLayouts, @NonNull TextView descriptiontextView,
      @NonNull Guideline guideline1, @NonNull AppCompatImageView imageIlustration,
      @NonNull LayoutLogoHeaderBinding imageTitle, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomButtonLayouts = bottomButtonLayouts;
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
  public static FragmentGoalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation rather than by the inflater, so the
    // value handed to bind is always the layout root. It needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_goal_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves the failing id
    // behind for the error message.
    missingId: {
      id = R.id.bottomButtonLayouts;
      View bottomButtonLayouts = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayouts == null) {
        break missingId;
      }
      BottomButtonsBinding binding_bottomButtonLayouts = BottomButtonsBinding.bind(bottomButtonLayouts);

      id = R.id.descriptiontextView;
      TextView descriptiontextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptiontextView == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // A Guideline is a layout helper rather than visible content, yet it is still required: its
      // absence fails the bind like any other view.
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
      View imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }
      // The logo header include is found as a plain View and then wrapped in
      // LayoutLogoHeaderBinding, so callers reach it through that binding rather than as a bare
      // View.
      LayoutLogoHeaderBinding binding_imageTitle = LayoutLogoHeaderBinding.bind(imageTitle);

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; a root that is not a ConstraintLayout fails
      // the cast here.
      return new FragmentGoalScreenBinding((ConstraintLayout) rootView,
          binding_bottomButtonLayouts, descriptiontextView, guideline1, imageIlustration,
          binding_imageTitle, titleTextView);
    }
    // The message carries the resource entry name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
