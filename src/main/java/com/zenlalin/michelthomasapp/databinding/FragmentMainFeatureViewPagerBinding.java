/*
 * Binds the three views of the fragment_main_feature_view_pager layout, a title, a description and
 * an illustration image, to final fields. inflate creates the view tree and hands its root to
 * bind. bind checks the ids in order and throws a NullPointerException naming the first one it
 * cannot find. getRoot returns the ConstraintLayout at the root.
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

import com.zenlalin.michelthomasapp.R;

public final class FragmentMainFeatureViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AppCompatImageView imageIlustration;

  @NonNull
  public final TextView titleTextView;

  private FragmentMainFeatureViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull AppCompatImageView imageIlustration,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageIlustration = imageIlustration;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFeatureViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller owns the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFeatureViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to the parent by hand
    // below, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_main_feature_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFeatureViewPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The order is description, image, then title. If the first two are found and the title is
    // absent, id is left at R.id.titleTextView when the block is exited.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageIlustration;
      AppCompatImageView imageIlustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIlustration == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups have succeeded, and the cast requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentMainFeatureViewPagerBinding((ConstraintLayout) rootView,
          descriptionTextView, imageIlustration, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
