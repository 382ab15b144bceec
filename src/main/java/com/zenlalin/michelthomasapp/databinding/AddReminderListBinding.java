/*
 * Binds the add_reminder_list layout, whose root is a CardView, to six typed child references: two
 * plain Views, two TextViews, a ConstraintLayout and an AppCompatImageView. The inflate overloads
 * create the tree and delegate to bind, which resolves each child id in a fixed order and only
 * then calls the private constructor. A returned binding therefore never holds a null field.
 * Callers use getRoot for the card and the public fields for the children.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class AddReminderListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView descriptiontextView;

  @NonNull
  public final ConstraintLayout reminderContainer;

  @NonNull
  public final AppCompatImageView switchBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final View upperLine;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument
   * first.
   */
  private AddReminderListBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull TextView descriptiontextView, @NonNull ConstraintLayout reminderContainer,
      @NonNull AppCompatImageView switchBox, @NonNull TextView title, @NonNull View upperLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.descriptiontextView = descriptiontextView;
    this.reminderContainer = reminderContainer;
    this.switchBox = switchBox;
    this.title = title;
    this.upperLine = upperLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately so
    // that bind receives the card itself. A null parent with attachToParent true would reach
    // addView on null, so attaching needs a real parent.
    View root = inflater.inflate(R.layout.add_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReminderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Lookups run in the order written, so when several ids are absent the first one checked is
    // reported; for example, with both title and upperLine missing, the message names title.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.descriptiontextView;
      TextView descriptiontextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptiontextView == null) {
        break missingId;
      }

      id = R.id.reminderContainer;
      ConstraintLayout reminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderContainer == null) {
        break missingId;
      }

      id = R.id.switchBox;
      AppCompatImageView switchBox = ViewBindings.findChildViewById(rootView, id);
      if (switchBox == null) {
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

      // Each child's type is fixed by the assignment above it, but the root's type is only
      // asserted by this cast; a non-CardView root throws ClassCastException instead of the
      // missing-view error.
      return new AddReminderListBinding((CardView) rootView, bottomLine, descriptiontextView,
          reminderContainer, switchBox, title, upperLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
