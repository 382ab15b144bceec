/*
 * Binds the goal_question_one_cardview layout to typed fields. The card itself is the root, so
 * bind casts it into cardTextView before any lookup, then finds the image and title children. As a
 * result, getRoot() and cardTextView refer to the same MaterialCardView. A missing child stops
 * binding with a NullPointerException that names it.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenlalin.michelthomasapp.R;

public final class GoalQuestionOneCardviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView titleTextView;

  private GoalQuestionOneCardviewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardTextView, @NonNull AppCompatImageView imageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardTextView = cardTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalQuestionOneCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalQuestionOneCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goal_question_one_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalQuestionOneCardviewBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a root that is not a MaterialCardView throws a
    // ClassCastException before any child is looked up.
    MaterialCardView cardTextView = (MaterialCardView) rootView;

    // id holds the last looked-up view so the error names the first missing one.
    int id;
    // Lookups run imageView first, then titleTextView. The first null breaks out with id set to
    // that view's resource, which the error path below turns into its name.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new GoalQuestionOneCardviewBinding((MaterialCardView) rootView, cardTextView, imageView,
          titleTextView);
    }
    // Reached only through a break, never after the return; the message is the fixed prefix
    // followed by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
