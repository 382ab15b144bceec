/*
 * Binds the mt_edit_text_view layout: a ConstraintLayout root with a View named clickeable, a
 * TextInputEditText, a NoChangingBackgroundTextInputLayout and a title TextView. Inflation always
 * ends in bind, which fetches the four children in field order and returns a binding holding all
 * of them or throws naming the first absent id.
 */
package com.zenlalin.michelthomasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zenlalin.michelthomasapp.R;
import com.zenlalin.michelthomasapp.views.NoChangingBackgroundTextInputLayout;

public final class MtEditTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View; bind requires it to exist but sets nothing on it.
   */
  @NonNull
  public final View clickeable;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final NoChangingBackgroundTextInputLayout textInput;

  @NonNull
  public final TextView title;

  private MtEditTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull View clickeable,
      @NonNull TextInputEditText editText,
      @NonNull NoChangingBackgroundTextInputLayout textInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickeable = clickeable;
    this.editText = editText;
    this.textInput = textInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching, when asked, follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.mt_edit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtEditTextViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A missing clickeable is reported before the input views, since the lookups run in field
    // order.
    missingId: {
      id = R.id.clickeable;
      View clickeable = ViewBindings.findChildViewById(rootView, id);
      if (clickeable == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textInput;
      // findChildViewById is generic, so the type comes from this variable; a view with this id of
      // another class throws ClassCastException at the assignment rather than breaking out.
      NoChangingBackgroundTextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MtEditTextViewBinding((ConstraintLayout) rootView, clickeable, editText, textInput,
          title);
    }
    // id is assigned before every break, so it always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
