/*
 * Wraps the layout_logo_header layout, which is a single AppCompatImageView with no children to
 * look up. bind checks rootView for null, then uses that same view as both the root and
 * imageTitle. So getRoot() and imageTitle always refer to one object.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zenlalin.michelthomasapp.R;

public final class LayoutLogoHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageTitle;

  private LayoutLogoHeaderBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageTitle) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_logo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogoHeaderBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-view path. A null root is the only failure reported by
    // name here, and a root of another type throws a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView imageTitle = (AppCompatImageView) rootView;

    return new LayoutLogoHeaderBinding((AppCompatImageView) rootView, imageTitle);
  }
}
