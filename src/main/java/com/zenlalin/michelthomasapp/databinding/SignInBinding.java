/*
 * Inflates sign_in, or binds an already inflated instance, and exposes the progress view and the
 * sign-in button. bind looks up progressSignIn first, then signInButton, and builds the binding
 * only when both are found. Otherwise it throws a NullPointerException whose message carries the
 * resource name of the first missing id.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

/**
 * Typed view references for sign_in: the sign-in button and its progress view, both required.
 */
public final class SignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View progressSignIn;

  @NonNull
  public final Button signInButton;

  private SignInBinding(@NonNull ConstraintLayout rootView, @NonNull View progressSignIn,
      @NonNull Button signInButton) {
    this.rootView = rootView;
    this.progressSignIn = progressSignIn;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root. A true attachToParent
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both views missing, the message names
      // progressSignIn.
      id = R.id.progressSignIn;
      View progressSignIn = ViewBindings.findChildViewById(rootView, id);
      if (progressSignIn == null) {
        break missingId;
      }

      id = R.id.signInButton;
      // Whatever view carries this id must be a Button or a subclass, or this assignment throws
      // ClassCastException.
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only once both children exist.
      return new SignInBinding((ConstraintLayout) rootView, progressSignIn, signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
