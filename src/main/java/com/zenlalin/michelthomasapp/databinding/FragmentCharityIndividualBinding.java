/*
 * Binds the fragment_charity_individual layout to typed fields for its NestedScrollView root and
 * five child views: two CharityBlock views, a course chart, a donation card and a chart label.
 * inflate creates the tree, optionally adds it to a parent, and delegates to bind. bind checks
 * each child in turn and throws as soon as one lookup returns null, naming that view's resource
 * id. Otherwise it returns a binding whose fields are guaranteed non-null.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.CharityBlock;
import com.zenlalin.michelthomasapp.views.CharityIndividualCourseChart;

public final class FragmentCharityIndividualBinding implements ViewBinding {
  /**
   * Held as NestedScrollView because bind casts the root to that type when constructing; any other
   * root class fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CharityBlock amountBlock;

  @NonNull
  public final CharityIndividualCourseChart chartView;

  @NonNull
  public final CardView layoutDonation;

  @NonNull
  public final CharityBlock timeLearningBlock;

  @NonNull
  public final AppCompatTextView tvChartLabel;

  /**
   * Private so that construction only happens inside bind, after every argument has been found.
   */
  private FragmentCharityIndividualBinding(@NonNull NestedScrollView rootView,
      @NonNull CharityBlock amountBlock, @NonNull CharityIndividualCourseChart chartView,
      @NonNull CardView layoutDonation, @NonNull CharityBlock timeLearningBlock,
      @NonNull AppCompatTextView tvChartLabel) {
    this.rootView = rootView;
    this.amountBlock = amountBlock;
    this.chartView = chartView;
    this.layoutDonation = layoutDonation;
    this.timeLearningBlock = timeLearningBlock;
    this.tvChartLabel = tvChartLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharityIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharityIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when requested; attachToParent
    // true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_charity_individual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharityIndividualBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error: if both chartView and tvChartLabel are absent, the message
      // reports chartView, the earlier check.
      id = R.id.amountBlock;
      CharityBlock amountBlock = ViewBindings.findChildViewById(rootView, id);
      if (amountBlock == null) {
        break missingId;
      }

      id = R.id.chartView;
      CharityIndividualCourseChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.layoutDonation;
      CardView layoutDonation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonation == null) {
        break missingId;
      }

      id = R.id.timeLearningBlock;
      CharityBlock timeLearningBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeLearningBlock == null) {
        break missingId;
      }

      id = R.id.tvChartLabel;
      AppCompatTextView tvChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLabel == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, so a missing child is
      // reported before a wrong root type.
      return new FragmentCharityIndividualBinding((NestedScrollView) rootView, amountBlock,
          chartView, layoutDonation, timeLearningBlock, tvChartLabel);
    }
    // getResourceName gives the full resource name for the failed id, so the message shows that
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
