/*
 * Binds the custom_drop_down layout, finding a checkbox image, an overlay view, a title label, its
 * LinearLayoutCompat container and a RecyclerView under a ConstraintLayout root. Callers either
 * inflate a fresh copy, which routes through bind, or call bind directly on a view they have
 * already inflated. bind checks the five children in a fixed order and stops at the first absent
 * one, throwing with that id's resource name. On success every field of the returned binding is
 * non-null.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class CustomDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dropdownCheckbox;

  @NonNull
  public final View dropdownOverlayView;

  @NonNull
  public final TextView dropdownTitleLbl;

  @NonNull
  public final LinearLayoutCompat llDropdownTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private CustomDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dropdownCheckbox, @NonNull View dropdownOverlayView,
      @NonNull TextView dropdownTitleLbl, @NonNull LinearLayoutCompat llDropdownTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dropdownCheckbox = dropdownCheckbox;
    this.dropdownOverlayView = dropdownOverlayView;
    this.dropdownTitleLbl = dropdownTitleLbl;
    this.llDropdownTitle = llDropdownTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and addView attaches the root afterwards
    // when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropDownBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so after a break it identifies the view that was
    // missing. For example, if only recyclerView is absent, id equals R.id.recyclerView when the
    // block exits.
    int id;
    missingId: {
      id = R.id.dropdownCheckbox;
      AppCompatImageView dropdownCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCheckbox == null) {
        break missingId;
      }

      id = R.id.dropdownOverlayView;
      View dropdownOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownOverlayView == null) {
        break missingId;
      }

      id = R.id.dropdownTitleLbl;
      TextView dropdownTitleLbl = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTitleLbl == null) {
        break missingId;
      }

      id = R.id.llDropdownTitle;
      LinearLayoutCompat llDropdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDropdownTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here, only after all five children were found.
      return new CustomDropDownBinding((ConstraintLayout) rootView, dropdownCheckbox,
          dropdownOverlayView, dropdownTitleLbl, llDropdownTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
