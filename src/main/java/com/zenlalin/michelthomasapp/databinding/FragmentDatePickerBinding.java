/*
 * Binds the two child views of the fragment_date_picker layout, an MtDatePicker and a Navigation,
 * to typed final fields under a FrameLayout root. inflate ends in bind, which looks up both views
 * and throws naming the first one missing.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.MtDatePicker;
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentDatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MtDatePicker dob;

  @NonNull
  public final Navigation navigation;

  private FragmentDatePickerBinding(@NonNull FrameLayout rootView, @NonNull MtDatePicker dob,
      @NonNull Navigation navigation) {
    this.rootView = rootView;
    this.dob = dob;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself, not parent, is returned and searched by
    // bind.
    View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // If dob is missing the block is left with id on dob, and navigation is never looked up. If
    // only navigation is missing, it is the one reported.
    missingId: {
      id = R.id.dob;
      MtDatePicker dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Both views were found. The root must be a FrameLayout or the cast throws.
      return new FragmentDatePickerBinding((FrameLayout) rootView, dob, navigation);
    }
    // The full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
