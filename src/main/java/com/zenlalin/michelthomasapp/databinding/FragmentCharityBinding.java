/*
 * Wraps the inflated fragment_charity layout in an object that holds typed references to its root
 * ConstraintLayout and six child views. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks each child up by id and throws on the first one that is absent.
 * Otherwise it hands every view to the private constructor. Callers then reach the views through
 * the public final fields and place the tree on screen through getRoot.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.TwoTabsView;

public final class FragmentCharityBinding implements ViewBinding {
  /**
   * Kept as the concrete ConstraintLayout so getRoot can return that type; bind casts whatever
   * view it is given, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout charityPager;

  @NonNull
  public final AppCompatImageView icInfo;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final AppCompatImageView icLogoBorder;

  @NonNull
  public final TwoTabsView tabView;

  @NonNull
  public final AppCompatTextView tvCharityTitle;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private FragmentCharityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout charityPager, @NonNull AppCompatImageView icInfo,
      @NonNull AppCompatImageView icLogo, @NonNull AppCompatImageView icLogoBorder,
      @NonNull TwoTabsView tabView, @NonNull AppCompatTextView tvCharityTitle) {
    this.rootView = rootView;
    this.charityPager = charityPager;
    this.icInfo = icInfo;
    this.icLogo = icLogo;
    this.icLogoBorder = icLogoBorder;
    this.tabView = tabView;
    this.tvCharityTitle = tvCharityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_width, layout_height and other layout attributes declared on the XML
    // root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for that container,
    // while attach stays false so that addView below is the one place the view joins it;
    // attachToParent true with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_charity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if icInfo and tabView are both absent the error names
      // icInfo, the first one checked.
      id = R.id.charityPager;
      FrameLayout charityPager = ViewBindings.findChildViewById(rootView, id);
      if (charityPager == null) {
        break missingId;
      }

      id = R.id.icInfo;
      AppCompatImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.icLogo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.icLogoBorder;
      AppCompatImageView icLogoBorder = ViewBindings.findChildViewById(rootView, id);
      if (icLogoBorder == null) {
        break missingId;
      }

      id = R.id.tabView;
      TwoTabsView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tvCharityTitle;
      AppCompatTextView tvCharityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCharityTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentCharityBinding((ConstraintLayout) rootView, charityPager, icInfo, icLogo,
          icLogoBorder, tabView, tvCharityTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
