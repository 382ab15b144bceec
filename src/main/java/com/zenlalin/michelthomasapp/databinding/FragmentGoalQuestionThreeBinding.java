/*
 * Holds typed references to the views of the third goal question screen. Besides the bottom
 * buttons, loading bar, navigation, overlay and title, it has a confirm button, a subtitle and a
 * TimePickerView. inflate builds the tree from its layout and delegates to bind, which checks all
 * eight children in alphabetical order of their field names. The instance is built only if every
 * one exists, and it does not change afterwards since every field is final.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.Navigation;
import com.zenlalin.michelthomasapp.views.TimePickerView;

public final class FragmentGoalQuestionThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonsBinding bottomButtonLayouts;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TimePickerView timePickerView;

  private FragmentGoalQuestionThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonsBinding bottomButtonLayouts, @NonNull Button confirmButton,
      @NonNull LoadingBar loadingBar, @NonNull Navigation navigation, @NonNull View overlayView,
      @NonNull TextView textViewSubTitle, @NonNull TextView textViewTitle,
      @NonNull TimePickerView timePickerView) {
    this.rootView = rootView;
    this.bottomButtonLayouts = bottomButtonLayouts;
    this.confirmButton = confirmButton;
    this.loadingBar = loadingBar;
    this.navigation = navigation;
    this.overlayView = overlayView;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
    this.timePickerView = timePickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalQuestionThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and is returned detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalQuestionThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so bind always receives
    // the layout's own root rather than the parent. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_goal_question_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalQuestionThreeBinding bind(@NonNull View rootView) {
    int id;
    // The id assignment comes before each lookup so that, when a break leaves this block, id names
    // the view that was missing; the first absent view ends the search.
    missingId: {
      id = R.id.bottomButtonLayouts;
      View bottomButtonLayouts = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayouts == null) {
        break missingId;
      }
      // The included root is handed to BottomButtonsBinding.bind before confirmButton is looked
      // up, so that nested bind runs first.
      BottomButtonsBinding binding_bottomButtonLayouts = BottomButtonsBinding.bind(bottomButtonLayouts);

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.timePickerView;
      TimePickerView timePickerView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentGoalQuestionThreeBinding((ConstraintLayout) rootView,
          binding_bottomButtonLayouts, confirmButton, loadingBar, navigation, overlayView,
          textViewSubTitle, textViewTitle, timePickerView);
    }
    // Builds the message from the id's resource entry name, so a missing confirm button is
    // reported by its confirmButton entry rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
