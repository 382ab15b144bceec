/*
 * Binds the fragment_course_selection_screen_view_pager layout to typed fields for its CardView
 * root and seven child views. The children are a WebView inside a FrameLayout, two background
 * images, a NestedScrollView, and price and title text views. inflate builds the tree and passes
 * it to bind, which resolves children by id in order and throws on the first missing one. The
 * cardView field is the root itself, so it and getRoot return the same object.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class FragmentCourseSelectionScreenViewPagerBinding implements ViewBinding {
  /**
   * Typed as CardView; bind casts the root before any lookup, so a root of another type fails with
   * ClassCastException even before any child is checked.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so this always equals rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameWeb;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView imageFrame;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind alone creates instances after checking every child.
   */
  private FragmentCourseSelectionScreenViewPagerBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull FrameLayout frameWeb,
      @NonNull AppCompatImageView imageBackground, @NonNull AppCompatImageView imageFrame,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameWeb = frameWeb;
    this.imageBackground = imageBackground;
    this.imageFrame = imageFrame;
    this.scrollView = scrollView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseSelectionScreenViewPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout attributes do not become layout parameters on the
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseSelectionScreenViewPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so addView below is the only attachment; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_course_selection_screen_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSelectionScreenViewPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so the root is taken by cast; it runs
      // before id is first assigned, which is fine because every break follows an assignment to
      // id.
      CardView cardView = (CardView) rootView;

      // Children are checked in field order, so if frameWeb and webView are both absent the
      // message names frameWeb.
      id = R.id.frameWeb;
      FrameLayout frameWeb = ViewBindings.findChildViewById(rootView, id);
      if (frameWeb == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      AppCompatImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardView, so both fields refer to one
      // CardView.
      return new FragmentCourseSelectionScreenViewPagerBinding((CardView) rootView, cardView,
          frameWeb, imageBackground, imageFrame, scrollView, tvPrice, tvTitle, webView);
    }
    // Names the missing view by its full resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
