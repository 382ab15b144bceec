/*
 * Inflates study_session_block_view, or binds an already inflated copy, and exposes thirteen child
 * views: ten CheckBox fields named one to ten, two plain views and one TextView. Both inflate
 * overloads end in bind. bind finds each child by id in alphabetical order of the field names and
 * builds the binding only after all thirteen are found. The first lookup that returns null stops
 * the search and becomes a NullPointerException naming that id, so callers get either every field
 * non-null or no binding at all.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

/**
 * Binds study_session_block_view: ten session check boxes (one to ten), the row that holds them,
 * the label shown when no goal is set, and the session length text.
 */
public final class StudySessionBlockViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared, and passed to the constructor, in alphabetical order, so eight comes
   * before one. Code that needs the boxes in numeric order must arrange them itself.
   */
  @NonNull
  public final CheckBox eight;

  @NonNull
  public final CheckBox five;

  @NonNull
  public final CheckBox four;

  @NonNull
  public final CheckBox nine;

  @NonNull
  public final CheckBox one;

  /**
   * Typed as View, so the label can be any widget type without failing bind.
   */
  @NonNull
  public final View setYourGoalLbl;

  @NonNull
  public final CheckBox seven;

  @NonNull
  public final CheckBox six;

  @NonNull
  public final TextView studySessionLength;

  @NonNull
  public final View studySessionView;

  @NonNull
  public final CheckBox ten;

  @NonNull
  public final CheckBox three;

  @NonNull
  public final CheckBox two;

  /**
   * Parameter order matches the order in which bind passes its locals. A new view has to be added
   * in the same position in both places, or values land in the wrong fields.
   */
  private StudySessionBlockViewBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox eight,
      @NonNull CheckBox five, @NonNull CheckBox four, @NonNull CheckBox nine, @NonNull CheckBox one,
      @NonNull View setYourGoalLbl, @NonNull CheckBox seven, @NonNull CheckBox six,
      @NonNull TextView studySessionLength, @NonNull View studySessionView, @NonNull CheckBox ten,
      @NonNull CheckBox three, @NonNull CheckBox two) {
    this.rootView = rootView;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.nine = nine;
    this.one = one;
    this.setYourGoalLbl = setYourGoalLbl;
    this.seven = seven;
    this.six = six;
    this.studySessionLength = studySessionLength;
    this.studySessionView = studySessionView;
    this.ten = ten;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudySessionBlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudySessionBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the layout root. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.study_session_block_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudySessionBlockViewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on a break it is the id of the first view missing
    // in alphabetical order. For example, if both one and two are missing, the message names one,
    // not two, and the lookups after it never run.
    int id;
    missingId: {
      id = R.id.eight;
      // Each assignment casts to the field's declared type, so a view with this id that is not a
      // CheckBox throws ClassCastException instead of breaking out.
      CheckBox eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      CheckBox five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      CheckBox four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.nine;
      CheckBox nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      CheckBox one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.setYourGoalLbl;
      View setYourGoalLbl = ViewBindings.findChildViewById(rootView, id);
      if (setYourGoalLbl == null) {
        break missingId;
      }

      id = R.id.seven;
      CheckBox seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      CheckBox six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.studySessionLength;
      TextView studySessionLength = ViewBindings.findChildViewById(rootView, id);
      if (studySessionLength == null) {
        break missingId;
      }

      id = R.id.studySessionView;
      View studySessionView = ViewBindings.findChildViewById(rootView, id);
      if (studySessionView == null) {
        break missingId;
      }

      id = R.id.ten;
      CheckBox ten = ViewBindings.findChildViewById(rootView, id);
      if (ten == null) {
        break missingId;
      }

      id = R.id.three;
      CheckBox three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      CheckBox two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new StudySessionBlockViewBinding((ConstraintLayout) rootView, eight, five, four, nine,
          one, setYourGoalLbl, seven, six, studySessionLength, studySessionView, ten, three, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
