/*
 * Binds the flip-card pager screen from the fragment_flip_card_view_pager layout to typed fields.
 * The inflate methods create the tree and delegate to bind. bind looks up six views under the root
 * in a fixed order: an image button, navigation, a play/stop checkbox, a tab layout, a text view
 * and a CustomViewPager. It stores them with the root, or throws naming the first one it could not
 * find. Callers keep the returned object and read its public fields.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.CustomViewPager;
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentFlipCardViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnPlayRecord;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final CheckBox playStopCheckBox;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentFlipCardViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnPlayRecord, @NonNull Navigation navigation,
      @NonNull CheckBox playStopCheckBox, @NonNull TabLayout tab, @NonNull TextView textView3,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.btnPlayRecord = btnPlayRecord;
    this.navigation = navigation;
    this.playStopCheckBox = playStopCheckBox;
    this.tab = tab;
    this.textView3 = textView3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlipCardViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlipCardViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then attaches manually. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_flip_card_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlipCardViewPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step first records the id being searched, so that a break leaves that id ready for
      // the error below.
      id = R.id.btnPlayRecord;
      AppCompatImageView btnPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayRecord == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.playStopCheckBox;
      // The declared type must match the view in the layout, because findChildViewById returns a
      // generic type that is cast on assignment.
      CheckBox playStopCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (playStopCheckBox == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached once all six views are found, so none of the public fields is ever null.
      return new FragmentFlipCardViewPagerBinding((ConstraintLayout) rootView, btnPlayRecord,
          navigation, playStopCheckBox, tab, textView3, viewPager);
    }
    // For example, if playStopCheckBox is absent, the search stops there, tab and later views are
    // never looked up, and the message names R.id.playStopCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
