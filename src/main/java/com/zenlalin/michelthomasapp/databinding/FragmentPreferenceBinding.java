/*
 * Holds typed references to the views of the fragment_preference layout. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up seven IDs beneath
 * that root in a fixed order, throws with the resource name of the first one it cannot find, and
 * otherwise builds the binding through the private constructor. The root must be a
 * ConstraintLayout; getRoot returns that same object.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.Navigation;
import com.zenlalin.michelthomasapp.views.PreferenceEditTextView;
import com.zenlalin.michelthomasapp.views.PreferenceSwitchView;
import com.zenlalin.michelthomasapp.views.PreferenceView;

public final class FragmentPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewPreference;

  @NonNull
  public final TextView marketingTextView;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final PreferenceEditTextView prefLearningRoom;

  /**
   * prefMailList and prefNotification share the PreferenceSwitchView type and differ only by ID,
   * so if their IDs were swapped in the layout, binding would still succeed with each field
   * holding the other's view.
   */
  @NonNull
  public final PreferenceSwitchView prefMailList;

  @NonNull
  public final PreferenceSwitchView prefNotification;

  @NonNull
  public final PreferenceView prefReminders;

  /**
   * Only bind calls this, after all seven lookups have returned views, so none of the fields can
   * be null.
   */
  private FragmentPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewPreference, @NonNull TextView marketingTextView,
      @NonNull Navigation navigation, @NonNull PreferenceEditTextView prefLearningRoom,
      @NonNull PreferenceSwitchView prefMailList, @NonNull PreferenceSwitchView prefNotification,
      @NonNull PreferenceView prefReminders) {
    this.rootView = rootView;
    this.cardViewPreference = cardViewPreference;
    this.marketingTextView = marketingTextView;
    this.navigation = navigation;
    this.prefLearningRoom = prefLearningRoom;
    this.prefMailList = prefMailList;
    this.prefNotification = prefNotification;
    this.prefReminders = prefReminders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root element's layout_ attributes have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater hands back the layout's root, which bind needs;
    // attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_preference, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * The lookup order decides the reported ID: if both cardViewPreference and prefReminders are
   * missing, cardViewPreference is named because its check runs first.
   */
  @NonNull
  public static FragmentPreferenceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.cardViewPreference;
      CardView cardViewPreference = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPreference == null) {
        break missingId;
      }

      id = R.id.marketingTextView;
      TextView marketingTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketingTextView == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.prefLearningRoom;
      // The generic return is cast to PreferenceEditTextView on assignment, so a view with this ID
      // but another class fails with ClassCastException here rather than at the null check.
      PreferenceEditTextView prefLearningRoom = ViewBindings.findChildViewById(rootView, id);
      if (prefLearningRoom == null) {
        break missingId;
      }

      id = R.id.prefMailList;
      PreferenceSwitchView prefMailList = ViewBindings.findChildViewById(rootView, id);
      if (prefMailList == null) {
        break missingId;
      }

      id = R.id.prefNotification;
      PreferenceSwitchView prefNotification = ViewBindings.findChildViewById(rootView, id);
      if (prefNotification == null) {
        break missingId;
      }

      id = R.id.prefReminders;
      PreferenceView prefReminders = ViewBindings.findChildViewById(rootView, id);
      if (prefReminders == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentPreferenceBinding((ConstraintLayout) rootView, cardViewPreference,
          marketingTextView, navigation, prefLearningRoom, prefMailList, prefNotification,
          prefReminders);
    }
    // Looks up the failing ID's resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
