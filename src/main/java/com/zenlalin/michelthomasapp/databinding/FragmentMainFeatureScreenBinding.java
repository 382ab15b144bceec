/*
 * Binds the views of the fragment_main_feature_screen layout: a pager, its tab strip, a sign-in
 * label, a skip button and an included logo header. inflate builds the view tree and calls bind,
 * which looks up each id in turn. The included header is bound through its own
 * LayoutLogoHeaderBinding rather than kept as a plain view. A missing id stops bind with a
 * NullPointerException naming that id.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenlalin.michelthomasapp.R;

public final class FragmentMainFeatureScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a nested binding for the included header layout, so that layout's own views are
   * reached through this field.
   */
  @NonNull
  public final LayoutLogoHeaderBinding imageTitle;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView signInTextLbl;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMainFeatureScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLogoHeaderBinding imageTitle, @NonNull ViewPager2 pager,
      @NonNull TextView signInTextLbl, @NonNull Button skipButton, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.pager = pager;
    this.signInTextLbl = signInTextLbl;
    this.skipButton = skipButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFeatureScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFeatureScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A true attachToParent adds the root to the parent afterwards and
    // needs the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main_feature_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFeatureScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.imageTitle;
      // Only the include's root is found here, typed as a plain View, because its children are
      // bound by the nested binding below.
      View imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }
      // The nested bind runs before the pager lookup, so a view missing inside the header throws
      // from LayoutLogoHeaderBinding before this method checks the remaining ids.
      LayoutLogoHeaderBinding binding_imageTitle = LayoutLogoHeaderBinding.bind(imageTitle);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.signInTextLbl;
      TextView signInTextLbl = ViewBindings.findChildViewById(rootView, id);
      if (signInTextLbl == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast only after the header and all four direct views have been found, and it
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMainFeatureScreenBinding((ConstraintLayout) rootView,
          binding_imageTitle, pager, signInTextLbl, skipButton, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
