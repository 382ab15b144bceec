package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.Navigation;

/**
 * Binding class for the {@code fragment_answer_detail} layout resource.<p>
 * This class holds references to the views defined in the layout file and
 * provides a way to access them without using {@code findViewById()}.
 *
 */
public final class FragmentAnswerDetailBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /** Reference to the {@code navigation} view. */
  @NonNull
  public final Navigation navigation;

  /** Reference to the {@code tvTitle} view. */
  @NonNull
  public final AppCompatTextView tvTitle;

  /** Reference to the {@code webView} view. */
  @NonNull
  public final WebView webView;

  /**
   * Constructs a new instance of {@code FragmentAnswerDetailBinding}.
   *
   * @param rootView  The root view of the layout.
   * @param navigation Reference to the navigation view.
   * @param tvTitle   Reference to the tvTitle view.
   * @param webView   Reference to the webView view.
   */
  private FragmentAnswerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Navigation navigation, @NonNull AppCompatTextView tvTitle,
      @NonNull WebView webView) {
    // Only bind() calls this, after navigation, tvTitle and webView were all found, so none of
    // them is null.
    this.rootView = rootView;

    this.navigation = navigation;
    this.tvTitle = tvTitle;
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
    // This returns the ConstraintLayout passed to bind(). The WebView and the other fields sit
    // inside this tree.
    return rootView;
  }

  /**
   * Inflates a new {@code FragmentAnswerDetailBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@code FragmentAnswerDetailBinding} instance.
   */
  @NonNull
  public static FragmentAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new {@code FragmentAnswerDetailBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view to which the layout will be attached.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@code FragmentAnswerDetailBinding} instance.
   */
  @NonNull
  public static FragmentAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. The false flag defers attaching to
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_answer_detail, parent, false);
    // attachToParent set to true requires a non-null parent. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root, including its WebView, is already attached when bind runs. A missing view leaves
    // it attached.
    return bind(root);
  }

  /**
   * Binds the views in the layout.
   *
   * @param rootView The root view of the layout.
   * @return A new {@code FragmentAnswerDetailBinding} instance.
   */
  @NonNull
  public static FragmentAnswerDetailBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // The id of each lookup is stored first, so a break reports the view that was not found.
    missingId: {
      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException at this cast.
      return new FragmentAnswerDetailBinding((ConstraintLayout) rootView, navigation, tvTitle,
          webView);
    }
    // For example, a missing webView yields com.zenlalin.michelthomasapp:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
