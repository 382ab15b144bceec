/*
 * Binds the view_two_tabs layout to typed references for two tab labels, their indicator images
 * and a separator view. The static inflate methods build the tree and pass it to bind. bind
 * resolves each child by id in a fixed order and stores it in a public final field. It throws a
 * NullPointerException naming the first id it cannot find, and the root must be a
 * ConstraintLayout.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class ViewTwoTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tab1;

  @NonNull
  public final AppCompatImageView tab1Indicator;

  @NonNull
  public final AppCompatTextView tab2;

  @NonNull
  public final AppCompatImageView tab2Indicator;

  @NonNull
  public final View tabSeparator;

  /**
   * Only bind calls this, after all five lookups succeed, so none of these fields holds null.
   */
  private ViewTwoTabsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tab1,
      @NonNull AppCompatImageView tab1Indicator, @NonNull AppCompatTextView tab2,
      @NonNull AppCompatImageView tab2Indicator, @NonNull View tabSeparator) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab1Indicator = tab1Indicator;
    this.tab2 = tab2;
    this.tab2Indicator = tab2Indicator;
    this.tabSeparator = tabSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. The
    // optional addView below keeps the returned view equal to the layout root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_two_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab1;
      AppCompatTextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1Indicator;
      AppCompatImageView tab1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tab1Indicator == null) {
        break missingId;
      }

      id = R.id.tab2;
      AppCompatTextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2Indicator;
      AppCompatImageView tab2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tab2Indicator == null) {
        break missingId;
      }

      id = R.id.tabSeparator;
      // tabSeparator is typed as plain View, so any view class carrying this id satisfies the
      // lookup.
      View tabSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ViewTwoTabsBinding((ConstraintLayout) rootView, tab1, tab1Indicator, tab2,
          tab2Indicator, tabSeparator);
    }
    // Reached only through a break, with id set to the lookup that returned null. For example, a
    // layout without tab2 gives a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
