/*
 * Binds the course_progress_circle_view layout, a ConstraintLayout root, to an AppCompatImageView
 * and five AngularGradientProgressBar fields named by ordinal word. Both inflate overloads feed
 * bind, which looks up each of the six ids and builds the binding only if all exist. The five
 * progress bars share one type, so a caller must choose among them by field name; position in the
 * constructor or lookup order does not follow the ordinals. A missing child ends binding with a
 * NullPointerException naming its resource.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.AngularGradientProgressBar;

public final class CourseProgressCircleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lotusImageView;

  @NonNull
  public final AngularGradientProgressBar progressbarFifth;

  @NonNull
  public final AngularGradientProgressBar progressbarFirst;

  @NonNull
  public final AngularGradientProgressBar progressbarFour;

  @NonNull
  public final AngularGradientProgressBar progressbarSecond;

  @NonNull
  public final AngularGradientProgressBar progressbarThree;

  /**
   * Private, so every instance comes from bind; the parameter order matches the order the lookups
   * run, not the ordinal in the names.
   */
  private CourseProgressCircleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView lotusImageView,
      @NonNull AngularGradientProgressBar progressbarFifth,
      @NonNull AngularGradientProgressBar progressbarFirst,
      @NonNull AngularGradientProgressBar progressbarFour,
      @NonNull AngularGradientProgressBar progressbarSecond,
      @NonNull AngularGradientProgressBar progressbarThree) {
    this.rootView = rootView;
    this.lotusImageView = lotusImageView;
    this.progressbarFifth = progressbarFifth;
    this.progressbarFirst = progressbarFirst;
    this.progressbarFour = progressbarFour;
    this.progressbarSecond = progressbarSecond;
    this.progressbarThree = progressbarThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseProgressCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseProgressCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind wraps the layout root; a parent must be supplied
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_progress_circle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseProgressCircleViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Lookups follow the order written, which is alphabetical by name rather than by ordinal:
    // progressbarFifth is checked before progressbarFirst, so if both are missing the message
    // names progressbarFifth.
    missingId: {
      id = R.id.lotusImageView;
      AppCompatImageView lotusImageView = ViewBindings.findChildViewById(rootView, id);
      if (lotusImageView == null) {
        break missingId;
      }

      // All five AngularGradientProgressBar lookups assign the same field type, so a layout that
      // swaps two of these ids still binds but hands each field the other view.
      id = R.id.progressbarFifth;
      AngularGradientProgressBar progressbarFifth = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFifth == null) {
        break missingId;
      }

      id = R.id.progressbarFirst;
      AngularGradientProgressBar progressbarFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFirst == null) {
        break missingId;
      }

      id = R.id.progressbarFour;
      AngularGradientProgressBar progressbarFour = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFour == null) {
        break missingId;
      }

      id = R.id.progressbarSecond;
      AngularGradientProgressBar progressbarSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSecond == null) {
        break missingId;
      }

      id = R.id.progressbarThree;
      AngularGradientProgressBar progressbarThree = ViewBindings.findChildViewById(rootView, id);
      if (progressbarThree == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new CourseProgressCircleViewBinding((ConstraintLayout) rootView, lotusImageView,
          progressbarFifth, progressbarFirst, progressbarFour, progressbarSecond, progressbarThree);
    }
    // Reached only after a break; id holds the missing child's id, which getResourceName turns
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
