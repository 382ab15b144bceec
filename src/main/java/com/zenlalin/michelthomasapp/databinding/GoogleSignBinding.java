/*
 * Wraps the google_sign layout, which pairs a Button with a GifImageView, and exposes both as
 * typed fields. inflate loads the layout, and bind resolves googleButton and then
 * progessGoogleSignIn by id. If either is absent, bind fails with the name of the first one
 * missing. The root must be a ConstraintLayout for the final cast to pass.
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

import pl.droidsonroids.gif.GifImageView;

public final class GoogleSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button googleButton;

  @NonNull
  public final GifImageView progessGoogleSignIn;

  private GoogleSignBinding(@NonNull ConstraintLayout rootView, @NonNull Button googleButton,
      @NonNull GifImageView progessGoogleSignIn) {
    this.rootView = rootView;
    this.googleButton = googleButton;
    this.progessGoogleSignIn = progessGoogleSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.google_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleSignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    // The label lets any failed lookup skip construction. id still names the failing view, so the
    // message points to it: for example, progessGoogleSignIn when only the button is found.
    missingId: {
      id = R.id.googleButton;
      Button googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.progessGoogleSignIn;
      GifImageView progessGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (progessGoogleSignIn == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null.
      return new GoogleSignBinding((ConstraintLayout) rootView, googleButton, progessGoogleSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
