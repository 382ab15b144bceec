/*
 * Holds typed references to the four views of the fragment_phrase_list layout. inflate builds the
 * tree from that layout, and bind looks up loadingBar, navigation, overlayView and recyclerView
 * beneath its root in that order. bind throws with the name of the first missing ID, or otherwise
 * constructs the binding around a root that must be a ConstraintLayout.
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

public final class FragmentPhraseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only by bind, after all four lookups have succeeded, so every field is non-null.
   */
  private FragmentPhraseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingBar loadingBar, @NonNull Navigation navigation, @NonNull View overlayView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.navigation = navigation;
    this.overlayView = overlayView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhraseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhraseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the result is the layout's root rather than parent, which is the
    // view bind must search beneath.
    View root = inflater.inflate(R.layout.fragment_phrase_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if navigation and recyclerView are both absent, navigation is reported because
   * its check comes earlier.
   */
  @NonNull
  public static FragmentPhraseListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all four views were found.
      return new FragmentPhraseListBinding((ConstraintLayout) rootView, loadingBar, navigation,
          overlayView, recyclerView);
    }
    // The resource name of the failing ID replaces the bare number in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
