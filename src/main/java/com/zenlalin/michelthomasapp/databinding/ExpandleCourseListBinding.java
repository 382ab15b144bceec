/*
 * Binds the expandle_course_list layout: a circular image, a percent label, a title and two
 * Guidelines under a ConstraintLayout root. guideline1 may be absent, so its field is @Nullable
 * and callers must null-check it before use. inflate routes through bind, which throws a
 * NullPointerException naming the first missing required id.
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

public final class ExpandleCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView circleImageView;

  /**
   * This field is null when the bound layout has no guideline1. Every other field is guaranteed
   * non-null once bind returns.
   */
  @Nullable
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final TextView title;

  private ExpandleCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView circleImageView, @Nullable Guideline guideline1,
      @NonNull Guideline guideline8, @NonNull TextView percentTextView, @NonNull TextView title) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.guideline1 = guideline1;
    this.guideline8 = guideline8;
    this.percentTextView = percentTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandleCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandleCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done below so that the returned view is
    // the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.expandle_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandleCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleImageView;
      AppCompatImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);

      // guideline1 was looked up without assigning id, so it can never be named in the failure
      // message. If guideline8 is missing, id now holds R.id.guideline8 and the error names it.
      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.percentTextView;
      TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // guideline1 is passed through as found, possibly null, while the remaining views have all
      // passed the null checks above.
      return new ExpandleCourseListBinding((ConstraintLayout) rootView, circleImageView, guideline1,
          guideline8, percentTextView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
