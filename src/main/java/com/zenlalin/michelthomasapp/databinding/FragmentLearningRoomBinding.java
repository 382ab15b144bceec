/*
 * Wraps the views of the fragment_learning_room layout in typed final fields so callers can reach
 * them without searching by id. Instances come from inflate, which inflates the layout and passes
 * its root to bind, or from bind called directly on a view that is already inflated. bind looks up
 * each required child in a fixed order and throws a NullPointerException that names the first id
 * it cannot find. getRoot returns the inflated ConstraintLayout, which is also exposed as
 * learningRoomContainer.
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
import com.zenlalin.michelthomasapp.views.LearningRoomSeekbar;
import com.zenlalin.michelthomasapp.views.LearningRoomView;

public final class FragmentLearningRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImageButton;

  @NonNull
  public final AppCompatImageView hexBackground;

  @NonNull
  public final AppCompatImageView imageButton;

  /**
   * This is not looked up by id: bind fills it with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout learningRoomContainer;

  @NonNull
  public final LearningRoomView learningRoomView;

  @NonNull
  public final LearningRoomSeekbar seekBar;

  @NonNull
  public final AppCompatTextView tvTimeLeft;

  @NonNull
  public final AppCompatTextView tvTimeLeftFooter;

  /**
   * Stores the references without checking them, because bind only calls this after every lookup
   * has returned a non-null view.
   */
  private FragmentLearningRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImageButton, @NonNull AppCompatImageView hexBackground,
      @NonNull AppCompatImageView imageButton, @NonNull ConstraintLayout learningRoomContainer,
      @NonNull LearningRoomView learningRoomView, @NonNull LearningRoomSeekbar seekBar,
      @NonNull AppCompatTextView tvTimeLeft, @NonNull AppCompatTextView tvTimeLeftFooter) {
    this.rootView = rootView;
    this.backImageButton = backImageButton;
    this.hexBackground = hexBackground;
    this.imageButton = imageButton;
    this.learningRoomContainer = learningRoomContainer;
    this.learningRoomView = learningRoomView;
    this.seekBar = seekBar;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeLeftFooter = tvTimeLeftFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. A non-null parent still lets the
    // inflater build the root's layout params, but when attachToParent is true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_learning_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.backImageButton;
      AppCompatImageView backImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.hexBackground;
      AppCompatImageView hexBackground = ViewBindings.findChildViewById(rootView, id);
      if (hexBackground == null) {
        break missingId;
      }

      id = R.id.imageButton;
      AppCompatImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // happens before the last four lookups run.
      ConstraintLayout learningRoomContainer = (ConstraintLayout) rootView;

      id = R.id.learningRoomView;
      LearningRoomView learningRoomView = ViewBindings.findChildViewById(rootView, id);
      if (learningRoomView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      LearningRoomSeekbar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      AppCompatTextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTimeLeftFooter;
      AppCompatTextView tvTimeLeftFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeftFooter == null) {
        break missingId;
      }

      // This point is reached only when all seven id lookups have returned a view.
      return new FragmentLearningRoomBinding((ConstraintLayout) rootView, backImageButton,
          hexBackground, imageButton, learningRoomContainer, learningRoomView, seekBar, tvTimeLeft,
          tvTimeLeftFooter);
    }
    // Only the first missing id is reported. For example, if hexBackground is absent, id still
    // holds R.id.hexBackground and the message ends with that id's full resource name, in the form
    // package:id/hexBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
