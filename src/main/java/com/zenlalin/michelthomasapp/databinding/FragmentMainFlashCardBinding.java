/*
 * Binds the two views of the fragment_main_flash_card layout, a Navigation view and a
 * RecyclerView, to final fields. inflate builds the view tree and then calls bind, which looks up
 * navigation and then recyclerView. bind throws a NullPointerException naming the first id it
 * cannot find.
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
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentMainFlashCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMainFlashCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Navigation navigation, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; if attachToParent is true, the root is then added to the parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_flash_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFlashCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Reached only if navigation was found; if this lookup fails, the error names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMainFlashCardBinding((ConstraintLayout) rootView, navigation,
          recyclerView);
    }
    // The resource name replaces the bare integer in the message, which makes it clear which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
