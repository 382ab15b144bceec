/*
 * Binds the twelve child views of the fragment_detail layout to typed final fields on a
 * ConstraintLayout root. The fields are two CardViews, a PreferenceView, six
 * PreferenceEditTextView fields, a LoadingBar, a Navigation and a plain View overlay. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks each view up once, in the
 * order its fields are declared, and either returns an instance with every field non-null or
 * throws naming the first id it could not find.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.Navigation;
import com.zenlalin.michelthomasapp.views.PreferenceEditTextView;
import com.zenlalin.michelthomasapp.views.PreferenceView;

public final class FragmentDetailBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout there and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewDeleteAccount;

  @NonNull
  public final CardView cardViewProfileDetail;

  @NonNull
  public final PreferenceView deleteAccount;

  /**
   * Six PreferenceEditTextView fields share one type, so each is told apart only by its id in the
   * layout; renaming an id there means renaming its lookup in bind.
   */
  @NonNull
  public final PreferenceEditTextView edtDob;

  @NonNull
  public final PreferenceEditTextView edtEmail;

  @NonNull
  public final PreferenceEditTextView edtFirstName;

  @NonNull
  public final PreferenceEditTextView edtLastName;

  @NonNull
  public final PreferenceEditTextView edtPassword;

  @NonNull
  public final PreferenceEditTextView edtUserName;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Navigation navigation;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View overlayView;

  private FragmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewDeleteAccount, @NonNull CardView cardViewProfileDetail,
      @NonNull PreferenceView deleteAccount, @NonNull PreferenceEditTextView edtDob,
      @NonNull PreferenceEditTextView edtEmail, @NonNull PreferenceEditTextView edtFirstName,
      @NonNull PreferenceEditTextView edtLastName, @NonNull PreferenceEditTextView edtPassword,
      @NonNull PreferenceEditTextView edtUserName, @NonNull LoadingBar loadingBar,
      @NonNull Navigation navigation, @NonNull View overlayView) {
    this.rootView = rootView;
    this.cardViewDeleteAccount = cardViewDeleteAccount;
    this.cardViewProfileDetail = cardViewProfileDetail;
    this.deleteAccount = deleteAccount;
    this.edtDob = edtDob;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.loadingBar = loadingBar;
    this.navigation = navigation;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is created on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent; bind
    // needs that root to search its children.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // Attaching by hand requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out to the throw with id left on the failed lookup. For example, if
    // edtPassword is missing, the seven views before it were already found but are dropped, and
    // the message names edtPassword; the lookups after it never run.
    missingId: {
      id = R.id.cardViewDeleteAccount;
      CardView cardViewDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteAccount == null) {
        break missingId;
      }

      id = R.id.cardViewProfileDetail;
      CardView cardViewProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProfileDetail == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      PreferenceView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.edtDob;
      // Each lookup's result is assigned to the declared type; a view of another class under the
      // same id throws ClassCastException at this assignment rather than reaching the null check.
      PreferenceEditTextView edtDob = ViewBindings.findChildViewById(rootView, id);
      if (edtDob == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      PreferenceEditTextView edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      PreferenceEditTextView edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      PreferenceEditTextView edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      PreferenceEditTextView edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      PreferenceEditTextView edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.overlayView;
      // Only presence matters for this view, since any class is a View.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root must be a ConstraintLayout or this cast throws.
      return new FragmentDetailBinding((ConstraintLayout) rootView, cardViewDeleteAccount,
          cardViewProfileDetail, deleteAccount, edtDob, edtEmail, edtFirstName, edtLastName,
          edtPassword, edtUserName, loadingBar, navigation, overlayView);
    }
    // getResourceName turns the numeric id into a full name, in a form like package:id/edtEmail,
    // so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
