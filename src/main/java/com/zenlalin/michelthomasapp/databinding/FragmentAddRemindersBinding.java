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
import com.zenlalin.michelthomasapp.views.AlarmPickerView;
import com.zenlalin.michelthomasapp.views.Navigation;

/**
 * Binding class for the {@code fragment_add_reminders} layout resource.<p>
 * This class holds references to the views defined in the layout file and
 * provides a way to access them without using {@code findViewById()}.
 *
 */
public final class FragmentAddRemindersBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final FrameLayout rootView;

  /** Reference to the {@code alarmPickerView} view. */
  @NonNull
  public final AlarmPickerView alarmPickerView;

  /** Reference to the {@code navigation} view. */
  @NonNull
  public final Navigation navigation;

  /**
   * Constructs a new instance of {@code FragmentAddRemindersBinding}.
   *
   * @param rootView The root view of the layout.
   * @param alarmPickerView Reference to the alarmPickerView view.
   * @param navigation    Reference to the navigation view.
   */
  private FragmentAddRemindersBinding(@NonNull FrameLayout rootView,
      @NonNull AlarmPickerView alarmPickerView, @NonNull Navigation navigation) {
    // This is reached only from bind(), after both views were found, so neither field is null.
    this.rootView = rootView;

    this.alarmPickerView = alarmPickerView;
    this.navigation = navigation;
  }

  /**
   * Returns the root view of the layout.
   *
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the FrameLayout passed to bind(). alarmPickerView and navigation are views found
    // inside it.
    return rootView;
  }

  /**
   * Inflates a new {@code FragmentAddRemindersBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@code FragmentAddRemindersBinding} instance.
   */
  @NonNull
  public static FragmentAddRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without container layout params. The caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new {@code FragmentAddRemindersBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view to which the layout will be attached.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@code FragmentAddRemindersBinding} instance.
   */
  @NonNull
  public static FragmentAddRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params for parent's type, but it is attached only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_add_reminders, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failing bind still leaves the root added to parent.
    return bind(root);
  }

  /**
   * Binds the views in the layout.
   *
   * @param rootView The root view of the layout.
   * @return A new {@code FragmentAddRemindersBinding} instance.
   */
  @NonNull
  public static FragmentAddRemindersBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // id must be assigned before each lookup, because the error path reads whichever id was tried
    // last.
    missingId: {
      id = R.id.alarmPickerView;
      AlarmPickerView alarmPickerView = ViewBindings.findChildViewById(rootView, id);
      if (alarmPickerView == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw a ClassCastException.
      return new FragmentAddRemindersBinding((FrameLayout) rootView, alarmPickerView, navigation);
    }
    // For example, if navigation is missing, the message ends in
    // com.zenlalin.michelthomasapp:id/navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
