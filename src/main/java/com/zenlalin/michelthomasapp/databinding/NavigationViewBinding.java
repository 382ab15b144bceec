/*
 * Binds the navigation_view layout, a CardView root carrying heading and title TextViews, left and
 * right image buttons with labels, and a bottom line. bind looks up each required child in order,
 * takes the root itself as the cardview field, and either constructs the binding with all ten
 * references or throws naming the first missing id. The root is thus exposed twice, through
 * getRoot and through cardview.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Same object as the root, not a child, so it can never be missing.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView heading;

  @NonNull
  public final AppCompatImageView leftImageButton;

  @NonNull
  public final TextView leftImageLbl;

  @NonNull
  public final TextView leftLowerTitle;

  @NonNull
  public final AppCompatImageView rightImageButton;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView title;

  private NavigationViewBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull CardView cardview, @NonNull TextView heading,
      @NonNull AppCompatImageView leftImageButton, @NonNull TextView leftImageLbl,
      @NonNull TextView leftLowerTitle, @NonNull AppCompatImageView rightImageButton,
      @NonNull TextView rightTextView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cardview = cardview;
    this.heading = heading;
    this.leftImageButton = leftImageButton;
    this.leftImageLbl = leftImageLbl;
    this.leftLowerTitle = leftLowerTitle;
    this.rightImageButton = rightImageButton;
    this.rightTextView = rightTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent does not reach the inflater; the root is returned on its own and added to
    // parent below only when asked.
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Taken by casting rather than lookup because findChildViewById searches only below the
      // root; no break follows, so id needs no update. A root that is not a CardView fails here,
      // before heading and later views are checked.
      CardView cardview = (CardView) rootView;

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.leftImageButton;
      AppCompatImageView leftImageButton = ViewBindings.findChildViewById(rootView, id);
      if (leftImageButton == null) {
        break missingId;
      }

      // If both leftImageLbl and title are absent, leftImageLbl is the one reported, as lookups
      // stop at the first failure.
      id = R.id.leftImageLbl;
      TextView leftImageLbl = ViewBindings.findChildViewById(rootView, id);
      if (leftImageLbl == null) {
        break missingId;
      }

      id = R.id.leftLowerTitle;
      TextView leftLowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftLowerTitle == null) {
        break missingId;
      }

      id = R.id.rightImageButton;
      AppCompatImageView rightImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rightImageButton == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast repeats the one made for cardview and cannot fail once that one succeeded.
      return new NavigationViewBinding((CardView) rootView, bottomLine, cardview, heading,
          leftImageButton, leftImageLbl, leftLowerTitle, rightImageButton, rightTextView, title);
    }
    // The thrown exception carries the full resource name, for example one ending in
    // id/rightTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
