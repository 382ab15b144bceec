/*
 * Inflates rounded_text_view, or wraps an already inflated copy, and gives typed access to its
 * card and the text inside. Both inflate overloads end in bind. bind casts the root, looks up the
 * text view by id and throws, naming that id, if it is absent.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

/**
 * Binding for rounded_text_view, whose root is the CardView exposed as cardTextView.
 */
public final class RoundedTextViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardTextView;

  @NonNull
  public final TextView textView;

  private RoundedTextViewBinding(@NonNull CardView rootView, @NonNull CardView cardTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardTextView = cardTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than by the inflater, so bind gets the card root and
    // not the parent. A true value with a null parent throws at addView.
    View root = inflater.inflate(R.layout.rounded_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedTextViewBinding bind(@NonNull View rootView) {
    // The root itself is cardTextView, so the cast runs before any child lookup.
    CardView cardTextView = (CardView) rootView;

    int id;
    missingId: {
      // textView is the only child looked up, so it is the only id the exception can name, as a
      // resource name ending in id/textView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView and cardTextView are the same object, so getRoot() and the cardTextView field
      // return the same card.
      return new RoundedTextViewBinding((CardView) rootView, cardTextView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
