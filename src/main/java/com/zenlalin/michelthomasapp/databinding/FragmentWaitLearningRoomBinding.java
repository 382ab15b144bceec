/*
 * Holds typed references to the views of the fragment_wait_learning_room layout. inflate builds
 * the layout and passes it to bind, which resolves four children by id in order and throws, naming
 * the first one that is absent. waitingLearningRoomContent is not looked up: it is the root
 * itself, so getRoot() and that field return the same ConstraintLayout.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class FragmentWaitLearningRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView getComfortable;

  @NonNull
  public final TextView getReadyText;

  @NonNull
  public final AppCompatImageView icFooter;

  @NonNull
  public final AppCompatImageView icHeader;

  @NonNull
  public final ConstraintLayout waitingLearningRoomContent;

  /**
   * Constructed only by bind, after every lookup has succeeded.
   */
  private FragmentWaitLearningRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView getComfortable, @NonNull TextView getReadyText,
      @NonNull AppCompatImageView icFooter, @NonNull AppCompatImageView icHeader,
      @NonNull ConstraintLayout waitingLearningRoomContent) {
    this.rootView = rootView;
    this.getComfortable = getComfortable;
    this.getReadyText = getReadyText;
    this.icFooter = icFooter;
    this.icHeader = icHeader;
    this.waitingLearningRoomContent = waitingLearningRoomContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitLearningRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitLearningRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters; attaching is done separately
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wait_learning_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitLearningRoomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    // A null result breaks to the code after this block, where id still holds the failing lookup.
    // With icFooter missing, the two text views pass and the error names icFooter.
    missingId: {
      id = R.id.getComfortable;
      TextView getComfortable = ViewBindings.findChildViewById(rootView, id);
      if (getComfortable == null) {
        break missingId;
      }

      id = R.id.getReadyText;
      TextView getReadyText = ViewBindings.findChildViewById(rootView, id);
      if (getReadyText == null) {
        break missingId;
      }

      id = R.id.icFooter;
      AppCompatImageView icFooter = ViewBindings.findChildViewById(rootView, id);
      if (icFooter == null) {
        break missingId;
      }

      id = R.id.icHeader;
      AppCompatImageView icHeader = ViewBindings.findChildViewById(rootView, id);
      if (icHeader == null) {
        break missingId;
      }

      // The root doubles as the content container, so this field needs a cast but no lookup and
      // cannot trigger the missing-view error; a root of another type would throw a
      // ClassCastException here.
      ConstraintLayout waitingLearningRoomContent = (ConstraintLayout) rootView;

      return new FragmentWaitLearningRoomBinding((ConstraintLayout) rootView, getComfortable,
          getReadyText, icFooter, icHeader, waitingLearningRoomContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
