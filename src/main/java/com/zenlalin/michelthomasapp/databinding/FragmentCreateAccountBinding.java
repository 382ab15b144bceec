/*
 * Binds ten child views of the fragment_create_account layout to typed final fields on a
 * ConstraintLayout root. The fields include a ViewPager2, two MtCheckBoxWithTextView boxes, a
 * RoundedProgressBar, a Button, two TextViews and a plain View overlay. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves each view by id and either returns a
 * fully populated instance or throws naming the first id it could not find.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.MtCheckBoxWithTextView;
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentCreateAccountBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout there and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final MtCheckBoxWithTextView marketingCheckBox;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final Button nextButton;

  /**
   * Declared as a plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView privacyTextView;

  /**
   * Field type comes from the imported progress bar library; the view under this id in the layout
   * must be that class.
   */
  @NonNull
  public final RoundedProgressBar roundedCornerProgressBar;

  @NonNull
  public final TextView signInTextView;

  @NonNull
  public final MtCheckBoxWithTextView termsCheckBox;

  private FragmentCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingBar loadingBar, @NonNull MtCheckBoxWithTextView marketingCheckBox,
      @NonNull Navigation navigation, @NonNull Button nextButton, @NonNull View overlayView,
      @NonNull ViewPager2 pager, @NonNull TextView privacyTextView,
      @NonNull RoundedProgressBar roundedCornerProgressBar, @NonNull TextView signInTextView,
      @NonNull MtCheckBoxWithTextView termsCheckBox) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.marketingCheckBox = marketingCheckBox;
    this.navigation = navigation;
    this.nextButton = nextButton;
    this.overlayView = overlayView;
    this.pager = pager;
    this.privacyTextView = privacyTextView;
    this.roundedCornerProgressBar = roundedCornerProgressBar;
    this.signInTextView = signInTextView;
    this.termsCheckBox = termsCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root rather than parent;
    // bind must receive the layout root to find its children.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    // When true, parent must be non-null, because the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Any null lookup jumps past the return to the throw, with id left on the failed lookup. For
    // example, if navigation is missing, loadingBar and marketingCheckBox were already found but
    // are dropped, and the message names navigation.
    missingId: {
      id = R.id.loadingBar;
      // Each result is assigned to the declared type. If the view under this id is a different
      // class, assigning it throws ClassCastException here, so layout and field types must change
      // together.
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.marketingCheckBox;
      MtCheckBoxWithTextView marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckBox == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.overlayView;
      // Only existence is checked here, since View accepts any view.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.roundedCornerProgressBar;
      RoundedProgressBar roundedCornerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundedCornerProgressBar == null) {
        break missingId;
      }

      id = R.id.signInTextView;
      TextView signInTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInTextView == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      MtCheckBoxWithTextView termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root itself must be a ConstraintLayout or this cast throws.
      return new FragmentCreateAccountBinding((ConstraintLayout) rootView, loadingBar,
          marketingCheckBox, navigation, nextButton, overlayView, pager, privacyTextView,
          roundedCornerProgressBar, signInTextView, termsCheckBox);
    }
    // Turns the numeric id into its full resource name so the error names the view, for example
    // ending in id/termsCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
