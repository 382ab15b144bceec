/*
 * Wraps the theme mode screen's layout so that code can reach its nine child views, plus the root,
 * through typed fields instead of repeated lookups. Both inflate overloads load
 * R.layout.fragment_theme_mode and hand the result to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when all nine are found. The fields are final and are set
 * once in the private constructor, so a holder never holds a partly bound layout. Callers then use
 * getRoot() as the view to show.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.MtTabLayout;
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentThemeModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgTheme;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final View overlayView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MtTabLayout tabLayout;

  /**
   * Private, so bind is the only way to create a holder, and bind calls it only after every lookup
   * has succeeded.
   */
  private FragmentThemeModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgTheme, @NonNull TextView descriptionTextView,
      @NonNull TextView headingTextView, @NonNull AppCompatImageView imageView,
      @NonNull LoadingBar loadingBar, @NonNull Navigation navigation, @NonNull View overlayView,
      @NonNull Button saveButton, @NonNull MtTabLayout tabLayout) {
    this.rootView = rootView;
    this.bgTheme = bgTheme;
    this.descriptionTextView = descriptionTextView;
    this.headingTextView = headingTextView;
    this.imageView = imageView;
    this.loadingBar = loadingBar;
    this.navigation = navigation;
    this.overlayView = overlayView;
    this.saveButton = saveButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout parameters from a container and is
   * left unattached.
   */
  @NonNull
  public static FragmentThemeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout parameters; the
    // attach happens on the next lines, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theme_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeModeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // to the error path with id still naming the missing view. For example, if saveButton is
    // absent, the first seven lookups pass and the message names saveButton's resource.
    missingId: {
      id = R.id.bgTheme;
      AppCompatImageView bgTheme = ViewBindings.findChildViewById(rootView, id);
      if (bgTheme == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.headingTextView;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MtTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top element is not a ConstraintLayout fails here with
      // a ClassCastException rather than the missing-view error.
      return new FragmentThemeModeBinding((ConstraintLayout) rootView, bgTheme, descriptionTextView,
          headingTextView, imageView, loadingBar, navigation, overlayView, saveButton, tabLayout);
    }
    // getResourceName turns the numeric id into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
