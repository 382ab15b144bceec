/*
 * Binds the fragment_charity_community layout, whose root is a NestedScrollView, to typed fields
 * for four child views plus the root itself. inflate builds the view tree and passes it to bind.
 * bind resolves the children by id in a fixed order and throws NullPointerException on the first
 * one that is missing. Otherwise it returns a binding whose fields are all non-null. The
 * scrollView field and rootView end up as the same object.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.CharityBlock;
import com.zenlalin.michelthomasapp.views.CharityCommunityChart;

public final class FragmentCharityCommunityBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the received view to it; a root of another type
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CharityBlock amountBlock;

  @NonNull
  public final CharityCommunityChart chart;

  @NonNull
  public final CardView layoutDonation;

  @NonNull
  public final ConstraintLayout scrollContent;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() refer to
   * the same view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CharityBlock timeLearningBlock;

  /**
   * Private, so every instance comes out of bind with each lookup already checked for null.
   */
  private FragmentCharityCommunityBinding(@NonNull NestedScrollView rootView,
      @NonNull CharityBlock amountBlock, @NonNull CharityCommunityChart chart,
      @NonNull CardView layoutDonation, @NonNull ConstraintLayout scrollContent,
      @NonNull NestedScrollView scrollView, @NonNull CharityBlock timeLearningBlock) {
    this.rootView = rootView;
    this.amountBlock = amountBlock;
    this.chart = chart;
    this.layoutDonation = layoutDonation;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.timeLearningBlock = timeLearningBlock;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the XML root are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the explicit addView below is the only attachment; attachToParent
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_charity_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharityCommunityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in declaration order, so with several views absent the message names the
      // earliest, for example amountBlock before chart.
      id = R.id.amountBlock;
      CharityBlock amountBlock = ViewBindings.findChildViewById(rootView, id);
      if (amountBlock == null) {
        break missingId;
      }

      id = R.id.chart;
      CharityCommunityChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.layoutDonation;
      CardView layoutDonation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonation == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root, so the root's own view is taken by cast
      // instead of by lookup; this step has no null check and cannot break out.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.timeLearningBlock;
      CharityBlock timeLearningBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeLearningBlock == null) {
        break missingId;
      }

      return new FragmentCharityCommunityBinding((NestedScrollView) rootView, amountBlock, chart,
          layoutDonation, scrollContent, scrollView, timeLearningBlock);
    }
    // Converts the numeric id of the first missing view into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
