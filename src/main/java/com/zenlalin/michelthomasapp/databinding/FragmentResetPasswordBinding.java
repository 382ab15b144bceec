/*
 * Gives typed access to the reset-password layout: three MtEditTextView fields and a Navigation
 * view, held alongside the ConstraintLayout root. Both inflate overloads inflate
 * R.layout.fragment_reset_password and then delegate to bind, which can also be called on an
 * existing root. bind checks the four ids in alphabetical order and throws a NullPointerException
 * for the first one absent, so a returned binding never has a null field.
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
import com.zenlalin.michelthomasapp.views.MtEditTextView;
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MtEditTextView currentPassword;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final MtEditTextView newPassword;

  @NonNull
  public final MtEditTextView newPasswordConfirmed;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MtEditTextView currentPassword, @NonNull Navigation navigation,
      @NonNull MtEditTextView newPassword, @NonNull MtEditTextView newPasswordConfirmed) {
    this.rootView = rootView;
    this.currentPassword = currentPassword;
    this.navigation = navigation;
    this.newPassword = newPassword;
    this.newPasswordConfirmed = newPasswordConfirmed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only as a source of LayoutParams. Attaching is done separately below so
    // that root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still naming that view and skips the
    // remaining ones.
    missingId: {
      id = R.id.currentPassword;
      MtEditTextView currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.newPassword;
      MtEditTextView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordConfirmed;
      MtEditTextView newPasswordConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmed == null) {
        break missingId;
      }

      // With all views found, casting the root to ConstraintLayout completes the binding. A
      // different root type throws ClassCastException here.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, currentPassword,
          navigation, newPassword, newPasswordConfirmed);
    }
    // When only newPassword is missing, currentPassword and navigation pass, and the message ends
    // with id/newPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
