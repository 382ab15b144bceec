/*
 * Binds the language choice screen: a confirm button, a FrameLayout held as layoutNavigation, the
 * Navigation view, a loading bar, an overlay, a list and a title. Unlike the goal screens it has
 * no include, so bind makes seven plain id lookups. Each lookup must succeed before the binding is
 * built, and inflate builds the tree and then calls bind.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.Navigation;

public final class FragmentLanguageChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout layoutNavigation;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  private FragmentLanguageChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull FrameLayout layoutNavigation,
      @NonNull LoadingBar loadingBar, @NonNull Navigation navigation, @NonNull View overlayView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.layoutNavigation = layoutNavigation;
    this.loadingBar = loadingBar;
    this.navigation = navigation;
    this.overlayView = overlayView;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching separately keeps the returned binding rooted at the layout,
    // not the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_language_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order and stop at the first null. If several views are absent,
    // only the earliest is reported, starting with confirmButton.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.layoutNavigation;
      // layoutNavigation and navigation are each found from the root, so both ids must exist
      // somewhere under it, while how they are nested is not checked.
      FrameLayout layoutNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigation == null) {
        break missingId;
      }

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

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires that type at the layout root and throws
      // ClassCastException otherwise.
      return new FragmentLanguageChoiceBinding((ConstraintLayout) rootView, confirmButton,
          layoutNavigation, loadingBar, navigation, overlayView, recyclerView, textViewTitle);
    }
    // The resource entry name of the last assigned id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
