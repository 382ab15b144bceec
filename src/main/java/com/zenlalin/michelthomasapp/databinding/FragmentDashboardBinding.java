/*
 * Binds five child views of the fragment_dashboard layout, under a FrameLayout root, to typed
 * final fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up each view by id, in the order charityBlock, dashboard, flashCardProgression,
 * phrasesView, studySession. It returns a populated instance only if all are found, and otherwise
 * throws with the first missing id.
 */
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
import com.zenlalin.michelthomasapp.views.CharityBlock;
import com.zenlalin.michelthomasapp.views.DashboardView;
import com.zenlalin.michelthomasapp.views.FlashCardProgressionView;
import com.zenlalin.michelthomasapp.views.StudySessionBlock;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to FrameLayout there; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CharityBlock charityBlock;

  @NonNull
  public final DashboardView dashboard;

  @NonNull
  public final FlashCardProgressionView flashCardProgression;

  /**
   * Has the same CharityBlock type as charityBlock but is looked up under its own id, so the two
   * fields refer to different views.
   */
  @NonNull
  public final CharityBlock phrasesView;

  @NonNull
  public final StudySessionBlock studySession;

  private FragmentDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull CharityBlock charityBlock, @NonNull DashboardView dashboard,
      @NonNull FlashCardProgressionView flashCardProgression, @NonNull CharityBlock phrasesView,
      @NonNull StudySessionBlock studySession) {
    this.rootView = rootView;
    this.charityBlock = charityBlock;
    this.dashboard = dashboard;
    this.flashCardProgression = flashCardProgression;
    this.phrasesView = phrasesView;
    this.studySession = studySession;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root itself, which bind
    // needs, instead of parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // With the flag true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks here to the throw, with id still on the view that was not found;
    // for example, a missing flashCardProgression produces a message naming flashCardProgression.
    missingId: {
      id = R.id.charityBlock;
      CharityBlock charityBlock = ViewBindings.findChildViewById(rootView, id);
      if (charityBlock == null) {
        break missingId;
      }

      id = R.id.dashboard;
      DashboardView dashboard = ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.flashCardProgression;
      // The result is assigned as FlashCardProgressionView. A different class under this id throws
      // ClassCastException here, so the layout and this type must match.
      FlashCardProgressionView flashCardProgression = ViewBindings.findChildViewById(rootView, id);
      if (flashCardProgression == null) {
        break missingId;
      }

      id = R.id.phrasesView;
      CharityBlock phrasesView = ViewBindings.findChildViewById(rootView, id);
      if (phrasesView == null) {
        break missingId;
      }

      id = R.id.studySession;
      StudySessionBlock studySession = ViewBindings.findChildViewById(rootView, id);
      if (studySession == null) {
        break missingId;
      }

      // All five views were found. The root must be a FrameLayout or this cast throws.
      return new FragmentDashboardBinding((FrameLayout) rootView, charityBlock, dashboard,
          flashCardProgression, phrasesView, studySession);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
