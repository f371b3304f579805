/*
 * Binds the lq_text_input_question_row layout, a ConstraintLayout root holding one text field and
 * its TextInputLayout. Inflating goes through bind, which finds both children by id and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding never holds a
 * null view.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.listings.R;

public final class LqTextInputQuestionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etCustomText;

  @NonNull
  public final TextInputLayout tilCustomText;

  private LqTextInputQuestionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etCustomText, @NonNull TextInputLayout tilCustomText) {
    this.rootView = rootView;
    this.etCustomText = etCustomText;
    this.tilCustomText = tilCustomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqTextInputQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqTextInputQuestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to parent afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lq_text_input_question_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqTextInputQuestionRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // etCustomText is checked before tilCustomText, so if both are missing the message names
    // etCustomText.
    missingId: {
      id = R.id.etCustomText;
      TextInputEditText etCustomText = ViewBindings.findChildViewById(rootView, id);
      if (etCustomText == null) {
        break missingId;
      }

      id = R.id.tilCustomText;
      TextInputLayout tilCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomText == null) {
        break missingId;
      }

      return new LqTextInputQuestionRowBinding((ConstraintLayout) rootView, etCustomText,
          tilCustomText);
    }
    // Reached only by a break; getResourceName maps the last id tried to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
