/*
 * Inflates reminder_empty_list, or wraps an already inflated copy, and hands back its root as a
 * ConstraintLayout, with no child lookups.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlalin.michelthomasapp.R;

/**
 * Binds reminder_empty_list, the row shown when there are no reminders; only the root is used.
 */
public final class ReminderEmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ReminderEmptyListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned root the layout's own view. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.reminder_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderEmptyListBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, so this check makes a null
    // root fail here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ReminderEmptyListBinding((ConstraintLayout) rootView);
  }
}
