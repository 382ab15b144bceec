package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.FlashcardProgressView;

/**
 * Binding class for the {@code flash_card_progression} layout resource.<p>
 * This class holds references to the views defined in the layout file and
 * provides a way to access them without using {@code findViewById()}.
 *
 */
public final class FlashCardProgressionBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /** Reference to the {@code flashCardProgressionLbl} view. */
  @NonNull
  public final TextView flashCardProgressionLbl;

  /** Reference to the {@code flashCardTitle} view. */
  @NonNull
  public final TextView flashCardTitle;

  /** Reference to the {@code flashcardProgressView} view. */
  @NonNull
  public final FlashcardProgressView flashcardProgressView;

  /** Reference to the {@code guideline10} view. */
  @NonNull
  public final Guideline guideline10;

  /** Reference to the {@code languageTitle} view. */
  @NonNull
  public final TextView languageTitle;

  /**
   * Constructs a new instance of {@code FlashCardProgressionBinding}.
   *
   * @param rootView              The root view of the layout.
   * @param flashCardProgressionLbl Reference to the flashCardProgressionLbl view.
   * @param flashCardTitle        Reference to the flashCardTitle view.
   * @param flashcardProgressView Reference to the flashcardProgressView view.
   * @param guideline10           Reference to the guideline10 view.
   * @param languageTitle         Reference to the languageTitle view.
   */
  private FlashCardProgressionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flashCardProgressionLbl, @NonNull TextView flashCardTitle,
      @NonNull FlashcardProgressView flashcardProgressView, @NonNull Guideline guideline10,
      @NonNull TextView languageTitle) {
    // Only bind() calls this private constructor, after every lookup has returned a view, so none
    // of these fields is ever null.
    this.rootView = rootView;

    // The order of the fields follows the order in which bind() looks up the ids, not their order
    // in the layout.
    this.flashCardProgressionLbl = flashCardProgressionLbl;
    this.flashCardTitle = flashCardTitle;
    this.flashcardProgressView = flashcardProgressView;
    this.guideline10 = guideline10;
    this.languageTitle = languageTitle;
  }

  /**
   * Returns the root view of the layout.
   *
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that bind() received, cast to ConstraintLayout. Every field refers
    // to a view inside this tree.
    return rootView;
  }

  /**
   * Inflates a new {@code FlashCardProgressionBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@code FlashCardProgressionBinding} instance.
   */
  @NonNull
  public static FlashCardProgressionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and nothing is attached.
    // The caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new {@code FlashCardProgressionBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view to which the layout will be attached.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@code FlashCardProgressionBinding} instance.
   */
  @NonNull
  public static FlashCardProgressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params that
    // fit the parent type. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.flash_card_progression, parent, false);
    // parent is @Nullable, but if attachToParent is true and parent is null, this throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Binds the views in the layout.
   *
   * @param rootView The root view of the layout.
   * @return A new {@code FlashCardProgressionBinding} instance.
   */
  @NonNull
  public static FlashCardProgressionBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // id is set before each lookup because the error path after this block reads it. Moving an
    // assignment below its lookup would report the wrong name.
    missingId: {
      id = R.id.flashCardProgressionLbl;
      TextView flashCardProgressionLbl = ViewBindings.findChildViewById(rootView, id);
      if (flashCardProgressionLbl == null) {
        break missingId;
      }

      id = R.id.flashCardTitle;
      TextView flashCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashCardTitle == null) {
        break missingId;
      }

      id = R.id.flashcardProgressView;
      FlashcardProgressView flashcardProgressView = ViewBindings.findChildViewById(rootView, id);
      if (flashcardProgressView == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.languageTitle;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      // If bind() is called with a root that is not a ConstraintLayout, this cast throws a
      // ClassCastException.
      return new FlashCardProgressionBinding((ConstraintLayout) rootView, flashCardProgressionLbl,
          flashCardTitle, flashcardProgressView, guideline10, languageTitle);
    }
    // The result has the form package:type/entry. For example, a missing flashCardTitle gives
    // com.zenlalin.michelthomasapp:id/flashCardTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding: they get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
