/*
 * Binds the fragment_course_downloader layout to typed fields: a ConstraintLayout root, a nested
 * binding for an included bottom-buttons layout, a percentage TextView, a title image, a
 * LoadingBar and a RoundedProgressBar. inflate produces the tree and delegates to bind. bind finds
 * each child by id in order, wraps the included view in its own binding, and throws on the first
 * absent view. The finished binding exposes every part through public final fields and the root
 * through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;

public final class FragmentCourseDownloaderBinding implements ViewBinding {
  /**
   * ConstraintLayout because bind casts the root to it when constructing; any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout's own binding object, not the raw View found by id.
   */
  @NonNull
  public final BottomButtonsBinding bottomButtonLayouts;

  @NonNull
  public final TextView downloadPercentage;

  @NonNull
  public final AppCompatImageView imageTitle;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RoundedProgressBar roundedCornerProgressBar;

  /**
   * Private, so only bind builds instances, and only after all lookups have succeeded.
   */
  private FragmentCourseDownloaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonsBinding bottomButtonLayouts, @NonNull TextView downloadPercentage,
      @NonNull AppCompatImageView imageTitle, @NonNull LoadingBar loadingBar,
      @NonNull RoundedProgressBar roundedCornerProgressBar) {
    this.rootView = rootView;
    this.bottomButtonLayouts = bottomButtonLayouts;
    this.downloadPercentage = downloadPercentage;
    this.imageTitle = imageTitle;
    this.loadingBar = loadingBar;
    this.roundedCornerProgressBar = roundedCornerProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDownloaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDownloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the addView below is the only attachment; attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_course_downloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDownloaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so if bottomButtonLayouts and loadingBar are both absent the
      // message names bottomButtonLayouts.
      id = R.id.bottomButtonLayouts;
      // Found as a plain View because the include's root is then bound by its own binding class on
      // the next step.
      View bottomButtonLayouts = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayouts == null) {
        break missingId;
      }
      // Wrapped as soon as its root is found, before the remaining ids are checked here.
      BottomButtonsBinding bindingBottomButtonLayouts = BottomButtonsBinding.bind(bottomButtonLayouts);

      id = R.id.downloadPercentage;
      TextView downloadPercentage = ViewBindings.findChildViewById(rootView, id);
      if (downloadPercentage == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      AppCompatImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.roundedCornerProgressBar;
      RoundedProgressBar roundedCornerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundedCornerProgressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found.
      return new FragmentCourseDownloaderBinding((ConstraintLayout) rootView,
          bindingBottomButtonLayouts, downloadPercentage, imageTitle, loadingBar,
          roundedCornerProgressBar);
    }
    // Turns the id of the first missing view into its resource name so the message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
