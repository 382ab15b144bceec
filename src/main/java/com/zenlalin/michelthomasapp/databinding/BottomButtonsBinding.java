/*
 * Binds the bottom_buttons layout, a ConstraintLayout root, to a Guideline, two AppCompatTextView
 * fields named leftButton and rightButton, and an AppCompatButton named tmpButton. Inflation
 * always goes through bind, which resolves the four ids in order and constructs the binding only
 * when each is found. A missing id ends in a NullPointerException whose message carries its
 * resource name.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class BottomButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final AppCompatButton tmpButton;

  /**
   * Private constructor; bind is the only caller, so no field is ever null.
   */
  private BottomButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull AppCompatTextView leftButton, @NonNull AppCompatTextView rightButton,
      @NonNull AppCompatButton tmpButton) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.tmpButton = tmpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so root is the layout's own ConstraintLayout rather than
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // The first absent id in the order written is the one reported; for example, if rightButton
    // and tmpButton are both missing, the message names rightButton.
    missingId: {
      // The Guideline is required like the visible children, so a layout without it fails binding
      // even though it only positions other views.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.leftButton;
      AppCompatTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      AppCompatTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tmpButton;
      AppCompatButton tmpButton = ViewBindings.findChildViewById(rootView, id);
      if (tmpButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails on this cast with
      // ClassCastException.
      return new BottomButtonsBinding((ConstraintLayout) rootView, guideline2, leftButton,
          rightButton, tmpButton);
    }
    // Only reached by a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
