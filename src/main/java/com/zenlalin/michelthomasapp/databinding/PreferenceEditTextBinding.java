/*
 * Binds the preference_edit_text layout, a ConstraintLayout root with an overlay View, a separator
 * View, a title TextView and an AppCompatEditText. bind checks the four children in order and
 * builds the binding or throws naming the first one missing; the title uses the platform id rather
 * than an app id.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class PreferenceEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatEditText valueEditText;

  private PreferenceEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
      @NonNull View separatorView, @NonNull TextView title,
      @NonNull AppCompatEditText valueEditText) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.separatorView = separatorView;
    this.title = title;
    this.valueEditText = valueEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is what comes back; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.preference_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceEditTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The title's id comes from android.R, so the layout must declare it with the platform id; a
      // missing title is reported as android:id/title.
      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueEditText;
      // Looked up only once the first three views exist, so a missing valueEditText is named only
      // when all others are present.
      AppCompatEditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException here.
      return new PreferenceEditTextBinding((ConstraintLayout) rootView, overlayView, separatorView,
          title, valueEditText);
    }
    // id still holds the failed lookup, app or platform, and getResourceName resolves either kind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
