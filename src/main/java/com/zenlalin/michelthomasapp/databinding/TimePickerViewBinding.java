/*
 * Inflates time_picker_view, or wraps an already inflated copy, and exposes its three NumberPicker
 * children. bind finds hours, minutes and seconds in that order. If one is absent it throws a
 * NullPointerException naming the first missing id; otherwise it casts the root and builds the
 * binding. This class sets no picker ranges or values, so the pickers keep whatever the layout
 * gives them.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

/**
 * Binds time_picker_view: three platform NumberPickers for hours, minutes and seconds.
 */
public final class TimePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker hours;

  @NonNull
  public final NumberPicker minutes;

  @NonNull
  public final NumberPicker seconds;

  private TimePickerViewBinding(@NonNull ConstraintLayout rootView, @NonNull NumberPicker hours,
      @NonNull NumberPicker minutes, @NonNull NumberPicker seconds) {
    this.rootView = rootView;
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hours;
      // The view under this id must be a NumberPicker or a subclass, or this assignment throws
      // ClassCastException.
      NumberPicker hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      NumberPicker minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.seconds;
      NumberPicker seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      return new TimePickerViewBinding((ConstraintLayout) rootView, hours, minutes, seconds);
    }
    // For instance, a layout lacking the seconds picker yields "Missing required view with ID: "
    // followed by a resource name ending in id/seconds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
