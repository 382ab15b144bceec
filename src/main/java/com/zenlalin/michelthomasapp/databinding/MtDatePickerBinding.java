/*
 * Binds the mt_date_picker layout: three WheelPicker views named date, month and year and two
 * Guideline views under a ConstraintLayout root. Both inflate methods end in bind, which checks
 * the five children in a fixed order and either builds the binding with all of them or throws
 * naming the first one absent.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.itheima.wheelpicker.WheelPicker;
import com.zenlalin.michelthomasapp.R;

public final class MtDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelPicker date;

  /**
   * Guidelines only position other views, yet bind still requires both, so removing either from
   * the layout makes every inflate fail.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final WheelPicker month;

  @NonNull
  public final WheelPicker year;

  private MtDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull WheelPicker date,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull WheelPicker month,
      @NonNull WheelPicker year) {
    this.rootView = rootView;
    this.date = date;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding the root to it happens in
    // the next step.
    View root = inflater.inflate(R.layout.mt_date_picker, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtDatePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Order is date, guideline5, guideline6, month, year: a layout missing both month and year
    // reports month, as it is checked first.
    missingId: {
      id = R.id.date;
      WheelPicker date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.month;
      WheelPicker month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year;
      WheelPicker year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new MtDatePickerBinding((ConstraintLayout) rootView, date, guideline5, guideline6,
          month, year);
    }
    // getResourceName turns the failed id into its full resource name, so the message names the
    // view, for example one ending in id/year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
