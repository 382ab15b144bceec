/*
 * Exposes the settings layout's twenty-five child views as typed public fields: four TextViews,
 * five CardViews, twelve PreferenceView rows, a LoadingBar, an overlay View, a Navigation view and
 * a version text. The root is a ConstraintLayout kept privately and returned by getRoot.
 * Construction goes through inflate, which inflates R.layout.fragment_settings and optionally
 * attaches it, and then through bind; bind can also wrap a root inflated elsewhere. bind searches
 * the ids one by one in alphabetical order and throws a NullPointerException for the first one it
 * cannot find, so a binding exists only when every view is present.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LoadingBar;
import com.zenlalin.michelthomasapp.views.Navigation;
import com.zenlalin.michelthomasapp.views.PreferenceView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutApp;

  @NonNull
  public final TextView aboutLbl;

  @NonNull
  public final TextView accountLbl;

  /**
   * The five CardView fields are looked up one after another, with cardViewAbout first and
   * cardViewLogout last.
   */
  @NonNull
  public final CardView cardViewAbout;

  @NonNull
  public final CardView cardViewAccount;

  @NonNull
  public final CardView cardViewAppStore;

  @NonNull
  public final CardView cardViewCourse;

  @NonNull
  public final CardView cardViewLogout;

  @NonNull
  public final TextView courseLbl;

  /**
   * The lookup only requires this id to resolve to a LoadingBar instance; a view of another class
   * fails at assignment with ClassCastException.
   */
  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Navigation navigation;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View overlayView;

  /**
   * The twelve PreferenceView fields all start with setting and are checked as one run, from
   * settingAboutMT to settingTermCondition.
   */
  @NonNull
  public final PreferenceView settingAboutMT;

  @NonNull
  public final PreferenceView settingBuyNewCourse;

  @NonNull
  public final PreferenceView settingFAQs;

  @NonNull
  public final PreferenceView settingLogout;

  @NonNull
  public final PreferenceView settingMyGoals;

  @NonNull
  public final PreferenceView settingMyLanguage;

  @NonNull
  public final PreferenceView settingMyProfile;

  @NonNull
  public final PreferenceView settingPreferences;

  @NonNull
  public final PreferenceView settingPrivacy;

  @NonNull
  public final PreferenceView settingRateApp;

  @NonNull
  public final PreferenceView settingSubmitQuestion;

  @NonNull
  public final PreferenceView settingTermCondition;

  /**
   * Last in the lookup order, so it is searched only after all twenty-four other views have been
   * found.
   */
  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private and only called from bind, so each of the twenty-five view arguments has already been
   * found non-null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutApp,
      @NonNull TextView aboutLbl, @NonNull TextView accountLbl, @NonNull CardView cardViewAbout,
      @NonNull CardView cardViewAccount, @NonNull CardView cardViewAppStore,
      @NonNull CardView cardViewCourse, @NonNull CardView cardViewLogout,
      @NonNull TextView courseLbl, @NonNull LoadingBar loadingBar, @NonNull Navigation navigation,
      @NonNull View overlayView, @NonNull PreferenceView settingAboutMT,
      @NonNull PreferenceView settingBuyNewCourse, @NonNull PreferenceView settingFAQs,
      @NonNull PreferenceView settingLogout, @NonNull PreferenceView settingMyGoals,
      @NonNull PreferenceView settingMyLanguage, @NonNull PreferenceView settingMyProfile,
      @NonNull PreferenceView settingPreferences, @NonNull PreferenceView settingPrivacy,
      @NonNull PreferenceView settingRateApp, @NonNull PreferenceView settingSubmitQuestion,
      @NonNull PreferenceView settingTermCondition, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.aboutLbl = aboutLbl;
    this.accountLbl = accountLbl;
    this.cardViewAbout = cardViewAbout;
    this.cardViewAccount = cardViewAccount;
    this.cardViewAppStore = cardViewAppStore;
    this.cardViewCourse = cardViewCourse;
    this.cardViewLogout = cardViewLogout;
    this.courseLbl = courseLbl;
    this.loadingBar = loadingBar;
    this.navigation = navigation;
    this.overlayView = overlayView;
    this.settingAboutMT = settingAboutMT;
    this.settingBuyNewCourse = settingBuyNewCourse;
    this.settingFAQs = settingFAQs;
    this.settingLogout = settingLogout;
    this.settingMyGoals = settingMyGoals;
    this.settingMyLanguage = settingMyLanguage;
    this.settingMyProfile = settingMyProfile;
    this.settingPreferences = settingPreferences;
    this.settingPrivacy = settingPrivacy;
    this.settingRateApp = settingRateApp;
    this.settingSubmitQuestion = settingSubmitQuestion;
    this.settingTermCondition = settingTermCondition;
    this.tvVersion = tvVersion;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no container: nothing is attached, and the root gets no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Passing true instead would make inflate return
    // parent, and bind would then look for the views under the wrong root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the id before searching, so a break leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.aboutApp;
      TextView aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.aboutLbl;
      TextView aboutLbl = ViewBindings.findChildViewById(rootView, id);
      if (aboutLbl == null) {
        break missingId;
      }

      id = R.id.accountLbl;
      TextView accountLbl = ViewBindings.findChildViewById(rootView, id);
      if (accountLbl == null) {
        break missingId;
      }

      id = R.id.cardViewAbout;
      CardView cardViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAbout == null) {
        break missingId;
      }

      id = R.id.cardViewAccount;
      CardView cardViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAccount == null) {
        break missingId;
      }

      id = R.id.cardViewAppStore;
      CardView cardViewAppStore = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAppStore == null) {
        break missingId;
      }

      id = R.id.cardViewCourse;
      CardView cardViewCourse = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCourse == null) {
        break missingId;
      }

      id = R.id.cardViewLogout;
      CardView cardViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLogout == null) {
        break missingId;
      }

      id = R.id.courseLbl;
      TextView courseLbl = ViewBindings.findChildViewById(rootView, id);
      if (courseLbl == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.overlayView;
      // Being typed View, this lookup can fail only when the id is absent, never on the type of
      // the view found.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.settingAboutMT;
      PreferenceView settingAboutMT = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutMT == null) {
        break missingId;
      }

      id = R.id.settingBuyNewCourse;
      PreferenceView settingBuyNewCourse = ViewBindings.findChildViewById(rootView, id);
      if (settingBuyNewCourse == null) {
        break missingId;
      }

      id = R.id.settingFAQs;
      PreferenceView settingFAQs = ViewBindings.findChildViewById(rootView, id);
      if (settingFAQs == null) {
        break missingId;
      }

      id = R.id.settingLogout;
      PreferenceView settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.settingMyGoals;
      PreferenceView settingMyGoals = ViewBindings.findChildViewById(rootView, id);
      if (settingMyGoals == null) {
        break missingId;
      }

      id = R.id.settingMyLanguage;
      PreferenceView settingMyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingMyLanguage == null) {
        break missingId;
      }

      id = R.id.settingMyProfile;
      PreferenceView settingMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingMyProfile == null) {
        break missingId;
      }

      id = R.id.settingPreferences;
      PreferenceView settingPreferences = ViewBindings.findChildViewById(rootView, id);
      if (settingPreferences == null) {
        break missingId;
      }

      id = R.id.settingPrivacy;
      PreferenceView settingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacy == null) {
        break missingId;
      }

      id = R.id.settingRateApp;
      PreferenceView settingRateApp = ViewBindings.findChildViewById(rootView, id);
      if (settingRateApp == null) {
        break missingId;
      }

      id = R.id.settingSubmitQuestion;
      PreferenceView settingSubmitQuestion = ViewBindings.findChildViewById(rootView, id);
      if (settingSubmitQuestion == null) {
        break missingId;
      }

      id = R.id.settingTermCondition;
      PreferenceView settingTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (settingTermCondition == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all twenty-five lookups, so a wrong root type shows
      // up as ClassCastException only when every child exists.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, aboutApp, aboutLbl,
          accountLbl, cardViewAbout, cardViewAccount, cardViewAppStore, cardViewCourse,
          cardViewLogout, courseLbl, loadingBar, navigation, overlayView, settingAboutMT,
          settingBuyNewCourse, settingFAQs, settingLogout, settingMyGoals, settingMyLanguage,
          settingMyProfile, settingPreferences, settingPrivacy, settingRateApp,
          settingSubmitQuestion, settingTermCondition, tvVersion);
    }
    // Example: if settingFAQs alone is absent, every earlier lookup passes, id is
    // R.id.settingFAQs, and the exception text ends with id/settingFAQs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
