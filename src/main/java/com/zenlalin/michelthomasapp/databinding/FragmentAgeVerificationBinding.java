package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

/**
 * Binding class for the {@code fragment_age_verification} layout resource.<p>
 * This class holds references to the views defined in the layout file and
 * provides a way to access them without using {@code findViewById()}.
 *
 */
public final class FragmentAgeVerificationBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /** Reference to the {@code bottomButtonLayouts} view. */
  @NonNull
  public final BottomButtonsBinding bottomButtonLayouts;

  /** Reference to the {@code descriptiontextView} view. */
  @NonNull
  public final TextView descriptiontextView;

  /** Reference to the {@code guideline} view. */
  @NonNull
  public final Guideline guideline;

  /** Reference to the {@code imageIlustration} view. */
  @NonNull
  public final AppCompatImageView imageIlustration;

  /** Reference to the {@code imageTitle} view. */
  @NonNull
  public final AppCompatImageView imageTitle;

  /** Reference to the {@code titleTextView} view. */
  @NonNull
  public final TextView titleTextView;

  /**
   * Constructs a new instance of {@code FragmentAgeVerificationBinding}.
   *
   * @param rootView          The root view of the layout.
   * @param bottomButtonLayouts Reference to the bottomButtonLayouts view binding.
   * @param descriptiontextView Reference to the descriptiontextView view.
   * @param guideline         Reference to the guideline view.
   * @param imageIlustration  Reference to the imageIlustration view.
   * @param imageTitle        Reference to the imageTitle view.
   * @param titleTextView     Reference to the titleTextView view.
   */
  private FragmentAgeVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonsBinding bottomButtonLayouts,
      @NonNull TextView descriptiontextView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageIlustration, @NonNull AppCompatImageView imageTitle,
      @NonNull TextView titleTextView) {
    // This is called only from bind(), with every lookup already successful. bottomButtonLayouts
    // holds a nested binding, not a raw view.
    this.rootView = rootView;

    // The field is a BottomButtonsBinding wrapping the included view. Its views are reached
    // through that binding.
    this.bottomButtonLayouts = bottomButtonLayouts;
    this.descriptiontextView = descriptiontextView;
    this.guideline = guideline;
    this.imageIlustration = imageIlustration;
    this.imageTitle = imageTitle;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root view of the layout.
   *
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the ConstraintLayout given to bind(). The nested binding's root is a view
    // inside this tree.
    return rootView;
  }

  /**
   * Inflates a new {@code FragmentAgeVerificationBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@code FragmentAgeVerificationBinding} instance.
   */
  @NonNull
  public static FragmentAgeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so no container layout params are applied and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new {@code FragmentAgeVerificationBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view to which the layout will be attached.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@code FragmentAgeVerificationBinding} instance.
   */
  @NonNull
  public static FragmentAgeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent type.
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_age_verification, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If binding fails, the exception is thrown after the root has already joined parent.
    return bind(root);
  }

  /**
   * Binds the views in the layout.
   *
   * @param rootView The root view of the layout.
   * @return A new {@code FragmentAgeVerificationBinding} instance.
   */
  @NonNull
  public static FragmentAgeVerificationBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // id is reassigned before every lookup so the failure path can name the view. The nested bind
    // is not preceded by a new id.
    missingId: {
      id = R.id.bottomButtonLayouts;
      // This is looked up as a plain View because the included layout is wrapped by its own
      // binding class below.
      View bottomButtonLayouts = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayouts == null) {
        break missingId;
      }
      // The found view goes to BottomButtonsBinding.bind before the remaining ids are looked up.
      // Any exception from it is raised before the other views here are checked.
      BottomButtonsBinding binding_bottomButtonLayouts = BottomButtonsBinding.bind(bottomButtonLayouts);

      id = R.id.descriptiontextView;
      TextView descriptiontextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptiontextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageIlustration;
      AppCompatImageView imageIlustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIlustration == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      AppCompatImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException at this cast.
      return new FragmentAgeVerificationBinding((ConstraintLayout) rootView,
          binding_bottomButtonLayouts, descriptiontextView, guideline, imageIlustration, imageTitle,
          titleTextView);
    }
    // For example, a missing imageTitle gives com.zenlalin.michelthomasapp:id/imageTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
