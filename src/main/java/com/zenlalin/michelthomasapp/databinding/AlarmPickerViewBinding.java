/*
 * Binds the alarm_picker_view layout, a ConstraintLayout root, to seven typed children: two
 * MtRoundedTextView fields named am and pm, two AppCompatEditText fields named hours and minutes,
 * a LinearLayout, a TextView and a RecyclerView. The inflate overloads produce the tree and hand
 * it to bind, which must find every child before the private constructor runs. Callers read and
 * write the views through the public final fields; the binding itself keeps no other state and
 * adds no listeners or adapters.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.MtRoundedTextView;

public final class AlarmPickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MtRoundedTextView am;

  @NonNull
  public final AppCompatEditText hours;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatEditText minutes;

  @NonNull
  public final MtRoundedTextView pm;

  @NonNull
  public final TextView timeTextViewLbl;

  @NonNull
  public final RecyclerView weekView;

  /**
   * Private, reachable only from bind, which passes references already checked for null.
   */
  private AlarmPickerViewBinding(@NonNull ConstraintLayout rootView, @NonNull MtRoundedTextView am,
      @NonNull AppCompatEditText hours, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatEditText minutes, @NonNull MtRoundedTextView pm,
      @NonNull TextView timeTextViewLbl, @NonNull RecyclerView weekView) {
    this.rootView = rootView;
    this.am = am;
    this.hours = hours;
    this.linearLayout = linearLayout;
    this.minutes = minutes;
    this.pm = pm;
    this.timeTextViewLbl = timeTextViewLbl;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the binding wraps the layout's own root; when
    // attachToParent is true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.alarm_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmPickerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Ids are tried in the order written, so if both hours and minutes are missing the error names
    // hours, the one checked first.
    missingId: {
      id = R.id.am;
      MtRoundedTextView am = ViewBindings.findChildViewById(rootView, id);
      if (am == null) {
        break missingId;
      }

      id = R.id.hours;
      AppCompatEditText hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      // The LinearLayout is also required: a layout without it fails here even though no other
      // field depends on it.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.minutes;
      AppCompatEditText minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.pm;
      MtRoundedTextView pm = ViewBindings.findChildViewById(rootView, id);
      if (pm == null) {
        break missingId;
      }

      id = R.id.timeTextViewLbl;
      TextView timeTextViewLbl = ViewBindings.findChildViewById(rootView, id);
      if (timeTextViewLbl == null) {
        break missingId;
      }

      id = R.id.weekView;
      // A missing RecyclerView is caught here, before any caller could set an adapter or layout
      // manager on it.
      RecyclerView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new AlarmPickerViewBinding((ConstraintLayout) rootView, am, hours, linearLayout,
          minutes, pm, timeTextViewLbl, weekView);
    }
    // Runs only after a break; the resource name of the failed id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
