package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

/**
 * Binding class for the {@code fragment_card_flip} layout resource.<p>
 * This class holds references to the views defined in the layout file and
 * provides a way to access them without using {@code findViewById()}.
 *
 */
public final class FragmentCardFlipBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final FrameLayout rootView;

  /** Reference to the {@code flipImage} view. */
  @NonNull
  public final AppCompatTextView flipImage;

  /** Reference to the {@code headphoneImageView} view. */
  @NonNull
  public final AppCompatImageView headphoneImageView;

  /** Reference to the {@code iCanDoBetterImageButton} view. */
  @NonNull
  public final AppCompatTextView iCanDoBetterImageButton;

  /** Reference to the {@code listenTextView} view. */
  @NonNull
  public final TextView listenTextView;

  /** Reference to the {@code noImageButton} view. */
  @NonNull
  public final AppCompatTextView noImageButton;

  /** Reference to the {@code sourceLanguageText} view. */
  @NonNull
  public final AppCompatTextView sourceLanguageText;

  /** Reference to the {@code targetLanguageText} view. */
  @NonNull
  public final AppCompatTextView targetLanguageText;

  /** Reference to the {@code titleTextView} view. */
  @NonNull
  public final TextView titleTextView;

  /** Reference to the {@code yesImageButton} view. */
  @NonNull
  public final AppCompatTextView yesImageButton;

  /**
   * Constructs a new instance of {@code FragmentCardFlipBinding}.
   *
   * @param rootView           The root view of the layout.
   * @param flipImage          Reference to the flipImage view.
   * @param headphoneImageView  Reference to the headphoneImageView view.
   * @param iCanDoBetterImageButton Reference to the iCanDoBetterImageButton view.
   * @param listenTextView     Reference to the listenTextView view.
   * @param noImageButton      Reference to the noImageButton view.
   * @param sourceLanguageText Reference to the sourceLanguageText view.
   * @param targetLanguageText Reference to the targetLanguageText view.
   * @param titleTextView      Reference to the titleTextView view.
   * @param yesImageButton     Reference to the yesImageButton view.
   */
  private FragmentCardFlipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView flipImage, @NonNull AppCompatImageView headphoneImageView,
      @NonNull AppCompatTextView iCanDoBetterImageButton, @NonNull TextView listenTextView,
      @NonNull AppCompatTextView noImageButton, @NonNull AppCompatTextView sourceLanguageText,
      @NonNull AppCompatTextView targetLanguageText, @NonNull TextView titleTextView,
      @NonNull AppCompatTextView yesImageButton) {
    // Only bind() calls this, after all nine lookups succeeded, so none of these fields is null.
    this.rootView = rootView;

    // Several of the views named as images or buttons are typed as AppCompatTextView. The field
    // types follow the lookups in bind(), not the names.
    this.flipImage = flipImage;
    this.headphoneImageView = headphoneImageView;
    this.iCanDoBetterImageButton = iCanDoBetterImageButton;
    this.listenTextView = listenTextView;
    this.noImageButton = noImageButton;
    this.sourceLanguageText = sourceLanguageText;
    this.targetLanguageText = targetLanguageText;
    this.titleTextView = titleTextView;
    this.yesImageButton = yesImageButton;
  }

  /**
   * Returns the root view of the layout.
   *
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This returns the FrameLayout given to bind(). All nine views are found inside it.
    return rootView;
  }

  /**
   * Inflates a new {@code FragmentCardFlipBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@code FragmentCardFlipBinding} instance.
   */
  @NonNull
  public static FragmentCardFlipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are created and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new {@code FragmentCardFlipBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view to which the layout will be attached.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@code FragmentCardFlipBinding} instance.
   */
  @NonNull
  public static FragmentCardFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params for the root. The false flag leaves attaching to
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_card_flip, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, the exception is thrown with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Binds the views in the layout.
   *
   * @param rootView The root view of the layout.
   * @return A new {@code FragmentCardFlipBinding} instance.
   */
  @NonNull
  public static FragmentCardFlipBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // id is updated before each of the nine lookups. Dropping one assignment would make an error
    // name the previous view instead.
    missingId: {
      id = R.id.flipImage;
      // The found view is used as an AppCompatTextView. If the view with this id is another type,
      // the assignment throws a ClassCastException.
      AppCompatTextView flipImage = ViewBindings.findChildViewById(rootView, id);
      if (flipImage == null) {
        break missingId;
      }

      id = R.id.headphoneImageView;
      AppCompatImageView headphoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (headphoneImageView == null) {
        break missingId;
      }

      id = R.id.iCanDoBetterImageButton;
      AppCompatTextView iCanDoBetterImageButton = ViewBindings.findChildViewById(rootView, id);
      if (iCanDoBetterImageButton == null) {
        break missingId;
      }

      id = R.id.listenTextView;
      TextView listenTextView = ViewBindings.findChildViewById(rootView, id);
      if (listenTextView == null) {
        break missingId;
      }

      id = R.id.noImageButton;
      AppCompatTextView noImageButton = ViewBindings.findChildViewById(rootView, id);
      if (noImageButton == null) {
        break missingId;
      }

      id = R.id.sourceLanguageText;
      AppCompatTextView sourceLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (sourceLanguageText == null) {
        break missingId;
      }

      id = R.id.targetLanguageText;
      AppCompatTextView targetLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (targetLanguageText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.yesImageButton;
      AppCompatTextView yesImageButton = ViewBindings.findChildViewById(rootView, id);
      if (yesImageButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException at this cast.
      return new FragmentCardFlipBinding((FrameLayout) rootView, flipImage, headphoneImageView,
          iCanDoBetterImageButton, listenTextView, noImageButton, sourceLanguageText,
          targetLanguageText, titleTextView, yesImageButton);
    }
    // For example, a missing yesImageButton is reported as
    // com.zenlalin.michelthomasapp:id/yesImageButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
