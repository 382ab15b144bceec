/*
 * Holds typed references to the views of the fragment_mt_sign_in layout. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind searches eleven IDs beneath
 * that root in a fixed order and throws at the first one it cannot find, naming that ID; otherwise
 * it calls the private constructor with every result. Three of the IDs (facebookButton,
 * googleButton, signInButton) are wrapped in nested binding types, and the others are stored as
 * the views themselves.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.MtEditTextView;

public final class FragmentMtSignInBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createAccountTextView;

  /**
   * email and password share the MtEditTextView type and are told apart only by their IDs, so if
   * the two IDs were swapped in the layout, binding would still succeed with the fields exchanged.
   */
  @NonNull
  public final MtEditTextView email;

  @NonNull
  public final FacebookSigninBinding facebookButton;

  @NonNull
  public final TextView forgetPasswordTextView;

  @NonNull
  public final GoogleSignBinding googleButton;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final View overlayView;

  @NonNull
  public final MtEditTextView password;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final SignInBinding signInButton;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, once all eleven lookups have returned a view, so no field is ever null.
   */
  private FragmentMtSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createAccountTextView, @NonNull MtEditTextView email,
      @NonNull FacebookSigninBinding facebookButton, @NonNull TextView forgetPasswordTextView,
      @NonNull GoogleSignBinding googleButton, @NonNull LoadingBar loadingBar,
      @NonNull View overlayView, @NonNull MtEditTextView password, @NonNull TextView privacyTextView,
      @NonNull SignInBinding signInButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.createAccountTextView = createAccountTextView;
    this.email = email;
    this.facebookButton = facebookButton;
    this.forgetPasswordTextView = forgetPasswordTextView;
    this.googleButton = googleButton;
    this.loadingBar = loadingBar;
    this.overlayView = overlayView;
    this.password = password;
    this.privacyTextView = privacyTextView;
    this.signInButton = signInButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent is involved and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root bind needs;
    // attaching to parent, if asked, happens next.
    View root = inflater.inflate(R.layout.fragment_mt_sign_in, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Which ID is reported depends on this order: with both email and title absent, the check for
   * email runs first, so only its name reaches the message.
   */
  @NonNull
  public static FragmentMtSignInBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.createAccountTextView;
      TextView createAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTextView == null) {
        break missingId;
      }

      id = R.id.email;
      // The call's generic return is cast to MtEditTextView on assignment, so a view with this ID
      // but another class throws ClassCastException here rather than failing the null check.
      MtEditTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      View facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }
      // Built before the next lookup, so the nested binding for facebookButton exists before
      // forgetPasswordTextView is searched.
      FacebookSigninBinding binding_facebookButton = FacebookSigninBinding.bind(facebookButton);

      id = R.id.forgetPasswordTextView;
      TextView forgetPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTextView == null) {
        break missingId;
      }

      id = R.id.googleButton;
      View googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }
      GoogleSignBinding binding_googleButton = GoogleSignBinding.bind(googleButton);

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.password;
      MtEditTextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      View signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }
      SignInBinding binding_signInButton = SignInBinding.bind(signInButton);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when no check broke out; the cast fails with ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentMtSignInBinding((ConstraintLayout) rootView, createAccountTextView, email,
          binding_facebookButton, forgetPasswordTextView, binding_googleButton, loadingBar,
          overlayView, password, privacyTextView, binding_signInButton, title);
    }
    // Converts the failing numeric ID into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
