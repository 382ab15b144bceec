/*
 * Binds the dashboard_view layout: a ConstraintLayout root holding a course RecyclerView, a
 * CourseProgressRings view, four image buttons, a checkbox image, greeting and language labels, a
 * Space and a bottom background view. Both inflate overloads build the view tree and pass it to
 * bind, the only way to reach the private constructor. bind resolves the eleven children one after
 * another and aborts on the first missing one, so a returned binding never has a null field. The
 * fields are public and final, so callers read the views directly but cannot replace them.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.CourseProgressRings;

public final class DashboardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView courseCheckBox;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final CourseProgressRings courseProgress;

  @NonNull
  public final AppCompatImageButton globeButton;

  @NonNull
  public final AppCompatImageButton inforButton;

  @NonNull
  public final TextView profileGreeting;

  @NonNull
  public final AppCompatImageButton reviewAudioButton;

  @NonNull
  public final TextView selectedLanguage;

  @NonNull
  public final AppCompatImageButton settingButton;

  @NonNull
  public final Space space1;

  @NonNull
  public final View viewBottomBackground;

  private DashboardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView courseCheckBox, @NonNull RecyclerView courseList,
      @NonNull CourseProgressRings courseProgress, @NonNull AppCompatImageButton globeButton,
      @NonNull AppCompatImageButton inforButton, @NonNull TextView profileGreeting,
      @NonNull AppCompatImageButton reviewAudioButton, @NonNull TextView selectedLanguage,
      @NonNull AppCompatImageButton settingButton, @NonNull Space space1,
      @NonNull View viewBottomBackground) {
    this.rootView = rootView;
    this.courseCheckBox = courseCheckBox;
    this.courseList = courseList;
    this.courseProgress = courseProgress;
    this.globeButton = globeButton;
    this.inforButton = inforButton;
    this.profileGreeting = profileGreeting;
    this.reviewAudioButton = reviewAudioButton;
    this.selectedLanguage = selectedLanguage;
    this.settingButton = settingButton;
    this.space1 = space1;
    this.viewBottomBackground = viewBottomBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is left
    // detached. Use the three-argument overload to have a parent shape those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // which bind needs. Attachment, if requested, happens through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.courseCheckBox;
      AppCompatImageView courseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (courseCheckBox == null) {
        break missingId;
      }

      id = R.id.courseList;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.courseProgress;
      // findChildViewById is generic, so the cast to CourseProgressRings happens at this
      // assignment, and a view with this id of another class would throw ClassCastException
      // instead of the missing-view error.
      CourseProgressRings courseProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

      id = R.id.globeButton;
      AppCompatImageButton globeButton = ViewBindings.findChildViewById(rootView, id);
      if (globeButton == null) {
        break missingId;
      }

      id = R.id.inforButton;
      AppCompatImageButton inforButton = ViewBindings.findChildViewById(rootView, id);
      if (inforButton == null) {
        break missingId;
      }

      id = R.id.profileGreeting;
      TextView profileGreeting = ViewBindings.findChildViewById(rootView, id);
      if (profileGreeting == null) {
        break missingId;
      }

      id = R.id.reviewAudioButton;
      AppCompatImageButton reviewAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewAudioButton == null) {
        break missingId;
      }

      id = R.id.selectedLanguage;
      TextView selectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

      id = R.id.settingButton;
      AppCompatImageButton settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.space1;
      // Even the Space, which draws nothing, is required: a layout lacking space1 makes bind throw
      // like any other missing child.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.viewBottomBackground;
      View viewBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBackground == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a root of the wrong type surfaces as
      // ClassCastException rather than as the missing-view NullPointerException.
      return new DashboardViewBinding((ConstraintLayout) rootView, courseCheckBox, courseList,
          courseProgress, globeButton, inforButton, profileGreeting, reviewAudioButton,
          selectedLanguage, settingButton, space1, viewBottomBackground);
    }
    // The message names the first missing child in lookup order, for example
    // "com.zenlalin.michelthomasapp:id/courseList" when only courseList is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
