/*
 * Binds the password-reset confirmation screen from the fragment_forget_password_confirmation
 * layout to typed fields. Both inflate overloads end in bind, which can also wrap a root inflated
 * elsewhere. bind resolves a description text, an email image, the navigation view and a title
 * text under the root, checking them in that order. It returns a binding holding all four or
 * throws naming the first absent id. The fields are final and filled once, so they stay tied to
 * the views found at bind time.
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
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentForgetPasswordConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptiontextView;

  @NonNull
  public final AppCompatImageView imageEmail;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final TextView titleTextView;

  private FragmentForgetPasswordConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptiontextView, @NonNull AppCompatImageView imageEmail,
      @NonNull Navigation navigation, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptiontextView = descriptiontextView;
    this.imageEmail = imageEmail;
    this.navigation = navigation;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach. The
    // addView below runs only when attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_forget_password_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.descriptiontextView;
      // descriptiontextView is looked up first, so it is the id reported when it and any later
      // view are absent together.
      TextView descriptiontextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptiontextView == null) {
        break missingId;
      }

      id = R.id.imageEmail;
      AppCompatImageView imageEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed, so the constructor never receives null.
      return new FragmentForgetPasswordConfirmationBinding((ConstraintLayout) rootView,
          descriptiontextView, imageEmail, navigation, titleTextView);
    }
    // For example, an absent imageEmail leaves id as R.id.imageEmail, and getResourceName turns it
    // into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
