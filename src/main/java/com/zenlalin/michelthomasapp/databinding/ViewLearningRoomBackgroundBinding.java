/*
 * Binds the learning room background layout to a typed holder that exposes its root
 * ConstraintLayout and forty-eight curve views, twenty-four named footer and twenty-four named
 * header. Both inflate overloads inflate the layout detached, optionally add it to a parent, and
 * pass the root to bind. bind treats the root itself as backgroundView and looks up each curve
 * view by id, one at a time in the same order as the fields. The first missing id stops the
 * lookups and becomes the message of a thrown NullPointerException. A complete set of views goes
 * to the private constructor, so a built holder never has a null field. Adding a curve view means
 * updating the field list, the constructor parameters, the bind lookup and the constructor call
 * together, each in the same order.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.LearningRoomCurveView;

/**
 * The background displayed in the learning room view.
 *
 * Made with a collection of header and footer curve views.
 */
public final class ViewLearningRoomBackgroundBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is the object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it instead of
   * searching for a child. It is exposed publicly under its own name.
   */
  @NonNull
  public final ConstraintLayout backgroundView;

  /**
   * Footer fields are declared in string order of their names: footer1, then footer10 to footer19,
   * then footer2, footer20 to footer24, and finally footer3 to footer9. The header fields follow
   * the same pattern, and the constructor and bind keep that order.
   */
  @NonNull
  public final LearningRoomCurveView footer1;

  @NonNull
  public final LearningRoomCurveView footer10;

  @NonNull
  public final LearningRoomCurveView footer11;

  @NonNull
  public final LearningRoomCurveView footer12;

  @NonNull
  public final LearningRoomCurveView footer13;

  @NonNull
  public final LearningRoomCurveView footer14;

  @NonNull
  public final LearningRoomCurveView footer15;

  @NonNull
  public final LearningRoomCurveView footer16;

  @NonNull
  public final LearningRoomCurveView footer17;

  @NonNull
  public final LearningRoomCurveView footer18;

  @NonNull
  public final LearningRoomCurveView footer19;

  @NonNull
  public final LearningRoomCurveView footer2;

  @NonNull
  public final LearningRoomCurveView footer20;

  @NonNull
  public final LearningRoomCurveView footer21;

  @NonNull
  public final LearningRoomCurveView footer22;

  @NonNull
  public final LearningRoomCurveView footer23;

  @NonNull
  public final LearningRoomCurveView footer24;

  @NonNull
  public final LearningRoomCurveView footer3;

  @NonNull
  public final LearningRoomCurveView footer4;

  @NonNull
  public final LearningRoomCurveView footer5;

  @NonNull
  public final LearningRoomCurveView footer6;

  @NonNull
  public final LearningRoomCurveView footer7;

  @NonNull
  public final LearningRoomCurveView footer8;

  @NonNull
  public final LearningRoomCurveView footer9;

  /**
   * The header fields start here and mirror the footer fields one for one, all twenty-four of
   * them, in the same string order of names.
   */
  @NonNull
  public final LearningRoomCurveView header1;

  @NonNull
  public final LearningRoomCurveView header10;

  @NonNull
  public final LearningRoomCurveView header11;

  @NonNull
  public final LearningRoomCurveView header12;

  @NonNull
  public final LearningRoomCurveView header13;

  @NonNull
  public final LearningRoomCurveView header14;

  @NonNull
  public final LearningRoomCurveView header15;

  @NonNull
  public final LearningRoomCurveView header16;

  @NonNull
  public final LearningRoomCurveView header17;

  @NonNull
  public final LearningRoomCurveView header18;

  @NonNull
  public final LearningRoomCurveView header19;

  @NonNull
  public final LearningRoomCurveView header2;

  @NonNull
  public final LearningRoomCurveView header20;

  @NonNull
  public final LearningRoomCurveView header21;

  @NonNull
  public final LearningRoomCurveView header22;

  @NonNull
  public final LearningRoomCurveView header23;

  @NonNull
  public final LearningRoomCurveView header24;

  @NonNull
  public final LearningRoomCurveView header3;

  @NonNull
  public final LearningRoomCurveView header4;

  @NonNull
  public final LearningRoomCurveView header5;

  @NonNull
  public final LearningRoomCurveView header6;

  @NonNull
  public final LearningRoomCurveView header7;

  @NonNull
  public final LearningRoomCurveView header8;

  @NonNull
  public final LearningRoomCurveView header9;

  /**
   * All curve parameters share one type, so the compiler cannot catch two swapped arguments. The
   * call in bind must list them in exactly this order, or a field would silently hold the wrong
   * view.
   */
  private ViewLearningRoomBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull LearningRoomCurveView footer1,
      @NonNull LearningRoomCurveView footer10, @NonNull LearningRoomCurveView footer11,
      @NonNull LearningRoomCurveView footer12, @NonNull LearningRoomCurveView footer13,
      @NonNull LearningRoomCurveView footer14, @NonNull LearningRoomCurveView footer15,
      @NonNull LearningRoomCurveView footer16, @NonNull LearningRoomCurveView footer17,
      @NonNull LearningRoomCurveView footer18, @NonNull LearningRoomCurveView footer19,
      @NonNull LearningRoomCurveView footer2, @NonNull LearningRoomCurveView footer20,
      @NonNull LearningRoomCurveView footer21, @NonNull LearningRoomCurveView footer22,
      @NonNull LearningRoomCurveView footer23, @NonNull LearningRoomCurveView footer24,
      @NonNull LearningRoomCurveView footer3, @NonNull LearningRoomCurveView footer4,
      @NonNull LearningRoomCurveView footer5, @NonNull LearningRoomCurveView footer6,
      @NonNull LearningRoomCurveView footer7, @NonNull LearningRoomCurveView footer8,
      @NonNull LearningRoomCurveView footer9, @NonNull LearningRoomCurveView header1,
      @NonNull LearningRoomCurveView header10, @NonNull LearningRoomCurveView header11,
      @NonNull LearningRoomCurveView header12, @NonNull LearningRoomCurveView header13,
      @NonNull LearningRoomCurveView header14, @NonNull LearningRoomCurveView header15,
      @NonNull LearningRoomCurveView header16, @NonNull LearningRoomCurveView header17,
      @NonNull LearningRoomCurveView header18, @NonNull LearningRoomCurveView header19,
      @NonNull LearningRoomCurveView header2, @NonNull LearningRoomCurveView header20,
      @NonNull LearningRoomCurveView header21, @NonNull LearningRoomCurveView header22,
      @NonNull LearningRoomCurveView header23, @NonNull LearningRoomCurveView header24,
      @NonNull LearningRoomCurveView header3, @NonNull LearningRoomCurveView header4,
      @NonNull LearningRoomCurveView header5, @NonNull LearningRoomCurveView header6,
      @NonNull LearningRoomCurveView header7, @NonNull LearningRoomCurveView header8,
      @NonNull LearningRoomCurveView header9) {
    // rootView and backgroundView receive the same reference from bind, so changes made through
    // one field show through the other.
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.footer1 = footer1;
    this.footer10 = footer10;
    this.footer11 = footer11;
    this.footer12 = footer12;
    this.footer13 = footer13;
    this.footer14 = footer14;
    this.footer15 = footer15;
    this.footer16 = footer16;
    this.footer17 = footer17;
    this.footer18 = footer18;
    this.footer19 = footer19;
    this.footer2 = footer2;
    this.footer20 = footer20;
    this.footer21 = footer21;
    this.footer22 = footer22;
    this.footer23 = footer23;
    this.footer24 = footer24;
    this.footer3 = footer3;
    this.footer4 = footer4;
    this.footer5 = footer5;
    this.footer6 = footer6;
    this.footer7 = footer7;
    this.footer8 = footer8;
    this.footer9 = footer9;
    this.header1 = header1;
    this.header10 = header10;
    this.header11 = header11;
    this.header12 = header12;
    this.header13 = header13;
    this.header14 = header14;
    this.header15 = header15;
    this.header16 = header16;
    this.header17 = header17;
    this.header18 = header18;
    this.header19 = header19;
    this.header2 = header2;
    this.header20 = header20;
    this.header21 = header21;
    this.header22 = header22;
    this.header23 = header23;
    this.header24 = header24;
    this.header3 = header3;
    this.header4 = header4;
    this.header5 = header5;
    this.header6 = header6;
    this.header7 = header7;
    this.header8 = header8;
    this.header9 = header9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given at construction. Through backgroundView it is also the parent of
    // every curve view found by bind.
    return rootView;
  }

  @NonNull
  public static ViewLearningRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearningRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout params
    // here. Attaching happens just below, and only on request.
    View root = inflater.inflate(R.layout.view_learning_room_background, parent, false);
    // Attaching with true requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLearningRoomBackgroundBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the block, the code
    // after it knows which view was missing.
    int id;
    missingId: {
      // This takes no lookup and cannot cause a break; a root that is not a ConstraintLayout
      // throws ClassCastException here, before any curve view is looked up.
      ConstraintLayout backgroundView = (ConstraintLayout) rootView;

      // Each lookup below follows the same three steps: store the id, search under the root, and
      // leave the block on null. Once one view is missing, none of the later views are looked up.
      id = R.id.footer1;
      LearningRoomCurveView footer1 = ViewBindings.findChildViewById(rootView, id);
      if (footer1 == null) {
        break missingId;
      }

      // Lookups follow string order, so footer10 comes right after footer1. If both footer10 and
      // footer2 were missing, only footer10 would be reported, because it comes earlier.
      id = R.id.footer10;
      LearningRoomCurveView footer10 = ViewBindings.findChildViewById(rootView, id);
      if (footer10 == null) {
        break missingId;
      }

      id = R.id.footer11;
      LearningRoomCurveView footer11 = ViewBindings.findChildViewById(rootView, id);
      if (footer11 == null) {
        break missingId;
      }

      id = R.id.footer12;
      LearningRoomCurveView footer12 = ViewBindings.findChildViewById(rootView, id);
      if (footer12 == null) {
        break missingId;
      }

      id = R.id.footer13;
      LearningRoomCurveView footer13 = ViewBindings.findChildViewById(rootView, id);
      if (footer13 == null) {
        break missingId;
      }

      id = R.id.footer14;
      LearningRoomCurveView footer14 = ViewBindings.findChildViewById(rootView, id);
      if (footer14 == null) {
        break missingId;
      }

      id = R.id.footer15;
      LearningRoomCurveView footer15 = ViewBindings.findChildViewById(rootView, id);
      if (footer15 == null) {
        break missingId;
      }

      id = R.id.footer16;
      LearningRoomCurveView footer16 = ViewBindings.findChildViewById(rootView, id);
      if (footer16 == null) {
        break missingId;
      }

      id = R.id.footer17;
      LearningRoomCurveView footer17 = ViewBindings.findChildViewById(rootView, id);
      if (footer17 == null) {
        break missingId;
      }

      id = R.id.footer18;
      LearningRoomCurveView footer18 = ViewBindings.findChildViewById(rootView, id);
      if (footer18 == null) {
        break missingId;
      }

      id = R.id.footer19;
      LearningRoomCurveView footer19 = ViewBindings.findChildViewById(rootView, id);
      if (footer19 == null) {
        break missingId;
      }

      // footer2 is checked only after footer10 to footer19 have all been found.
      id = R.id.footer2;
      LearningRoomCurveView footer2 = ViewBindings.findChildViewById(rootView, id);
      if (footer2 == null) {
        break missingId;
      }

      id = R.id.footer20;
      LearningRoomCurveView footer20 = ViewBindings.findChildViewById(rootView, id);
      if (footer20 == null) {
        break missingId;
      }

      id = R.id.footer21;
      LearningRoomCurveView footer21 = ViewBindings.findChildViewById(rootView, id);
      if (footer21 == null) {
        break missingId;
      }

      id = R.id.footer22;
      LearningRoomCurveView footer22 = ViewBindings.findChildViewById(rootView, id);
      if (footer22 == null) {
        break missingId;
      }

      id = R.id.footer23;
      LearningRoomCurveView footer23 = ViewBindings.findChildViewById(rootView, id);
      if (footer23 == null) {
        break missingId;
      }

      id = R.id.footer24;
      LearningRoomCurveView footer24 = ViewBindings.findChildViewById(rootView, id);
      if (footer24 == null) {
        break missingId;
      }

      // footer3 comes after footer24 in this order, as the constructor parameters expect.
      id = R.id.footer3;
      LearningRoomCurveView footer3 = ViewBindings.findChildViewById(rootView, id);
      if (footer3 == null) {
        break missingId;
      }

      id = R.id.footer4;
      LearningRoomCurveView footer4 = ViewBindings.findChildViewById(rootView, id);
      if (footer4 == null) {
        break missingId;
      }

      id = R.id.footer5;
      LearningRoomCurveView footer5 = ViewBindings.findChildViewById(rootView, id);
      if (footer5 == null) {
        break missingId;
      }

      id = R.id.footer6;
      LearningRoomCurveView footer6 = ViewBindings.findChildViewById(rootView, id);
      if (footer6 == null) {
        break missingId;
      }

      id = R.id.footer7;
      LearningRoomCurveView footer7 = ViewBindings.findChildViewById(rootView, id);
      if (footer7 == null) {
        break missingId;
      }

      id = R.id.footer8;
      LearningRoomCurveView footer8 = ViewBindings.findChildViewById(rootView, id);
      if (footer8 == null) {
        break missingId;
      }

      // Last footer lookup. Once it passes, all twenty-four footer views are known to exist.
      id = R.id.footer9;
      LearningRoomCurveView footer9 = ViewBindings.findChildViewById(rootView, id);
      if (footer9 == null) {
        break missingId;
      }

      // The header lookups start here and use the same string order, from header1 through
      // header19, then header2, header20 to header24, then header3 to header9.
      id = R.id.header1;
      LearningRoomCurveView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header10;
      LearningRoomCurveView header10 = ViewBindings.findChildViewById(rootView, id);
      if (header10 == null) {
        break missingId;
      }

      id = R.id.header11;
      LearningRoomCurveView header11 = ViewBindings.findChildViewById(rootView, id);
      if (header11 == null) {
        break missingId;
      }

      id = R.id.header12;
      LearningRoomCurveView header12 = ViewBindings.findChildViewById(rootView, id);
      if (header12 == null) {
        break missingId;
      }

      id = R.id.header13;
      LearningRoomCurveView header13 = ViewBindings.findChildViewById(rootView, id);
      if (header13 == null) {
        break missingId;
      }

      id = R.id.header14;
      LearningRoomCurveView header14 = ViewBindings.findChildViewById(rootView, id);
      if (header14 == null) {
        break missingId;
      }

      id = R.id.header15;
      LearningRoomCurveView header15 = ViewBindings.findChildViewById(rootView, id);
      if (header15 == null) {
        break missingId;
      }

      id = R.id.header16;
      LearningRoomCurveView header16 = ViewBindings.findChildViewById(rootView, id);
      if (header16 == null) {
        break missingId;
      }

      id = R.id.header17;
      LearningRoomCurveView header17 = ViewBindings.findChildViewById(rootView, id);
      if (header17 == null) {
        break missingId;
      }

      id = R.id.header18;
      LearningRoomCurveView header18 = ViewBindings.findChildViewById(rootView, id);
      if (header18 == null) {
        break missingId;
      }

      id = R.id.header19;
      LearningRoomCurveView header19 = ViewBindings.findChildViewById(rootView, id);
      if (header19 == null) {
        break missingId;
      }

      // As with the footers, header2 is checked only after header10 to header19 have all been
      // found.
      id = R.id.header2;
      LearningRoomCurveView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header20;
      LearningRoomCurveView header20 = ViewBindings.findChildViewById(rootView, id);
      if (header20 == null) {
        break missingId;
      }

      id = R.id.header21;
      LearningRoomCurveView header21 = ViewBindings.findChildViewById(rootView, id);
      if (header21 == null) {
        break missingId;
      }

      id = R.id.header22;
      LearningRoomCurveView header22 = ViewBindings.findChildViewById(rootView, id);
      if (header22 == null) {
        break missingId;
      }

      id = R.id.header23;
      LearningRoomCurveView header23 = ViewBindings.findChildViewById(rootView, id);
      if (header23 == null) {
        break missingId;
      }

      id = R.id.header24;
      LearningRoomCurveView header24 = ViewBindings.findChildViewById(rootView, id);
      if (header24 == null) {
        break missingId;
      }

      id = R.id.header3;
      LearningRoomCurveView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header4;
      LearningRoomCurveView header4 = ViewBindings.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.header5;
      LearningRoomCurveView header5 = ViewBindings.findChildViewById(rootView, id);
      if (header5 == null) {
        break missingId;
      }

      id = R.id.header6;
      LearningRoomCurveView header6 = ViewBindings.findChildViewById(rootView, id);
      if (header6 == null) {
        break missingId;
      }

      id = R.id.header7;
      LearningRoomCurveView header7 = ViewBindings.findChildViewById(rootView, id);
      if (header7 == null) {
        break missingId;
      }

      id = R.id.header8;
      LearningRoomCurveView header8 = ViewBindings.findChildViewById(rootView, id);
      if (header8 == null) {
        break missingId;
      }

      // Last lookup of all. Reaching the return below means none of the forty-eight curve lookups
      // returned null.
      id = R.id.header9;
      LearningRoomCurveView header9 = ViewBindings.findChildViewById(rootView, id);
      if (header9 == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and backgroundView get the same reference. The
      // order of the curve arguments must match the constructor's parameter list exactly.
      return new ViewLearningRoomBackgroundBinding((ConstraintLayout) rootView, backgroundView,
          footer1, footer10, footer11, footer12, footer13, footer14, footer15, footer16, footer17,
          footer18, footer19, footer2, footer20, footer21, footer22, footer23, footer24, footer3,
          footer4, footer5, footer6, footer7, footer8, footer9, header1, header10, header11,
          header12, header13, header14, header15, header16, header17, header18, header19, header2,
          header20, header21, header22, header23, header24, header3, header4, header5, header6,
          header7, header8, header9);
    }
    // This runs only after a break, with id set to the first missing view. getResourceName turns
    // it into the full resource name, so a missing header7 gives a message ending in id/header7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
