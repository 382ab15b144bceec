/*
 * Binds the charity_block layout, whose root is a FrameLayout, to five typed children: a CardView,
 * two AppCompatImageView fields and two TextView fields. Unlike layouts rooted at a CardView, here
 * the card is a child found by id, and getRoot returns the FrameLayout around it. Both inflate
 * overloads end in bind, which checks every child in a fixed order before calling the private
 * constructor. If any child is absent, bind throws a NullPointerException naming that resource.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class CharityBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView charityHexImage;

  @NonNull
  public final AppCompatImageView charityIcon;

  @NonNull
  public final TextView charityPointTextView;

  @NonNull
  public final TextView charityTitleTextview;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private CharityBlockBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView charityHexImage, @NonNull AppCompatImageView charityIcon,
      @NonNull TextView charityPointTextView, @NonNull TextView charityTitleTextview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.charityHexImage = charityHexImage;
    this.charityIcon = charityIcon;
    this.charityPointTextView = charityPointTextView;
    this.charityTitleTextview = charityTitleTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the FrameLayout itself; when attachToParent is true it
    // is added to parent, which must not be null.
    View root = inflater.inflate(R.layout.charity_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Lookups stop at the first null, so with both charityIcon and charityPointTextView missing
    // the message names charityIcon, which is checked earlier.
    missingId: {
      // The CardView is located by id like any other child, so its id must be present in the
      // layout even though it wraps the other views.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.charityHexImage;
      AppCompatImageView charityHexImage = ViewBindings.findChildViewById(rootView, id);
      if (charityHexImage == null) {
        break missingId;
      }

      id = R.id.charityIcon;
      AppCompatImageView charityIcon = ViewBindings.findChildViewById(rootView, id);
      if (charityIcon == null) {
        break missingId;
      }

      id = R.id.charityPointTextView;
      TextView charityPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (charityPointTextView == null) {
        break missingId;
      }

      id = R.id.charityTitleTextview;
      TextView charityTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (charityTitleTextview == null) {
        break missingId;
      }

      // Only the root's type is asserted by this cast; a root that is not a FrameLayout throws
      // ClassCastException.
      return new CharityBlockBinding((FrameLayout) rootView, cardView, charityHexImage,
          charityIcon, charityPointTextView, charityTitleTextview);
    }
    // Reached only via break; the failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
