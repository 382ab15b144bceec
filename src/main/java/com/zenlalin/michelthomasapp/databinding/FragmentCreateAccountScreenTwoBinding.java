/*
 * Binds the five child views of the fragment_create_account_screen_two layout, a ConstraintLayout
 * root with four MtEditTextView inputs and a TextView title, to typed final fields. Inflating
 * through either inflate overload ends in bind, which looks up each view under the root once. bind
 * returns an instance only when all five are present and throws otherwise.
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
import com.zenlalin.michelthomasapp.views.MtEditTextView;

public final class FragmentCreateAccountScreenTwoBinding implements ViewBinding {
  /**
   * Layout root cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MtEditTextView dateOfBirth;

  @NonNull
  public final MtEditTextView firstName;

  @NonNull
  public final MtEditTextView lastName;

  @NonNull
  public final TextView title;

  @NonNull
  public final MtEditTextView username;

  private FragmentCreateAccountScreenTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MtEditTextView dateOfBirth, @NonNull MtEditTextView firstName,
      @NonNull MtEditTextView lastName, @NonNull TextView title, @NonNull MtEditTextView username) {
    this.rootView = rootView;
    this.dateOfBirth = dateOfBirth;
    this.firstName = firstName;
    this.lastName = lastName;
    this.title = title;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountScreenTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing gets attached and no container shapes the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountScreenTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; that root
    // is what bind searches.
    View root = inflater.inflate(R.layout.fragment_create_account_screen_two, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountScreenTwoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A break leaves id on the lookup that returned null, and the throw reports it. Only the first
    // gap in this order is named: if both dateOfBirth and username are absent, the message names
    // dateOfBirth.
    missingId: {
      id = R.id.dateOfBirth;
      MtEditTextView dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.firstName;
      MtEditTextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      MtEditTextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.title;
      // The lookup only searches under this rootView, so a view with the same id in another layout
      // is never picked up.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username;
      MtEditTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Every lookup found its view. The root must be a ConstraintLayout for the cast to succeed.
      return new FragmentCreateAccountScreenTwoBinding((ConstraintLayout) rootView, dateOfBirth,
          firstName, lastName, title, username);
    }
    // The full resource name, such as one ending in id/username, makes the missing view easy to
    // locate in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
