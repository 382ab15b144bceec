/*
 * Binds the views of the fragment_main layout: a fragment container, a loading bar, a row of tab
 * layouts and their icons. The result is exposed as final fields of a single object. inflate
 * creates the view tree without attaching it and then calls bind, which checks each of the twelve
 * ids in the order the fields are declared. bind fails with a NullPointerException naming the
 * first id it does not find. The root ConstraintLayout is kept privately and is returned only by
 * getRoot.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgTabLearningRoom;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageView icFlashcardNotification;

  @NonNull
  public final AppCompatImageView icMenuDashboard;

  @NonNull
  public final AppCompatImageView icTabLearningRoom;

  @NonNull
  public final LinearLayoutCompat layoutTab;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final LinearLayoutCompat tabCharity;

  @NonNull
  public final LinearLayoutCompat tabDashboard;

  @NonNull
  public final LinearLayoutCompat tabFlashcards;

  @NonNull
  public final LinearLayoutCompat tabLearningRoom;

  @NonNull
  public final LinearLayoutCompat tabPhraseList;

  /**
   * The constructor is private, so bind is the only way to get an instance. It does no checks of
   * its own and relies on bind to pass only views it has found.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bgTabLearningRoom, @NonNull FragmentContainerView fragmentContainer,
      @NonNull AppCompatImageView icFlashcardNotification,
      @NonNull AppCompatImageView icMenuDashboard, @NonNull AppCompatImageView icTabLearningRoom,
      @NonNull LinearLayoutCompat layoutTab, @NonNull LoadingBar loadingBar,
      @NonNull LinearLayoutCompat tabCharity, @NonNull LinearLayoutCompat tabDashboard,
      @NonNull LinearLayoutCompat tabFlashcards, @NonNull LinearLayoutCompat tabLearningRoom,
      @NonNull LinearLayoutCompat tabPhraseList) {
    this.rootView = rootView;
    this.bgTabLearningRoom = bgTabLearningRoom;
    this.fragmentContainer = fragmentContainer;
    this.icFlashcardNotification = icFlashcardNotification;
    this.icMenuDashboard = icMenuDashboard;
    this.icTabLearningRoom = icTabLearningRoom;
    this.layoutTab = layoutTab;
    this.loadingBar = loadingBar;
    this.tabCharity = tabCharity;
    this.tabDashboard = tabDashboard;
    this.tabFlashcards = tabFlashcards;
    this.tabLearningRoom = tabLearningRoom;
    this.tabPhraseList = tabPhraseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the returned root is detached and has
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added to the parent
    // afterwards, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The lookups run from bgTabLearningRoom through tabPhraseList and stop at the first null. If
    // tabCharity is missing, for example, the seven views before it have been found and the four
    // tab layouts after it are never searched.
    missingId: {
      id = R.id.bgTabLearningRoom;
      FrameLayout bgTabLearningRoom = ViewBindings.findChildViewById(rootView, id);
      if (bgTabLearningRoom == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.icFlashcardNotification;
      AppCompatImageView icFlashcardNotification = ViewBindings.findChildViewById(rootView, id);
      if (icFlashcardNotification == null) {
        break missingId;
      }

      id = R.id.icMenuDashboard;
      AppCompatImageView icMenuDashboard = ViewBindings.findChildViewById(rootView, id);
      if (icMenuDashboard == null) {
        break missingId;
      }

      id = R.id.icTabLearningRoom;
      AppCompatImageView icTabLearningRoom = ViewBindings.findChildViewById(rootView, id);
      if (icTabLearningRoom == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayoutCompat layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tabCharity;
      LinearLayoutCompat tabCharity = ViewBindings.findChildViewById(rootView, id);
      if (tabCharity == null) {
        break missingId;
      }

      id = R.id.tabDashboard;
      LinearLayoutCompat tabDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tabDashboard == null) {
        break missingId;
      }

      id = R.id.tabFlashcards;
      LinearLayoutCompat tabFlashcards = ViewBindings.findChildViewById(rootView, id);
      if (tabFlashcards == null) {
        break missingId;
      }

      id = R.id.tabLearningRoom;
      LinearLayoutCompat tabLearningRoom = ViewBindings.findChildViewById(rootView, id);
      if (tabLearningRoom == null) {
        break missingId;
      }

      id = R.id.tabPhraseList;
      LinearLayoutCompat tabPhraseList = ViewBindings.findChildViewById(rootView, id);
      if (tabPhraseList == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all twelve lookups have succeeded.
      return new FragmentMainBinding((ConstraintLayout) rootView, bgTabLearningRoom,
          fragmentContainer, icFlashcardNotification, icMenuDashboard, icTabLearningRoom,
          layoutTab, loadingBar, tabCharity, tabDashboard, tabFlashcards, tabLearningRoom,
          tabPhraseList);
    }
    // getResourceName turns the integer id still held in id into a readable package:id/name string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
