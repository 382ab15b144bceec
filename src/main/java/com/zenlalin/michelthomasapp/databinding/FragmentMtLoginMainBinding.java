/*
 * Holds typed references to the views of the fragment_mt_login_main layout. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up seven IDs beneath that
 * root, stops at the first one that is absent and throws with its resource name, and otherwise
 * constructs the binding. Three of those IDs are found as plain Views and wrapped in their own
 * binding types, so callers reach the inner views through facebookButton, googleButton and
 * signInButton.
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
import com.zenlalin.michelthomasapp.views.LoadingBar;

public final class FragmentMtLoginMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View; bind builds it from the view found under
   * R.id.facebookButton.
   */
  @NonNull
  public final FacebookSigninBinding facebookButton;

  @NonNull
  public final GoogleSignBinding googleButton;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final AppCompatImageView mtLogoImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final SignInBinding signInButton;

  @NonNull
  public final TextView title;

  private FragmentMtLoginMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FacebookSigninBinding facebookButton, @NonNull GoogleSignBinding googleButton,
      @NonNull LoadingBar loadingBar, @NonNull AppCompatImageView mtLogoImage,
      @NonNull View overlayView, @NonNull SignInBinding signInButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.loadingBar = loadingBar;
    this.mtLogoImage = mtLogoImage;
    this.overlayView = overlayView;
    this.signInButton = signInButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout's root instead of parent; the manual
    // attach below keeps bind working on that root.
    View root = inflater.inflate(R.layout.fragment_mt_login_main, parent, false);
    // A true attachToParent with a null parent fails at addView; the one-argument overload always
    // passes false, which avoids that.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtLoginMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.facebookButton;
      // Typed as a plain View because the binding keeps the wrapper built from it, not the view
      // itself.
      View facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }
      // The wrapping happens right after this null check and before the next ID is searched, so
      // googleButton is only looked for once this nested binding has been built.
      FacebookSigninBinding binding_facebookButton = FacebookSigninBinding.bind(facebookButton);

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

      id = R.id.mtLogoImage;
      AppCompatImageView mtLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (mtLogoImage == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; otherwise this throws
      // ClassCastException even after every lookup has passed.
      return new FragmentMtLoginMainBinding((ConstraintLayout) rootView, binding_facebookButton,
          binding_googleButton, loadingBar, mtLogoImage, overlayView, binding_signInButton, title);
    }
    // The message carries the ID's resource name, for example the name of R.id.title when only the
    // title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
