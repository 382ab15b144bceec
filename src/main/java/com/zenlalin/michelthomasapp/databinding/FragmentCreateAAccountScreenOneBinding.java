/*
 * Binds the five child views of the fragment_create_a_account_screen_one layout to typed final
 * fields. The layout has a ConstraintLayout root holding four MtEditTextView inputs and a TextView
 * title. Callers either inflate the layout through an inflate overload, which always ends in bind,
 * or pass an already inflated root straight to bind. Both paths look up every view once and throw
 * if any is absent, so a returned instance never holds a null reference.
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

public final class FragmentCreateAAccountScreenOneBinding implements ViewBinding {
  /**
   * Root handed to bind, kept as the ConstraintLayout it was cast to and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MtEditTextView confirmEmail;

  @NonNull
  public final MtEditTextView confirmPassword;

  @NonNull
  public final MtEditTextView email;

  @NonNull
  public final MtEditTextView password;

  @NonNull
  public final TextView title;

  private FragmentCreateAAccountScreenOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MtEditTextView confirmEmail, @NonNull MtEditTextView confirmPassword,
      @NonNull MtEditTextView email, @NonNull MtEditTextView password, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmEmail = confirmEmail;
    this.confirmPassword = confirmPassword;
    this.email = email;
    this.password = password;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAAccountScreenOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAAccountScreenOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent while
    // still returning the inflated root itself, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_create_a_account_screen_one, parent, false);
    // Attaching is a separate step, so attachToParent true needs a non-null parent or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAAccountScreenOneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the id
    // that was not found. Lookups run in the order written, so only the first missing view is
    // reported: with email and title both absent, the message names email.
    missingId: {
      id = R.id.confirmEmail;
      MtEditTextView confirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmail == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      MtEditTextView confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.email;
      MtEditTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.password;
      MtEditTextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentCreateAAccountScreenOneBinding((ConstraintLayout) rootView, confirmEmail,
          confirmPassword, email, password, title);
    }
    // getResourceName gives the full resource name, in a form like package:id/email, so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
