/*
 * Binds the review-audio layout's eleven child views (a seekbar, image views, text views and a
 * LinearLayoutCompat) to public final fields. Unlike the other bindings here, the root is kept as
 * a plain View and is never cast, so the layout's top element may be any view type. The inflate
 * overloads produce the root from R.layout.fragment_review_audio and pass it to bind. bind
 * searches for each id in turn and stops at the first one missing with a NullPointerException.
 * Callers therefore get either a binding with every field non-null or no binding at all.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LearningRoomSeekbar;

public final class FragmentReviewAudioBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot exposes no container-specific methods to callers.
   */
  @NonNull
  private final View rootView;

  /**
   * Checked first in bind; if this view is missing, no other lookup runs.
   */
  @NonNull
  public final LearningRoomSeekbar audioProgressBar;

  @NonNull
  public final AppCompatImageView bgBtnPlayPause;

  @NonNull
  public final AppCompatImageView btnInfo;

  @NonNull
  public final AppCompatImageView leftImageButton;

  @NonNull
  public final TextView leftImageLbl;

  /**
   * Typed as a LinearLayoutCompat rather than an image view, so the view under navBtnBack must
   * keep that class in the layout.
   */
  @NonNull
  public final LinearLayoutCompat navBtnBack;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvLanguageHeader;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  /**
   * Private; each argument comes from a successful lookup in bind, so the fields are filled all
   * together or not at all.
   */
  private FragmentReviewAudioBinding(@NonNull View rootView,
      @NonNull LearningRoomSeekbar audioProgressBar, @NonNull AppCompatImageView bgBtnPlayPause,
      @NonNull AppCompatImageView btnInfo, @NonNull AppCompatImageView leftImageButton,
      @NonNull TextView leftImageLbl, @NonNull LinearLayoutCompat navBtnBack,
      @NonNull AppCompatTextView tvCurrentTime, @NonNull AppCompatTextView tvLanguage,
      @NonNull AppCompatTextView tvLanguageHeader, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalTime) {
    this.rootView = rootView;
    this.audioProgressBar = audioProgressBar;
    this.bgBtnPlayPause = bgBtnPlayPause;
    this.btnInfo = btnInfo;
    this.leftImageButton = leftImageButton;
    this.leftImageLbl = leftImageLbl;
    this.navBtnBack = navBtnBack;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLanguage = tvLanguage;
    this.tvLanguageHeader = tvLanguageHeader;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so inflate returns the layout root itself. Attaching through
    // parent.addView afterwards gives the same tree while bind still receives root.
    View root = inflater.inflate(R.layout.fragment_review_audio, parent, false);
    // A true flag with a null parent throws on addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup so that, after a break, it identifies the view not
    // found. Lookups run in alphabetical id order: if both btnInfo and tvTitle were absent, only
    // btnInfo is reported.
    missingId: {
      id = R.id.audioProgressBar;
      // The generic result is assigned to a concrete type, so a view with this id but of another
      // class fails with ClassCastException here rather than breaking out.
      LearningRoomSeekbar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.bgBtnPlayPause;
      AppCompatImageView bgBtnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (bgBtnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      AppCompatImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.leftImageButton;
      AppCompatImageView leftImageButton = ViewBindings.findChildViewById(rootView, id);
      if (leftImageButton == null) {
        break missingId;
      }

      id = R.id.leftImageLbl;
      TextView leftImageLbl = ViewBindings.findChildViewById(rootView, id);
      if (leftImageLbl == null) {
        break missingId;
      }

      id = R.id.navBtnBack;
      LinearLayoutCompat navBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (navBtnBack == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageHeader;
      AppCompatTextView tvLanguageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // No cast is needed, because the root field is typed View.
      return new FragmentReviewAudioBinding(rootView, audioProgressBar, bgBtnPlayPause, btnInfo,
          leftImageButton, leftImageLbl, navBtnBack, tvCurrentTime, tvLanguage, tvLanguageHeader,
          tvTitle, tvTotalTime);
    }
    // Only reached via a break; the resource name puts the failing id into package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
