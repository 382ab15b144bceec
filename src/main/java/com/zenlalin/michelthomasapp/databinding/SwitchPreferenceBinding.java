/*
 * Inflates switch_preference, or wraps an already inflated copy, and exposes typed references to
 * the separator, switch and title. bind checks separatorView, switchButton and title in that
 * order. It throws a NullPointerException naming the first absent one; otherwise it returns a
 * binding whose fields are all non-null.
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

/**
 * Binds switch_preference: a separator, a switch shown through its selected state, and a title.
 */
public final class SwitchPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separatorView;

  /**
   * Held as a plain View, so any widget type under this id passes bind. Widget-specific calls need
   * a cast by the caller.
   */
  @NonNull
  public final View switchButton;

  @NonNull
  public final TextView title;

  private SwitchPreferenceBinding(@NonNull ConstraintLayout rootView, @NonNull View separatorView,
      @NonNull View switchButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.switchButton = switchButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so bind always sees the layout root. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.switch_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the separator is missing, the search stops here, and switchButton and title are never
      // looked up.
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      View switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SwitchPreferenceBinding((ConstraintLayout) rootView, separatorView, switchButton,
          title);
    }
    // Example: a layout without the switch gives "Missing required view with ID: " followed by a
    // resource name ending in id/switchButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
