/*
 * Binds the language_choice_cardview layout, whose root is a LinearLayoutCompat holding a
 * MaterialCardView and two text views. Here the card is a child found by id rather than the root,
 * so getRoot() and cardTextView are different views. inflate loads the layout, and bind resolves
 * the three children in order, throwing with the first missing name.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenlalin.michelthomasapp.R;

public final class LanguageChoiceCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardTextView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView languageName;

  /**
   * Called only by bind, once all three lookups succeed.
   */
  private LanguageChoiceCardviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardTextView, @NonNull TextView headerText,
      @NonNull TextView languageName) {
    this.rootView = rootView;
    this.cardTextView = cardTextView;
    this.headerText = headerText;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChoiceCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageChoiceCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout parameters, and
    // addView below attaches on request.
    View root = inflater.inflate(R.layout.language_choice_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChoiceCardviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first missing one.
    int id;
    // cardTextView is checked first, so if the card is absent the error names it even when
    // headerText and languageName are missing too.
    missingId: {
      id = R.id.cardTextView;
      MaterialCardView cardTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTextView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat at the top of the layout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new LanguageChoiceCardviewBinding((LinearLayoutCompat) rootView, cardTextView,
          headerText, languageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
