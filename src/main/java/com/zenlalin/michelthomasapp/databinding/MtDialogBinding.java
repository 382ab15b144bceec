/*
 * Binds the mt_dialog layout, a CardView root holding two TextViews for title and description and
 * a RecyclerView for options. inflate hands the root to bind, which returns a binding only when
 * all three children are found and throws otherwise.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class MtDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  /**
   * bind only locates the RecyclerView; it sets no adapter or layout manager, so the caller
   * supplies those before any options appear.
   */
  @NonNull
  public final RecyclerView rcOptions;

  private MtDialogBinding(@NonNull CardView rootView, @NonNull TextView dialogDescription,
      @NonNull TextView dialogTitle, @NonNull RecyclerView rcOptions) {
    this.rootView = rootView;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.rcOptions = rcOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MtDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the returned view; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.mt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // With dialogDescription missing the message names it even if the others are also absent,
    // since it is looked up first.
    missingId: {
      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.rcOptions;
      RecyclerView rcOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcOptions == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all three lookups
      // succeed.
      return new MtDialogBinding((CardView) rootView, dialogDescription, dialogTitle, rcOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
