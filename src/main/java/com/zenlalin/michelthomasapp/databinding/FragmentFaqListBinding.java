/*
 * Gives typed access to the FAQ list screen built from the fragment_faq_list layout. Either
 * inflate overload inflates the layout and then calls bind, which is also usable on its own with
 * an existing root. bind resolves the loading bar, the navigation view and the RecyclerView
 * beneath the root and keeps them in final fields. If any of these views is absent, no binding is
 * built and an exception names the missing id.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentFaqListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFaqListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingBar loadingBar, @NonNull Navigation navigation,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.navigation = navigation;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that the inflater does not attach the view itself.
    // Attaching happens only through addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loadingBar;
      // The order of these checks decides which id appears in the error when more than one view is
      // absent; loadingBar is checked first.
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view, so every final field is non-null.
      return new FragmentFaqListBinding((ConstraintLayout) rootView, loadingBar, navigation,
          recyclerView);
    }
    // id holds whichever lookup failed last. If recyclerView is absent, for instance, the message
    // names R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
