/*
 * Inflates preference_item, or wraps an already inflated copy, and holds typed references to its
 * icon, separator and title. Both inflate overloads end in bind. bind looks up each child by id
 * and either builds the binding or throws, naming the first id it could not find. The constructor
 * is private, so bind is the only way to get an instance, and every field it sets is non-null.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

/**
 * Binds preference_item: an icon, a separator and a title. The icon uses the platform id
 * android.R.id.icon (the app's R has no icon id), so the layout declares it as @android:id/icon.
 */
public final class PreferenceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView title;

  private PreferenceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull View separatorView, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.separatorView = separatorView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root for bind
    // rather than the parent. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.preference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so on a break it names the first missing
    // view, and later ids are never checked.
    missingId: {
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PreferenceItemBinding((ConstraintLayout) rootView, icon, separatorView, title);
    }
    // For example, a missing title gives a message ending in a resource name of the form
    // package:id/title, and a missing icon gives the android:id/icon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
