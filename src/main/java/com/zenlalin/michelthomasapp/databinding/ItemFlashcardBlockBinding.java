/*
 * Binds the item_flashcard_block layout, whose one required child is a FlashcardProgressView
 * inside a ConstraintLayout root. inflate loads the layout, bind finds the child by id, and
 * getRoot() returns the root for the caller to display.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.FlashcardProgressView;

public final class ItemFlashcardBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlashcardProgressView flashcardProgressView;

  private ItemFlashcardBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlashcardProgressView flashcardProgressView) {
    this.rootView = rootView;
    this.flashcardProgressView = flashcardProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashcardBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashcardBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_flashcard_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashcardBlockBinding bind(@NonNull View rootView) {
    // id holds the looked-up view so the error names it when missing.
    int id;
    // With a single lookup, the break path can only report flashcardProgressView. The cast in the
    // return then requires the root to be a ConstraintLayout.
    missingId: {
      id = R.id.flashcardProgressView;
      FlashcardProgressView flashcardProgressView = ViewBindings.findChildViewById(rootView, id);
      if (flashcardProgressView == null) {
        break missingId;
      }

      return new ItemFlashcardBlockBinding((ConstraintLayout) rootView, flashcardProgressView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
