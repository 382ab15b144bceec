/*
 * Binds the learning_room_dropdown layout to typed view references. Either inflate method inflates
 * the layout and passes its root to bind, which looks up the four required children by id and
 * hands them with the root to the private constructor; the fields are final, so a binding exists
 * only with every view present.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class LearningRoomDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView dropdownImageView;

  @NonNull
  public final TextView dropdownTitle;

  @NonNull
  public final Space spaceEnd;

  private LearningRoomDropdownBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView dropdownImageView, @NonNull TextView dropdownTitle,
      @NonNull Space spaceEnd) {
    this.rootView = rootView;
    this.divider = divider;
    this.dropdownImageView = dropdownImageView;
    this.dropdownTitle = dropdownTitle;
    this.spaceEnd = spaceEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningRoomDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays detached, so the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningRoomDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the parent build layout params from the root's
    // layout attributes; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.learning_room_dropdown, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningRoomDropdownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropdownImageView;
      AppCompatImageView dropdownImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImageView == null) {
        break missingId;
      }

      id = R.id.dropdownTitle;
      TextView dropdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTitle == null) {
        break missingId;
      }

      id = R.id.spaceEnd;
      Space spaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new LearningRoomDropdownBinding((ConstraintLayout) rootView, divider,
          dropdownImageView, dropdownTitle, spaceEnd);
    }
    // Reached only by a break, so id holds the id that failed; a layout with no divider gives a
    // name ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
