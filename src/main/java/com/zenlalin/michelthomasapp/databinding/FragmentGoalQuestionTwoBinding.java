/*
 * Binds the second goal question screen, whose distinctive child is a NumberPicker held as
 * weekPicker. It sits alongside the bottom buttons, loading bar, navigation, overlay and title.
 * Inflation always ends in bind, which resolves each child by id under the root and throws on the
 * first one absent. A returned binding therefore has all six views set.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentGoalQuestionTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonsBinding bottomButtonLayouts;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final NumberPicker weekPicker;

  private FragmentGoalQuestionTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonsBinding bottomButtonLayouts, @NonNull LoadingBar loadingBar,
      @NonNull Navigation navigation, @NonNull View overlayView, @NonNull TextView textViewTitle,
      @NonNull NumberPicker weekPicker) {
    this.rootView = rootView;
    this.bottomButtonLayouts = bottomButtonLayouts;
    this.loadingBar = loadingBar;
    this.navigation = navigation;
    this.overlayView = overlayView;
    this.textViewTitle = textViewTitle;
    this.weekPicker = weekPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalQuestionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalQuestionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the return value as the layout
    // root in both cases. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_goal_question_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalQuestionTwoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for a chain of nested ifs: any null lookup breaks out with id
    // still holding the id just searched, and control falls to the exception below.
    missingId: {
      id = R.id.bottomButtonLayouts;
      View bottomButtonLayouts = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayouts == null) {
        break missingId;
      }
      // The include is checked as a plain View first and then wrapped, so its absence is reported
      // under bottomButtonLayouts.
      BottomButtonsBinding binding_bottomButtonLayouts = BottomButtonsBinding.bind(bottomButtonLayouts);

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

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Checked last, so if both the title and the picker are absent, the error names
      // textViewTitle.
      id = R.id.weekPicker;
      NumberPicker weekPicker = ViewBindings.findChildViewById(rootView, id);
      if (weekPicker == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new FragmentGoalQuestionTwoBinding((ConstraintLayout) rootView,
          binding_bottomButtonLayouts, loadingBar, navigation, overlayView, textViewTitle,
          weekPicker);
    }
    // getResourceName gives the entry name for id, which the message appends after its fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
