/*
 * Binds the alarm_picker_list layout, a CardView root holding a CheckBox, a TextView and two plain
 * Views, to typed final fields. Both inflate overloads inflate without attaching, optionally add
 * the view to the parent, then call bind. bind looks up the four children in turn and constructs
 * the binding only when all are found; otherwise it throws a NullPointerException carrying the
 * resource name of the missing id.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class AlarmPickerListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final View upperLine;

  /**
   * Private constructor; bind is the only caller, so every field is non-null on any instance.
   */
  private AlarmPickerListBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull CheckBox checkBox, @NonNull TextView title, @NonNull View upperLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkBox = checkBox;
    this.title = title;
    this.upperLine = upperLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation rather than inside inflate keeps root the inflated CardView; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_picker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmPickerListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Order matters only for the error: with checkBox and title both missing, checkBox is reported
    // because it is tried second and title third.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upperLine;
      View upperLine = ViewBindings.findChildViewById(rootView, id);
      if (upperLine == null) {
        break missingId;
      }

      // The cast ties this binding to a CardView root; another root type fails with
      // ClassCastException.
      return new AlarmPickerListBinding((CardView) rootView, bottomLine, checkBox, title,
          upperLine);
    }
    // Only reached via break; id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
