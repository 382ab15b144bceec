/*
 * Binds the goals question container: a ViewPager2, a TabLayout and a RoundedProgressBar alongside
 * the shared bottom buttons. bind resolves the pager, progress bar and tabs by id and wraps the
 * bottom-buttons include, throwing on the first one missing. inflate always goes through bind.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import com.zenlalin.michelthomasapp.R;

public final class FragmentGoalsQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonsBinding bottomButtonLayouts;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RoundedProgressBar roundedCornerProgressBar;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentGoalsQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonsBinding bottomButtonLayouts,
      @NonNull ConstraintLayout frameLayout, @NonNull ViewPager2 pager,
      @NonNull RoundedProgressBar roundedCornerProgressBar, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bottomButtonLayouts = bottomButtonLayouts;
    this.frameLayout = frameLayout;
    this.pager = pager;
    this.roundedCornerProgressBar = roundedCornerProgressBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalsQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalsQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_goals_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalsQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the exception below can name whichever lookup failed first.
    missingId: {
      id = R.id.bottomButtonLayouts;
      View bottomButtonLayouts = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayouts == null) {
        break missingId;
      }
      BottomButtonsBinding binding_bottomButtonLayouts = BottomButtonsBinding.bind(bottomButtonLayouts);

      // frameLayout is the root itself, not a looked-up child, so it needs no null check and is
      // the same object getRoot returns. The cast throws ClassCastException if the root is another
      // type.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.roundedCornerProgressBar;
      // Lookups are generic, so each result is cast to the declared type on assignment; a view
      // with this id but a different class throws ClassCastException.
      RoundedProgressBar roundedCornerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundedCornerProgressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and, through frameLayout, as a
      // named field.
      return new FragmentGoalsQuestionsBinding((ConstraintLayout) rootView,
          binding_bottomButtonLayouts, frameLayout, pager, roundedCornerProgressBar, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
