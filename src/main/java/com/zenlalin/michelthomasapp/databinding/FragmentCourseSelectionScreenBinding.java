/*
 * Binds the fragment_course_selection_screen layout to typed fields for its ConstraintLayout root
 * and seven parts. These are an included bottom-buttons binding, a LoadingBar, a Navigation view,
 * a ViewPager2 with its TabLayout, and two text views for the privacy and terms links. inflate
 * builds the tree and hands it to bind. bind resolves each part by id in order, wraps the included
 * layout in its own binding, and throws NullPointerException naming the first missing view. Only
 * when all are present does it construct the binding.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentCourseSelectionScreenBinding implements ViewBinding {
  /**
   * Declared ConstraintLayout because bind casts the root to that class; a different root fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested binding of the included layout, giving typed access to that layout's views instead
   * of a bare View.
   */
  @NonNull
  public final BottomButtonsBinding bottomButtonLayouts;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView termConditionTextView;

  /**
   * Private so that bind is the single path to an instance, with every argument already checked
   * non-null.
   */
  private FragmentCourseSelectionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonsBinding bottomButtonLayouts, @NonNull LoadingBar loadingBar,
      @NonNull Navigation navigation, @NonNull ViewPager2 pager,
      @NonNull TextView privacyTextView, @NonNull TabLayout tabLayout,
      @NonNull TextView termConditionTextView) {
    this.rootView = rootView;
    this.bottomButtonLayouts = bottomButtonLayouts;
    this.loadingBar = loadingBar;
    this.navigation = navigation;
    this.pager = pager;
    this.privacyTextView = privacyTextView;
    this.tabLayout = tabLayout;
    this.termConditionTextView = termConditionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseSelectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the XML root are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseSelectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView only on request keeps attachment in one
    // place; attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_course_selection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSelectionScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in declaration order, so when pager and tabLayout are both absent the error
      // reports pager, which is checked first.
      id = R.id.bottomButtonLayouts;
      View bottomButtonLayouts = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayouts == null) {
        break missingId;
      }
      // The include's root view is passed to its own binding class right after the null check,
      // before later views here are looked up.
      BottomButtonsBinding bindingBottomButtonLayouts = BottomButtonsBinding.bind(bottomButtonLayouts);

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

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.termConditionTextView;
      TextView termConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (termConditionTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast is the last step.
      return new FragmentCourseSelectionScreenBinding((ConstraintLayout) rootView,
          bindingBottomButtonLayouts, loadingBar, navigation, pager, privacyTextView, tabLayout,
          termConditionTextView);
    }
    // getResourceName converts the id left in id, the one that failed, into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
