/*
 * Gives typed access to the five child views of the item_charity layout: one image and four text
 * views. Both inflate overloads load that layout and defer to bind. bind resolves the children by
 * id in declaration order and builds the holder only once all of them are present. If any is
 * missing, bind throws a NullPointerException naming the first missing id instead of returning a
 * partial holder.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class ItemCharityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvValueDonated;

  /**
   * Private; bind is the single caller and passes only views it has checked for null.
   */
  private ItemCharityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icLogo, @NonNull AppCompatTextView tvCurrent,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvValueDonated) {
    this.rootView = rootView;
    this.icLogo = icLogo;
    this.tvCurrent = tvCurrent;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvValueDonated = tvValueDonated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false: the parent, if given, only shapes the layout parameters, and
    // the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_charity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    // Order decides which id the error names. With both tvName and tvValueDonated absent, the
    // lookup stops at tvName, so only that name appears.
    missingId: {
      id = R.id.icLogo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValueDonated;
      AppCompatTextView tvValueDonated = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDonated == null) {
        break missingId;
      }

      return new ItemCharityBinding((ConstraintLayout) rootView, icLogo, tvCurrent, tvDescription,
          tvName, tvValueDonated);
    }
    // id holds the failed lookup's resource, converted here to its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
