/*
 * Binds the fragment_charity_list layout to its FrameLayout root, a Navigation view and a
 * RecyclerView. The inflate overloads inflate the layout and pass it to bind. bind looks up both
 * children and throws NullPointerException naming the first one missing. Otherwise it returns a
 * binding with both fields set.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentCharityListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout since bind casts the root to it; another root class throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView rvCharities;

  private FragmentCharityListBinding(@NonNull FrameLayout rootView,
      @NonNull Navigation navigation, @NonNull RecyclerView rvCharities) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.rvCharities = rvCharities;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; it joins parent only through the addView below, and a null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_charity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharityListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // navigation is checked before rvCharities, so when both are absent the error names
      // navigation.
      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rvCharities;
      RecyclerView rvCharities = ViewBindings.findChildViewById(rootView, id);
      if (rvCharities == null) {
        break missingId;
      }

      // The root cast comes last, after both children are confirmed present.
      return new FragmentCharityListBinding((FrameLayout) rootView, navigation, rvCharities);
    }
    // The numeric id of the missing view becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
