/*
 * Binds the goal preference screen from the fragment_goal_preference layout to typed fields. The
 * inflate methods inflate the layout and pass the root to bind. bind searches under the root for a
 * card view, the navigation view, three PreferenceEditTextView rows and one PreferenceView. It
 * keeps them in final fields next to the root. If one is not found, the remaining searches are
 * skipped and an exception names the id that failed.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.Navigation;
import com.zenlalin.michelthomasapp.views.PreferenceEditTextView;
import com.zenlalin.michelthomasapp.views.PreferenceView;

public final class FragmentGoalPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewPreference;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final PreferenceEditTextView prefMyGoal;

  @NonNull
  public final PreferenceView prefReminders;

  @NonNull
  public final PreferenceEditTextView prefSessionLength;

  @NonNull
  public final PreferenceEditTextView prefTime;

  private FragmentGoalPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewPreference, @NonNull Navigation navigation,
      @NonNull PreferenceEditTextView prefMyGoal, @NonNull PreferenceView prefReminders,
      @NonNull PreferenceEditTextView prefSessionLength, @NonNull PreferenceEditTextView prefTime) {
    this.rootView = rootView;
    this.cardViewPreference = cardViewPreference;
    this.navigation = navigation;
    this.prefMyGoal = prefMyGoal;
    this.prefReminders = prefReminders;
    this.prefSessionLength = prefSessionLength;
    this.prefTime = prefTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params apply and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_goal_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalPreferenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardViewPreference;
      // Lookups follow field order, beginning with cardViewPreference, so that order decides which
      // id an error reports when several views are absent.
      CardView cardViewPreference = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPreference == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.prefMyGoal;
      PreferenceEditTextView prefMyGoal = ViewBindings.findChildViewById(rootView, id);
      if (prefMyGoal == null) {
        break missingId;
      }

      id = R.id.prefReminders;
      PreferenceView prefReminders = ViewBindings.findChildViewById(rootView, id);
      if (prefReminders == null) {
        break missingId;
      }

      id = R.id.prefSessionLength;
      PreferenceEditTextView prefSessionLength = ViewBindings.findChildViewById(rootView, id);
      if (prefSessionLength == null) {
        break missingId;
      }

      id = R.id.prefTime;
      PreferenceEditTextView prefTime = ViewBindings.findChildViewById(rootView, id);
      if (prefTime == null) {
        break missingId;
      }

      // Reached only if all six lookups found a view, so every public field is non-null.
      return new FragmentGoalPreferenceBinding((ConstraintLayout) rootView, cardViewPreference,
          navigation, prefMyGoal, prefReminders, prefSessionLength, prefTime);
    }
    // If prefSessionLength were absent, prefTime would never be searched, id would be
    // R.id.prefSessionLength, and the message would end with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
