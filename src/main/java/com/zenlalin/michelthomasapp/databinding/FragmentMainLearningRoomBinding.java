/*
 * Holds typed references to the views of the fragment_main_learning_room layout, so callers do not
 * repeat ID lookups. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind finds fourteen views by ID beneath that root, in a fixed order. It stops at the
 * first one that is absent and throws with that ID's resource name; otherwise it hands every view
 * to the private constructor. The root must be a ConstraintLayout, and it serves both as getRoot's
 * result and as learningRoomContainer, so those two refer to one object.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LearningRoomDropdownView;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.MainLearningRoomSeekbar;

public final class FragmentMainLearningRoomBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout whose root is any other class
   * fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgBtnPlayPause;

  @NonNull
  public final AppCompatImageView btnInfo;

  @NonNull
  public final MainLearningRoomSeekbar courseWidgetListener;

  @NonNull
  public final LearningRoomDropdownView customDropdown;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and rootView always
   * hold the same object.
   */
  @NonNull
  public final ConstraintLayout learningRoomContainer;

  @NonNull
  public final TextView learningRoomTextView;

  @NonNull
  public final LinearLayoutCompat llSetTime;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView nomiatedTimeLbl;

  @NonNull
  public final View overlayView;

  @NonNull
  public final LinearLayoutCompat setTimeButton;

  @NonNull
  public final AppCompatImageView setTimeButtonIcon;

  @NonNull
  public final TextView setTimeButtonTitle;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final View viewBgPopup;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so all fields are
   * non-null for the life of the binding; the constructor itself just stores the references and
   * checks nothing.
   */
  private FragmentMainLearningRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgBtnPlayPause, @NonNull AppCompatImageView btnInfo,
      @NonNull MainLearningRoomSeekbar courseWidgetListener,
      @NonNull LearningRoomDropdownView customDropdown,
      @NonNull ConstraintLayout learningRoomContainer, @NonNull TextView learningRoomTextView,
      @NonNull LinearLayoutCompat llSetTime, @NonNull LoadingBar loadingBar,
      @NonNull TextView nomiatedTimeLbl, @NonNull View overlayView,
      @NonNull LinearLayoutCompat setTimeButton, @NonNull AppCompatImageView setTimeButtonIcon,
      @NonNull TextView setTimeButtonTitle, @NonNull AppCompatTextView tvCurrentTime,
      @NonNull View viewBgPopup) {
    this.rootView = rootView;
    this.bgBtnPlayPause = bgBtnPlayPause;
    this.btnInfo = btnInfo;
    this.courseWidgetListener = courseWidgetListener;
    this.customDropdown = customDropdown;
    this.learningRoomContainer = learningRoomContainer;
    this.learningRoomTextView = learningRoomTextView;
    this.llSetTime = llSetTime;
    this.loadingBar = loadingBar;
    this.nomiatedTimeLbl = nomiatedTimeLbl;
    this.overlayView = overlayView;
    this.setTimeButton = setTimeButton;
    this.setTimeButtonIcon = setTimeButtonIcon;
    this.setTimeButtonTitle = setTimeButtonTitle;
    this.tvCurrentTime = tvCurrentTime;
    this.viewBgPopup = viewBgPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, with no lookup, so the result equals
    // learningRoomContainer.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout_ attributes get no
   * parent to build layout params from; the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentMainLearningRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; when false, parent is only given to the inflater so the root can get matching layout
   * params.
   */
  @NonNull
  public static FragmentMainLearningRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout's own root rather than
    // parent; attaching is then done by hand, and bind still receives the root it must search
    // beneath.
    View root = inflater.inflate(R.layout.fragment_main_learning_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * The lookup order fixes which ID is reported when several are absent: if both btnInfo and
   * tvCurrentTime are missing, only btnInfo's name appears in the message, because its check runs
   * first.
   */
  @NonNull
  public static FragmentMainLearningRoomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.bgBtnPlayPause;
      // findChildViewById returns the view cast to the declared type, so a view that has this ID
      // but a different class fails with ClassCastException on this assignment instead of reaching
      // the null check.
      AppCompatImageView bgBtnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (bgBtnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      AppCompatImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.courseWidgetListener;
      MainLearningRoomSeekbar courseWidgetListener = ViewBindings.findChildViewById(rootView, id);
      if (courseWidgetListener == null) {
        break missingId;
      }

      id = R.id.customDropdown;
      LearningRoomDropdownView customDropdown = ViewBindings.findChildViewById(rootView, id);
      if (customDropdown == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check, so placing it between the lookups
      // does not change which ID can be reported.
      ConstraintLayout learningRoomContainer = (ConstraintLayout) rootView;

      id = R.id.learningRoomTextView;
      TextView learningRoomTextView = ViewBindings.findChildViewById(rootView, id);
      if (learningRoomTextView == null) {
        break missingId;
      }

      id = R.id.llSetTime;
      LinearLayoutCompat llSetTime = ViewBindings.findChildViewById(rootView, id);
      if (llSetTime == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.nomiatedTimeLbl;
      TextView nomiatedTimeLbl = ViewBindings.findChildViewById(rootView, id);
      if (nomiatedTimeLbl == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.setTimeButton;
      LinearLayoutCompat setTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (setTimeButton == null) {
        break missingId;
      }

      id = R.id.setTimeButtonIcon;
      AppCompatImageView setTimeButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (setTimeButtonIcon == null) {
        break missingId;
      }

      id = R.id.setTimeButtonTitle;
      TextView setTimeButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTimeButtonTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.viewBgPopup;
      View viewBgPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewBgPopup == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast again here to fill the
      // rootView field.
      return new FragmentMainLearningRoomBinding((ConstraintLayout) rootView, bgBtnPlayPause,
          btnInfo, courseWidgetListener, customDropdown, learningRoomContainer,
          learningRoomTextView, llSetTime, loadingBar, nomiatedTimeLbl, overlayView, setTimeButton,
          setTimeButtonIcon, setTimeButtonTitle, tvCurrentTime, viewBgPopup);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying that name, not later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
