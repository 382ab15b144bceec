/*
 * Binds the phrase_list layout, a CardView root whose own view also serves as cardPhrase, with two
 * image views, a ConstraintLayout container and two TextViews for phrase text. bind casts the root
 * first, then requires each child in order, and builds the binding with all references or throws
 * naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;

public final class PhraseListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root CardView itself, so it equals what getRoot returns.
   */
  @NonNull
  public final CardView cardPhrase;

  @NonNull
  public final AppCompatImageView icFavorite;

  @NonNull
  public final AppCompatImageView lotusImage;

  @NonNull
  public final ConstraintLayout phraseContainer;

  @NonNull
  public final TextView phrasesTargetTextView;

  @NonNull
  public final TextView phrasesTextView;

  private PhraseListBinding(@NonNull CardView rootView, @NonNull CardView cardPhrase,
      @NonNull AppCompatImageView icFavorite, @NonNull AppCompatImageView lotusImage,
      @NonNull ConstraintLayout phraseContainer, @NonNull TextView phrasesTargetTextView,
      @NonNull TextView phrasesTextView) {
    this.rootView = rootView;
    this.cardPhrase = cardPhrase;
    this.icFavorite = icFavorite;
    this.lotusImage = lotusImage;
    this.phraseContainer = phraseContainer;
    this.phrasesTargetTextView = phrasesTargetTextView;
    this.phrasesTextView = phrasesTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhraseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhraseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attach is false; the parent, if any, only lends
    // layout params.
    View root = inflater.inflate(R.layout.phrase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhraseListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup and before id is assigned, so a root of another type
      // throws ClassCastException even when every child is missing; every break below follows an
      // assignment to id.
      CardView cardPhrase = (CardView) rootView;

      id = R.id.icFavorite;
      AppCompatImageView icFavorite = ViewBindings.findChildViewById(rootView, id);
      if (icFavorite == null) {
        break missingId;
      }

      id = R.id.lotusImage;
      AppCompatImageView lotusImage = ViewBindings.findChildViewById(rootView, id);
      if (lotusImage == null) {
        break missingId;
      }

      id = R.id.phraseContainer;
      // Found even if nested deeper, as the lookup calls findViewById on each direct child and so
      // covers its whole subtree.
      ConstraintLayout phraseContainer = ViewBindings.findChildViewById(rootView, id);
      if (phraseContainer == null) {
        break missingId;
      }

      id = R.id.phrasesTargetTextView;
      TextView phrasesTargetTextView = ViewBindings.findChildViewById(rootView, id);
      if (phrasesTargetTextView == null) {
        break missingId;
      }

      // Checked last: if only this view is missing, the four before it were found and the message
      // names phrasesTextView.
      id = R.id.phrasesTextView;
      TextView phrasesTextView = ViewBindings.findChildViewById(rootView, id);
      if (phrasesTextView == null) {
        break missingId;
      }

      return new PhraseListBinding((CardView) rootView, cardPhrase, icFavorite, lotusImage,
          phraseContainer, phrasesTargetTextView, phrasesTextView);
    }
    // getResourceName converts the saved id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
