/*
 * Binds the custom_button_tabs layout: it inflates the layout or wraps an existing view, finds two
 * CheckedTextView tabs, two background views and a line by resource id, and exposes them as final
 * fields. Both inflate overloads end in bind, and bind is the only path to the private
 * constructor, so every instance holds non-null children. bind stops at the first id it cannot
 * find and throws a NullPointerException that names it.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class CustomButtonTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background1;

  @NonNull
  public final View background2;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final CheckedTextView tabOne;

  @NonNull
  public final CheckedTextView tabTwo;

  private CustomButtonTabsBinding(@NonNull ConstraintLayout rootView, @NonNull View background1,
      @NonNull View background2, @NonNull View line, @NonNull ConstraintLayout tabLayout,
      @NonNull CheckedTextView tabOne, @NonNull CheckedTextView tabTwo) {
    this.rootView = rootView;
    this.background1 = background1;
    this.background2 = background2;
    this.line = line;
    this.tabLayout = tabLayout;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives the root no layout params from a container and
    // leaves it detached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout params and the addView below does the attaching. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.custom_button_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background1;
      View background1 = ViewBindings.findChildViewById(rootView, id);
      if (background1 == null) {
        break missingId;
      }

      id = R.id.background2;
      View background2 = ViewBindings.findChildViewById(rootView, id);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // tabLayout is not looked up because it is the root view itself. rootView must be a
      // ConstraintLayout or this cast throws ClassCastException, and tabLayout and getRoot()
      // return the same object.
      ConstraintLayout tabLayout = (ConstraintLayout) rootView;

      id = R.id.tabOne;
      CheckedTextView tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      CheckedTextView tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      return new CustomButtonTabsBinding((ConstraintLayout) rootView, background1, background2,
          line, tabLayout, tabOne, tabTwo);
    }
    // id still holds the lookup that failed, so the message names it, for example
    // "com.zenlalin.michelthomasapp:id/line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
