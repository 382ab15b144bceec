/*
 * Binds the facebook_signin layout, whose ConstraintLayout root holds a Button and a GifImageView.
 * inflate creates the tree and passes it to bind. bind looks up facebookButton and then
 * progressBarFacebookSignIn and throws a NullPointerException naming whichever is missing first,
 * so a returned binding always has both views.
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

public final class FacebookSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final GifImageView progressBarFacebookSignIn;

  private FacebookSigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button facebookButton, @NonNull GifImageView progressBarFacebookSignIn) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.progressBarFacebookSignIn = progressBarFacebookSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off during inflation so that the layout root is returned. addView attaches it
    // afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.facebook_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookSigninBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.facebookButton;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.progressBarFacebookSignIn;
      GifImageView progressBarFacebookSignIn = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFacebookSignIn == null) {
        break missingId;
      }

      return new FacebookSigninBinding((ConstraintLayout) rootView, facebookButton,
          progressBarFacebookSignIn);
    }
    // This is reached only by a break, and id is the lookup that failed. For example, it holds
    // R.id.progressBarFacebookSignIn when the button was found but the GIF view was not, and
    // getResourceName turns it into package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
