/*
 * Turns an inflated community chart layout into a typed holder with one field for each required
 * child view, so callers use fields instead of repeated id lookups. Callers reach it through
 * either inflate overload, which inflates the layout and hands the root to bind, or call bind
 * directly on a view they already have. bind looks up eight child views in a fixed order and
 * builds the holder only if all of them exist. Otherwise it throws with the resource name of the
 * first id it could not find.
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
import com.zenlalin.michelthomasapp.views.CharityCommunityBarChart;
import com.zenlalin.michelthomasapp.views.TwoDScrollView;

/**
 * Binding class for the community chart view.
 * Contains the chart and the scroll view.
 */
public final class ViewCharityCommunityChartBinding implements ViewBinding {
  /**
   * Root of the bound layout and the value getRoot returns. It is the same object passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public view fields can be null, because bind calls the constructor only after
   * every lookup has returned a view.
   */
  @NonNull
  public final CharityCommunityBarChart chartView;

  @NonNull
  public final View fadingEdgeBottom;

  @NonNull
  public final View fadingEdgeLeft;

  @NonNull
  public final View fadingEdgeRight;

  @NonNull
  public final View fadingEdgeTop;

  @NonNull
  public final AppCompatImageView icScrollDown;

  @NonNull
  public final TwoDScrollView scrollView;

  @NonNull
  public final View viewScrollDown;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after each view has
   * been found.
   */
  private ViewCharityCommunityChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharityCommunityBarChart chartView, @NonNull View fadingEdgeBottom,
      @NonNull View fadingEdgeLeft, @NonNull View fadingEdgeRight, @NonNull View fadingEdgeTop,
      @NonNull AppCompatImageView icScrollDown, @NonNull TwoDScrollView scrollView,
      @NonNull View viewScrollDown) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.fadingEdgeBottom = fadingEdgeBottom;
    this.fadingEdgeLeft = fadingEdgeLeft;
    this.fadingEdgeRight = fadingEdgeRight;
    this.fadingEdgeTop = fadingEdgeTop;
    this.icScrollDown = icScrollDown;
    this.scrollView = scrollView;
    this.viewScrollDown = viewScrollDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCharityCommunityChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCharityCommunityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so a parent can still supply layout
    // params while attaching stays under this method's control; passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_charity_community_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCharityCommunityChartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view. If chartView exists but fadingEdgeBottom does not, id ends as R.id.fadingEdgeBottom
    // and the later lookups never run.
    missingId: {
      id = R.id.chartView;
      CharityCommunityBarChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.fadingEdgeBottom;
      View fadingEdgeBottom = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeBottom == null) {
        break missingId;
      }

      id = R.id.fadingEdgeLeft;
      View fadingEdgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLeft == null) {
        break missingId;
      }

      id = R.id.fadingEdgeRight;
      View fadingEdgeRight = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeRight == null) {
        break missingId;
      }

      id = R.id.fadingEdgeTop;
      View fadingEdgeTop = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeTop == null) {
        break missingId;
      }

      id = R.id.icScrollDown;
      AppCompatImageView icScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (icScrollDown == null) {
        break missingId;
      }

      id = R.id.scrollView;
      TwoDScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewScrollDown;
      View viewScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollDown == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new ViewCharityCommunityChartBinding((ConstraintLayout) rootView, chartView,
          fadingEdgeBottom, fadingEdgeLeft, fadingEdgeRight, fadingEdgeTop, icScrollDown,
          scrollView, viewScrollDown);
    }
    // getResourceName gives the full name of the id, so the message ends in something like
    // id/fadingEdgeBottom rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
