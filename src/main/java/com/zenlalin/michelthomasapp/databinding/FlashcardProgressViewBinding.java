package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.HexagonProgressBar;

/**
 * Binding class for the {@code flashcard_progress_view} layout resource.<p>
 * This class holds references to the views defined in the layout file and
 * provides a way to access them without using {@code findViewById()}.
 *
 */
public final class FlashcardProgressViewBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final FrameLayout rootView;

  /** Reference to the {@code checkBox1} view. */
  @NonNull
  public final AppCompatImageView checkBox1;

  /** Reference to the {@code checkBox2} view. */
  @NonNull
  public final AppCompatImageView checkBox2;

  /** Reference to the {@code checkBox3} view. */
  @NonNull
  public final AppCompatImageView checkBox3;

  /** Reference to the {@code checkBox4} view. */
  @NonNull
  public final AppCompatImageView checkBox4;

  /** Reference to the {@code frameCards} view. */
  @NonNull
  public final FrameLayout frameCards;

  /** Reference to the {@code hexProgressBar} view. */
  @NonNull
  public final HexagonProgressBar hexProgressBar;

  /**
   * Constructs a new instance of {@code FlashcardProgressViewBinding}.
   *
   * @param rootView     The root view of the layout.
   * @param checkBox1    Reference to the checkBox1 view.
   * @param checkBox2    Reference to the checkBox2 view.
   * @param checkBox3    Reference to the checkBox3 view.
   * @param checkBox4    Reference to the checkBox4 view.
   * @param frameCards   Reference to the frameCards view.
   * @param hexProgressBar Reference to the hexProgressBar view.
   */
  private FlashcardProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView checkBox1, @NonNull AppCompatImageView checkBox2,
      @NonNull AppCompatImageView checkBox3, @NonNull AppCompatImageView checkBox4,
      @NonNull FrameLayout frameCards, @NonNull HexagonProgressBar hexProgressBar) {
    // Only bind() calls this, once all six lookups have succeeded, so no field here is null.
    this.rootView = rootView;

    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.frameCards = frameCards;
    this.hexProgressBar = hexProgressBar;
  }

  /**
   * Returns the root view of the layout.
   *
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This returns the FrameLayout that bind() received. The four check boxes, frameCards and
    // hexProgressBar all live inside it.
    return rootView;
  }

  /**
   * Inflates a new {@code FlashcardProgressViewBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@code FlashcardProgressViewBinding} instance.
   */
  @NonNull
  public static FlashcardProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new {@code FlashcardProgressViewBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view to which the layout will be attached.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@code FlashcardProgressViewBinding} instance.
   */
  @NonNull
  public static FlashcardProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params of the parent's type for the root. The
    // false flag leaves the attaching to the addView below.
    View root = inflater.inflate(R.layout.flashcard_progress_view, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a failed bind leaves the root attached to parent.
    return bind(root);
  }

  /**
   * Binds the views in the layout.
   *
   * @param rootView The root view of the layout.
   * @return A new {@code FlashcardProgressViewBinding} instance.
   */
  @NonNull
  public static FlashcardProgressViewBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // Each lookup first stores its id in id, so the code after this block can name the view that
    // failed. The four check boxes are checked in numeric order.
    missingId: {
      id = R.id.checkBox1;
      AppCompatImageView checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      AppCompatImageView checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      AppCompatImageView checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      AppCompatImageView checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.frameCards;
      FrameLayout frameCards = ViewBindings.findChildViewById(rootView, id);
      if (frameCards == null) {
        break missingId;
      }

      id = R.id.hexProgressBar;
      HexagonProgressBar hexProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (hexProgressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw a ClassCastException.
      return new FlashcardProgressViewBinding((FrameLayout) rootView, checkBox1, checkBox2,
          checkBox3, checkBox4, frameCards, hexProgressBar);
    }
    // For example, a missing checkBox3 is reported as
    // com.zenlalin.michelthomasapp:id/checkBox3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
