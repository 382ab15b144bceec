package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.Navigation;

/**
 * Binding class for the {@code fragment_browser} layout resource.<p>
 * This class holds references to the views defined in the layout file and
 * provides a way to access them without using {@code findViewById()}.
 *
 */
public final class FragmentBrowserBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /** Reference to the {@code loadingBar} view. */
  @NonNull
  public final LoadingBar loadingBar;

  /** Reference to the {@code navigation} view. */
  @NonNull
  public final Navigation navigation;

  /** Reference to the {@code webView} view. */
  @NonNull
  public final WebView webView;

  /**
   * Constructs a new instance of {@code FragmentBrowserBinding}.
   *
   * @param rootView    The root view of the layout.
   * @param loadingBar  Reference to the loadingBar view.
   * @param navigation  Reference to the navigation view.
   * @param webView     Reference to the webView view.
   */
  private FragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingBar loadingBar, @NonNull Navigation navigation, @NonNull WebView webView) {
    // This is called only by bind(), once all three views were found, so these fields are never
    // null.
    this.rootView = rootView;

    this.loadingBar = loadingBar;
    this.navigation = navigation;
    this.webView = webView;
  }

  /**
   * Returns the root view of the layout.
   *
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the ConstraintLayout handed to bind(). loadingBar, navigation and webView are
    // inside it.
    return rootView;
  }

  /**
   * Inflates a new {@code FragmentBrowserBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@code FragmentBrowserBinding} instance.
   */
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new {@code FragmentBrowserBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view to which the layout will be attached.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@code FragmentBrowserBinding} instance.
   */
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params of the parent's type. Attachment happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view leaves it inside parent.
    return bind(root);
  }

  /**
   * Binds the views in the layout.
   *
   * @param rootView The root view of the layout.
   * @return A new {@code FragmentBrowserBinding} instance.
   */
  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // Every lookup sets id first, so the failure path reports the view that was tried last.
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBrowserBinding((ConstraintLayout) rootView, loadingBar, navigation,
          webView);
    }
    // For example, a missing loadingBar gives com.zenlalin.michelthomasapp:id/loadingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
