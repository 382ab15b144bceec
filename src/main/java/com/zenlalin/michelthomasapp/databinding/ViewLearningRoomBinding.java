/*
 * Binds the view_learning_room layout to typed references. inflate builds the view tree from the
 * layout resource, can attach it to a parent, and hands it to bind. bind looks up five required
 * children by id and stores them in public final fields, and it also works on a tree that is
 * already inflated. The root must be a ConstraintLayout and every listed child must exist, or bind
 * throws instead of returning a partial binding.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LearningRoomBackgroundView;
import com.zenlalin.michelthomasapp.views.LearningRoomHexView;
import com.zenlalin.michelthomasapp.views.ScratchCard;

public final class ViewLearningRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which gives callers the top of the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LearningRoomBackgroundView backgroundView;

  @NonNull
  public final FrameLayout frameHex;

  @NonNull
  public final AppCompatImageView hexBackground;

  @NonNull
  public final LearningRoomHexView hexStructure;

  @NonNull
  public final ScratchCard scratchCard;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ViewLearningRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LearningRoomBackgroundView backgroundView, @NonNull FrameLayout frameHex,
      @NonNull AppCompatImageView hexBackground, @NonNull LearningRoomHexView hexStructure,
      @NonNull ScratchCard scratchCard) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.frameHex = frameHex;
    this.hexBackground = hexBackground;
    this.hexStructure = hexStructure;
    this.scratchCard = scratchCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLearningRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearningRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent without adding the view. Attaching happens below, so both paths hand bind the layout
    // root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_learning_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLearningRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so when several views are absent the error names
      // backgroundView first, then frameHex, and so on.
      id = R.id.backgroundView;
      LearningRoomBackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.frameHex;
      FrameLayout frameHex = ViewBindings.findChildViewById(rootView, id);
      if (frameHex == null) {
        break missingId;
      }

      id = R.id.hexBackground;
      AppCompatImageView hexBackground = ViewBindings.findChildViewById(rootView, id);
      if (hexBackground == null) {
        break missingId;
      }

      id = R.id.hexStructure;
      LearningRoomHexView hexStructure = ViewBindings.findChildViewById(rootView, id);
      if (hexStructure == null) {
        break missingId;
      }

      id = R.id.scratchCard;
      ScratchCard scratchCard = ViewBindings.findChildViewById(rootView, id);
      if (scratchCard == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ViewLearningRoomBinding((ConstraintLayout) rootView, backgroundView, frameHex,
          hexBackground, hexStructure, scratchCard);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
